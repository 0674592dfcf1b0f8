/*
 * Binds LoginActivity's views after the base auth binder has bound its own. The email and password
 * fields each get a TextWatcher whose onTextChanged forwards the new text to emailChanged or
 * passwordChanged. Each watched view and its watcher are kept in fields so unbind() can remove
 * exactly those listeners. The remaining four views are plain lookups. unbind() clears this
 * class's bindings first and calls the base unbind last.
 */
package com.welrozo.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.login.base.BaseAuthActivity_ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding extends BaseAuthActivity_ViewBinding {
    /**
     * Kept separately from the base class's reference so unbind() can detect a repeated call.
     */
    private LoginActivity target;

    /**
     * These references outlive the target's fields, which unbind() nulls before it removes the
     * listeners.
     */
    private View emailFieldView;
    private TextWatcher emailWatcher;
    private View passwordFieldView;
    private TextWatcher passwordWatcher;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        // The message names both the field and the method because this one view is bound for both.
        View emailFieldSource = Utils.findRequiredView(source, R.id.emailField, "field 'mEmailField' and method 'emailChanged'");
        // castView throws if the found view is not an EditText.
        target.mEmailField = Utils.castView(emailFieldSource, R.id.emailField, "field 'mEmailField'", EditText.class);
        emailFieldView = emailFieldSource;
        // Only onTextChanged forwards the text; it fires for every edit, including text set from
        // code, so the presenter is called each time.
        emailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.emailChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) emailFieldSource).addTextChangedListener(emailWatcher);
        View passwordFieldSource = Utils.findRequiredView(source, R.id.passwordField, "field 'mPasswordField' and method 'passwordChanged'");
        // The password view must be a TextInputEditText to match the field type.
        target.mPasswordField = Utils.castView(passwordFieldSource, R.id.passwordField, "field 'mPasswordField'", TextInputEditText.class);
        passwordFieldView = passwordFieldSource;
        passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.passwordChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) passwordFieldSource).addTextChangedListener(passwordWatcher);
        // The other views have no listeners, so a typed lookup is enough.
        target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'mPasswordLayout'", TextInputLayout.class);
        target.mForgotPasswordBtn = Utils.findRequiredViewAsType(source, R.id.forgotPasswordBtn, "field 'mForgotPasswordBtn'", TextView.class);
        target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'mLoginBtn'", Button.class);
        target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.registerBtn, "field 'mRegisterBtn'", Button.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing the target straight away makes a second unbind() throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled before the listeners are removed, which works because the views
        // were also saved in emailFieldView and passwordFieldView.
        target.mEmailField = null;
        target.mPasswordField = null;
        target.mPasswordLayout = null;
        target.mForgotPasswordBtn = null;
        target.mLoginBtn = null;
        target.mRegisterBtn = null;

        ((TextView) emailFieldView).removeTextChangedListener(emailWatcher);
        emailWatcher = null;
        emailFieldView = null;

        ((TextView) passwordFieldView).removeTextChangedListener(passwordWatcher);
        passwordWatcher = null;
        passwordFieldView = null;

        // The base bindings are released last, after this class has cleared its own.
        super.unbind();
    }
}
