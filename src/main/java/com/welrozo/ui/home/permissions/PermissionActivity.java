/*
 * Shows a full-screen explanation before asking for one runtime permission, chosen by an integer
 * code in the launching intent. onCreate reads the code, and setUpScreen builds a
 * PermissionHandler from it. setUpScreen then branches to a setup method that fills the texts,
 * icon, background colour, buttons and preference key. Clicking OK asks the handler to request the
 * permission. When the system answers, the screen marks that key as asked in shared preferences
 * and finishes with RESULT_OK only if the handler reports the permission granted, otherwise with
 * RESULT_CANCELED.
 */
package com.welrozo.ui.home.permissions;

import app.permission.PermissionFactory;
import app.permission.PermissionHandler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.preferences.PreferenceKey;

import app.prefs.PreferenceStore;
import app.prefs.SharedPreferenceStore;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

import app.mvp.BasePresenter;

import v7.PermissionPresenter;
import v7.PermissionView;

import mvp.MvpActivity;

public class PermissionActivity extends MvpActivity implements PermissionView {

  @BindView(R.id.coordinator_layout)
  CoordinatorLayout coordinatorLayout;
  @BindView(R.id.layout_parent) View mLayoutParent;

  @BindView(R.id.iv_icon) ImageView mIvIcon;
  @BindView(R.id.tv_permission_title) TextView mTvTitle;
  @BindView(R.id.tv_permission_subtitle) TextView mTvSubtitle;

  @BindView(R.id.ok) Button ok;
  @BindView(R.id.button_maybe_later) Button maybeLater;
  @BindView(R.id.button_privacy_policy) Button privacyPolicy;
  @BindView(R.id.layout_step_1) View panelStepOne;
  @BindView(R.id.buttonNext) Button buttonNext;

  /**
   * True when the preference for this permission already records an earlier request; the setup
   * methods use it to pick between first-time and repeat wording.
   */
  private boolean hasBeenAsked;
  private PreferenceKey preferenceKey;
  private String screenName;
  private String title;
  private String subtitle;

  /**
   * Callers pass one of the codes setUpScreen handles (203, 248, 220 or 221); the code travels
   * under argPermissionCode and onCreate reads it back.
   */
  public static Intent createIntent(Context context, int code) {
    Intent intent = new Intent(context, PermissionActivity.class);
    intent.putExtra("argPermissionCode", code);
    return intent;
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_permision;
  }

  PermissionPresenter presenter;
  protected PermissionHandler permissionHelper;

  private int iconResId;
  protected PreferenceStore sharedPreferences;

  /**
   * 0 means no code was passed, and setUpScreen rejects it.
   */
  private Integer permissionCode = 0;
  private int backgroundColorResId = 0;

  @Override public void injectDependencies() {
    super.injectDependencies();
    getActivityComponent().inject(this);
  }

  /**
   * Both buttons are bound optionally, so a layout without ok leaves it null and the clicks come
   * from buttonNext instead.
   */
  @Override public Observable okClicks() {
    return ok == null ? RxView.clicks(buttonNext) : RxView.clicks(ok);
  }

  @Override public void requestPermission() {
    permissionHelper.requestPermission();
  }

  @Override public BasePresenter getPresenter() {
    return presenter;
  }

  @Override public String getMvpComponentName() {
    return "PermissionActivity";
  }

  /**
   * Only the setup methods for the four known codes set screenName, so other codes log no extra
   * event.
   */
  @Override protected void logScreenView() {
    super.logScreenView();
    if (screenName != null) {
      presenter.trackEventName(screenName);
    }
  }

  @Override public boolean shouldShowRationale() {
    return permissionHelper.shouldShowRationale();
  }

  @Override protected void initViews() {
    setUpScreen();

  }

  private void onCallOkClicked(View view) {
    onGrantClicked();
  }

  private void onLocationOkClicked(View view) {
    onGrantClicked();
  }

  private void onNotificationOkClicked(View view) {
    requestPermission();
  }

  private void onMaybeLaterClicked(View view) {
    onBackPressed();
  }

  private void onPrivacyPolicyClicked(View view) {
    openPrivacyPolicy();
  }

  private void onGrantClicked() {
    requestPermission();
  }

  private void setUpScreen() {
    permissionHelper = new PermissionFactory().createPermission(this, permissionCode);
    sharedPreferences = new SharedPreferenceStore(getApplicationContext());
    // getIntExtra defaults to 0, so an intent built without createIntent fails fast here with
    // IllegalArgumentException.
    if (permissionCode == 0) {
      throw new IllegalArgumentException("Wrong permission Code. Use a value from "
        + PermissionFactory.PermissionType.class);
    }
    int code = permissionCode;
    // Example: 248 goes to the notification setup. The call, location and notification branches
    // apply the icon, texts and background themselves; 221 and any other code fall through to the
    // shared block below.
    if (code == 203) {
      setUpLocationPermission();
    } else if (code == 248) {
      setUpNotificationPermission();
    } else if (code == 220) {
      setUpCallPermission();
    } else {
      // The 221 setup only fills fields, which are applied below. An unlisted code gets just the
      // default permission colour, applied with whatever icon and texts are already in the fields.
      if (code == 221) {
        setUpCameraStoragePermission();
      } else {
        backgroundColorResId = R.color.permission;
      }
      mIvIcon.setImageResource(iconResId);
      mTvTitle.setText(title);
      mTvSubtitle.setText(subtitle);
      mLayoutParent.setBackgroundResource(backgroundColorResId);
    }
  }

  /**
   * The code is stored before super.onCreate so that any setup the base class runs from there
   * already sees it.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    permissionCode =
      getIntent().getIntExtra("argPermissionCode", 0);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
    int[] grantResults) {
    // The key is marked as asked whatever the user chose, so later visits show the repeat wording
    // and wasAskedBefore turns true. The result code then comes from the handler's current grant
    // state, not from grantResults.
    permissionHelper.isResultGranted(requestCode, permissions, grantResults);
    sharedPreferences.putBoolean(getPreferenceKey().name(), true);
    finishWithResult();
  }

  /**
   * The result follows the live permission state: granted gives RESULT_OK, anything else
   * RESULT_CANCELED, and then the screen closes.
   */
  private void finishWithResult() {
    if (isPermissionGranted()) {
      setResult(RESULT_OK);
    } else {
      setResult(RESULT_CANCELED);
    }
    finish();
  }

  /**
   * The call screen hides the privacy link, shows the maybe-later link, uses the accent_dark
   * background and picks its title and subtitle by hasBeenAsked.
   */
  private void setUpCallPermission() {
    screenName = "permission_call_popup_activity";
    preferenceKey = PreferenceKey.PERMISSION_CALL;
    ok.setOnClickListener(this::onCallOkClicked);
    preferenceKey = PreferenceKey.PERMISSION_CALL;
    hasBeenAsked = sharedPreferences.getBoolean(preferenceKey.name(), false);
    iconResId = R.drawable.ic_call;
    title = hasBeenAsked ? getString(R.string.permission_call_title)
      : getString(R.string.permission_call_first_title);
    subtitle = hasBeenAsked ? getString(R.string.permission_call_description)
      : getString(R.string.permission_call_first_description);
    mTvTitle.setVisibility(View.VISIBLE);
    mTvSubtitle.setVisibility(View.VISIBLE);
    privacyPolicy.setVisibility(View.GONE);
    setUpMaybeLater();
    backgroundColorResId = R.color.accent_dark;
    mIvIcon.setImageResource(iconResId);
    mTvTitle.setText(title);
    mTvSubtitle.setText(subtitle);
    mLayoutParent.setBackgroundResource(backgroundColorResId);
  }

  /**
   * Only fills the fields; setUpScreen applies the icon, texts and background after this returns.
   */
  private void setUpCameraStoragePermission() {
    screenName = "permission_camera_storage_popup_activity";
    preferenceKey = PreferenceKey.PERMISSION_CAMERA_STORAGE;
    hasBeenAsked = sharedPreferences.getBoolean(preferenceKey.name(), false);
    iconResId = R.drawable.ic_photo_camera;
    title = hasBeenAsked ? getString(R.string.permission_camera_storage_title)
      : getString(R.string.permission_camera_storage_first_title);
    subtitle = hasBeenAsked ? getString(R.string.permission_camera_storage_description)
      : getString(R.string.permission_camera_storage_first_description);
    backgroundColorResId = R.color.permission;
  }

  /**
   * The location screen shows both the privacy-policy and maybe-later links and relabels ok with
   * the share-location text.
   */
  private void setUpLocationPermission() {
    screenName = "permission_location_popup_activity";
    preferenceKey = PreferenceKey.PERMISSION_LOCATION;
    ok.setOnClickListener(this::onLocationOkClicked);
    preferenceKey = PreferenceKey.PERMISSION_LOCATION;
    hasBeenAsked = sharedPreferences.getBoolean(preferenceKey.name(), false);
    iconResId = R.drawable.ic_location_icon;
    title = hasBeenAsked ? getString(R.string.permission_location_title)
      : getString(R.string.permission_location_first_title);
    subtitle = hasBeenAsked ? getString(R.string.permission_location_description)
      : getString(R.string.permission_location_first_description);
    setUpPrivacyPolicy();
    setUpMaybeLater();
    ok.setText(getString(R.string.share_my_location));
    backgroundColorResId = R.color.accent_dark;
    mIvIcon.setImageResource(iconResId);
    mTvTitle.setText(title);
    mTvSubtitle.setText(subtitle);
    mLayoutParent.setBackgroundResource(backgroundColorResId);
  }

  /**
   * The notification wording is the same whether or not the user was asked before; the icon is
   * hidden and notification_layout is shown instead.
   */
  private void setUpNotificationPermission() {
    screenName = "permission_notifications_popup_activity";
    preferenceKey = PreferenceKey.PERMISSION_NOTIFICATION;
    ok.setOnClickListener(this::onNotificationOkClicked);
    hasBeenAsked = sharedPreferences.getBoolean(preferenceKey.name(), false);
    iconResId = R.drawable.ic_notifications_white;
    title = getString(R.string.dont_miss_out);
    subtitle = getString(R.string.allow_notifications);
    setUpPrivacyPolicy();
    setUpMaybeLater();
    findViewById(R.id.notification_layout).setVisibility(View.VISIBLE);
    mIvIcon.setVisibility(View.GONE);
    // Bolds a phrase in the subtitle: the span starts where "get reminded" occurs in subtitle and
    // ends 12 characters later, the length of that phrase. Both strings come from the same
    // resource, so the indices line up.
    SpannableString spannableString = new SpannableString(getString(R.string.allow_notifications));
    spannableString.setSpan(new StyleSpan(Typeface.BOLD), subtitle.indexOf("get reminded"),
      subtitle.indexOf("get reminded") + 12, 0);
    ok.setText(R.string.accept_notifications_permission);
    backgroundColorResId = R.color.accent_dark;
    mIvIcon.setImageResource(iconResId);
    mTvTitle.setText(title);
    mTvSubtitle.setText(spannableString);
    mLayoutParent.setBackgroundResource(backgroundColorResId);
  }

  /**
   * Opens the terms and privacy page in whichever app handles ACTION_VIEW for web links.
   */
  private void openPrivacyPolicy() {
    Intent browserIntent =
      new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/terms-and-privacy-policy"));
    startActivity(browserIntent);
  }

  /**
   * Underlines the whole label; tapping it behaves like the back button.
   */
  private void setUpMaybeLater() {
    maybeLater.setVisibility(View.VISIBLE);
    SpannableString content = new SpannableString(getString(R.string.maybe_later));
    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
    maybeLater.setText(content);
    maybeLater.setOnClickListener(this::onMaybeLaterClicked);
  }

  private void setUpPrivacyPolicy() {
    privacyPolicy.setVisibility(View.VISIBLE);
    SpannableString content = new SpannableString(getString(R.string.see_our_privacy_policy));
    // The first 8 characters stay plain and both spans cover the rest; for example, a 30-character
    // label is underlined and coloured from index 8 to 30.
    content.setSpan(new UnderlineSpan(), 8, content.length(), 0);
    content.setSpan(new ForegroundColorSpan(getColor(R.color.accent)), 8, content.length(), 0);
    privacyPolicy.setText(content);
    privacyPolicy.setOnClickListener(this::onPrivacyPolicyClicked);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled child activity still re-checks the real permission state, because it may have
    // been granted there; any other result is reported as RESULT_OK without a check.
    if (resultCode == RESULT_CANCELED) {
      finishWithResult();
    } else {
      setResult(RESULT_OK);
      finish();
    }
  }

  protected PreferenceKey getPreferenceKey() {
    return preferenceKey;
  }

  protected boolean isPermissionGranted() {
    return permissionHelper.isPermissionGranted();
  }

  /**
   * Reads the same flag that onRequestPermissionsResult writes, keyed by the enum name, and gives
   * false when the key was never stored.
   */
  @Override public boolean wasAskedBefore() {
    return sharedPreferences.getBoolean(preferenceKey.name(), false);
  }

}
