/*
 * Base for background services. onCreate creates a CompositeSubscription, then calls the
 * subclass's initialize, and onDestroy unsubscribes it, with each step logged under the subclass's
 * tag. Static helpers register notification channels. Subclasses also get a notification builder
 * on a default channel with vibration, lights and sound turned off, a transformer that moves
 * Observables onto the io scheduler, and an error logger.
 */
package app.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.util.StorageUtils;
import timber.log.Timber;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseService extends Service {

    protected abstract String getLogTag();

    protected CompositeSubscription subscriptions;

    public static String ensureDefaultChannel(final Context context) {
        return createNotificationChannel(context, "ServiceNotificationsChannelId", "Service Notifications", false, false, false);
    }

    public static String createNotificationChannel(
        final Context context,
        final String channelId,
        final String channelName,
        final boolean vibration,
        final boolean lights,
        final boolean sound
    ) {
        // When the check fails, no channel is created, but the id is still returned so builders
        // can use it unchanged.
        if (StorageUtils.isSupported()) {
            final NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            // A single zero-length pattern keeps the channel from vibrating.
            if (!vibration) {
                channel.setVibrationPattern(new long[]{ 0 });
            }
            channel.enableVibration(true);

            channel.enableLights(lights);

            if (!sound) {
                // A null sound and null audio attributes leave the channel silent.
                channel.setSound(null, null);
            }

            final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        return channelId;
    }

    private static Observable applyIoMainSchedulers(final Observable observable) {
        // Both subscription and delivery of results run on the io scheduler.
        return observable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            ;
    }

    protected <T> Observable.Transformer<T, T> composeSchedulers() {
        return observable -> applyIoMainSchedulers(observable);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The subscription holder must exist before initialize runs, so subclasses can add to it
        // there.
        subscriptions = new CompositeSubscription();

        initialize();

        Timber
            .tag(getLogTag())
            .i("Created");
    }

    @Override
    public void onDestroy() {
        // This cancels everything subclasses added, so streams stop emitting once the service is
        // destroyed.
        subscriptions.unsubscribe();
        subscriptions.clear();

        Timber
            .tag(getLogTag())
            .i("Destroyed");

        super.onDestroy();
    }

    protected abstract void initialize();

    protected NotificationCompat.Builder createNotificationBuilder() {
        // Each call registers the default channel again before building, so the channel exists
        // before any notification is posted on it.
        return new NotificationCompat.Builder(this, ensureDefaultChannel(this));
    }

    protected NotificationManagerCompat getNotificationManager() {
        return NotificationManagerCompat.from(this);
    }

    protected void handleError(final Throwable e) {
        // Failures go both to standard error and to Timber under the service's tag.
        e.printStackTrace();

        Timber
            .tag(getLogTag())
            .e(e);
    }

}
