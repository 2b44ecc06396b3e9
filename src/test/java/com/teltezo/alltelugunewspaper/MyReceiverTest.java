/*
 * Checks the whole reminder path: a normal start schedules a repeating alarm, firing it runs
 * MyReceiver, and the posted notification reopens MainActivity.
 */
package com.teltezo.alltelugunewspaper;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.teltezo.alltelugunewspaper.ActivityClass.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static android.os.Looper.getMainLooper;
import static com.teltezo.alltelugunewspaper.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    @Test
    public void reminderPostsANotificationThatOpensTheHomeScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Starting with "0" is what schedules the alarm here.
        start("0");
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // Twelve hours in milliseconds: 12 × 60 × 60 × 1000 = 43,200,000.
        assertEquals(12 * 60 * 60 * 1000L, alarm.getIntervalMs());

        // Sending the alarm's PendingIntent delivers the broadcast; idling the main looper lets
        // onReceive run and post.
        alarm.operation.send();
        shadowOf(getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("All Telugu Newspaper", shadowOf(notification).getContentTitle());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The alarm's broadcast carries "1", so a start from the notification differs from the "0"
        // start that set it.
        assertEquals("1", open.getStringExtra("dir"));
    }
}
