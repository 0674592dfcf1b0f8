package com.welrozo.helpers.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.service.BaseService;
import appusage.notification.NotificationHelper;

/**
 * The recommended app update notification, posted under its own tag.
 */
public class UpdateNotificationHelper extends NotificationHelper {
    private static final String NOTIFICATION_TAG = "RecommendedUpdate";

    public UpdateNotificationHelper(Context context) {
        super(context, NotificationManagerCompat.from(context),
                new NotificationCompat.Builder(context, BaseService.ensureDefaultChannel(context)));
    }

    public void dismiss() {
        cancel(NOTIFICATION_TAG);
    }
}
