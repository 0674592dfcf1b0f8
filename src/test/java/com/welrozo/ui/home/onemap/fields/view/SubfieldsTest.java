package com.welrozo.ui.home.onemap.fields.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.constraints.trackers.Trackers;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.ui.home.field.workedarea.WorkAreaActivity;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.pickers.year.switcher.YearSwitcherActivity;

import adapters.BaseListAdapter;
import app.list.FieldListItem;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;

/**
 * Sub-fields: sub-fields are drawn on the web (the details page's add button says so), and
 * last year's come in with the event sync; switching to this year (still empty) offers to copy
 * them, the backend copies them, and this year's field list shows the copies.
 */
public class SubfieldsTest extends JobTestBase {

  @Test
  public void lastYearsSubfieldsAreCopiedIntoThisYear() throws Exception {
    int thisYear = Calendar.getInstance().get(Calendar.YEAR);
    SERVER.state().addYear(EMAIL, thisYear - 1);
    Trackers.setInstance(null);
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "Home Close")));
    // last year the farmer split the field into two sub-fields on the web
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    SERVER.addSubfield(farmUuid, "home-close", "Top", thisYear - 1,
        "{\"type\":\"Polygon\",\"coordinates\":[[[-1.255,51.7525],[-1.25,51.7525],[-1.25,51.755],[-1.255,51.7525]]]}");
    SERVER.addSubfield(farmUuid, "home-close", "Bottom", thisYear - 1,
        "{\"type\":\"Polygon\",\"coordinates\":[[[-1.26,51.75],[-1.25,51.75],[-1.25,51.7525],[-1.255,51.7525],[-1.26,51.75]]]}");
    validatedNetwork();
    View details = openFieldDetails(map);
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    await(() -> data.getField("home-close").getYearFieldSubfields(thisYear - 1).size() == 2);
    click(details.findViewById(R.id.infoSubfieldsBtn)); // sub-fields are drawn on the web: the page says how
    idle();
    Fragment onboard = ((FragmentActivity) map).getSupportFragmentManager().findFragmentByTag("OnboardDialog");
    assertTrue(onboard.isVisible());
    click(onboard.getView().findViewById(R.id.btn_ok));
    back(map);
    await(() -> map.findViewById(R.id.toolbar_year_btn) != null && map.findViewById(R.id.toolbar_year_btn).isShown());
    click(map, R.id.toolbar_year_btn);
    Activity first = start(awaitStarted(YearSwitcherActivity.class));
    pickYear(first, thisYear);
    await(() -> ((FragmentActivity) first).getSupportFragmentManager().findFragmentByTag("subfield_dialog") != null);
    // the device turns with the question open: the years stay, and the question closes till the year is picked again
    Activity switcher = rotate(first);
    assertNull(((FragmentActivity) switcher).getSupportFragmentManager().findFragmentByTag("subfield_dialog"));
    pickYear(switcher, thisYear);
    Fragment[] dialog = new Fragment[1];
    await(() -> (dialog[0] = ((FragmentActivity) switcher).getSupportFragmentManager().findFragmentByTag("subfield_dialog")) != null);
    click(dialog[0].getView().findViewById(R.id.btnFromPrevious));
    await(() -> (dialog[0] = ((FragmentActivity) switcher).getSupportFragmentManager().findFragmentByTag("year_setup_confirmation_dialog")) != null);
    assertEquals(app().getString(R.string.year_setup_done_title), onScreen(find(dialog[0].getView(), TextView.class)).getText().toString());
    click(dialog[0].getView().findViewById(R.id.btnClose));
    await(switcher::isFinishing);
    // back on the map, a tab change syncs the farm's events: the copies come in, with their boundaries
    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.MAP.index()));
    await(() -> data.getField("home-close").getYearFieldSubfields(thisYear).size() == 2);
    // this year's field list shows the two copies in place of their parent
    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index()));
    idle();
    RecyclerView list = map.findViewById(R.id.listView);
    Set<String> listed = new TreeSet<>();
    await(() -> {
      listed.clear();
      for (Object row : ((BaseListAdapter) list.getAdapter()).getItems()) {
        if (row instanceof FieldListItem && ((FieldListItem) row).getItem() != null) {
          listed.add(((FieldListItem) row).getItem().getDisplayName());
        }
      }
      return listed.size() == 2;
    });
    assertEquals(new TreeSet<>(Arrays.asList("Home Close - Bottom", "Home Close - Top")), listed);
  }

  @Test
  public void aCopyWithWorkedAreasCarriesTheWorkedAreaLastSetOnItsSubfield() throws Exception {
    int thisYear = Calendar.getInstance().get(Calendar.YEAR);
    SERVER.state().addYear(EMAIL, thisYear + 1);
    Trackers.setInstance(null);
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "Home Close")));
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    SERVER.addSubfield(farmUuid, "home-close", "Top", thisYear,
        "{\"type\":\"Polygon\",\"coordinates\":[[[-1.255,51.7525],[-1.25,51.7525],[-1.25,51.755],[-1.255,51.7525]]]}");
    validatedNetwork();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index())); // a tab change syncs
    RecyclerView list = map.findViewById(R.id.listView);
    await(() -> list.getAdapter() != null && ((BaseListAdapter) list.getAdapter()).getItems().stream()
        .anyMatch(row -> row instanceof FieldListItem && ((FieldListItem) row).getItem() != null && ((FieldListItem) row).getItem().isSubfield()));
    // the sub-field, made with no worked area, is given one on its details page
    click(openFieldDetails(map).findViewById(R.id.infoWorkAreaLbl));
    Activity worked = start(awaitStarted(WorkAreaActivity.class));
    onScreen((EditText) worked.findViewById(R.id.workAreaField)).setText("5.15");
    idle();
    click(worked, R.id.toolbar_far_right_bttn);
    await(() -> SERVER.events(farmUuid).stream().anyMatch(event -> event.getEventType().equals("FIELD_UPDATED_SUB_FIELD")));
    back(map);
    // next year is set up from this one, worked areas too
    click(map, R.id.toolbar_year_btn);
    Activity switcher = start(awaitStarted(YearSwitcherActivity.class));
    pickYear(switcher, thisYear + 1);
    Fragment[] dialog = new Fragment[1];
    await(() -> (dialog[0] = ((FragmentActivity) switcher).getSupportFragmentManager().findFragmentByTag("subfield_dialog")) != null);
    click(dialog[0].getView().findViewById(R.id.btnFromPrevious));
    idle();
    assertEquals(app().getString(R.string.would_you_like_to_copy_your_worked_areas_from_last_year),
        onScreen((TextView) dialog[0].getView().findViewById(R.id.tvInfo)).getText().toString());
    click(dialog[0].getView().findViewById(R.id.btnDismiss)); // Yes
    await(() -> (dialog[0] = ((FragmentActivity) switcher).getSupportFragmentManager().findFragmentByTag("year_setup_confirmation_dialog")) != null);
    click(dialog[0].getView().findViewById(R.id.btnClose));
    await(switcher::isFinishing);
    // back on the map, a tab change syncs: the copy comes in with the worked area last set on its sub-field (m²)
    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.MAP.index()));
    await(() -> data.getField("home-close").getYearFieldSubfields(thisYear + 1).size() == 1);
    assertEquals(51500, data.getField("home-close").getYearFieldSubfields(thisYear + 1).iterator().next().getWorkedAreaForYear(thisYear + 1), 1);
  }

  /** Taps the year's row on the year switcher, once both years are listed. */
  private void pickYear(Activity switcher, int year) throws Exception {
    ViewGroup years = switcher.findViewById(R.id.recycler_view);
    await(() -> years.getChildCount() == 2);
    for (int i = 0; i < years.getChildCount(); i++) {
      if (onScreen((TextView) years.getChildAt(i).findViewById(R.id.yearLbl)).getText().toString().equals(String.valueOf(year))) {
        click(years.getChildAt(i).findViewById(R.id.container));
      }
    }
    idle();
  }
}
