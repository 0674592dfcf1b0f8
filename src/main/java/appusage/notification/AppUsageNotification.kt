/*
 * Shows an app usage reminder and schedules it as a repeating wake-up alarm, using timing and text
 * from the app configuration stored in shared preferences. schedule and cancel run from the
 * companion without an instance. schedule registers an alarm that broadcasts to AppUsageReceiver,
 * and show posts the notification itself. Both read the same stored model and give up when it is
 * missing. Notification id 5648 ties show to cancel, and identical receiver PendingIntents tie
 * schedule to cancel.
 */
package appusage.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.prefs.AppPreferences
import app.prefs.SharedPreferenceStore
import com.welrozo.R
import com.welrozo.data.model.AppUsageNotificationModel
import com.welrozo.receivers.AppUsageReceiver
import com.welrozo.ui.splash.SplashActivity
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AppUsageNotification(
    context: Context,
    notificationManager: NotificationManagerCompat,
    notificationBuilder: NotificationCompat.Builder
) : NotificationHelper(context, notificationManager, notificationBuilder) {

    companion object {

        /**
         * Request code 0 and the same explicit intent make every call return a matching
         * PendingIntent, so the alarm set by schedule is the one cancel removes.
         */
        private fun pendingReceiverIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, AppUsageReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        /**
         * Gives null when the context, the stored configuration or its notification entry is
         * missing; schedule and show treat that null as an invalid schedule.
         */
        private fun loadModel(context: Context?): AppUsageNotificationModel? {
            return context?.let {
                AppPreferences(SharedPreferenceStore(context)).appConfiguration?.appUsageNotification
            }
        }

        @JvmStatic
        fun cancel(context: Context?) {
            context?.let {
                // Uses the same id that show posts with, so a notification already on screen is
                // removed too.
                NotificationManagerCompat.from(it).cancel(5648)
                val alarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val pendingIntent = pendingReceiverIntent(context)
                alarmManager.cancel(pendingIntent)
                Timber.tag("AppUsageNotification").i("Cancelled pending app usage notification")
            }
        }

        @JvmStatic
        fun schedule(context: Context?) {
            val model = loadModel(context)
            if (context != null && model != null) {
                // Clears any earlier alarm and visible notification first, so rescheduling leaves
                // one alarm with the new timing.
                cancel(context)
                val alarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val pendingIntent = pendingReceiverIntent(context)
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    model.firstTriggerAtMillis,
                    model.intervalMillis,
                    pendingIntent
                )
                // toDays truncates, so an interval of 129600000 ms (36 hours) is logged as
                // intervalDays=1.
                Timber.tag("AppUsageNotification").i(
                    "Scheduled pending app usage notification: trigger=%s intervalDays=%s",
                    Date(model.firstTriggerAtMillis),
                    TimeUnit.MILLISECONDS.toDays(model.intervalMillis)
                )
            } else {
                Timber.tag("AppUsageNotification").i("Could not show app usage notification - schedule invalid")
            }
        }

    }

    // Opens the splash screen when the notification is tapped
    private fun createSplashIntent(): PendingIntent {
        val intent = Intent(contextRef.get(), SplashActivity::class.java)
        return PendingIntent.getActivity(
            contextRef.get(),
            5648,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun show() {
        val model = loadModel(contextRef.get())
        // Without a model nothing is posted and the builder is left untouched.
        if (model != null) {
            builder.setSmallIcon(R.drawable.ic_notification_app_icon)
                .setContentTitle(model.title)
                .setContentText(model.body)
                .setAutoCancel(true)
                .setContentIntent(createSplashIntent())

            // Posting under id 5648 replaces any reminder still shown from an earlier alarm.
            notificationManager.notify(
                5648,
                builder.build()
            )
            Timber.tag("AppUsageNotification").i("Showed app usage notification")
        } else {
            Timber.tag("AppUsageNotification").i("Could not show app usage notification - schedule invalid")
        }
    }

}
