package com.welrozo.ui.home.sync.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.constraints.trackers.Trackers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.EventSyncProtos$EventSyncRequest;
import com.welrozo.services.sync.DataSyncService;
import com.welrozo.services.sync.FarmUsersSync;
import com.welrozo.ui.home.onemap.operations.FieldJobSteps;

import app.feature.events.FieldEventBuilder;
import app.prefs.FarmPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import rx.Subscription;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.Subscriptions;

/**
 * A field renamed while offline waits on the sync status screen; when the network comes
 * back the app's event sync sends the rename to the backend and the screen shows nothing pending.
 * What other phones of the farm sent comes in: a field by its event, a field job by the full sync.
 */
public class SyncTest extends FieldJobSteps {

  @Test
  public void anOfflineRenameIsSentWhenTheNetworkReturns() throws Exception {
    Trackers.setInstance(null); // WorkManager's constraint trackers start with the app's process, as a new one would
    Activity map = openMainMap();
    network(false);

    // renamed offline, recorded as the field page records a rename
    WelrozoApp welrozo = WelrozoApp.from(app());
    DataManager data = welrozo.getAppComponent().getDataManager();
    FarmPreferences prefs = welrozo.getAppComponent().getSharedPreferences();
    FieldModel field = new FieldModel();
    field.setUuid("long-acre");
    field.setFarmUuid(prefs.getFarmUuid());
    field.setName("Long Acre");
    field.setServerState(0);
    data.saveField(field);
    data.deletePair(FieldEventBuilder.updateFieldNameEvent(field, prefs, data.getCache().getUserId()));

    clickInDrawer(map, R.id.menu_sync_status);
    Activity status = start(awaitNextStarted());
    assertEquals(SyncStatusActivity.class, status.getClass());
    RecyclerView pending = status.findViewById(R.id.pendingRecyclerView);
    TextView[] row = new TextView[1];
    await(() -> pending.getChildCount() > 0
        && "Long Acre".contentEquals((row[0] = pending.getChildAt(0).findViewById(R.id.tv_item_name)).getText()));
    // the toolbar and its title first, then the pending rows, then Contact us
    assertEquals(status.getString(R.string.screen_name_sync_status), toolbarTitle(status, R.id.toolbarTitle));
    assertTrue(top(status.findViewById(R.id.toolbar)) < top(row[0]) && top(row[0]) < top(status.findViewById(R.id.contactBtn)));

    while (Shadows.shadowOf(app()).getNextStartedService() != null) { }
    network(true);
    Intent sync = Shadows.shadowOf(app()).getNextStartedService();
    ServiceController<DataSyncService> service = Robolectric.buildService(DataSyncService.class, sync).create().startCommand(0, 1);
    await(() -> finished("EventWork") && finished("AggregateWork")
        && status.findViewById(R.id.emptyView).isShown());
    // nothing pending: the screen says so
    assertEquals(status.getString(R.string.hamburger_menu_sync_status_everything),
        onScreen((TextView) status.findViewById(R.id.empty_details_title)).getText().toString());
    assertTrue(SERVER.events(prefs.getFarmUuid()).stream().anyMatch(
        event -> event.getAggregateId().equals("long-acre") && event.getEventType().equals("FIELD_UPDATED")));
    service.destroy();
  }

  @Test
  public void aFieldAddedOnAnotherPhoneIsAppliedAfterSyncNow() throws Exception {
    Trackers.setInstance(null);
    Activity map = openMainMap();
    network(true);
    // the farmer adds a field on another phone, which sends its event to the backend
    WelrozoApp welrozo = WelrozoApp.from(app());
    DataManager data = welrozo.getAppComponent().getDataManager();
    FarmPreferences prefs = welrozo.getAppComponent().getSharedPreferences();
    FieldModel field = new FieldModel();
    field.setUuid(java.util.UUID.randomUUID().toString());
    EventProtos$Event created = EventProtos$Event.parseFrom(FieldEventBuilder.createFieldEvent(
        field, prefs, data.getCache().getUserId(), "Far Meadow").getPayload());
    data.performEventSync(prefs.getFarmUuid(), EventSyncProtos$EventSyncRequest.newBuilder()
        .setFarmUuid(prefs.getFarmUuid()).setSyncId(0).addAllEvents(java.util.Collections.singletonList(created)).build()).toBlocking().first();

    clickInDrawer(map, R.id.menu_sync_status);
    Activity status = start(awaitNextStarted());
    await(() -> finished("EventWork") && finished("AggregateWork"));
    click(status, status.findViewById(R.id.forceSyncButton).getVisibility() == View.VISIBLE
        ? R.id.forceSyncButton : R.id.forceSyncButtonEmpty);
    await(() -> data.getField(field.getUuid()) != null);
    assertEquals("Far Meadow", data.getField(field.getUuid()).getName());
  }

  @Test
  public void aFieldJobFromAnotherPhoneArrivesWithTheFullSync() throws Exception {
    openMainMap();
    WelrozoApp welrozo = WelrozoApp.from(app());
    String farmUuid = welrozo.getAppComponent().getSharedPreferences().getFarmUuid();
    // the job another phone of the farm sent, which the related-entities sync hands out
    SERVER.state().upsertSynced(farmUuid, "operation", new Gson().fromJson("{'uuid': 'job-7', 'farmUUID': '" + farmUuid
        + "', 'title': 'Spraying the barley', 'type': 'SPRAYING', 'createdDate': 1700000000000, 'version': 1,"
        + " 'archived': false}", JsonObject.class));

    // the system runs the sync service that the dashboard asked for
    ServiceController<DataSyncService> service = runSyncService();
    DataManager data = welrozo.getAppComponent().getDataManager();
    await(() -> data.getOperation("job-7") != null);
    assertEquals("Spraying the barley", data.getOperation("job-7").getNote());
    service.destroy();
  }

  /** After an event sync that found the backend out of reach, a rename made once it answers again reaches it. */
  @Test
  public void aRenameReachesTheBackendAfterAFailedSync() throws Exception {
    Trackers.setInstance(null);
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "South")));
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    SERVER.cutOff("notes-api/v2/farms/" + farmUuid + "/events/sync");
    boolean[] failed = {false};
    app().registerReceiver(new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        failed[0] |= !intent.hasExtra("EVENT_COUNT");
      }
    }, new IntentFilter("com.welrozo.action_sync_events_finished"));
    validatedNetwork();
    rename(map, "South Paddock"); // the fields tab's event sync and the rename's fail
    await(() -> failed[0]);
    SERVER.restore("notes-api/v2/farms/" + farmUuid + "/events/sync");
    rename(map, "Long Acre");
    await(() -> SERVER.events(farmUuid).stream().filter(event -> event.getAggregateId().equals("south")).count() == 2);
  }

  /** A rename the backend has not taken stays listed on the sync status screen after Sync now, applied on the phone. */
  @Test
  public void anUnsentRenameStaysListedAfterSyncNow() throws Exception {
    Trackers.setInstance(null);
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "South")));
    validatedNetwork();
    SERVER.cutOff("notes-api/v2/farms/" + WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid() + "/events/sync");
    rename(map, "South Paddock");
    clickInDrawer(map, R.id.menu_sync_status);
    Activity status = start(awaitNextStarted());
    View syncNow = status.findViewById(status.findViewById(R.id.forceSyncButton).getVisibility() == View.VISIBLE
        ? R.id.forceSyncButton : R.id.forceSyncButtonEmpty);
    await(syncNow::isEnabled); // as a user waits: the screen keeps it off until a sync under way has ended
    click(syncNow);
    // the aggregate work gives the field its new name on the phone; the rename is still unsent
    RecyclerView pending = status.findViewById(R.id.pendingRecyclerView);
    await(() -> pending.getChildCount() > 0 && "South Paddock".contentEquals(
        ((TextView) pending.getChildAt(0).findViewById(R.id.tv_item_name)).getText()));
    onScreen(pending.getChildAt(0).findViewById(R.id.tv_item_name));
    assertFalse(status.findViewById(R.id.emptyView).isShown());
  }

  /** A field job made on the phone: the sync that sends it sends its comment (no longer "Sending…") and its creator's tag; nothing waits. */
  @Test
  public void aJobMadeOnThePhoneIsSyncedWithItsCommentAndTag() throws Exception {
    startFieldJob("Drilling", "North Meadow");
    saveWithComment();
    RecyclerView log = page("OperationDetailsFragment").findViewById(R.id.rv_activity_log_list);
    await(() -> log.findViewById(R.id.pendingLayout) != null);
    onScreen(log.findViewById(R.id.pendingLayout)); // "Sending…"
    runStartedServices();
    String job = farmUuid() + "/operations/" + data().listOperationFieldsForFarm(farmUuid()).get(0).getNoteUuid();
    await(() -> SERVER.state().records("comments/" + job).size() == 1 && SERVER.state().records("tags/" + job).size() == 1);
    await(() -> log.findViewById(R.id.pendingLayout).getVisibility() == View.GONE);
    clickInDrawer(map, R.id.menu_sync_status);
    Activity status = start(awaitNextStarted());
    await(() -> status.findViewById(R.id.emptyView).isShown());
    assertEquals(status.getString(R.string.hamburger_menu_sync_status_everything),
        onScreen((TextView) status.findViewById(R.id.empty_details_title)).getText().toString());
  }

  /** A field job with a comment made while the backend is out of reach: once it answers, Sync now on the sync status screen sends the job. */
  @Test
  public void aJobMadeWhileTheBackendIsOutOfReachIsSentBySyncNow() throws Exception {
    startFieldJob("Drilling", "North Meadow");
    String sync = "notes-api/v2/farms/" + farmUuid() + "/sync";
    SERVER.cutOff(sync);
    saveWithComment();
    int[] ended = countFarmSyncs();
    runStartedServices();
    await(() -> ended[0] > 0); // its sync found the backend out of reach
    SERVER.restore(sync);
    clickInDrawer(map, R.id.menu_sync_status);
    Activity status = start(awaitNextStarted());
    RecyclerView pending = status.findViewById(R.id.pendingRecyclerView);
    await(() -> row(pending, R.id.tv_item_name, "Drilling oats") != null); // the job waits
    click(status, R.id.forceSyncButton);
    runStartedServices();
    String job = data().listOperationFieldsForFarm(farmUuid()).get(0).getNoteUuid();
    await(() -> status.findViewById(R.id.emptyView).isShown());
    assertTrue(SERVER.state().syncedEntities(farmUuid(), "operation").stream().anyMatch(sent -> job.equals(sent.get("uuid").getAsString())));
    assertEquals(status.getString(R.string.hamburger_menu_sync_status_everything),
        onScreen((TextView) status.findViewById(R.id.empty_details_title)).getText().toString());
  }

  /** A farm users sync started just as an earlier one lets its fetch go, at the end of its finish, keeps its own fetch and calls back. */
  @Test
  public void aFarmUsersSyncStartedAsAnEarlierOneFinishesCallsBack() throws Exception {
    openMainMap();
    FarmPreferences prefs = WelrozoApp.from(app()).getAppComponent().getSharedPreferences();
    boolean[] called = new boolean[2];
    Thread test = Thread.currentThread();
    Func1<Subscription, Subscription> returns = RxJavaHooks.getOnObservableReturn();
    // the earlier run's fetch, as its start subscribes it here: when it is let go the later run starts (as a farm sync's would)
    RxJavaHooks.setOnObservableReturn(fetch -> Thread.currentThread() != test ? returns.call(fetch) : Subscriptions.from(fetch,
        Subscriptions.create(() -> FarmUsersSync.start(true, data(), prefs, (error, failed, detail) -> called[1] = true))));
    FarmUsersSync.start(true, data(), prefs, (error, failed, detail) -> called[0] = true);
    RxJavaHooks.setOnObservableReturn(returns);
    await(() -> called[0] && called[1]);
  }

  /** Names the started job "Drilling oats", saves it and sends the comment "Seed from the barn" on its page. */
  private void saveWithComment() throws InterruptedException {
    onScreen((EditText) map.findViewById(R.id.marker_name_edit_text)).setText("Drilling oats");
    idle();
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> page("OperationDetailsFragment") != null);
    skipHints();
    onScreen((EditText) page("OperationDetailsFragment").findViewById(R.id.commentField)).setText("Seed from the barn");
    click(page("OperationDetailsFragment").findViewById(R.id.send));
  }

  /** Renames the map's one field on its details page, which saves the name as it closes. */
  private void rename(Activity map, String name) throws InterruptedException {
    onScreen((EditText) openFieldDetails(map).findViewById(R.id.fieldNameInput)).setText(name);
    idle();
    back(map);
    idle();
  }

  /** Whether the app's work of this tag has all run. */
  private boolean finished(String tag) {
    try {
      for (WorkInfo work : WorkManager.getInstance(app()).getWorkInfosByTag(tag).get()) {
        if (!work.getState().isFinished()) {
          return false;
        }
      }
      return true;
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** The Wi-Fi going or coming back, as the system reports it (a validated network when up). */
  private void network(boolean up) {
    ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    Shadows.shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    if (up) {
      validatedNetwork();
    } else {
      Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
      for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(manager).getNetworkCallbacks()) {
        callback.onLost(manager.getActiveNetwork());
      }
    }
    app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    idle();
  }
}
