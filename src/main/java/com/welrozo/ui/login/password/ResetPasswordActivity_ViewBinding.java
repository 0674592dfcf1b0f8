/*
 * Connects the reset-password layout's views to the activity's fields and routes every text change
 * of the email field to emailChanged; unbind reverses both. The email view and its watcher are
 * kept in fields because the listener can only be removed with the same TextWatcher instance it
 * was added with. A second unbind throws, since the first call clears the target reference.
 */
package com.welrozo.ui.login.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View emailView;

  private TextWatcher emailTextWatcher;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.emailField, "field 'mEmailField' and method 'emailChanged'");
    target.mEmailField = Utils.castView(view, R.id.emailField, "field 'mEmailField'", EditText.class);
    emailView = view;
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards anything. Its first argument is the field's full new text,
        // which emailChanged turns into a string for the presenter.
        target.emailChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    target.mResetPassword = Utils.findRequiredViewAsType(source, R.id.resetPasswordBtn, "field 'mResetPassword'", Button.class);
    target.mParentLayout = Utils.findRequiredView(source, R.id.parentLayout, "field 'mParentLayout'");
    target.mBackBtn = Utils.findRequiredView(source, R.id.backBtn, "field 'mBackBtn'");
    target.mForgotEmailBtn = Utils.findRequiredViewAsType(source, R.id.forgotEmailBtn, "field 'mForgotEmailBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailField = null;
    target.mResetPassword = null;
    target.mParentLayout = null;
    target.mBackBtn = null;
    target.mForgotEmailBtn = null;

    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
  }
}
