package com.welrozo.ui.home.onemap.farmchat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.FarmPreferences;
import app.prefs.SharedPreferenceStore;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.services.notification.PushNotificationService;
import com.welrozo.services.sync.DataSyncService;
import com.welrozo.ui.home.gallery.ImageGalleryActivity;
import com.welrozo.ui.home.onemap.farmchat.controller.firebase.FirebaseMessageModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The main map drawer's "Farm chat" row opens the chat as a page of the map, and the drawer
 * closes over it. A message and a photo sent there reach a second listener of the farm's channel;
 * the photo shows as a photo, which opens the gallery; a file sent from elsewhere shows as a file
 * row under its file name, which opens the file. A farm-chat push opens the chat too.
 */
public class FarmChatTest extends JobTestBase {

  @Test
  public void theDrawersChatRowOpensTheChatWhereMessagesPhotosAndFilesShow() throws Exception {
    Activity map = openMainMap();
    // the system runs the sync service the map asked for (it uploads the chat's photos); its first full sync ends first
    ServiceController<DataSyncService> service = runFirstFullSync();
    String farmUuid = new FarmPreferences(new SharedPreferenceStore(app())).getFarmUuid();
    CollectionReference channel = FirebaseFirestore.getInstance().collection("farms/" + farmUuid + "/messageGroups/general/messages");
    List<FirebaseMessageModel> heard = new ArrayList<>();
    channel.addSnapshotListener((snapshot, e) -> {
      for (DocumentChange change : snapshot.getDocumentChanges()) {
        heard.add(change.getDocument().toObject(FirebaseMessageModel.class));
      }
    });

    clickInDrawer(map, R.id.menu_chat);
    await(() -> page(map, FarmChatFragment.class) != null);
    DrawerLayout drawer = map.findViewById(R.id.navigation_drawer);
    // the drawer slides shut over the chat (the frames the window draws run its computeScroll)
    await(() -> {
      drawer.computeScroll();
      return !drawer.isDrawerVisible(GravityCompat.START);
    });
    View chat = page(map, FarmChatFragment.class);
    await(() -> chat.findViewById(R.id.emptyState).isShown()); // no messages yet: the chat says so
    assertEquals(app().getString(R.string.farm_chat_empty), onScreen((TextView) chat.findViewById(R.id.empty_details_title)).getText().toString());
    EditText input = chat.findViewById(R.id.commentField);
    String text = "Gate on the north field is open";
    input.setText(text);
    click(chat.findViewById(R.id.send));
    await(() -> heard.stream().anyMatch(message -> text.equals(message.getText())));
    assertTrue(onScreen(input).getText().toString().isEmpty());

    // a pdf sent from elsewhere (the web app, by the same user): its row, named as the message names the file, opens
    // the file in the browser
    String planUrl = SERVER.url() + "files/plan";
    channel.x("plan").m(new FirebaseMessageModel("plan", WelrozoApp.from(app()).getAppComponent().getDataManager()
        .getCache().getUserId(), new Date(), "pdf", null, null, "plan.pdf", "application/pdf", planUrl).asMap());
    RecyclerView log = chat.findViewById(R.id.rv_activity_log_list);
    await(() -> log.findViewById(R.id.fileContentLayout) != null);
    assertEquals("plan.pdf", onScreen((TextView) log.findViewById(R.id.fileName)).getText().toString());
    // its row reads as a message's: "<name> added" on one line, then the file with its time, on the sender's (the
    // user's own: the end) side, and the day, the message's, not told again
    View file = log.findViewById(R.id.fileContentLayout);
    View row = file;
    while (row.getParent() != log) row = (View) row.getParent();
    int[] at = new int[2];
    file.getLocationOnScreen(at);
    assertTrue(top(row.findViewById(R.id.authorField)) == top(row.findViewById(R.id.actionVerb))
        && top(row.findViewById(R.id.actionVerb)) < top(file) && top(row.findViewById(R.id.fileName)) == top(row.findViewById(R.id.timeField)));
    assertTrue(at[0] > log.getWidth() / 2 && !row.findViewById(R.id.dateField).isShown());
    click(log.findViewById(R.id.fileContentLayout));
    awaitOtherApp(next -> Intent.ACTION_VIEW.equals(next.getAction()) && planUrl.equals(String.valueOf(next.getData())));
    leaveAndReturn(map); // back from the browser

    // a photo picked through the attach button is uploaded and sent as a photo: its row opens the gallery
    File photo = pickPhoto(map, R.id.attach);
    await(() -> heard.stream().anyMatch(message -> "image".equals(message.getType())));
    assertTrue(photo.delete()); // so the row can show it only from the server
    // the 40 x 30 photo (not the 48 x 48 placeholder), as the backend serves it
    await(() -> log.findViewById(R.id.mediaView) != null
        && ((ImageView) log.findViewById(R.id.mediaView)).getDrawable() instanceof BitmapDrawable
        && ((BitmapDrawable) ((ImageView) log.findViewById(R.id.mediaView)).getDrawable()).getBitmap().getWidth() * 3
            == ((BitmapDrawable) ((ImageView) log.findViewById(R.id.mediaView)).getDrawable()).getBitmap().getHeight() * 4);
    click(log.findViewById(R.id.mediaView));
    assertEquals(ImageGalleryActivity.class.getName(), awaitNextStarted().getComponent().getClassName());
    service.destroy();

    // a message from elsewhere reloads the chat 300 ms later, off the main thread: the user leaves the chat just as
    // it reloads and opens it again; the reload's result, come after the page closed, is dropped (the app's main
    // thread throws nothing)
    channel.x("gate").m(new FirebaseMessageModel("gate", WelrozoApp.from(app()).getAppComponent().getDataManager()
        .getCache().getUserId(), new Date(), "text", "Gate shut", null, null, null, null).asMap());
    idle(); // the chat hears it
    new Handler(Looper.getMainLooper()).postDelayed(() -> back(map), 300);
    await(() -> page(map, FarmChatFragment.class) == null);
    clickInDrawer(map, R.id.menu_chat);
    await(() -> page(map, FarmChatFragment.class) != null);
  }

  @Test
  public void aFarmChatPushOpensTheChat() throws Exception {
    openMainMap();
    String farmUuid = new FarmPreferences(new SharedPreferenceStore(app())).getFarmUuid();
    Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
        .putExtra("gcm.notification.title", "Farm chat").putExtra("gcm.notification.body", "New message")
        .putExtra("category", "message").putExtra("action", "NEW").putExtra("farmUUID", farmUuid);
    Robolectric.buildService(PushNotificationService.class, push).create().startCommand(0, 1);
    Intent tap = Shadows.shadowOf(Shadows.shadowOf(app().getSystemService(NotificationManager.class))
        .getAllNotifications().get(0).contentIntent).getSavedIntent();
    Activity map = start(tap);
    await(() -> page(map, FarmChatFragment.class) != null);
    onScreen(page(map, FarmChatFragment.class).findViewById(R.id.commentField));
  }
}
