package com.welrozo.ui.home.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welrozo.R;
import com.welrozo.services.sync.DataSyncService;
import com.welrozo.ui.home.input.InputsActivity;
import com.welrozo.ui.home.onemap.operations.FieldJobSteps;
import com.welrozo.ui.home.pro.upgrade.ProUpgradeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The locked inputs: on a free plan that allows two inputs, the sync locks the farm's older
 * ones; picking a locked input for a field job opens the locked-input screen with the plan's
 * limit instead of the rate, and its upgrade button opens the upgrade screen.
 */
public class LockedInputTest extends FieldJobSteps {

  @Test
  public void aLockedInputLeadsToTheUpgrade() throws Exception {
    startFieldJob("Spraying", "North Meadow");
    SERVER.state().farm(farmUuid()).add("plan", new Gson().fromJson("{'name': 'free', 'inputLimit': 2}", JsonObject.class));
    for (int i = 1; i <= 3; i++) {
      SERVER.state().upsertSynced(farmUuid(), "operationInput", new Gson().fromJson("{'uuid': 'input-" + i
          + "', 'name': 'Input " + i + "', 'inputType': 'SPRAY', 'inputUnit': 'L', 'createdDate': " + i * 1000
          + ", 'farmUUID': '" + farmUuid() + "', 'archived': false}", JsonObject.class));
    }
    // the system runs the sync service that the dashboard asked for
    ServiceController<DataSyncService> service = runFirstFullSync();
    await(() -> data().listOperationInputsByFarm(farmUuid()).stream().anyMatch(input -> input.isLocked()));
    // a member renames Input 3; the next sync (the app asks for it after a saved job) locks no more
    SERVER.state().upsertSynced(farmUuid(), "operationInput", new Gson().fromJson("{'uuid': 'input-3', 'name': 'Input 3b',"
        + " 'inputType': 'SPRAY', 'inputUnit': 'L', 'createdDate': 3000, 'farmUUID': '" + farmUuid() + "', 'archived': false}", JsonObject.class));
    app().sendBroadcast(new Intent("com.welrozo.action_sync_related_entities"));
    await(() -> data().listOperationInputsByFarm(farmUuid()).stream().anyMatch(input -> "Input 3b".equals(input.getName())));

    click(map, R.id.fakeSelectFields);
    Activity inputs = open(InputsActivity.class);
    RecyclerView list = inputs.findViewById(R.id.listInputs);
    await(() -> row(list, R.id.titleLbl, "Input 1") != null);
    onScreen(row(list, R.id.titleLbl, "Input 1").findViewById(R.id.lockIcn)); // the locked input shows its lock
    assertFalse(row(list, R.id.titleLbl, "Input 2").findViewById(R.id.lockIcn).isShown());
    click(row(list, R.id.titleLbl, "Input 1").findViewById(R.id.contentPanel));
    // the row's choices (the map underneath may have put up a dialog of its own since)
    ListView choices = ShadowDialog.getShownDialogs().stream().filter(AlertDialog.class::isInstance)
        .map(dialog -> ((AlertDialog) dialog).getListView()).reduce((first, last) -> last).get();
    click(choices.getChildAt(0)); // record it
    Activity locked = open(ProInputLockedActivity.class);
    assertEquals("Upgrade to unlock 2", onScreen((TextView) locked.findViewById(R.id.tv_desc)).getText().toString());
    click(locked, R.id.upgradeBtn);
    open(ProUpgradeActivity.class);
    service.destroy();
  }
}
