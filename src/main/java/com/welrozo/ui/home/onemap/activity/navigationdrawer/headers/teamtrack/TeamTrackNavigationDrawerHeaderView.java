/*
 * Location-sharing header in the drawer, made of a switch, a title and an info icon. It gives a
 * TeamTrackingView presenter three click streams plus one setter for the switch state.
 * TeamTrackHeaderInjector sets its presenter field.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.teamtrack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import ui.base.BaseMvpLinearLayout;

import butterknife.BindView;

import com.welrozo.R;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

import app.team.TeamTrackingPresenter;
import app.team.TeamTrackingView;

import app.mvp.BasePresenter;

public class TeamTrackNavigationDrawerHeaderView extends BaseMvpLinearLayout
    implements TeamTrackingView {

  TeamTrackingPresenter presenter;

  @BindView(R.id.sw_location_sharing) SwitchCompat mSwLocationSharing;
  @BindView(R.id.tv_menu_title_location) TextView mTvTitle;
  @BindView(R.id.iv_info) AppCompatImageView mIvInfo;

  public TeamTrackNavigationDrawerHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.navigation_drawer_header_team_track;
  }

  // Injects this view's dependencies through the inherited component.
  @Override
  public void showOfflineState() {
    super.presenter.inject(this);
  }

  @Override
  public BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  public String getMvpComponentName() {
    return "LocationSharingHeaderView";
  }

  @Override
  public Observable<Void> getToggleClicks() {
    // Toggle clicks come from the header layout itself, not from the switch, so a tap on the
    // header counts as a toggle.
    return RxView.clicks(this);
  }

  @Override
  public Observable<Void> getContinueClicks() {
    // Continue clicks are taps on the info icon, and the cancel clicks below are taps on the title
    // text.
    return RxView.clicks(mIvInfo);
  }

  @Override
  public Observable<Void> getCancelClicks() {
    return RxView.clicks(mTvTitle);
  }

  @Override public void setTrackingEnabled(Boolean locationSharingEnabled) {
    // A null argument unchecks the switch instead of throwing on unboxing: null gives false and
    // Boolean.TRUE gives true.
    mSwLocationSharing.setChecked(locationSharingEnabled != null && locationSharingEnabled);
  }
}
