/*
 * Extends the base settings binding. The super constructor binds the toolbar and coordinator
 * first, then the eight required account views are assigned, each failing if its id is missing or
 * has the wrong type. The marketing card gets a debouncing click listener that calls
 * onClickMarketing, and the card is kept in marketingView so unbind can detach that listener
 * later. unbind clears this class's fields and the listener, then calls super.unbind to clear the
 * base fields. A second unbind throws before reaching the base.
 */
package com.welrozo.ui.home.settings.account;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.home.settings.BaseSettingsActivity_ViewBinding;
import com.welrozo.ui.views.CheckBoxTriStates;

public class AccountSettingsActivity_ViewBinding extends BaseSettingsActivity_ViewBinding {
  private AccountSettingsActivity target;

  /**
   * Kept only so unbind can remove the click listener it installs.
   */
  private View marketingView;

  public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target, View source) {
    // The base binding keeps its own target reference, typed as BaseSettingsActivity, and binds
    // the optional toolbar views.
    super(target, source);

    this.target = target;

    target.mEtProfileFirstName = Utils.findRequiredViewAsType(source, R.id.et_profile_first_name, "field 'mEtProfileFirstName'", EditText.class);
    target.mEtProfileLastName = Utils.findRequiredViewAsType(source, R.id.et_profile_last_name, "field 'mEtProfileLastName'", EditText.class);
    target.mEtProfileEmail = Utils.findRequiredViewAsType(source, R.id.et_profile_email, "field 'mEtProfileEmail'", EditText.class);
    target.mEtPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'mEtPasswordOld'", EditText.class);
    target.mEtPasswordNew = Utils.findRequiredViewAsType(source, R.id.newPasswordField, "field 'mEtPasswordNew'", EditText.class);
    target.mEtPasswordNewConfirm = Utils.findRequiredViewAsType(source, R.id.confirmPasswordField, "field 'mEtPasswordNewConfirm'", EditText.class);
    target.mAppCompatButton = Utils.findRequiredViewAsType(source, R.id.button_delete_my_account, "field 'mAppCompatButton'", AppCompatButton.class);
    target.mCbTsAcceptMarketing = Utils.findRequiredViewAsType(source, R.id.cbts_accept_marketing, "field 'mCbTsAcceptMarketing'", CheckBoxTriStates.class);
    View view;
    // A required lookup, so a layout without cv_marketing fails at bind time. The message names
    // the method that needs the view.
    view = Utils.findRequiredView(source, R.id.cv_marketing, "method 'onClickMarketing'");
    this.marketingView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not toggle the
    // checkbox twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMarketing();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtProfileFirstName = null;
    target.mEtProfileLastName = null;
    target.mEtProfileEmail = null;
    target.mEtPasswordOld = null;
    target.mEtPasswordNew = null;
    target.mEtPasswordNewConfirm = null;
    target.mAppCompatButton = null;
    target.mCbTsAcceptMarketing = null;

    // Removing the listener drops the anonymous class, which holds the activity as its captured
    // target.
    this.marketingView.setOnClickListener(null);
    this.marketingView = null;

    // The base fields are cleared last. The base class checks its own target, so the chain throws
    // if it has already been unbound.
    super.unbind();
  }
}
