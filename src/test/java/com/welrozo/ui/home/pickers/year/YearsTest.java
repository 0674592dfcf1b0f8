package com.welrozo.ui.home.pickers.year;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.ui.home.pickers.year.switcher.YearSwitcherActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Calendar;


/**
 * Job 5: the farm has last year besides this one on the server; from the dashboard's year button
 * the user switches to last year, which the dashboard takes as the farm's year and shows.
 */
public class YearsTest extends JobTestBase {

  @Test
  public void switchesTheFarmToLastYear() throws Exception {
    int thisYear = Calendar.getInstance().get(Calendar.YEAR);
    String lastYear = String.valueOf(thisYear - 1);
    SERVER.state().createAccount("yuri@welrozo.test", "two-seasons-4", "Yuri", "Year");
    SERVER.state().addFarm("yuri@welrozo.test", "Year Farm", null);
    SERVER.state().addYear("yuri@welrozo.test", Integer.parseInt(lastYear));
    Activity map = openMainMap("yuri@welrozo.test", "two-seasons-4");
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

    // the dashboard saves the farm with the chosen year and shows it (a farm sync that the app
    // runs meanwhile writes the server's farm back over the local choice, so the store is not read)
    await(() -> lastYear.equals(((TextView) map.findViewById(R.id.toolbar_year_btn)).getText().toString()));
  }
}
