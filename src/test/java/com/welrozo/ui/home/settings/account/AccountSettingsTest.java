package com.welrozo.ui.home.settings.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 19: the signed-in user opens their account from the drawer's header and edits their first
 * name; an empty name is refused by the server (the screen stays, the account keeps its name);
 * once the server has taken a new one, the account is stored with the new name.
 */
public class AccountSettingsTest extends JobTestBase {

  @Test
  public void editedNameIsSaved() throws Exception {
    Activity map = openMainMap();
    clickInDrawer(map, R.id.account_header);
    Activity account = start(awaitNextStarted());

    EditText firstName = account.findViewById(R.id.et_profile_first_name);
    assertEquals("Test", firstName.getText().toString());
    firstName.setText("");
    click(account, R.id.toolbar_far_right_bttn);
    Dialog saving = ShadowDialog.getLatestDialog();
    await(() -> !saving.isShowing());
    assertFalse(account.isFinishing());
    assertEquals("Test", SERVER.state().account(EMAIL).get("firstName").getAsString());
    assertEquals("Test", WelrozoApp.from(app()).getAppComponent().analyticsTracker().getAccount().getFirstName());

    firstName.setText("Ada");
    click(account, R.id.toolbar_far_right_bttn);
    await(account::isFinishing);
    assertEquals("Ada", WelrozoApp.from(app()).getAppComponent().analyticsTracker().getAccount().getFirstName());
  }
}
