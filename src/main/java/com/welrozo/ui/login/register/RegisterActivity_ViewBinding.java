/*
 * Binds RegisterActivity's annotated fields to views in the inflated layout and wires its
 * text-change and checked-change handlers to listeners. The constructor first lets the base
 * binding run, then looks up each view as required, typing it with castView or
 * findRequiredViewAsType. It keeps the views that carry listeners, along with their watchers, so
 * unbind can detach exactly those listeners. unbind nulls the activity's fields, removes the
 * listeners and then hands off to the base class; calling it twice throws.
 */
package com.welrozo.ui.login.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.login.base.BaseAuthActivity_ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RegisterActivity_ViewBinding extends BaseAuthActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker.
   */
  private RegisterActivity target;

  /**
   * Each listened view is stored beside its watcher, because removeTextChangedListener needs the
   * same instance that was added and the target's own fields are nulled before removal.
   */
  private View firstNameView;
  private TextWatcher firstNameWatcher;
  private View lastNameView;
  private TextWatcher lastNameWatcher;
  private View emailView;
  private TextWatcher emailWatcher;
  private View passwordView;
  private TextWatcher passwordWatcher;
  private View termsCheckView;

  /**
   * The target is final so the anonymous listeners can capture it. Listeners are attached here, so
   * they fire for every later text change, including programmatic ones.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mBackBtn = Utils.findRequiredView(source, R.id.backBtn,
      "field 'mBackBtn'");
    target.mStep1Btn = Utils.findRequiredViewAsType(source,
      R.id.step1Btn, "field 'mStep1Btn'", TextView.class);
    target.mStep2Btn = Utils.findRequiredViewAsType(source,
      R.id.step2Btn, "field 'mStep2Btn'", TextView.class);
    target.mUserDetailsLayout = Utils.findRequiredView(source, R.id.userDetailsLayout,
      "field 'mUserDetailsLayout'");
    // The lookup message names both the field and the handler method, because this one view serves
    // both. The raw View is kept in firstNameView for removal in unbind.
    view = Utils.findRequiredView(source, R.id.firstNameField,
      "field 'mFirstNameField' and method 'firstNameChanged'");
    target.mFirstNameField = Utils.castView(view, R.id.firstNameField,
      "field 'mFirstNameField'", EditText.class);
    firstNameView = view;
    firstNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {

        // Only onTextChanged forwards; beforeTextChanged and afterTextChanged are empty, so each
        // edit reaches the activity once.
        target.firstNameChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(firstNameWatcher);
    view = Utils.findRequiredView(source, R.id.lastNameField,
      "field 'mLastNameField' and method 'lastNameChanged'");
    target.mLastNameField = Utils.castView(view, R.id.lastNameField,
      "field 'mLastNameField'", EditText.class);
    lastNameView = view;
    lastNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {

        target.lastNameChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(lastNameWatcher);
    view = Utils.findRequiredView(source, R.id.emailField,
      "field 'mEmailField' and method 'emailChanged'");
    target.mEmailField = Utils.castView(view, R.id.emailField,
      "field 'mEmailField'", EditText.class);
    emailView = view;
    emailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {

        target.emailChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
    // The password layout is only bound, with no listener; the watcher goes on the inner password
    // field below.
    target.mPasswordLayout = Utils.findRequiredViewAsType(source,
      R.id.passwordLayout, "field 'mPasswordLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.passwordField,
      "field 'mPasswordField' and method 'passwordChanged'");
    target.mPasswordField = Utils.castView(view, R.id.passwordField,
      "field 'mPasswordField'", TextInputEditText.class);
    passwordView = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {

        target.passwordChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    target.mRegisterBtn = Utils.findRequiredViewAsType(source,
      R.id.registerBtn, "field 'mRegisterBtn'", Button.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source,
      R.id.loginBtn, "field 'mLoginBtn'", Button.class);
    target.mOrLayout = Utils.findRequiredView(source, R.id.orLayout,
      "field 'mOrLayout'");
    target.mTermsLayout = Utils.findRequiredView(source, R.id.termsLayout,
      "field 'mTermsLayout'");
    target.mTermsTitle = Utils.findRequiredViewAsType(source,
      R.id.tv_terms_and_conditions_title, "field 'mTermsTitle'", TextView.class);
    target.mTermsSubtitle = Utils.findRequiredViewAsType(source,
      R.id.tv_terms_and_conditions_subtitle, "field 'mTermsSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_terms_agree,
      "field 'mTermsCheck' and method 'termsAgreeChanged'");
    target.mTermsCheck = Utils.castView(view, R.id.cb_terms_agree,
      "field 'mTermsCheck'", AppCompatCheckBox.class);
    termsCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The isChecked argument is dropped; the current state is read later through
        // isTermsAgreed.
        target.termsAgreeChanged();
      }
    });
    target.mTermsSaveBtn = Utils.findRequiredViewAsType(source,
      R.id.btn_terms_save, "field 'mTermsSaveBtn'", Button.class);
    target.mMarketingTitle = Utils.findRequiredViewAsType(source,
      R.id.tv_title_marketing, "field 'mMarketingTitle'", TextView.class);
    // Both marketing buttons are required lookups, so they are non-null from here until unbind
    // sets them to null.
    target.mMarketingYesBtn = Utils.findRequiredViewAsType(source,
      R.id.btn_enable_marketing, "field 'mMarketingYesBtn'", Button.class);
    target.mMarketingNoBtn = Utils.findRequiredViewAsType(source,
      R.id.btn_not_enabled_marketing, "field 'mMarketingNoBtn'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target already null and fails here, before touching any listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mStep1Btn = null;
    target.mStep2Btn = null;
    target.mUserDetailsLayout = null;
    target.mFirstNameField = null;
    target.mLastNameField = null;
    target.mEmailField = null;
    target.mPasswordLayout = null;
    target.mPasswordField = null;
    target.mRegisterBtn = null;
    target.mLoginBtn = null;
    target.mOrLayout = null;
    target.mTermsLayout = null;
    target.mTermsTitle = null;
    target.mTermsSubtitle = null;
    target.mTermsCheck = null;
    target.mTermsSaveBtn = null;
    target.mMarketingTitle = null;
    target.mMarketingYesBtn = null;
    target.mMarketingNoBtn = null;

    ((TextView) firstNameView).removeTextChangedListener(firstNameWatcher);
    firstNameWatcher = null;
    firstNameView = null;
    ((TextView) lastNameView).removeTextChangedListener(lastNameWatcher);
    lastNameWatcher = null;
    lastNameView = null;
    ((TextView) emailView).removeTextChangedListener(emailWatcher);
    emailWatcher = null;
    emailView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
    ((CompoundButton) termsCheckView).setOnCheckedChangeListener(null);
    termsCheckView = null;

    // The base binding's fields are released last, after this class's own listeners are gone.
    super.unbind();
  }
}
