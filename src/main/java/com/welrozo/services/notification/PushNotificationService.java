/*
 * The service handles Firebase Cloud Messaging traffic. Incoming messages are ignored unless a
 * user is logged in. Intercom pushes go to the Intercom client, and all other messages are parsed
 * into a model that is either shown as a notification or, when silent, rebroadcast inside the app.
 * New tokens go to both Intercom and the app's token manager. Dependencies are injected in
 * onCreate, while the notification helper and its channel are created only on the first visible
 * notification.
 */
package com.welrozo.services.notification;

import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import injection.DaggerAppComponent;
import hostmodule.HostModule;
import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;
import app.service.BaseService;

import appusage.notification.PushNotificationHelper;

import com.welrozo.WelrozoApp;
import com.welrozo.common.firebase.DeviceTokenManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.PushNotificationModel;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.Map;

import timber.log.Timber;

public class PushNotificationService extends FirebaseMessagingService {

    DataManager dataManager;
    /**
     * This supplies the farm UUID passed along with each shown notification.
     */
    FarmPreferences channelProvider;
    /**
     * This is checked on every message. When it reports no login, the message is logged and
     * dropped.
     */
    AppPreferences userSession;

    private final IntercomPushClient intercomPushClient = new IntercomPushClient();
    private PushNotificationHelper notifier;

    private void broadcastLocally(final PushNotificationModel notification) {
        Intent intent = new Intent("com.welrozo.ACTION_PUSH_NOTIFICATION");
        intent.putExtra("push_notification", notification);
        // setPackage limits delivery to receivers in this app, and silent notifications reach the
        // rest of the app only this way.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        Timber.tag("PushNotificationService").d("Topic message send broadcast locally: %s", notification);
    }

    private void handleNotification(RemoteMessage remoteMessage) {
        Timber.tag("PushNotificationService").i("Received new notification: %s", remoteMessage.getData());
        PushNotificationModel notification = PushNotificationModel.build(remoteMessage);
        Timber.tag("PushNotificationService").i("Parsed new notification: %s", notification);
        // Invalid models are only logged. Valid ones are split on isSilent into a visible
        // notification or a local broadcast.
        if (notification.isValid()) {
            if (!notification.isSilent()) {
                ensureNotifier();
                // The farm UUID is read from preferences at the moment the message arrives.
                notifier.show(channelProvider.getFarmUuid(), notification);
            } else {
                broadcastLocally(notification);
            }
        } else {
            Timber.tag("PushNotificationService").w("Notification not supported: %s", notification);
        }
    }

    private void initDependencies() {
        DaggerAppComponent.builder()
                .module(WelrozoApp.from(this).getAppComponent())
                .build()
                .createSubcomponent(new HostModule(this))
                .inject(this);
    }

    /**
     * The helper is built once, on first need, and the push channel is created at that point.
     * Later calls reuse the helper.
     */
    private void ensureNotifier() {
        if (notifier == null) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, BaseService.createNotificationChannel(this, "AppNotifications", "Push Notifications", true, true, true));
            notifier = new PushNotificationHelper(this, notificationManager, builder);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here because onMessageReceived and onNewToken both read the
        // injected fields.
        initDependencies();
    }

    @Override
    public void onMessageReceived(RemoteMessage messageReceived) {
        super.onMessageReceived(messageReceived);
        if (!userSession.isUserLogin()) {
            Timber.tag("PushNotificationService").w("User not logged in. Ignoring: %s", messageReceived.getData().toString());
        } else {
            Map<String, String> remoteDataPayload = messageReceived.getData();
            // Only payloads Intercom recognises as its own go to its client. Everything else goes
            // through this app's parser.
            if (intercomPushClient.isIntercomPush(remoteDataPayload)) {
                try {
                    intercomPushClient.handlePush(getApplication(), remoteDataPayload);
                } catch (Exception e) {
                    // An IllegalArgumentException is logged with its stack trace, while any other
                    // failure only logs a debug line. Neither is rethrown.
                    if (e instanceof IllegalArgumentException) {
                        Timber.tag("PushNotificationService").e(e);
                    } else {
                        Timber.tag("PushNotificationService").d("Issue handling intercom push notification.");
                    }
                }
            } else {
                handleNotification(messageReceived);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Timber.tag("PushNotificationService").d("Received new push notification token: token=%s", token);
        // The token goes to Intercom first, then to the token manager along with dataManager. Both
        // happen whether or not a user is logged in.
        intercomPushClient.sendTokenToIntercom(getApplication(), token);
        DeviceTokenManager.getInstance().uploadToken(token, dataManager);
    }
}
