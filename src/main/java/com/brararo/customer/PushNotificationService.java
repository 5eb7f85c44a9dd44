/*
 * An IntentService that posts a "punch out" reminder notification. On Android O and later,
 * onCreate registers the "my_channel_01" channel and puts the service in the foreground with a
 * blank notification. Each intent is then handled on the service's worker thread, which compares
 * the current local time to a fixed minute and posts the reminder only on a match. Tapping the
 * reminder opens NotificationActivity with its parent stack.
 */
package com.brararo.customer;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PushNotificationService extends IntentService {

    private static final int NOTIFICATION_ID = 3;

    public PushNotificationService() {
        // Names the worker thread that IntentService uses to run onHandleIntent.
        super("MyNewIntentService");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26. Below that, no channel is made and the
        // service does not enter the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "my_channel_01";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);

            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);

            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.logo)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentTitle("")
                    .setContentText("").build();

            // Foreground notification id 1 is separate from the reminder's id 234, so the reminder
            // does not replace it.
            startForeground(1, notification);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Compares at minute resolution. For example, 15:15:40 formats to "15:15" and matches, but
        // 15:16:05 gives "15:16" and nothing is posted. Whether a reminder appears depends on an
        // intent being handled during that minute.
        Date dt = Calendar.getInstance().getTime();
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm", Locale.US);
        String parsed = parseFormat.format(dt).trim();
        String time = "15:15";
        if (parsed.equalsIgnoreCase(time)) {
            Intent resultIntent = new Intent(PushNotificationService.this, NotificationActivity.class);
            resultIntent.putExtra("From", "notifyFrag");
            // Builds a back stack from NotificationActivity's declared parent, so pressing Back
            // after tapping the reminder lands there instead of leaving the app.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(PushNotificationService.this);
            stackBuilder.addParentStack(NotificationActivity.class);
            stackBuilder.addNextIntent(resultIntent);
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.logo);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // FLAG_IMMUTABLE is required for PendingIntents from API 31 on. FLAG_UPDATE_CURRENT
            // refreshes the extras of any existing PendingIntent with request code 0.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder mBuilder;
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            String message = "Please punch out if you have finished work.";
            bigTextStyle.bigText(message);

            // Uses the channel id created in onCreate; on versions before O the channel id is
            // ignored.
            mBuilder =
                    new NotificationCompat.Builder(this, "my_channel_01")
                            .setContentTitle("Brararo")
                            .setContentText("Please punch out if you have finished work.")
                            .setStyle(bigTextStyle)
                            .setSmallIcon(R.drawable.logo).setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setContentIntent(resultPendingIntent)
                            .setAutoCancel(true)
                            .setLargeIcon(bm)
                            .setSmallIcon(R.drawable.logo)
                            .setColor(getResources().getColor(android.R.color.holo_red_dark));

            if (null != notificationManager) {
                // The fixed id 234 means a second reminder replaces the first rather than
                // stacking.
                notificationManager.notify(234, mBuilder.build());
            }

        }
    }

    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "com.";
        String channelName = "My Background Service";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(chan);

        Notification notificationB = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setOngoing(true)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle("App is running in background")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground(2, notificationB);

    }
}
