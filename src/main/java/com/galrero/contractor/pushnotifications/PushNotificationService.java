/*
 * Turns incoming Firebase messages that carry a notification part into a system notification,
 * unless the push preference is off. Tapping it opens the message's click action, or
 * PushNotificationActivity by default. The data entries under DESTINATION and TYPE are copied into
 * that intent as extras of the same names.
 */
package com.galrero.contractor.pushnotifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;

public class PushNotificationService extends FirebaseMessagingService {
    /**
     * Used both as the key in the message data map and as the intent extra name.
     */
    public static final String DESTINATION = "destination";
    public static final String TYPE = "type";

    private static final String TAG = "PushNotificationService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Defaults to false, so pushes stay silent until the preference has been stored as true.
        if(!ContractorApplication.getComponent().getSharedPreference().getBoolean("PREF_PUSH_NOTIFICATIONS", false)){
            return; //user has push notifications off
        }

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "Notification Message Body: " + remoteMessage.getData());

        if (remoteMessage.getNotification() == null) {
            return; //a data-only message has no title or body to show
        }

        String title = remoteMessage.getNotification().getTitle();
        String body = remoteMessage.getNotification().getBody();

        String destination = remoteMessage.getData().get(DESTINATION);
        String type = remoteMessage.getData().get(TYPE);

        Intent intent;
        if (remoteMessage.getNotification().getClickAction() != null) {
            // The click action becomes an implicit intent action string, which resolves only if
            // some activity declares a matching intent filter.
            intent = new Intent(remoteMessage.getNotification().getClickAction());
        } else {
            intent = new Intent(this, PushNotificationActivity.class);
        }
        intent.putExtra(DESTINATION, destination);
        intent.putExtra(TYPE, type);

        // The clock-based request code keeps each PendingIntent distinct from earlier ones, so
        // each notification keeps its own extras. FLAG_ONE_SHOT lets it fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), (int) System.currentTimeMillis() /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The clock-based id gives each message its own notification slot instead of replacing the
        // previous one.
        notificationManager.notify((int)System.currentTimeMillis(), notificationBuilder.build());
    }
}
