/*
 * Looks up the final-step layout's root, both password fields and the reset button in source and
 * assigns them to the activity. unbind nulls them all and refuses a second call.
 */
package com.welrozo.ui.login.password.reset;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ResetPasswordFinalStepActivity_ViewBinding implements Unbinder {
  private ResetPasswordFinalStepActivity target;

  public ResetPasswordFinalStepActivity_ViewBinding(ResetPasswordFinalStepActivity target,
      View source) {
    this.target = target;

    target.mRootLayout = Utils.findRequiredView(source, R.id.coordinator_layout, "field 'mRootLayout'");
    // findRequiredViewAsType also checks the view's class, so it fails when the id exists but the
    // view is not an EditText.
    target.mPasswordField = Utils.findRequiredViewAsType(source, R.id.newPasswordField, "field 'mPasswordField'", EditText.class);
    target.mConfirmPasswordField = Utils.findRequiredViewAsType(source, R.id.confirmPasswordField, "field 'mConfirmPasswordField'", EditText.class);
    target.mResetBtn = Utils.findRequiredViewAsType(source, R.id.resetBtn, "field 'mResetBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ResetPasswordFinalStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mPasswordField = null;
    target.mConfirmPasswordField = null;
    target.mResetBtn = null;
  }
}
