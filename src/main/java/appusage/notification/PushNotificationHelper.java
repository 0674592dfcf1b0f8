/*
 * Turns push messages into notifications that open either the splash screen or the map screen
 * carrying the message. Each post takes a fresh id from a counter shared by all instances, and the
 * tap intent's request code is derived from the same counter. A farm chat message for the farm
 * whose chat is on screen is not posted.
 */
package appusage.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.welrozo.R;
import com.welrozo.data.model.PushNotificationModel;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;
import com.welrozo.ui.home.onemap.farmchat.fragment.FarmChatFragment;
import com.welrozo.ui.splash.SplashActivity;

import java.util.concurrent.atomic.AtomicInteger;

public class PushNotificationHelper extends NotificationHelper {

    /**
     * The counter is static, so ids keep rising across all helper instances for the life of the
     * process, starting at 0.
     */
    private static final AtomicInteger notificationIds = new AtomicInteger();

    public PushNotificationHelper(Context context, NotificationManagerCompat managerCompat,
                                  NotificationCompat.Builder builder) {
        super(context, managerCompat, builder);
    }

    private PendingIntent createContentIntent(PushNotificationModel pushModel) {
        Intent intent;
        if (pushModel.isForSplashScreen()) {
            intent = new Intent(contextRef.get(), SplashActivity.class);
        } else {
            intent = new Intent(contextRef.get(), OneMapActivity.class);
            intent.putExtra("push_notification", pushModel);
        }
        // Intents with the same request code and target share one PendingIntent.
        // The request code is offset by the id the notification is about to take, so each keeps
        // its own extras (a bare id 0 would share BaseLocationTrackingService's OneMapActivity one).
        return PendingIntent.getActivity(contextRef.get(), 5136 + notificationIds.get(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private int nextNotificationId() {
        return notificationIds.getAndIncrement();
    }

    /**
     * The shared builder is set up before the suppression check. With the counter at 0, the intent
     * gets request code 5136, notify posts id 0 and the counter becomes 1. A suppressed message
     * takes no id, so the next message reuses 5136 and FLAG_UPDATE_CURRENT gives that intent the
     * new extras.
     */
    public void show(String openedFarmUuid, PushNotificationModel pushNotification) {
        builder
                .setSmallIcon(R.drawable.ic_notification_app_icon)
                .setContentTitle(pushNotification.getTitle())
                .setContentText(pushNotification.getBody())
                .setAutoCancel(true)
                .setContentIntent(createContentIntent(pushNotification));

        boolean shouldShow = true;
        // Any other message is posted, including chat messages when no farm is open.
        if (pushNotification.isFarmChatNotification() && openedFarmUuid != null && FarmChatFragment.isActive && openedFarmUuid.equals(pushNotification.getFarmUuid())) {
            shouldShow = false;
        }

        if (shouldShow) {
            notificationManager.notify(nextNotificationId(), builder.build());
        }
    }
}
