// Stands in for Firebase Cloud Messaging's FirebaseMessagingService: delivers a push given as the extras of a start intent.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A push is sent on this machine by starting the app's subclass with the message as extras (keys in RemoteMessage), e.g.
 * startService(new Intent(context, PushNotificationService.class).putExtra(RemoteMessage.EXTRA_TITLE, "Title")
 * .putExtra(RemoteMessage.EXTRA_BODY, "Body").putExtra("type", "url").putExtra("destination", "https://...")).
 * Each start hands one message to onMessageReceived.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
