package com.welrozo.services.media;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.services.notification.PushNotificationService;
import com.welrozo.services.sync.DataSyncService;

import app.prefs.FarmPreferences;
import app.prefs.SharedPreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

/**
 * The upload progress: a photo sent in the farm chat is uploaded by the media sync, and the
 * upload notification tells of the finished upload.
 */
public class UploadProgressTest extends JobTestBase {

  @Test
  public void aChatPhotoUploadEndsWithItsNotification() throws Exception {
    openMainMap();
    // the system runs the sync service the map asked for; its first full sync ends first
    ServiceController<DataSyncService> service = runFirstFullSync();

    // the farm chat, opened from its push
    String farmUuid = new FarmPreferences(new SharedPreferenceStore(app())).getFarmUuid();
    Robolectric.buildService(PushNotificationService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
        .putExtra("gcm.notification.title", "Farm chat").putExtra("gcm.notification.body", "New message")
        .putExtra("category", "message").putExtra("action", "NEW").putExtra("farmUUID", farmUuid)).create().startCommand(0, 1);
    NotificationManager notifications = app().getSystemService(NotificationManager.class);
    Activity chat = start(Shadows.shadowOf(Shadows.shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent());
    await(() -> chat.findViewById(R.id.attach) != null);

    // a photo picked from the gallery through the chat's attach button and its source dialog
    pickPhoto(chat, R.id.attach);

    // the system runs the notification service the upload starts
    Intent[] uploads = new Intent[1];
    await(() -> (uploads[0] = Shadows.shadowOf(app()).getNextStartedService()) != null
        && MediaUploadNotificationService.class.getName().equals(uploads[0].getComponent().getClassName()));
    ServiceController<MediaUploadNotificationService> notifier =
        Robolectric.buildService(MediaUploadNotificationService.class, uploads[0]).create().startCommand(0, 1);
    Notification[] shown = new Notification[1];
    await(() -> (shown[0] = Shadows.shadowOf(notifications).getNotification(127638124)) != null
        && app().getString(R.string.media_notification_title_finish).equals(shown[0].extras.getString(Notification.EXTRA_TITLE)));
    // one file uploaded
    assertEquals(app().getResources().getQuantityString(R.plurals.media_notification_title_message, 1, 1),
        shown[0].extras.getString(Notification.EXTRA_TEXT));
    notifier.destroy();
    service.destroy();
  }
}
