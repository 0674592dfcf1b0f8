package com.welrozo.ui.dialog.appblocker;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.services.sync.DataSyncService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

/**
 * Job 20's app blocker: an account that has not accepted the latest terms is held on the main map
 * by the terms blocker once the farms have synced; saving stays off until the terms are ticked,
 * and saving records the acceptance on the backend.
 */
public class AppBlockerTest extends JobTestBase {

  @Test
  public void theTermsBlockerRecordsTheAcceptance() throws Exception {
    FragmentActivity map = (FragmentActivity) openMainMap();
    while (nextStarted() != null) { } // the set-up screens the map asks for stay unopened
    // the dashboard asks for the full sync once it has loaded; the system runs the sync service
    ServiceController<DataSyncService> service = runSyncService();
    await(() -> map.getSupportFragmentManager().findFragmentByTag("AppBlockerErrorDialog") != null);
    DialogFragment blocker = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("AppBlockerErrorDialog");
    idle();

    assertFalse(blocker.requireView().findViewById(R.id.btn_terms_save).isEnabled());
    ((CheckBox) blocker.requireView().findViewById(R.id.cb_terms_agree)).setChecked(true);
    idle();
    blocker.requireView().findViewById(R.id.btn_terms_save).performClick();
    await(() -> SERVER.state().account(EMAIL).get("acceptedLatestTermsVersion").getAsBoolean()
        && map.getSupportFragmentManager().findFragmentByTag("AppBlockerErrorDialog") == null);
    service.destroy(); // the system stops the sync service as the app leaves
  }
}
