/*
 * Drawer header that shows the user's initials, name and email, and reports taps on itself as an
 * Observable. It implements AccountHeaderView, so its presenter calls the three setters and
 * subscribes to clicks. AccountHeaderInjector fills in the presenter.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.account;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import accountheader.AccountHeaderView;
import accountheader.AccountPreferencesSync;

import ui.base.BaseMvpLinearLayout;

import butterknife.BindView;

import com.welrozo.R;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

import app.mvp.BasePresenter;

public class AccountNavigationDrawerHeaderView extends BaseMvpLinearLayout implements AccountHeaderView {

  /**
   * Typed as AccountPreferencesSync and returned by getPresenter; it is null until
   * AccountHeaderInjector sets it.
   */
  AccountPreferencesSync presenter;
  @BindView(R.id.tv_user_initials) TextView mTvInitials;
  @BindView(R.id.tv_user_name) TextView mTvUserName;
  @BindView(R.id.tv_user_email) TextView mTvUserEmail;

  public AccountNavigationDrawerHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public int getLayoutResId() {
    return R.layout.navigation_drawer_header_account;
  }

  @Override public BasePresenter getPresenter() {
    return presenter;
  }

  @Override public String getMvpComponentName() {
    return "AccountHeaderView";
  }

  // Injects this view's dependencies through the inherited component.
  @Override public void showOfflineState() {
    super.presenter.inject(this);
  }

  /**
   * Clicks are taken from the whole header layout, not from one of its text views.
   */
  @Override public Observable<Void> clicks() {
    return RxView.clicks(this);
  }

  /**
   * Each setter writes straight into its bound TextView, so the binding must have run first.
   */
  @Override public void setInitials(String initials) {
    mTvInitials.setText(initials);
  }

  @Override public void setUserName(String userName) {
    mTvUserName.setText(userName);
  }

  @Override public void setUserEmail(String email) {
    mTvUserEmail.setText(email);
  }
}
