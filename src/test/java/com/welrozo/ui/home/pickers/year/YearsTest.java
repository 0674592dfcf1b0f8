package com.welrozo.ui.home.pickers.year;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.NoteEventProtos$NoteUpdatedEvent;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.notes.view.NoteDetailsFragment;
import com.welrozo.ui.home.onemap.operations.view.OperationDetailsFragment;
import com.welrozo.ui.home.pickers.year.switcher.YearSwitcherActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.Optional;

import app.prefs.FarmPreferences;


/**
 * The farm has last year besides this one on the server; from the dashboard's year button
 * the user switches to last year, which the dashboard takes as the farm's year and shows, and the
 * farm stores and keeps through a farm sync that read the farm before the pick. (Setting a year up from the one before, the
 * switcher's copy step, is driven by SubfieldsTest.) A note's or a field job's year is edited from its
 * details: the year picker lists the farm's years, the move is confirmed, the item is stored and sent
 * with the picked year (a note as an event, a job as the job).
 */
public class YearsTest extends JobTestBase {

  private static final String INVITES = "farms-api/v2/farms/pendingInvitesForUser";

  @Test
  public void switchesTheFarmToLastYear() throws Exception {
    int thisYear = Calendar.getInstance().get(Calendar.YEAR);
    String lastYear = String.valueOf(thisYear - 1);
    SERVER.state().createAccount("yuri@welrozo.test", "two-seasons-4", "Yuri", "Year");
    SERVER.state().addFarm("yuri@welrozo.test", "Year Farm", null);
    SERVER.state().addYear("yuri@welrozo.test", Integer.parseInt(lastYear));
    Activity map = openMainMap("yuri@welrozo.test", "two-seasons-4");
    // the dashboard's first load ends first (it asks for the full sync then): it read the farm before any year was
    // stored, and its years stage saves that copy with this year, over a pick made meanwhile
    await(() -> "com.welrozo.action_sync_everything".equals(Optional.ofNullable(
        Shadows.shadowOf(app()).getNextStartedService()).map(Intent::getAction).orElse(null)));
    await(() -> map.findViewById(R.id.toolbar_year_btn) != null
        && String.valueOf(thisYear).equals(((TextView) map.findViewById(R.id.toolbar_year_btn)).getText().toString()));
    // the drawer's farm sync reads the farm, then waits for its slow pending-invites answer while the user picks
    SERVER.holdBack(INVITES);
    openDrawer(map);
    await(() -> SERVER.waiting(INVITES) > 0);
    closeDrawer(map);
    click(map, R.id.toolbar_year_btn);
    Intent open = awaitStarted(YearSwitcherActivity.class);
    Activity switcher = start(open);

    ViewGroup years = switcher.findViewById(R.id.recycler_view);
    await(() -> years.getChildCount() == 2);
    for (int i = 0; i < years.getChildCount(); i++) {
      View row = years.getChildAt(i);
      if (((TextView) row.findViewById(R.id.yearLbl)).getText().toString().equals(lastYear)) {
        click(row.findViewById(R.id.container));
      }
    }

    // the dashboard saves the farm with the chosen year and shows it
    await(() -> lastYear.equals(((TextView) map.findViewById(R.id.toolbar_year_btn)).getText().toString()));
    // and stores it, which the farm sync, writing the farm back once answered, keeps
    FarmPreferences session = WelrozoApp.from(app()).getAppComponent().getSharedPreferences();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    await(() -> data.getFarm(session.getFarmUuid()).getSelectedFarmYear().getYear() == thisYear - 1);
    boolean[] synced = new boolean[1];
    app().registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        synced[0] = true; // its years step, the last, asks for the full sync
      }
    }, new IntentFilter("com.welrozo.ACTION_START_FULL_SYNC"));
    SERVER.release(INVITES);
    await(() -> synced[0]);
    assertEquals(thisYear - 1, data.getFarm(session.getFarmUuid()).getSelectedFarmYear().getYear());
  }

  @Test
  public void aNotesYearIsEditedFromItsDetails() throws Exception {
    int thisYear = Calendar.getInstance().get(Calendar.YEAR);
    SERVER.state().addYear(EMAIL, thisYear - 1);
    Activity map = openMainMap();
    validatedNetwork(); // the event sync waits for one
    await(() -> map.findViewById(R.id.newNoteBtn) != null);
    click(map, R.id.newNoteBtn);
    await(() -> map.findViewById(R.id.titleField) != null && map.findViewById(R.id.toolbar_far_right_bttn) != null);
    ((EditText) map.findViewById(R.id.titleField)).setText("Hedge cut late");
    idle();
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> page(map, NoteDetailsFragment.class) != null);
    View details = page(map, NoteDetailsFragment.class);
    click(((ViewGroup) details.findViewById(R.id.tabBar).findViewById(R.id.contentPanel)).getChildAt(0)); // its Info tab
    moveToYear(map, details, thisYear - 1);

    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    String uuid = FragmentManager.<NoteDetailsFragment>findFragment(details).getNoteUuid();
    await(() -> Integer.valueOf(thisYear - 1).equals(data.getNoteAggregate(uuid).getYear()));
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    await(() -> SERVER.events(farmUuid).stream().anyMatch(event -> event.getAggregateId().equals(uuid)
        && event.getEventType().equals("NOTE_UPDATED") && yearOf(event) == thisYear - 1));
  }

  @Test
  public void aFieldJobsYearIsEditedFromItsDetails() throws Exception {
    int thisYear = Calendar.getInstance().get(Calendar.YEAR);
    SERVER.state().addYear(EMAIL, thisYear - 1);
    Activity map = openMainMapWith((farm, data) -> {
      OperationModel job = new OperationModel();
      job.setUuid("hedge-job");
      job.setFarmUuid(farm);
      job.setNote("Hedge cutting");
      job.setType("DRILLING");
      job.setCreatedDate(System.currentTimeMillis());
      job.setCreatedByUserId(data.getCache().getUserId());
      data.saveNote(job);
    });
    await(() -> map.findViewById(R.id.tabBar) != null);
    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.ACTIVITY.index()));
    await(() -> map.findViewById(R.id.clickableNote) != null);
    click(map, R.id.clickableNote);
    await(() -> page(map, OperationDetailsFragment.class) != null);
    View details = page(map, OperationDetailsFragment.class);
    moveToYear(map, details, thisYear - 1);

    assertEquals("Move this field job from " + thisYear + " to " + (thisYear - 1) + "? It will no longer show in " + thisYear + ".",
        ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    await(() -> Integer.valueOf(thisYear - 1).equals(data.getNoteOrOperation("hedge-job").getYear()));
    assertEquals(String.valueOf(thisYear - 1), ((TextView) details.findViewById(R.id.noteYear)).getText().toString());
    runStartedServices(); // the sync service sends the job
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    await(() -> SERVER.state().syncedEntities(farmUuid, "operation").stream()
        .anyMatch(job -> "hedge-job".equals(job.get("uuid").getAsString()) && job.has("year") && job.get("year").getAsInt() == thisYear - 1));
  }

  /** Picks the year in the year picker the details' year row opens, hands it back and confirms the move. */
  private void moveToYear(Activity map, View details, int year) throws Exception {
    TextView shown = details.findViewById(R.id.noteYear);
    await(() -> shown.length() > 0); // the item loaded, its year row taps
    click(details.findViewById(R.id.yearLayout));
    ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
    await(() -> (pick[0] = Shadows.shadowOf(map).getNextStartedActivityForResult()) != null && pick[0].requestCode == 230);
    Activity years = start(pick[0].intent);
    RecyclerView values = years.findViewById(R.id.recycler);
    await(() -> values.getChildCount() == 2); // the farm's two years
    for (int i = 0; i < values.getChildCount(); i++) {
      if (String.valueOf(year).contentEquals(((TextView) values.getChildAt(i).findViewById(R.id.valueLbl)).getText())) {
        click(values.getChildAt(i).findViewById(R.id.container));
      }
    }
    click(years, R.id.toolbar_far_right_bttn);
    await(years::isFinishing);
    String confirm = app().getString(R.string.activity_log_year_change_confirm);
    await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
        && confirm.contentEquals(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText()));
    click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
  }

  private static int yearOf(EventProtos$Event event) {
    try {
      return NoteEventProtos$NoteUpdatedEvent.parseFrom(event.getData().getValue()).getYear().getValue();
    } catch (InvalidProtocolBufferException e) {
      throw new AssertionError(e);
    }
  }
}
