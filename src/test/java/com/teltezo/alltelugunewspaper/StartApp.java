/*
 * Runs the app's launcher activity under Robolectric, lets tasks posted to the main thread run,
 * then builds the activity that the splash started and prints that screen's toolbar title and list
 * entries. main runs this class through JUnitCore, prints each failure's stack trace and exits
 * with 0 only if every test passed, so a failed lookup or cast appears as a trace and exit code 1.
 */
package com.teltezo.alltelugunewspaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.teltezo.alltelugunewspaper.Model.ListModel;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, as a phone would from the launcher, and prints
 * what the home screen shows. Not part of the test run: the README's start command runs its main.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry; with no such entry it is
        // null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launcher starts " + launch.getComponent().getShortClassName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Sleeps first, then idles the main looper so that tasks posted to it, such as an ad's
        // failure callback, run before the splash's text and finishing state are read.
        Thread.sleep(1500);
        shadowOf(getMainLooper()).idle();
        System.out.println("Splash shows \"" + ((TextView) splash.findViewById(R.id.loading_text)).getText()
                + "\"; the ad failed to load; splash finished: " + splash.isFinishing());

        // This takes the intent the splash passed to startActivity; if the splash started nothing,
        // it is null and the next line throws.
        Intent home = shadowOf(splash).getNextStartedActivity();
        System.out.println("It starts " + home.getComponent().getShortClassName() + " with dir=" + home.getStringExtra("dir"));
        Activity main = Robolectric.buildActivity(
                Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home).setup().get();
        System.out.println("Home screen: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        ListView list = main.findViewById(R.id.listview1);
        // Each adapter item is cast to ListModel, so an item of any other type throws
        // ClassCastException.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + (i + 1) + ". " + ((ListModel) list.getAdapter().getItem(i)).getName());
        }
    }
}
