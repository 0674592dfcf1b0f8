package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service base (not served). A message is delivered the
 * way FCM delivers it, as an Intent to the service: action "com.google.firebase.MESSAGING_EVENT"
 * with the message in the extras (see RemoteMessage) goes to onMessageReceived;
 * "com.google.firebase.messaging.NEW_TOKEN" with extra "token" goes to onNewToken.
 */
public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /** Called for each delivered message; subclasses override it (as in FCM, the base ignores it). */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the registration token changes; subclasses override it (the base ignores it). */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else if (ACTION_MESSAGE.equals(intent.getAction()) && intent.getExtras() != null) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
