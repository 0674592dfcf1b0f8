package com.welrozo.ui.home.settings.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.common.NoAccountException;
import com.welrozo.ui.newonboard.PreOnboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The signed-in user opens their account from the drawer's header and edits their first
 * name; an empty name is refused by the server (the screen stays, the account keeps its name);
 * once the server has taken a new one (even one changed only in case), the account is stored with the new name. They change their
 * password in its current, new and confirm fields, read in that order (a wrong current one is
 * refused on its field); and once their account is deleted, the sign-out takes them back to the
 * pre-onboarding screen with no account stored.
 */
public class AccountSettingsTest extends JobTestBase {

  @Test
  public void editedNameIsSaved() throws Exception {
    Activity account = openFromDrawer(R.id.account_header);

    EditText firstName = account.findViewById(R.id.et_profile_first_name);
    assertEquals("Test", onScreen(firstName).getText().toString());
    // the toolbar reads "Account" once, with Save on it, above the fields
    androidx.appcompat.widget.Toolbar toolbar = account.findViewById(R.id.toolbar);
    assertTrue("Account".contentEquals(toolbar.getTitle()) && !account.findViewById(R.id.toolbar_title).isShown());
    assertTrue(onScreen(account.findViewById(R.id.toolbar_far_right_bttn)).getParent() == toolbar);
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

  @Test
  public void nameChangedOnlyInCaseIsSaved() throws Exception {
    Activity account = openFromDrawer(R.id.account_header);

    ((EditText) account.findViewById(R.id.et_profile_first_name)).setText("TEST");
    click(account, R.id.toolbar_far_right_bttn);
    await(account::isFinishing);
    assertEquals("TEST", SERVER.state().account(EMAIL).get("firstName").getAsString());
    assertEquals("TEST", WelrozoApp.from(app()).getAppComponent().analyticsTracker().getAccount().getFirstName());
  }

  @Test
  public void passwordIsChanged() throws Exception {
    Activity account = openFromDrawer(R.id.account_header);

    EditText current = account.findViewById(R.id.et_password_old);
    // the current, new and confirm fields read in that order, each a password field that says what goes in
    EditText[] fields = {current, account.findViewById(R.id.newPasswordField), account.findViewById(R.id.confirmPasswordField)};
    String[] hints = {"Current password", "New password", "Confirm new password"};
    for (int i = 0; i < fields.length; i++) {
      click(fields[i]);
      assertEquals(hints[i], String.valueOf(fields[i].getHint()));
      assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, fields[i].getInputType());
      assertTrue(i == 0 || fields[i].getY() > fields[i - 1].getY());
    }
    current.setText("wrong-fields-1");
    fields[1].setText("new-fields-7");
    fields[2].setText("new-fields-7");
    click(account, R.id.toolbar_far_right_bttn);
    await(() -> current.getError() != null);
    assertEquals("Incorrect password", current.getError().toString());
    assertFalse(account.isFinishing());

    current.setText(PASSWORD);
    click(account, R.id.toolbar_far_right_bttn);
    await(account::isFinishing);
    assertTrue(SERVER.state().checkPassword(EMAIL, "new-fields-7"));
  }

  @Test
  public void signOutAfterDeletion() throws Exception {
    Activity account = returnFromDeletionPage();
    confirm();

    start(awaitStarted(PreOnboardActivity.class));
    assertThrows(NoAccountException.class, () -> WelrozoApp.from(app()).getAppComponent().getDataManager().getAccount());
  }

  /** The sign-out dialog, cancelled once, stays away when the user leaves the app and comes back. */
  @Test
  public void cancelledSignOutDialogStaysAway() throws Exception {
    Activity account = returnFromDeletionPage();
    await(() -> ShadowDialog.getLatestDialog().isShowing());
    Dialog signOut = ShadowDialog.getLatestDialog();
    click(((AlertDialog) signOut).getButton(DialogInterface.BUTTON_NEGATIVE));
    await(() -> !signOut.isShowing());

    leaveAndReturn(account);
    idle();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  /** Opens the account screen and asks to delete the account; the deletion page opens in the browser, and the user comes back from it. */
  private Activity returnFromDeletionPage() throws Exception {
    Activity account = openFromDrawer(R.id.account_header);
    click(account, R.id.button_delete_my_account);
    confirm();
    awaitOtherApp(next -> Intent.ACTION_VIEW.equals(next.getAction()));
    leaveAndReturn(account);
    return account;
  }

  /** Taps the positive button of the dialog the screen shows. */
  private void confirm() throws InterruptedException {
    await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
  }
}
