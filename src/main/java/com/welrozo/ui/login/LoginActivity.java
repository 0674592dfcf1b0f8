/*
 * The login screen in a model-view-presenter setup. It exposes the email and password text, RxJava
 * click streams for the login and register buttons, and setters for errors and the login button
 * state that the injected LoginPresenter drives. The presenter is injected in attachPresenter(),
 * and every edit to either field calls into it. initViews() wires the forgot-password link, starts
 * with login disabled and shows a dialog if the launching intent asks for the no-account error.
 */
package com.welrozo.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.welrozo.R;
import app.dialogs.RxDialogs;
import app.util.ClickableSpanUtils;
import app.util.KeyboardUtils;
import ui.text.links.PressableSpan;
import app.mvp.BasePresenter;
import com.jakewharton.rxbinding.view.RxView;
import com.welrozo.ui.login.base.BaseAuthActivity;
import com.welrozo.ui.login.password.ResetPasswordActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity extends BaseAuthActivity implements LoginView {

    /**
     * Filled by getActivityComponent().inject(this) in attachPresenter(). It is null before that,
     * and the text-change handlers and logScreenView() dereference it.
     */
    LoginPresenter presenter;

    @BindView(R.id.emailField)
    EditText mEmailField;

    @BindView(R.id.passwordField)
    TextInputEditText mPasswordField;

    @BindView(R.id.passwordLayout)
    TextInputLayout mPasswordLayout;

    @BindView(R.id.forgotPasswordBtn)
    TextView mForgotPasswordBtn;

    @BindView(R.id.loginBtn)
    Button mLoginBtn;

    @BindView(R.id.registerBtn)
    Button mRegisterBtn;

    private void setupForgotPasswordLink() {
        mPasswordLayout.setHintAnimationEnabled(false);

        // The same string is passed as the full label text and as the only clickable phrase, so
        // the whole label opens ResetPasswordActivity. The span is given the label's current text
        // colour.
        ClickableSpanUtils.setClickableSpans(
                mForgotPasswordBtn,
                new PressableSpan[] {
                        new PressableSpan(mForgotPasswordBtn.getCurrentTextColor()) {
                            @Override
                            public void onClick(View v) {
                                LoginActivity.this.startActivity(new Intent(LoginActivity.this, ResetPasswordActivity.class));
                            }
                        }
                },
                getString(R.string.login_forgot_password),
                new String[] {getString(R.string.login_forgot_password)});
    }

    private void showNoAccountErrorIfNeeded(Intent intent) {
        // getExtras() is null when the intent has no extras, and the flag defaults to false when
        // it is absent.
        if (intent.getExtras() != null) {
            boolean showNoAccountError = intent.getExtras().getBoolean("show_no_account_error", false);
            if (showNoAccountError) {
                RxDialogs.showMessage(getViewContext(), getString(R.string.no_account_error_message), getString(R.string.dialog_action_ok));
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupForgotPasswordLink();
        // Login stays disabled until setLoginEnabled(true) is called.
        setLoginEnabled(false);
        showNoAccountErrorIfNeeded(getIntent());
    }

    @Override
    public String getEmail() {
        // Returns the text as typed, with no trimming.
        return mEmailField.getText().toString();
    }

    @Override
    public void hideKeyboardAndShowLoading() {
        // The keyboard is dismissed through both fields because either one may hold focus.
        KeyboardUtils.hideKeyboard(this, mEmailField);
        KeyboardUtils.hideKeyboard(this, mPasswordField);
        setLoadingVisible(true);
    }

    @Override
    public rx.Observable loginClicks() {
        // Each button click is emitted as an item; the presenter subscribes to these rather than
        // the activity setting click listeners.
        return RxView.clicks(mLoginBtn);
    }

    @Override
    public rx.Observable<Void> registerClicks() {
        return RxView.clicks(mRegisterBtn);
    }

    @Override
    public void attachPresenter() {
        super.attachPresenter();
        // Injection runs after the base attach.
        getActivityComponent().inject(this);
    }

    @OnTextChanged(R.id.emailField)
    void emailChanged(CharSequence sequence) {
        // Runs on every character change and passes both current values, so the presenter always
        // sees the full pair of credentials. Any error marking on the email is cleared as soon as
        // it is edited.
        presenter.onCredentialsChanged(getEmail(), getPassword());
        setEmailError(false);
    }

    @Override
    public void setEmailError(boolean error) {
        setFieldError(mEmailField, error);
    }

    @Override
    public String getMvpComponentName() {
        return "LoginActivity";
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void logScreenView() {
        super.logScreenView();
        // Logs the fixed event name through the presenter after the base screen-view logging.
        presenter.trackEventName("sign_in_activity");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void setLoginEnabled(boolean enabled) {
        mLoginBtn.setEnabled(enabled);
    }

    @Override
    public String getPassword() {
        return mPasswordField.getText().toString();
    }

    @OnTextChanged(R.id.passwordField)
    void passwordChanged(CharSequence sequence) {
        // Like emailChanged, this sends both values on every edit and clears the password error.
        presenter.onCredentialsChanged(getEmail(), getPassword());
        setPasswordError(false);
    }

    @Override
    public void showError(String error) {
        // The one-argument hideKeyboard is used here because the error can come up while either
        // field has focus.
        KeyboardUtils.hideKeyboard(this);
        RxDialogs.showMessage(getViewContext(), error, getString(R.string.dialog_action_ok));
    }

    @Override
    public void setPasswordError(boolean error) {
        setFieldError(mPasswordField, error);
    }
}
