package com.welrozo.ui.home.onemap.notes.search;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.MultiTypeAdapter;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.ui.bottomsheets.ActivityDashboardFiltersSheet;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;

import org.junit.Test;

import java.util.UUID;

/**
 * The activity tab's filter sheet opens the note search; a word typed there leaves the
 * farm's notes that hold it.
 */
public class NotesSearchTest extends JobTestBase {

  @Test
  public void aWordFindsTheNotesHoldingIt() throws Exception {
    Activity map = openMainMap();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    for (String title : new String[] {"Fence down by the north gate", "Water trough leaking"}) {
      NoteAggregate note = new NoteAggregate();
      note.setUuid(UUID.randomUUID().toString());
      note.setFarmUuid(farmUuid);
      note.setNote(title);
      note.setArchived(false);
      note.setTask(false);
      note.setYear(2026);
      note.setCreatedDate(System.currentTimeMillis());
      note.setCreatedByUserId(data.getCache().getUserId());
      data.saveNoteAggregate(note);
    }
    await(() -> map.findViewById(R.id.tabBar) != null);
    click(tab(map.findViewById(R.id.tabBar), DashboardFragment.Tab.ACTIVITY.index()));
    await(() -> map.findViewById(R.id.filterBtn) != null);
    click(map, R.id.filterBtn);
    await(() -> page(map, ActivityDashboardFiltersSheet.class) != null);
    click(page(map, ActivityDashboardFiltersSheet.class).findViewById(R.id.searchView));
    await(() -> map.findViewById(R.id.et_search_note) != null);

    ((EditText) map.findViewById(R.id.et_search_note)).setText("trough");
    RecyclerView results = map.findViewById(R.id.rv_notes);
    await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
    assertEquals("Water trough leaking", ((NoteAggregate) ((MultiTypeAdapter) results.getAdapter()).getItem(0)).getNote());
    onScreen(results.getChildAt(0));
  }
}
