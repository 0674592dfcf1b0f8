/*
 * Shows an app usage reminder notification each time the broadcast arrives. The first call with a
 * non-null context builds the notifier from a notification manager and a builder on a channel made
 * by the base service helper. Later calls on the same receiver instance reuse that notifier.
 */
package com.welrozo.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import appusage.notification.AppUsageNotification
import app.service.BaseService

import timber.log.Timber

class AppUsageReceiver : BroadcastReceiver() {

  /**
   * Stays null while every call gets a null context, and then nothing is shown.
   */
  private var notifier: AppUsageNotification? = null

  private fun initNotifier(context: Context?) {
    if (notifier == null && context != null) {
      val manager = NotificationManagerCompat.from(context)
      // The non-null assertion throws if the helper returns no channel.
      val channel = BaseService.createNotificationChannel(context, "AppNotifications","Push Notifications", true, true, true)!!
      val builder = NotificationCompat.Builder(context, channel)
      notifier = AppUsageNotification(context, manager, builder)
    }
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    Timber.tag("AppUsageNotification").i("Received request to show app usage reminder")
    initNotifier(context)
    notifier?.apply {
      show()
    }
  }
}
