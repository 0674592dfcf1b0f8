package com.welrozo.ui.login.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.widget.EditText;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.ui.home.farm.create.CreateFarmActivity;
import com.welrozo.ui.login.password.reset.ResetPasswordFinalStepActivity;
import com.welrozo.ui.newonboard.PreOnboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Signed out, a user opens the reset link the server mailed, sets a new password on the
 * app's last reset step, and signs in with it; the old one is refused.
 */
public class ResetPasswordTest extends JobTestBase {

  @Test
  public void newPasswordFromTheMailedLinkSignsIn() throws Exception {
    SERVER.state().createAccount("rita@welrozo.test", "old-password-1", "Rita", "Reset");
    launch(); // a new install: signed out

    String key = SERVER.state().newResetKey("rita@welrozo.test");
    Intent link = new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://notes.app.example/account/reset-password?key=" + key)).setPackage(app().getPackageName());
    link.setComponent(app().getPackageManager().resolveActivity(link, 0).activityInfo.getComponentName());
    start(link);
    Intent next = awaitNextStarted();
    assertEquals(ResetPasswordFinalStepActivity.class.getName(), next.getComponent().getClassName());
    Activity reset = start(next);
    // the new and confirm fields read in that order, each a password field that says what goes in
    EditText[] fields = {reset.findViewById(R.id.newPasswordField), reset.findViewById(R.id.confirmPasswordField)};
    String[] hints = {"New password", "Confirm new password"};
    click(reset, R.id.resetBtn); // an empty new password is refused on its box
    assertEquals(reset.getString(R.string.invalid_password_too_short_error_message), String.valueOf(fields[0].getError()));
    for (EditText field : fields) field.setText("    ");
    click(reset, R.id.resetBtn); // so is a blank one: nothing is sent, and the mailed key still works (below)
    assertEquals(reset.getString(R.string.invalid_password_too_short_error_message), String.valueOf(fields[0].getError()));
    assertNull(ShadowDialog.getLatestDialog());
    for (int i = 0; i < fields.length; i++) {
      click(fields[i]);
      assertEquals(hints[i], String.valueOf(fields[i].getHint()));
      assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, fields[i].getInputType());
      fields[i].setText("new-password-2");
    }
    assertTrue(fields[1].getY() > fields[0].getY());
    click(reset, R.id.resetBtn);
    Dialog progress = ShadowDialog.getLatestDialog();
    assertTrue(progress.isShowing());

    Activity preOnboard = start(awaitNextStarted());
    assertEquals(PreOnboardActivity.class, preOnboard.getClass());
    assertFalse(progress.isShowing());
    signIn(preOnboard, R.id.signIn, "email", "rita@welrozo.test", "password", "old-password-1");
    await(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Authorization flow failed: Wrong email or password", ShadowToast.getTextOfLatestToast());
    signIn(preOnboard, R.id.signIn, "email", "rita@welrozo.test", "password", "new-password-2");
    // the account has no farm yet: signed in, the app goes on to create one
    assertEquals(CreateFarmActivity.class.getName(), awaitNextStarted().getComponent().getClassName());
  }

  @Test
  public void mismatchedPasswordsAndAnUnknownKeyAreRefused() throws Exception {
    openMainMap();
    Intent link = new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://notes.app.example/account/reset-password?key=not-a-mailed-key")).setPackage(app().getPackageName());
    link.setComponent(app().getPackageManager().resolveActivity(link, 0).activityInfo.getComponentName());
    start(link);
    Activity reset = start(awaitStarted(ResetPasswordFinalStepActivity.class));
    EditText password = reset.findViewById(R.id.newPasswordField);
    EditText confirm = reset.findViewById(R.id.confirmPasswordField);
    password.setText("new-password-2");
    confirm.setText("new-password-3");
    click(reset, R.id.resetBtn);
    assertEquals(reset.getString(R.string.message_error_password_not_match), String.valueOf(confirm.getError()));

    confirm.setText("new-password-2");
    click(reset, R.id.resetBtn);
    await(() -> password.getError() != null);
    assertEquals("No user was found for this reset key", password.getError().toString());
  }
}
