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
import com.welrozo.ui.home.pickers.year.switcher.YearSwitcherActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Calendar;

import app.di.AppComponent;

/**
 * Job 5: the farm has last year besides this one on the server; from the dashboard's year button
 * the user switches to last year, which the farm stores as its selected year and the toolbar shows.
 */
public class YearsTest extends JobTestBase {

  @Test
  public void switchesTheFarmToLastYear() throws Exception {
    String lastYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
    SERVER.state().addYear(EMAIL, Integer.parseInt(lastYear));
    Activity map = openMainMap();
    await(() -> map.findViewById(R.id.toolbar_year_btn) != null);
    click(map, R.id.toolbar_year_btn);
    Intent open;
    while (!(open = awaitNextStarted()).getComponent().getClassName().equals(YearSwitcherActivity.class.getName())) { }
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

    AppComponent graph = WelrozoApp.from(app()).getAppComponent();
    await(() -> lastYear.equals(((TextView) map.findViewById(R.id.toolbar_year_btn)).getText().toString()));
    assertEquals(Integer.parseInt(lastYear), graph.getDataManager()
        .getFarm(graph.getSharedPreferences().getFarmUuid()).getSelectedFarmYear().getYear());
  }
}
