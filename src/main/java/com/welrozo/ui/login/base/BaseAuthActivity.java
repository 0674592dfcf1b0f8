/*
 * Base for sign-in screens: the layout's parentLayout view anchors snackbar errors, and form
 * fields are flagged as wrong by swapping their background drawable.
 */
package com.welrozo.ui.login.base;

import android.view.View;

import butterknife.BindView;

import com.welrozo.R;

import app.util.KeyboardUtils;
import snackbar.SnackbarUtils;
import mvp.MvpActivity;

public abstract class BaseAuthActivity extends MvpActivity {

	@BindView(R.id.parentLayout)
	protected View parentLayout;

	@Override
	protected void initViews() {

	}

	/**
	 * Hides the soft keyboard before showing the snackbar on parentLayout.
	 */
	public void showError(String error) {
		KeyboardUtils.hideKeyboard(this);
		SnackbarUtils.showSnackbar(getParentLayout(), error);
	}

	protected View getParentLayout() {
		return parentLayout;
	}

	/**
	 * Marks a form field as wrong, or as right again.
	 */
	protected void setFieldError(View field, boolean error) {
		field.setBackgroundResource(error ? R.drawable.rounded_corners_login_field_error : R.drawable.rounded_corners_login_field);
	}
}
