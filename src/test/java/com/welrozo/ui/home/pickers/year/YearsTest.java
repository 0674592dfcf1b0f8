package com.welrozo.ui.home.pickers.year;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.services.sync.FarmSync;
import com.welrozo.ui.home.pickers.year.switcher.YearSwitcherActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Calendar;

import app.prefs.FarmPreferences;


/**
 * Job 5: the farm has last year besides this one on the server; from the dashboard's year button
 * the user switches to last year, which the dashboard takes as the farm's year and shows, and the
 * farm stores and keeps through the next farm sync. A new season is set up (edited) from
 * the one before: the worked areas of this year are copied into next year on the server.
 */
public class YearsTest extends JobTestBase {

  private static final int THIS_YEAR = Calendar.getInstance().get(Calendar.YEAR);

  @Test
  public void switchesTheFarmToLastYear() throws Exception {
    String lastYear = String.valueOf(THIS_YEAR - 1);
    Activity map = mapWithSeason(THIS_YEAR - 1);
    Intent open = openSwitcher(map);
    Activity switcher = start(open);
    clickYear(switcher, lastYear);
    idle();
    Shadows.shadowOf(map).receiveResult(open, Shadows.shadowOf(switcher).getResultCode(),
        Shadows.shadowOf(switcher).getResultIntent());

    // the dashboard saves the farm with the chosen year and shows it
    await(() -> lastYear.equals(((TextView) map.findViewById(R.id.toolbar_year_btn)).getText().toString()));
    // and stores it, which the next farm sync (as the splash screen runs it) keeps
    FarmPreferences session = WelrozoApp.from(app()).getAppComponent().getSharedPreferences();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    boolean[] synced = new boolean[1];
    FarmSync.start(true, false, app(), session, data, (error, failed, detail) -> synced[0] = error == null);
    await(() -> synced[0]);
    assertEquals(THIS_YEAR - 1, data.getFarm(session.getFarmUuid()).getSelectedFarmYear().getYear());
  }

  @Test
  public void setsUpNextYearWithThisYearsWorkedAreas() throws Exception {
    Activity map = mapWithSeason(THIS_YEAR + 1);
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    FieldModel field = new FieldModel();
    field.setUuid("top-acre");
    field.setName("Top Acre");
    field.setFarmUuid(farmUuid);
    field.addYearWorkedAreas(THIS_YEAR, 12.5);
    field.setServerState(0);
    data.saveField(field);

    Intent open = openSwitcher(map);
    Activity switcher = start(open);
    clickYear(switcher, String.valueOf(THIS_YEAR + 1));
    // the step asks whether to copy this year's worked areas; the user copies them
    clickInDialog(switcher, "subfield_dialog", R.id.btnDismiss);
    await(() -> SERVER.state().records("yearCopies/" + farmUuid).containsKey(String.valueOf(THIS_YEAR + 1)));
    JsonObject copy = SERVER.state().records("yearCopies/" + farmUuid).get(String.valueOf(THIS_YEAR + 1));
    assertEquals(THIS_YEAR, copy.get("sourceYear").getAsInt());
    assertEquals(true, copy.get("copyWorkedArea").getAsBoolean());
    assertEquals(false, copy.get("copyFieldUsages").getAsBoolean());

    // the set-up is confirmed, and the switcher hands the new year back
    clickInDialog(switcher, "year_setup_confirmation_dialog", R.id.btnClose);
    await(switcher::isFinishing);
    Shadows.shadowOf(map).receiveResult(open, Shadows.shadowOf(switcher).getResultCode(),
        Shadows.shadowOf(switcher).getResultIntent());
    await(() -> String.valueOf(THIS_YEAR + 1).equals(((TextView) map.findViewById(R.id.toolbar_year_btn)).getText().toString()));
  }

  /** Signs a new owner of a farm that also has the given season in and returns the main map. */
  private Activity mapWithSeason(int season) throws Exception {
    SERVER.state().createAccount("yuri@welrozo.test", "two-seasons-4", "Yuri", "Year");
    SERVER.state().addFarm("yuri@welrozo.test", "Year Farm", null);
    SERVER.state().addYear("yuri@welrozo.test", season);
    Activity map = openMainMap("yuri@welrozo.test", "two-seasons-4");
    await(() -> map.findViewById(R.id.toolbar_year_btn) != null
        && String.valueOf(THIS_YEAR).equals(((TextView) map.findViewById(R.id.toolbar_year_btn)).getText().toString()));
    return map;
  }

  /** Clicks the dashboard's year button; returns the switcher it opens. */
  private Intent openSwitcher(Activity map) throws InterruptedException {
    click(map, R.id.toolbar_year_btn);
    return awaitStarted(YearSwitcherActivity.class);
  }

  private void clickYear(Activity switcher, String year) throws InterruptedException {
    ViewGroup years = switcher.findViewById(R.id.recycler_view);
    await(() -> years.getChildCount() == 2);
    for (int i = 0; i < years.getChildCount(); i++) {
      View row = years.getChildAt(i);
      if (((TextView) row.findViewById(R.id.yearLbl)).getText().toString().equals(year)) {
        row.findViewById(R.id.container).performClick();
      }
    }
  }

  /** Waits for the switcher's dialog of that tag and clicks its view. */
  private void clickInDialog(Activity switcher, String tag, int viewId) throws InterruptedException {
    Fragment[] shown = new Fragment[1];
    await(() -> (shown[0] = ((FragmentActivity) switcher).getSupportFragmentManager().findFragmentByTag(tag)) != null
        && shown[0].getView() != null);
    shown[0].requireView().findViewById(viewId).performClick();
    idle();
  }
}
