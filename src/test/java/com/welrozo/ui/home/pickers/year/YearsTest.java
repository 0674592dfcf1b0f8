package com.welrozo.ui.home.pickers.year;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.services.sync.FarmSync;
import com.welrozo.ui.home.pickers.year.switcher.YearSwitcherActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Calendar;

import app.prefs.FarmPreferences;


/**
 * Job 5: the farm has last year besides this one on the server; from the dashboard's year button
 * the user switches to last year, which the dashboard takes as the farm's year and shows, and the
 * farm stores and keeps through the next farm sync. (Setting a year up from the one before, the
 * switcher's copy step, is driven by SubfieldsTest.)
 */
public class YearsTest extends JobTestBase {

  @Test
  public void switchesTheFarmToLastYear() throws Exception {
    int thisYear = Calendar.getInstance().get(Calendar.YEAR);
    String lastYear = String.valueOf(thisYear - 1);
    SERVER.state().createAccount("yuri@welrozo.test", "two-seasons-4", "Yuri", "Year");
    SERVER.state().addFarm("yuri@welrozo.test", "Year Farm", null);
    SERVER.state().addYear("yuri@welrozo.test", Integer.parseInt(lastYear));
    signIn(launch(), R.id.signIn, "email", "yuri@welrozo.test", "password", "two-seasons-4");
    Activity map = start(awaitNextStarted());
    await(() -> map.findViewById(R.id.toolbar_year_btn) != null
        && String.valueOf(thisYear).equals(((TextView) map.findViewById(R.id.toolbar_year_btn)).getText().toString()));
    click(map, R.id.toolbar_year_btn);
    Intent open = awaitStarted(YearSwitcherActivity.class);
    Activity switcher = start(open);

    ViewGroup years = switcher.findViewById(R.id.recycler_view);
    await(() -> years.getChildCount() == 2);
    for (int i = 0; i < years.getChildCount(); i++) {
      View row = years.getChildAt(i);
      if (((TextView) row.findViewById(R.id.yearLbl)).getText().toString().equals(lastYear)) {
        row.findViewById(R.id.container).performClick();
      }
    }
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
    assertEquals(thisYear - 1, data.getFarm(session.getFarmUuid()).getSelectedFarmYear().getYear());
  }
}
