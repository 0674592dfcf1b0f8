package com.welrozo.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrozo.helpers.notifications.UpdateNotificationHelper;

/**
 * Triggered by an action of the recommended update notification; dismisses it.
 */
public class RecommendUpdateNotificationActionReceiver extends BroadcastReceiver {

    /**
     * Ignores the intent's action and extras: every action of the notification only dismisses it,
     * using the receiver's context.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        UpdateNotificationHelper notificationHelper = new UpdateNotificationHelper(context);
        notificationHelper.dismiss();
    }
}
