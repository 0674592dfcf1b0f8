/*
 * A layoutless activity that hands its launch intent to PresenterDeepLinkActivity and exposes the
 * intent's data string as share text, but only for ACTION_VIEW.
 */
package com.welrozo.ui.deeplink;

import android.content.Intent;

import app.mvp.BasePresenter;
import mvp.MvpActivity;
import app.intent.ExternalIntentSource;

public class DeepLinkActivity extends MvpActivity implements ExternalIntentSource {

  PresenterDeepLinkActivity<ExternalIntentSource> presenter;

  @Override
  public Intent getLaunchIntent() {
    return getIntent();
  }

  @Override
  public void attachPresenter() {
    getActivityComponent().inject(this);
  }

  @Override
  public BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  public String getShareText() {
    Intent intent = getIntent();
    String data = null;
    // A missing intent or action, or any other action, yields null, which the presenter treats as
    // no direct link.
    if (intent != null && intent.getAction() != null) {
      if (intent.getAction().equals(Intent.ACTION_VIEW)) {
        data = intent.getDataString();
      }
    }
    return data;
  }

  @Override
  protected void initViews() {

  }

  @Override
  public int getLayoutResId() {
    return 0;
  }

  @Override
  public String getMvpComponentName() {
    return "DeepLinkActivity";
  }
}
