package com.welrozo.ui.home.settings.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;

import org.junit.Test;

/**
 * Job 19: the signed-in user opens their account from the drawer's header and edits their first
 * name; once the server has taken it, the account is stored with the new name.
 */
public class AccountSettingsTest extends JobTestBase {

  @Test
  public void editedNameIsSaved() throws Exception {
    Activity map = openMainMap();
    click(map, R.id.account_header);
    Activity account = start(awaitNextStarted());

    EditText firstName = account.findViewById(R.id.et_profile_first_name);
    assertEquals("Test", firstName.getText().toString());
    firstName.setText("Ada");
    click(account, R.id.toolbar_far_right_bttn);
    await(account::isFinishing);
    assertEquals("Ada", WelrozoApp.from(app()).getAppComponent().analyticsTracker().getAccount().getFirstName());
  }
}
