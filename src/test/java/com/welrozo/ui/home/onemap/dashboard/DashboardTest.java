package com.welrozo.ui.home.onemap.dashboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.FieldListItem;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.ui.bottomsheets.ActivityDashboardFiltersSheet;
import com.welrozo.ui.bottomsheets.FieldDashboardFiltersSheet;
import com.welrozo.data.model.note.operation.OperationFieldModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.ui.home.onemap.dashboard.panels.activity.ActivityDashboardView;
import com.welrozo.ui.home.onemap.dashboard.panels.fields.FieldsDashboardView;
import com.welrozo.ui.home.onemap.dashboard.panels.todo.TodoDashboardView;

import adapters.BaseListAdapter;
import app.recycler.MultiTypeAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The dashboard's fields panel lists the farm's fields; its filter shows the archived ones too.
 * The to-do panel lists the jobs tagged to the user; the activity panel lists all the farm's jobs,
 * and its user filter narrows them to the user's.
 */
public class DashboardTest extends JobTestBase {

  @Test
  public void theFieldsPanelListsTheFieldsAndTheFilterAddsTheArchivedOne() throws Exception {
    Activity map = openMainMapWith((farm, data) -> {
      data.saveField(field(farm, "North Meadow"));
      FieldModel old = field(farm, "Old Paddock", point(-1.27, 51.75), point(-1.265, 51.75), point(-1.265, 51.755), point(-1.27, 51.75));
      old.setArchived(true);
      data.saveField(old);
    });
    await(() -> map.findViewById(R.id.tabBar) != null);
    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index()));
    FieldsDashboardView[] panel = new FieldsDashboardView[1];
    await(() -> (panel[0] = find(map.getWindow().getDecorView(), FieldsDashboardView.class)) != null
        && names(panel[0]).contains("North Meadow"));
    assertEquals(false, names(onScreen(panel[0])).contains("Old Paddock"));

    FieldDashboardFiltersSheet sheet = filters(map, panel[0], FieldDashboardFiltersSheet.class);
    click(sheet.getView().findViewById(R.id.archivedFilterBtn));
    click(sheet.getView().findViewById(R.id.closeBtn));

    await(() -> names(panel[0]).contains("Old Paddock"));
    assertEquals(true, names(onScreen(panel[0])).contains("North Meadow"));
  }

  @Test
  public void theActivityAndTodoPanelsListTheFarmsJobsAndTheirUserFilterNarrowsThem() throws Exception {
    Activity map = openMainMapWith((farm, data) -> {
      int me = data.getCache().getUserId();
      data.saveNote(job(farm, "spray", "Spray north", me, me)); // tagged to me
      data.saveNote(job(farm, "fence", "Fix fence", me));
    });
    await(() -> map.findViewById(R.id.tabBar) != null);
    // the to-do panel starts on the jobs tagged to the user
    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.TODO.index()));
    TodoDashboardView[] todo = new TodoDashboardView[1];
    await(() -> (todo[0] = find(map.getWindow().getDecorView(), TodoDashboardView.class)) != null
        && jobs(todo[0]).contains("Spray north"));
    assertEquals(Arrays.asList("Spray north"), jobs(onScreen(todo[0])));
    // its Filter reads on its box (accent text on a light one, not on crimson)
    assertEquals(true, readable(onScreen((TextView) todo[0].findViewById(R.id.filterBtn))));

    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.ACTIVITY.index()));
    ActivityDashboardView[] panel = new ActivityDashboardView[1];
    await(() -> (panel[0] = find(map.getWindow().getDecorView(), ActivityDashboardView.class)) != null
        && !(panel[0] instanceof TodoDashboardView) && jobs(panel[0]).size() == 2);
    ActivityDashboardFiltersSheet sheet = filters(map, panel[0], ActivityDashboardFiltersSheet.class);
    RecyclerView users = sheet.getView().findViewById(R.id.userList);
    await(() -> users.getChildCount() > 0);
    click(users.getChildAt(0).findViewById(R.id.container)); // "me", the farm's one user
    click(sheet.getView().findViewById(R.id.closeBtn));

    await(() -> jobs(panel[0]).size() == 1);
    assertEquals(Arrays.asList("Spray north"), jobs(onScreen(panel[0])));
  }

  /** A field job's row on the activity panel counts its fields done: 2/2 once both are. */
  @Test
  public void aJobsRowCountsItsFieldsDone() throws Exception {
    Activity map = openMainMapWith((farm, data) -> {
      int me = data.getCache().getUserId();
      OperationModel drilling = job(farm, "drill", "Drilling", me);
      data.saveNote(drilling);
      List<OperationFieldModel> rows = new ArrayList<>();
      for (String name : new String[] {"North", "South"}) {
        FieldModel field = field(farm, name);
        data.saveField(field);
        OperationFieldModel row = new OperationFieldModel();
        row.setField(field);
        row.setFieldUuid(field.getUuid());
        row.setNote(drilling);
        row.setNoteUuid("drill");
        row.setFarmUUID(farm);
        row.setCompletedDate(System.currentTimeMillis());
        row.setCompletedByUserId(me);
        rows.add(row);
      }
      data.saveOperationFields(rows);
    });
    await(() -> map.findViewById(R.id.tabBar) != null);
    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.ACTIVITY.index()));
    ActivityDashboardView[] panel = new ActivityDashboardView[1];
    await(() -> (panel[0] = find(map.getWindow().getDecorView(), ActivityDashboardView.class)) != null
        && !(panel[0] instanceof TodoDashboardView) && jobs(panel[0]).size() == 1);
    RecyclerView list = panel[0].findViewById(R.id.listView);
    await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.completeSummary) != null);
    assertEquals("2/2", onScreen((TextView) list.getChildAt(0).findViewById(R.id.completeSummary)).getText().toString());
  }

  /** Opens the panel's filter sheet; returns it once its view is shown. */
  private <T extends Fragment> T filters(Activity map, View panel, Class<T> type) throws InterruptedException {
    click(panel.findViewById(R.id.filterBtn));
    await(() -> page(map, type) != null);
    return FragmentManager.findFragment(page(map, type));
  }

  private static OperationModel job(String farmUuid, String uuid, String name, int by, Integer... tagged) {
    OperationModel job = new OperationModel();
    job.setUuid(uuid);
    job.setFarmUuid(farmUuid);
    job.setNote(name);
    job.setCreatedDate(System.currentTimeMillis());
    job.setTaggedUserIds(new ArrayList<>(Arrays.asList(tagged)));
    job.setServerState(0);
    job.setActionState(0);
    job.setCreatedByUserId(by);
    job.setRead(false);
    job.setArchived(false);
    return job;
  }

  /** The names of the jobs an activity/to-do panel lists. */
  private static List<String> jobs(View panel) {
    List<String> names = new ArrayList<>();
    RecyclerView list = panel.findViewById(R.id.listView);
    if (list == null || !(list.getAdapter() instanceof MultiTypeAdapter)) return names;
    for (Object item : ((MultiTypeAdapter<?>) list.getAdapter()).getItems()) {
      if (item instanceof OperationModel) names.add(((OperationModel) item).getNote());
    }
    return names;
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

  /** Whether the text's colour stands out from the middle of its box (a contrast of 3 at least). */
  private static boolean readable(TextView label) {
    android.graphics.Bitmap box = ((android.graphics.drawable.BitmapDrawable) label.getBackground()).getBitmap();
    double text = android.graphics.Color.luminance(label.getCurrentTextColor());
    double back = android.graphics.Color.luminance(box.getPixel(box.getWidth() / 2, box.getHeight() / 2));
    return (Math.max(text, back) + 0.05) / (Math.min(text, back) + 0.05) >= 3;
  }
}
