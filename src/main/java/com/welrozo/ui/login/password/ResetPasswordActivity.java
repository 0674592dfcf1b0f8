/*
 * Screen where the user enters an email to request a password reset. Reset, back and forgot-email
 * clicks are exposed as observables that ResetPasswordPresenter subscribes to, while each text
 * edit calls the presenter directly to toggle the submit button. The presenter drives the screen
 * back through the view methods: error snackbars, the field's error background, and a success
 * dialog whose dismissal closes the activity. presenter is not set in this class; it is assigned
 * from outside, through ResetPasswordPresenterBinder.
 */
package com.welrozo.ui.login.password;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.welrozo.R;

import rx.Observable;
import rx.subjects.PublishSubject;

import app.dialogs.AppDialogs;
import app.mvp.BasePresenter;
import app.util.ClickableSpanUtils;
import app.util.KeyboardUtils;
import snackbar.SnackbarUtils;
import resetpassword.ResetPasswordView;
import com.jakewharton.rxbinding.view.RxView;
import ui.text.links.PressableSpan;
import mvp.MvpActivity;

public class ResetPasswordActivity extends MvpActivity implements ResetPasswordView {
	@BindView(R.id.emailField)
	EditText mEmailField;
	@BindView(R.id.resetPasswordBtn)
    Button mResetPassword;
	@BindView(R.id.parentLayout)
    View mParentLayout;
	@BindView(R.id.backBtn)
    View mBackBtn;
	@BindView(R.id.forgotEmailBtn)
    TextView mForgotEmailBtn;

    /**
     * A subject is used because the forgot-email link is a span inside a TextView, not its own
     * view. The span's onClick pushes null into it, the only value a Void stream can carry.
     */
    private PublishSubject<Void> forgotEmailClicks = PublishSubject.create();

    /**
     * Null until it is assigned from outside, so emailChanged and logScreenView depend on that
     * assignment happening first.
     */
    ResetPasswordPresenter presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reset_password;
    }

    protected View getParentLayoutView() {
        return mParentLayout;
    }

    @Override
    public void showError(String message) {
        KeyboardUtils.hideKeyboard(this);
        SnackbarUtils.showSnackbar(
            getParentLayoutView(),
            message
        );
    }

    @Override
    public void showResetSuccessDialog() {
        KeyboardUtils.hideKeyboard(this);
        AppDialogs.createOkDialog(
            this,
            getString(R.string.password_reset),
            getString(R.string.reset_email_message),
            this::onResetDialogDismissed
        ).show();
    }

    /**
     * Listener for the dialog's OK button. It closes the dialog, then finishes the activity,
     * leaving the reset screen once the email has been sent.
     */
    private void onResetDialogDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    @Override
    public String getEmail() {
        // Returns the raw field text, untrimmed. Whitespace and format checks are left to the
        // presenter.
        return mEmailField.getText().toString();
    }

    @Override
    public Observable<Void> resetPasswordClicks() {
        return RxView.clicks(mResetPassword);
    }

    @Override
    public Observable<Void> backClicks() {
        return RxView.clicks(mBackBtn);
    }

    @Override
    public Observable<Void> getForgotEmailClicks() {
        return forgotEmailClicks;
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        mResetPassword.setEnabled(enabled);
    }

    @Override
    public void setEmailFieldErrorBackground() {
        mEmailField.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_corners_login_field_error, null));
    }

    /**
     * Not part of the view contract. emailChanged calls it to clear the error look as soon as the
     * user edits.
     */
    public void setEmailFieldNormalBackground() {
        mEmailField.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_corners_login_field, null));
    }

    @Override
    public void showInvalidEmailError() {
        KeyboardUtils.hideKeyboard(this);
        SnackbarUtils.showSnackbar(
            getParentLayoutView(),
            getString(R.string.invalid_email_address_error_message)
        );
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent().inject(this);
    }

    /**
     * Runs on every edit. It enables submit when the text has a non-blank character (for example "
     * a" enables, "   " disables) and removes any error background left by a failed submit.
     */
    @OnTextChanged(R.id.emailField)
    void emailChanged(CharSequence text) {
        presenter.updateResetButton(text.toString());
        setEmailFieldNormalBackground();
    }

    @Override
    protected void logScreenView() {
        super.logScreenView();
        // Sends the screen-view event name through the presenter, after the base logging.
        presenter.trackEventName("reset_password_activity");
    }

    // Makes the "forgot email" text clickable and forwards clicks to the subject.
    private void setupForgotEmailLink() {
        PressableSpan span = new PressableSpan(mForgotEmailBtn.getCurrentTextColor()) {
            @Override
            public void onClick(View widget) {
                getForgotEmailSubject(ResetPasswordActivity.this).onNext(null);
            }
        };
        // The same string is passed as the label text and as the only phrase to link, matched to
        // the one span in the array.
        ClickableSpanUtils.setClickableSpans(
            mForgotEmailBtn,
            new PressableSpan[]{span},
            getString(R.string.reset_password_forgot_email),
            new String[]{getString(R.string.reset_password_forgot_email)}
        );
    }

    @Override
    public String getMvpComponentName() {
        return "ResetPasswordActivity";
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews() {
        // Submit starts disabled until an edit makes emailChanged re-evaluate it.
        setupForgotEmailLink();
        setSubmitEnabled(false);
    }

	/**
	 * Static accessor the anonymous span uses to reach the outer instance's subject.
	 */
	static PublishSubject getForgotEmailSubject(ResetPasswordActivity $this) {
		return $this.forgotEmailClicks;
	}
}
