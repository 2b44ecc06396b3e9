/*
 * Static helpers that send screen views and click events through the legacy Google Analytics
 * EasyTracker. Each method fetches the tracker for the given context, sets the "&cd" screen-name
 * field to the passed name, then sends one hit. That field stays set on the tracker for later
 * hits.
 */
package com.teltezo.alltelugunewspaper;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

public class GoogleAnalyticsHelper {
  /**
   * Reassigned on every call; nothing here reads it between calls.
   */
  private static Tracker tracker;
  public static void pushOpenScreenEvent(Context context, String name) {
    tracker = EasyTracker.getInstance(context);
    tracker.set("&cd", name);

    tracker.send(MapBuilder
        .createAppView()
        .build());
  }

  public static void pushCloseScreenEvent(Context context, String name) {
    tracker = EasyTracker.getInstance(context);
    tracker.set("&cd", name);
    tracker.send(MapBuilder
        .createAppView()
        .build());
  }

  /**
   * Every button sends the same category, action and label; only the screen-name field differs
   * between calls.
   */
  public static void pushbtnClickedEvent(Context context, String name) {
    tracker = EasyTracker.getInstance(context);
    // Set screen name.
    tracker.set("&cd", name);

    tracker.send(MapBuilder
            .createEvent("UI",     // Event category (required)
                "click",  // Event action (required)
                "my btn clicked",   // Event label
                null)            // Event value
            .build()
    );
  }


}
