/*
 * Builds the Intents that the sync code broadcasts. Every one comes from syncResultIntent, which
 * sets the action, adds error text only when present and always adds the unauthorized and
 * first-sync flags. The media progress and finished intents also start the upload notification
 * service and sleep for a second, so building them blocks the calling thread; RelatedEntitiesSync
 * calls them from its media callbacks. The public send methods broadcast bare action intents,
 * while requestSyncEverything passes its action to the Navigator instead.
 */
package com.welrozo.services.sync;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welrozo.WelrozoApp;
import com.welrozo.services.media.MediaUploadNotificationService;

import app.navigation.Navigator;

public class SyncIntents {
    // Starts the upload notification service and waits a second before returning.
    private static void startMediaUploadService() {
        Intent intent = new Intent(WelrozoApp.getInstance(), MediaUploadNotificationService.class);
        WelrozoApp.getInstance().startService(intent);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * The id and uuid variants put an int and a String under the same extra key, so a receiver has
     * to accept either type.
     */
    static Intent commentStatusIntentById(int id) {
        Intent intent = actionIntent("com.welrozo.ACTION_COMMENT_SYNC_STATUS_CHANGED");
        intent.putExtra("EXTRA_ACTIVITY_ID", id);
        return intent;
    }

    static Intent commentStatusIntentByUuid(String uuid) {
        Intent intent = actionIntent("com.welrozo.ACTION_COMMENT_SYNC_STATUS_CHANGED");
        intent.putExtra("EXTRA_ACTIVITY_ID", uuid);
        return intent;
    }

    /**
     * No error extras are added, and both flags are false.
     */
    static Intent actionIntent(String action) {
        return syncResultIntent(action, null, false, null, false);
    }

    public static Intent syncResultIntent(String action, String syncError, boolean unauthorizedError, String responseErrorMessage, boolean firstSync) {
        Intent accountDetailsIntent = new Intent(action);
        // Null and empty strings are treated alike, and the extra is left out entirely.
        if (!TextUtils.isEmpty(syncError)) {
            accountDetailsIntent.putExtra("extraSyncError", syncError);
        }
        if (!TextUtils.isEmpty(responseErrorMessage)) {
            accountDetailsIntent.putExtra("extraResponseError", responseErrorMessage);
        }
        // Always written, so every intent from this class carries both flags.
        accountDetailsIntent.putExtra("extraUnauthorizedError", unauthorizedError);
        accountDetailsIntent.putExtra("extraFirstSync", firstSync);
        return accountDetailsIntent;
    }

    static Intent mediaFinishedIntent(int notificationId, int cnt) {
        startMediaUploadService();
        Intent intent = actionIntent("com.welrozo.action_sync_media_finished");
        intent.putExtra("com.welrozo.extra_media_notification_id", notificationId);
        intent.putExtra("com.welrozo.extra_total_files", cnt);
        return intent;
    }

    static Intent mediaProgressIntent(int notificationId, int max, int progress) {
        // Each call takes about a second because of the service start, and it runs for every
        // progress update.
        startMediaUploadService();
        Intent intent = actionIntent("com.welrozo.action_sync_media_progress");
        intent.putExtra("com.welrozo.extra_media_notification_id", notificationId);
        intent.putExtra("com.welrozo.extra_total_files", max);
        intent.putExtra("com.welrozo.extra_uploaded_files", progress);
        return intent;
    }

    public static void sendAccountDetailsSync(Context context) {
        context.sendBroadcast(actionIntent("com.welrozo.action_sync_account_details"));
    }

    public static void sendAccountPreferencesSync(Context context) {
        context.sendBroadcast(actionIntent("com.welrozo.action_sync_account_preferences"));
    }

    public static void requestSyncEverything(Navigator navigator) {
        navigator.syncWithAction("com.welrozo.action_sync_everything");
    }

    public static void sendMediaSync(Context context) {
        context.sendBroadcast(actionIntent("com.welrozo.action_sync_media"));
    }

    public static void sendFeaturesSync(Context context) {
        context.sendBroadcast(actionIntent("com.welrozo.action_sync_features"));
    }

    public static void sendRelatedEntitiesSync(Context context) {
        context.sendBroadcast(actionIntent("com.welrozo.action_sync_related_entities"));
    }
}
