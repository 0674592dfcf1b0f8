/*
 * Shows the progress of one long job as a notification keyed by a string tag, first as an
 * indeterminate calculating state and then as percentage progress. Both methods post under the
 * tag's hashCode, so each call replaces the earlier notification for that tag.
 */
package appusage.notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.welrozo.R;

public class CalriVikNotificationHelper extends NotificationHelper {

    public CalriVikNotificationHelper(Context context, NotificationManagerCompat manager, NotificationCompat.Builder builder) {
        super(context, manager, builder);
    }

    /**
     * The percentage uses integer division, so total must not be zero; for total 8 and fetched 3
     * it is 300 / 8 = 37. The small icon is whatever the shared builder already holds, such as the
     * one set by showCalculating.
     */
    public void showProgress(String notificationTag, String title, int total, int fetched) {
        int percentage = fetched * 100 / total;
        builder.setContentTitle(title);
        builder.setContentText(resources().getString(R.string.farm_settings_offline_area_progress, percentage));
        builder.setProgress(total, fetched, false);
        notificationManager.notify(notificationTag.hashCode(), builder.build());
    }

    public void showCalculating(String notificationTag, String title) {
        builder.setSmallIcon(R.drawable.ic_notification_app_icon);
        builder.setContentTitle(title);
        builder.setContentText(string(R.string.farm_settings_offline_area_calculating));
        // A max of zero with indeterminate set to true shows a bar with no known end.
        builder.setProgress(0, 0, true);
        notificationManager.notify(notificationTag.hashCode(), builder.build());
    }
}
