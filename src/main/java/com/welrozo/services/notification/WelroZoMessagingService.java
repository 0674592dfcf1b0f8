/*
 * Handles Firebase push messages for a logged-in user. Intercom pushes go to the Intercom client.
 * All other messages are parsed into PushNotificationModel and either shown as a system
 * notification or, when silent, broadcast inside the app. New tokens are sent to Intercom and to
 * PushTokenManager together with the injected WelrozoService. onCreate builds the preferences and
 * runs injection, and onMessageReceived and onNewToken rely on both.
 */
package com.welrozo.services.notification;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.welrozo.WelrozoApp;
import app.service.BaseService;
import app.prefs.AppPreferences;
import com.welrozo.data.local.preferences.SyncPreferences;
import com.welrozo.data.local.preferences.UserPreferences;
import com.welrozo.data.model.PushNotificationModel;
import com.welrozo.data.api.WelrozoService;
import com.welrozo.di.components.MessagingComponent;
import appusage.notification.NotificationHelper;
import com.welrozo.utils.push.PushTokenManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class WelroZoMessagingService extends FirebaseMessagingService {

    @Inject
    WelrozoService welrozoService;

    private AppPreferences appPreferences;
    private SyncPreferences userSession;
    private UserPreferences pushRepository;
    private NotificationHelper notificationHelper;
    /**
     * One client per service instance, created when the service is constructed.
     */
    private IntercomPushClient intercomClient = new IntercomPushClient();

    private void broadcastNotification(PushNotificationModel notification) {
        Intent pushNotification = new Intent("com.welrozo.action_push_notification");
        // setPackage restricts delivery to receivers in this app.
        pushNotification.setPackage(getPackageName());
        pushNotification.putExtra("push_notification", notification);
        sendBroadcast(pushNotification);
        Timber.d("Topic message send broadcast locally: %s", notification);
    }

    private void handleNotification(RemoteMessage remoteMessage) {
        final Map<String, String> messageData = remoteMessage.getData();
        Timber.i("Received new notification: %s", messageData);
        PushNotificationModel notification = PushNotificationModel.build(remoteMessage);
        Timber.i("Parsed new notification: %s", notification);
        // Invalid models are only logged and never shown or broadcast.
        if (notification.isValid()) {
            if (!notification.isSilent()) {
                // The helper and its channel are created lazily, on the first visible
                // notification.
                initNotificationHelper();
                notificationHelper.show(pushRepository.getUserId(), notification);
            } else {
                broadcastNotification(notification);
            }
        } else {
            Timber.e("Notification not supported: %s", notification);
        }
    }

    private void injectDependencies() {
        final MessagingComponent.Builder builder = MessagingComponent.builder();
        builder.appComponent(WelrozoApp.get(this).getAppComponent());
        MessagingComponent messagingComponent = builder
            .build();
        messagingComponent.inject(this);
    }

    private void initNotificationHelper() {
        if (notificationHelper == null) {
            final Context context = this;
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            BaseService.createNotificationChannel(this, "AppNotifications", "Push Notifications", true, true, true);
            // The builder uses the same channel id that was just created.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "AppNotifications");
            notificationHelper = new NotificationHelper(context, notificationManager, builder);
        }
    }

    private void initPreferences() {
        // Each object is created only once; SyncPreferences and UserPreferences both wrap the same
        // AppPreferences.
        if (appPreferences == null) {
            appPreferences = new AppPreferences(this);
        }
        if (userSession == null) {
            userSession = new SyncPreferences(appPreferences);
        }
        if (pushRepository == null) {
            pushRepository = new UserPreferences(appPreferences);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initPreferences();
        injectDependencies();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Messages for a signed-out user are logged and dropped, Intercom ones included.
        if (!userSession.isLoggedIn()) {
            Timber.e("User not logged in. Ignoring: %s", remoteMessage.getData().toString());
            return;
        }

        final Map<String, String> data = remoteMessage.getData();
        if (intercomClient.isIntercomPush(data)) {
            intercomClient.handlePush(getApplication(), data);
        } else {
            handleNotification(remoteMessage);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        // Only a non-null token goes to Intercom, but updateToken is called with the token either
        // way.
        if (s != null) {
            intercomClient.sendTokenToIntercom(getApplication(), s);
        }
        // welrozoService is filled in by injectDependencies during onCreate.
        PushTokenManager.getInstance().updateToken(s, welrozoService);
    }
}
