package com.welrozo.ui.dialog.appblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.model.note.operation.OperationModel;

import com.welrozo.services.sync.DataSyncService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

/**
 * The app blocker: an account that has not accepted the latest terms is held on the main map
 * by the terms blocker once the farms have synced; saving stays off until the terms are ticked,
 * and saving records the acceptance on the backend. A free farm's owner whose activity goes back past
 * the plan's history limit is told so when coming back to the dashboard.
 */
public class AppBlockerTest extends JobTestBase {

  @Test
  public void theTermsBlockerRecordsTheAcceptance() throws Exception {
    SERVER.state().account(EMAIL).addProperty("acceptedLatestTermsVersion", false); // terms newer than those accepted
    FragmentActivity map = (FragmentActivity) openMainMap();
    // the dashboard asks for the full sync once it has loaded; the system runs the sync service
    ServiceController<DataSyncService> service = runSyncService();
    await(() -> map.getSupportFragmentManager().findFragmentByTag("AppBlockerErrorDialog") != null);
    DialogFragment blocker = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("AppBlockerErrorDialog");
    idle();

    assertFalse(onScreen(blocker.requireView().findViewById(R.id.btn_terms_save)).isEnabled());
    // read top-down: the terms, the box that agrees to them, Save
    assertTrue(top(blocker.requireView().findViewById(R.id.tv_terms_and_conditions_subtitle)) < top(blocker.requireView().findViewById(R.id.cb_terms_agree))
        && top(blocker.requireView().findViewById(R.id.cb_terms_agree)) < top(blocker.requireView().findViewById(R.id.btn_terms_save)));
    click(blocker.requireView().findViewById(R.id.cb_terms_agree));
    click(blocker.requireView().findViewById(R.id.btn_terms_save));
    await(() -> SERVER.state().account(EMAIL).get("acceptedLatestTermsVersion").getAsBoolean()
        && map.getSupportFragmentManager().findFragmentByTag("AppBlockerErrorDialog") == null);
    service.destroy(); // the system stops the sync service as the app leaves
  }

  @Test
  public void aFreeFarmsOwnerIsToldOfActivityPastTheHistoryLimit() throws Exception {
    SERVER.state().createAccount("fiona@welrozo.test", "free-farm-7", "Fiona", "Free");
    String farmUuid = SERVER.state().addFarm("fiona@welrozo.test", "Free Farm", "free").get("uuid").getAsString();
    SERVER.state().farm(farmUuid).getAsJsonObject("plan").addProperty("historyLimitDays", 30);
    signIn(launch(), R.id.signIn, "email", "fiona@welrozo.test", "password", "free-farm-7");
    Intent mapScreen = awaitNextStarted();
    OperationModel job = new OperationModel(); // a field job of two years ago, past the 30 days
    job.setUuid("old-job");
    job.setFarmUuid(farmUuid);
    job.setNote("Ploughing");
    job.setCreatedDate(System.currentTimeMillis() - 730L * 24 * 3600 * 1000);
    WelrozoApp.from(app()).getAppComponent().getDataManager().saveNote(job);

    // the dashboard checks the prompt each time it is shown, on its last load: shown again as the new-field page
    // after the walkthrough closes, it tells the owner
    FragmentActivity map = (FragmentActivity) closeNewField(passWalkthrough(start(mapScreen)));
    await(() -> map.getSupportFragmentManager().findFragmentByTag("AppBlockerDialog") != null);
    DialogFragment prompt = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("AppBlockerDialog");
    idle();
    assertEquals("Free farms show the last 30 days of activity",
        onScreen((TextView) prompt.requireView().findViewById(R.id.upgradeTitle)).getText().toString());
  }
}
