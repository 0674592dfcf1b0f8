package com.welrozo.ui.login.base;

import android.view.View;

import butterknife.BindView;

import com.welrozo.R;

import app.util.DimensionUtils;
import snackbar.SnackbarUtils;
import mvp.MvpActivity;

/**
 * Base for auth screens whose layout has a parentLayout view; errors appear as a snackbar anchored
 * to it.
 */
public abstract class BaseAuthActivity extends MvpActivity {

	@BindView(R.id.parentLayout)
	protected View parentLayout;

	@Override
	protected void setupViews() {

	}

	@Override
	public void showError(String error) {
		DimensionUtils.hideKeyboard(this);
		SnackbarUtils.showSnackbar(getParentLayout(), error);
	}

	protected View getParentLayout() {
		return parentLayout;
	}
}
