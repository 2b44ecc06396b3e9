// Stand-in for Google Analytics v3's EasyTracker, which no registry here serves: the one tracker
// that the whole app shares.
package com.google.analytics.tracking.android;

import android.content.Context;

public class EasyTracker extends Tracker {
    private static EasyTracker instance;

    /**
     * Ignores the context, which the real one configures itself from.
     */
    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }
}
