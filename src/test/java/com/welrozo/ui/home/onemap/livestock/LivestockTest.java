package com.welrozo.ui.home.onemap.livestock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.ui.views.ToolbarButton;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Job 13: from the drawer's livestock list a herd is created in the create screen (with its name
 * cleared the screen keeps save off); it is stored and its details page shows it.
 */
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: the map fits its farm with paddings
public class LivestockTest extends JobTestBase {

  @Test
  public void createsAHerdAndKeepsSaveOffWithoutAName() throws Exception {
    Activity map = openMainMap();

    click(map, R.id.menu_livestock);
    await(() -> map.findViewById(R.id.addBtn) != null);
    click(map, R.id.addBtn);
    await(() -> map.findViewById(R.id.titleField) != null);

    // the first livestock type tab
    ((ViewGroup) map.findViewById(R.id.tabs).findViewById(R.id.contentPanel)).getChildAt(0).performClick();
    idle();
    EditText title = map.findViewById(R.id.titleField);
    ((EditText) map.findViewById(R.id.sizeField)).setText("12");
    title.setText("");
    idle();
    ToolbarButton save = map.findViewById(R.id.toolbar_far_right_bttn);
    assertFalse(save.isEnabled());

    title.setText("North herd");
    idle();
    assertTrue(save.isEnabled());
    save.performClick();
    idle();

    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    HerdModel[] saved = new HerdModel[1];
    await(() -> {
      for (HerdModel herd : data.observeFarmHerds(farmUuid).toBlocking().first()) {
        if ("North herd".equals(herd.getName())) saved[0] = herd;
      }
      return saved[0] != null;
    });
    assertEquals(12, (int) saved[0].getSize());
    // the new herd's details page follows the save
    await(() -> map.findViewById(R.id.livestock_details_name) != null
        && "North herd".equals(((TextView) map.findViewById(R.id.livestock_details_name)).getText().toString()));
    assertEquals("12", ((TextView) map.findViewById(R.id.livestock_details_total)).getText().toString());
  }
}
