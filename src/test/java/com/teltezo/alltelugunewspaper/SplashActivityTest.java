/*
 * Checks how the splash screen leaves: on to MainActivity once the ad fails to load, and nowhere
 * when backed out before the ad answers.
 */
package com.teltezo.alltelugunewspaper;

import android.content.Intent;

import com.teltezo.alltelugunewspaper.ActivityClass.MainActivity;
import com.teltezo.alltelugunewspaper.ActivityClass.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void splashMovesOnToTheHomeScreenWhenTheAdFailsToLoad() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling delivers the ad's failure, which makes the splash finish and start the home
        // screen.
        shadowOf(getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // "0" marks an ordinary start, the kind RateUsTest shows counting toward the rate-us
        // prompt.
        assertEquals("0", home.getStringExtra("dir"));
    }

    @Test
    public void backBeforeTheAdAnswersOpensNoHomeScreen() {
        // visible() would let the ad answer first, so the screen stops at resumed.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        // Back here, with the ad's answer still pending, must stop that later answer from opening
        // the home screen.
        splash.onBackPressed();
        shadowOf(getMainLooper()).idle();

        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
