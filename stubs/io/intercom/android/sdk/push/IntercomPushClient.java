package io.intercom.android.sdk.push;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.Map;

/**
 * Stand-in for Intercom's push client (not served): a push is Intercom's when its data has
 * receiver "intercom_sdk"; handlePush shows its message as a notification (Intercom's own
 * notification UI is not here); the device token is kept for Intercom.
 */
public class IntercomPushClient {
    private static final String CHANNEL = "intercom_chat_replies_channel";
    private static String deviceToken;

    public boolean isIntercomPush(Map<String, String> data) {
        return data != null && "intercom_sdk".equals(data.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> data) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Intercom", NotificationManager.IMPORTANCE_DEFAULT));
        String title = data.get("author_name") != null ? data.get("author_name") : data.get("app_name");
        manager.notify(CHANNEL, data.hashCode(), new NotificationCompat.Builder(application, CHANNEL)
                .setSmallIcon(application.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .build());
    }

    public void sendTokenToIntercom(Application application, String token) {
        deviceToken = token;
    }
}
