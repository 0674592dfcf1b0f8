/*
 * Hosts the splash screen and acts as the SplashView for SplashPresenter. It hands the presenter
 * three PublishSubjects and turns activity results into emissions on them. Once the required
 * permissions are held, proceedIfReady records a usage and, after a 500 ms delay on the main
 * thread, calls presenter.startFlow. Each startActivityForResult with a non-negative request code
 * sets awaitingResult, and every result clears it, so navigateToHome finishes the activity only
 * when no launched screen still owes it an answer.
 */
package com.welrozo.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.welrozo.R;

import mvp.MvpActivity;
import app.prefs.UsageTracker;
import app.mvp.BasePresenter;
import splashview.SplashView;
import app.util.AppUtils;
import app.util.PermissionChecker;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SplashActivity extends MvpActivity implements SplashView {
  @SuppressWarnings("WeakerAccess")
  SplashPresenter presenter;
  /**
   * PublishSubject delivers only to observers subscribed at emission time, so a result that
   * arrives before the presenter's start() subscribes is not seen.
   */
  private final PublishSubject<Void> nextSubject = PublishSubject.create();
  private final PublishSubject<Void> retrySubject = PublishSubject.create();
  private final PublishSubject<Void> linkSubject = PublishSubject.create();
  private boolean awaitingResult;

  @BindView(R.id.coordinator_layout)
  CoordinatorLayout coordinatorLayout;

  @Override public void injectDependencies() {
    super.injectDependencies();
    getComponent().inject(this);
  }

  @Override public Bundle getExtras() {
    return  getIntent().getExtras();
  }

  @Override public BasePresenter getPresenter() {
    return presenter;
  }

  @Override protected void logScreenView() {
    super.logScreenView();
    presenter.trackEventName("splash_screen_activity");
  }

  /**
   * Returns the data string only for ACTION_VIEW launches; for any other action, or no intent, it
   * returns null, which makes the presenter skip deep-link resolution.
   */
  @Override public String getShareText() {
    Intent intent = getIntent();
    if (intent != null) {
      String action = intent.getAction();
      if (action != null && action.equals(Intent.ACTION_VIEW)) {
        return intent.getDataString();
      }
    }
    return null;
  }
  @Override public Observable<Void> getNextSubject() {
    return nextSubject;
  }

  @Override public Observable<Void> getLinkSubject() {
    return linkSubject;
  }

  @Override public Observable<Void> getRetrySubject() {
    return retrySubject;
  }

  @Override public Intent getLaunchIntent() {
    return getIntent();
  }

  @Override public boolean hasExtras() {
    return getIntent().getExtras() != null;
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_splash_screen;
  }

  @Override public String getMvpComponentName() {
    return "SplashActivity";
  }

  @Override protected void proceedIfReady() {
    if (PermissionChecker.hasRequiredPermissions(this)) {
      UsageTracker.getInstance(this).recordUsage();
      scheduleDelayedContinue();
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    awaitingResult = false;
    // Each result clears awaitingResult first. Request 229 continues after the usual delay on
    // RESULT_OK and closes the splash screen on any other result.
    if (requestCode == 229) {
      if (resultCode == RESULT_OK) {
        scheduleDelayedContinue();
      } else {
        finish();
      }
    }
    // Request 210 emits on nextSubject when RESULT_OK and on retrySubject otherwise; requests 200
    // and 208 emit on linkSubject whatever the result.
    if (requestCode == 210) {
      if (resultCode == RESULT_OK) {
        nextSubject.onNext(null);
      } else {
        retrySubject.onNext(null);
      }
    }
    if (requestCode == 200 || requestCode == 208) {
      linkSubject.onNext(null);
    }
  }

  private void scheduleDelayedContinue() {
    // short pause so the splash screen stays visible before continuing
    AppUtils.runOnMainThreadDelayed(this::onSplashDelayElapsed, 500L);
  }

  private void onSplashDelayElapsed() {
    presenter.startFlow();
  }

  @Override public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
    if (requestCode >= 0) awaitingResult = true; // a plain startActivity passes here with -1
    super.startActivityForResult(intent, requestCode, options);
  }

  /**
   * The next screen is on its way (the navigator posts its start), so the splash screen is done,
   * unless it waits for that screen's answer (the pending invite, the farm list), which
   * onActivityResult routes on.
   */
  @Override public void navigateToHome() {
    AppUtils.runOnMainThread(() -> {
      if (!awaitingResult) finish();
    });
  }

  @Override public void onBackPressed() {
    // Stops any running FarmSync before the default back handling closes the screen.
    presenter.cancelSync();
    super.onBackPressed();
  }
}
