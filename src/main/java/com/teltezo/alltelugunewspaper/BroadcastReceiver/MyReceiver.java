/*
 * Builds the launch intent first, wraps it in a PendingIntent, makes sure the channel exists on
 * Android 8 and later, then posts the notification under a fixed id.
 */
package com.teltezo.alltelugunewspaper.BroadcastReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.teltezo.alltelugunewspaper.ActivityClass.MainActivity;
import com.teltezo.alltelugunewspaper.R;

/**
 * Receives MainActivity's 12-hour reminder and posts a notification whose tap opens MainActivity
 * with the "dir" that the broadcast carried.
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "reminder";
    /**
     * A fixed id means each new reminder replaces the one still showing instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent open = new Intent(context, MainActivity.class);
        open.putExtra("dir", intent.getStringExtra("dir"));
        // With request code 0 and FLAG_UPDATE_CURRENT, a PendingIntent already held for this
        // intent takes the new extras, so the tap carries the latest "dir".
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8; creating one again with the same id makes no
        // duplicate, so repeating this on every broadcast adds nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.img7)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
    }
}
