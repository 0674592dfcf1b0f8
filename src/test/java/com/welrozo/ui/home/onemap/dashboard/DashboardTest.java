package com.welrozo.ui.home.onemap.dashboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.list.FieldListItem;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.ui.bottomsheets.FieldDashboardFiltersSheet;
import com.welrozo.ui.home.onemap.activity.MainMapTest;
import com.welrozo.ui.home.onemap.dashboard.panels.fields.FieldsDashboardView;
import com.welrozo.ui.views.tabbar.TabBar;

import adapters.BaseListAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Job 16: the dashboard's fields panel lists the farm's fields; its filter shows the archived ones too. */
public class DashboardTest extends JobTestBase {

  @Test
  public void theFieldsPanelListsTheFieldsAndTheFilterAddsTheArchivedOne() throws Exception {
    signIn(launch(), R.id.signIn, "email", EMAIL, "password", PASSWORD);
    Intent mapScreen = awaitNextStarted();
    WelrozoApp welrozo = WelrozoApp.from(app());
    String farmUuid = welrozo.getAppComponent().getSharedPreferences().getFarmUuid();
    DataManager data = welrozo.getAppComponent().getDataManager();
    data.saveField(MainMapTest.field(farmUuid, "North Meadow", MainMapTest.point(-1.26, 51.75),
        MainMapTest.point(-1.25, 51.75), MainMapTest.point(-1.25, 51.755), MainMapTest.point(-1.26, 51.75)));
    FieldModel old = MainMapTest.field(farmUuid, "Old Paddock", MainMapTest.point(-1.27, 51.75),
        MainMapTest.point(-1.265, 51.75), MainMapTest.point(-1.265, 51.755), MainMapTest.point(-1.27, 51.75));
    old.setArchived(true);
    data.saveField(old);

    Activity map = start(mapScreen);
    await(() -> map.findViewById(R.id.tabBar) != null);
    ((TabBar) map.findViewById(R.id.tabBar)).selectTab(DashboardFragment.Tab.FIELDS.index(), true);
    FieldsDashboardView[] panel = new FieldsDashboardView[1];
    await(() -> (panel[0] = find(map.getWindow().getDecorView(), FieldsDashboardView.class)) != null
        && names(panel[0]).contains("North Meadow"));
    assertEquals(false, names(panel[0]).contains("Old Paddock"));

    panel[0].findViewById(R.id.filterBtn).performClick();
    idle();
    FieldDashboardFiltersSheet[] sheet = new FieldDashboardFiltersSheet[1];
    await(() -> {
      for (Fragment f : ((FragmentActivity) map).getSupportFragmentManager().getFragments()) {
        if (f instanceof FieldDashboardFiltersSheet) sheet[0] = (FieldDashboardFiltersSheet) f;
      }
      return sheet[0] != null && sheet[0].getView() != null;
    });
    sheet[0].getView().findViewById(R.id.archivedFilterBtn).performClick();
    sheet[0].dismiss();
    idle();

    await(() -> names(panel[0]).contains("Old Paddock"));
    assertEquals(true, names(panel[0]).contains("North Meadow"));
  }

  private static List<String> names(View panel) {
    List<String> names = new ArrayList<>();
    RecyclerView list = panel.findViewById(R.id.listView);
    if (list == null || !(list.getAdapter() instanceof BaseListAdapter)) return names;
    for (Object item : ((BaseListAdapter) list.getAdapter()).getItems()) {
      if (item instanceof FieldListItem && ((FieldListItem) item).getItem() != null) {
        names.add(((FieldListItem) item).getItem().getName());
      }
    }
    return names;
  }

  private static <T> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }
}
