/*
 * Final reset screen with new-password and confirm-password fields. It carries the account key
 * from createIntent in an intent extra, exposes both field values and reset clicks to
 * FinalStepPresenter, and shows errors directly on the EditText fields via setError rather than in
 * a snackbar. presenter is assigned from outside, through FinalStepPresenterBinder.
 */
package com.welrozo.ui.login.password.reset;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.welrozo.R;

import rx.Observable;

import app.mvp.BasePresenter;
import resetfinal.FinalStepPresenter;
import resetfinal.ResetPasswordFinalStepView;
import com.jakewharton.rxbinding.view.RxView;
import mvp.MvpActivity;

public class ResetPasswordFinalStepActivity extends MvpActivity implements ResetPasswordFinalStepView {
	@BindView(R.id.newPasswordField)
	EditText mPasswordField;
	@BindView(R.id.confirmPasswordField)
	EditText mConfirmPasswordField;
	@BindView(R.id.resetBtn)
	Button mResetBtn;
	@BindView(R.id.coordinator_layout)
	View mRootLayout;

    FinalStepPresenter presenter;

	private static final String EXTRA_ACCOUNT_KEY = "extraAccountKey";

	/**
	 * Callers start the screen with this intent. getAccountKey reads the same extra and gets null
	 * if the intent lacks it.
	 */
	public static Intent createIntent(Context context, String accountKey) {
		Intent intent = new Intent(context, ResetPasswordFinalStepActivity.class);
		intent.putExtra(EXTRA_ACCOUNT_KEY, accountKey);
		return intent;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_reset_password_final_step;
	}

	@Override
	protected void initViews() {

	}

	@Override
	public void injectDependencies() {
		super.injectDependencies();
		getComponent().inject(this);
	}

	@Override
	public String getNewPassword() {
		return mPasswordField.getText().toString();
	}

	@Override
	public String getConfirmPassword() {
		return mConfirmPasswordField.getText().toString();
	}

	@Override
	public void showPasswordError(String errorMessage) {
		// The message is shown as the new-password field's inline error. The confirm field gets
		// its own fixed mismatch text in showPasswordsMismatchError.
		mPasswordField.setError(errorMessage);
	}

	@Override
	public void showPasswordsMismatchError() {
		mConfirmPasswordField.setError(getString(R.string.message_error_password_not_match));
	}

	@Override
	public String getAccountKey() {
		return getIntent().getStringExtra(EXTRA_ACCOUNT_KEY);
	}

	@Override
	public Observable<Void> resetClicks() {
		return RxView.clicks(mResetBtn);
	}

	@Override
	public String getMvpComponentName() {
		return "ResetPasswordFinalStepActivity";
	}

	@Override
    public BasePresenter getPresenter() {
        return presenter;
    }
}
