/*
 * Base class for the notification helpers. It holds the context weakly, the manager that posts
 * notifications, and one builder that subclasses change and rebuild for every post. Settings from
 * one call therefore stay on the builder for the next call unless they are overwritten. Resource
 * lookups go through the held context.
 */
package appusage.notification;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.lang.ref.WeakReference;

public abstract class NotificationHelper {
    /**
     * Every resource lookup dereferences this reference, so a helper works only while the context
     * is still reachable. Once the context is collected, get() returns null and resources() throws
     * NullPointerException.
     */
    protected WeakReference<Context> contextRef;
    protected NotificationManagerCompat notificationManager;
    protected NotificationCompat.Builder builder;

    public NotificationHelper(Context context, NotificationManagerCompat manager, NotificationCompat.Builder builder) {
        contextRef = new WeakReference<>(context);
        this.notificationManager = manager;
        this.builder = builder;
    }

    /**
     * The quantity both picks the plural form and fills the format argument, so for 3 the text for
     * that count is chosen and 3 is inserted into it.
     */
    protected String quantityString(int resId, int quantity) {
        return resources().getQuantityString(resId, quantity, quantity);
    }

    protected Resources resources() {
        return contextRef.get().getResources();
    }

    protected String string(int resId) {
        return resources().getString(resId);
    }

    /**
     * Removes every notification the app has posted through this manager, across all helpers.
     */
    public void cancelAll() {
        notificationManager.cancelAll();
    }

    /**
     * Notifications posted under a tag use its hashCode as the id, so this cancels what
     * CalriVikNotificationHelper showed for the same tag.
     */
    public void cancel(String notificationTag) {
        notificationManager.cancel(notificationTag.hashCode());
    }
}
