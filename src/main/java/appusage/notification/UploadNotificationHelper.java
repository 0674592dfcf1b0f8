/*
 * Shows media upload state in a notification whose id the caller supplies: a progress bar with a
 * count while uploading, then a completion message. Using the same id for both calls replaces the
 * uploading notification with the finished one, built on the shared builder.
 */
package appusage.notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.welrozo.R;

public class UploadNotificationHelper extends NotificationHelper {

    public UploadNotificationHelper(Context context, NotificationManagerCompat manager, NotificationCompat.Builder builder) {
        super(context, manager, builder);
    }

    /**
     * The count text is progress over max followed by the uploaded label; max 10 and progress 3
     * give "3/10 " plus that label.
     */
    private String uploadingText(int max, int progress) {
        return String.format("%d/%d %s", progress, max, string(R.string.media_notification_uploaded));
    }

    private String pluralMessage(int quantity) {
        return String.format(quantityString(R.plurals.media_notification_title_message, quantity));
    }

    public void showFinished(int notificationId, int uploadedCount) {
        builder.setSmallIcon(R.drawable.ic_notification_upload_complete);
        // A max of zero with indeterminate off removes the progress bar left by showUploading.
        builder.setProgress(0, 0, false);
        builder.setContentTitle(string(R.string.media_notification_title_finish));
        builder.setContentText(pluralMessage(uploadedCount));
        notificationManager.notify(notificationId, builder.build());
    }

    public void showUploading(int notificationId, int max, int progress) {
        builder.setSmallIcon(R.drawable.ic_notification_app_icon);
        builder.setProgress(max, progress, false);
        builder.setContentTitle(string(R.string.media_notification_title_uploading));
        builder.setContentText(uploadingText(max, progress));
        notificationManager.notify(notificationId, builder.build());
    }
}
