package com.welrozo.services.notification;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.prefs.FarmPreferences;
import app.prefs.SharedPreferenceStore;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.data.model.PushNotificationModel;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.List;

/** A push message about a new note, delivered as FCM delivers it, shows its notification. */
public class PushNotificationTest extends JobTestBase {

  @Test
  public void notePushShowsItsNotification() throws Exception {
    openMainMap();
    String farmUuid = new FarmPreferences(new SharedPreferenceStore(app())).getFarmUuid();

    Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
        .putExtra("gcm.notification.title", "New note")
        .putExtra("gcm.notification.body", "Fence down by the north gate")
        .putExtra("category", "note").putExtra("action", "new")
        .putExtra("farmUUID", farmUuid).putExtra("noteUUID", "note-1");
    // FCM starts the manifest's messaging service with the message; Robolectric runs no service by itself.
    Robolectric.buildService(PushNotificationService.class, push).create().startCommand(0, 1);

    List<Notification> shown = Shadows.shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
    assertEquals(1, shown.size());
    assertEquals("New note", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Fence down by the north gate", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    Intent open = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
    assertEquals(OneMapActivity.class.getName(), open.getComponent().getClassName());
    assertEquals("note-1", ((PushNotificationModel) open.getSerializableExtra("push_notification")).getNoteUuid());
  }

  /** Two note pushes: tapping the older notification still opens the first note, not the newest push's. */
  @Test
  public void eachNotePushOpensItsOwnNote() throws Exception {
    openMainMap();
    String farmUuid = new FarmPreferences(new SharedPreferenceStore(app())).getFarmUuid();
    for (String note : new String[] {"note-1", "note-2"}) {
      Robolectric.buildService(PushNotificationService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
          .putExtra("gcm.notification.title", "New note").putExtra("gcm.notification.body", note)
          .putExtra("category", "note").putExtra("action", "new").putExtra("farmUUID", farmUuid).putExtra("noteUUID", note))
          .create().startCommand(0, 1);
    }
    List<Notification> shown = Shadows.shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
    assertEquals(2, shown.size());
    for (Notification n : shown) {
      Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
      assertEquals(n.extras.getString(Notification.EXTRA_TEXT),
          ((PushNotificationModel) open.getSerializableExtra("push_notification")).getNoteUuid());
    }
  }

  /** Before anyone signs in on the phone, a push is only logged: nothing is shown. */
  @Test
  public void aPushBeforeSignInShowsNothing() throws Exception {
    launch();
    Robolectric.buildService(PushNotificationService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
        .putExtra("gcm.notification.title", "New note").putExtra("gcm.notification.body", "Fence down")
        .putExtra("category", "note").putExtra("action", "new").putExtra("farmUUID", "farm-1").putExtra("noteUUID", "note-1"))
        .create().startCommand(0, 1);
    assertEquals(0, Shadows.shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().size());
  }
}
