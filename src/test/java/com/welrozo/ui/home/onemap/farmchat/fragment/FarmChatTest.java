package com.welrozo.ui.home.onemap.farmchat.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.prefs.FarmPreferences;
import app.prefs.SharedPreferenceStore;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.services.notification.PushNotificationService;
import com.welrozo.ui.home.onemap.farmchat.controller.firebase.FirebaseMessageModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 18: a farm-chat push opens the chat; a message sent there reaches a second listener of the
 * farm's channel, and the chat clears its input.
 */
public class FarmChatTest extends JobTestBase {

  @Test
  public void sentMessageReachesASecondListener() throws Exception {
    signIn(launch(), R.id.signIn, "email", EMAIL, "password", PASSWORD);
    follow(start(awaitNextStarted()));
    String farmUuid = new FarmPreferences(new SharedPreferenceStore(app())).getFarmUuid();
    List<String> heard = new ArrayList<>();
    FirebaseFirestore.getInstance().collection("farms/" + farmUuid + "/messageGroups/general/messages")
        .addSnapshotListener((snapshot, e) -> {
          for (DocumentChange change : snapshot.getDocumentChanges()) {
            heard.add(change.getDocument().toObject(FirebaseMessageModel.class).getText());
          }
        });

    Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
        .putExtra("gcm.notification.title", "Farm chat").putExtra("gcm.notification.body", "New message")
        .putExtra("category", "message").putExtra("action", "NEW").putExtra("farmUUID", farmUuid);
    Robolectric.buildService(PushNotificationService.class, push).create().startCommand(0, 1);
    Intent tap = Shadows.shadowOf(Shadows.shadowOf(app().getSystemService(NotificationManager.class))
        .getAllNotifications().get(0).contentIntent).getSavedIntent();
    Activity chat = start(tap);
    await(() -> chat.findViewById(R.id.send) != null);
    EditText input = ((View) chat.findViewById(R.id.send).getParent()).findViewById(R.id.commentField);

    String text = "Gate on the north field is open";
    input.setText(text);
    click(chat, R.id.send);

    await(() -> heard.contains(text));
    assertTrue(onScreen(input).getText().toString().isEmpty());
  }
}
