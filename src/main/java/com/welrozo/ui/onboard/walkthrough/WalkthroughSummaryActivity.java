/*
 * Shows the user's progress through a set of feature tutorials and returns the chosen tutorial to
 * the caller. The presenter sends progress in through showWalkthroughProgress. It listens to three
 * streams: the explore button, the close button and taps on the stage views. Picking a tutorial,
 * closing or pressing back ends the activity with RESULT_OK and an onboard_type extra in the
 * result intent.
 */
package com.welrozo.ui.onboard.walkthrough;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.mvp.BasePresenter;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.WalkthroughModel;
import com.welrozo.ui.views.WalkthroughStageView;

import mvp.MvpActivity;

import rx.Observable;
import rx.subjects.PublishSubject;

import app.util.DimensionUtils;

import com.jakewharton.rxbinding.view.RxView;

import app.walkthrough.WalkthroughPresenter;
import app.walkthrough.WalkthroughView;

public class WalkthroughSummaryActivity extends MvpActivity implements WalkthroughView {
  @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
  @BindView(R.id.closeBtn) View mCloseBtn;
  @BindView(R.id.exploreBtn) Button mExploreBtn;
  @BindView(R.id.titleView) TextView mTitleView;
  @BindView(R.id.summaryView) TextView mSummaryView;
  @BindView(R.id.progressImage) ImageView mProgressImg;
  @BindView(R.id.fieldsWalkthrough) WalkthroughStageView mFieldsWalkthrough;
  @BindView(R.id.usagesWalkthrough) WalkthroughStageView mUsagesWalkthrough;
  @BindView(R.id.operationsWalkthrough) WalkthroughStageView mOperationsWalkthrough;
  @BindView(R.id.notesWalkthrough) WalkthroughStageView mNotesWalkthrough;
  @BindView(R.id.farmShareWalkthrough) WalkthroughStageView mFarmShareWalkthrough;
  /**
   * Bound to the operationsMap id. It reports stage taps like the other stage views, but never
   * receives a completion state.
   */
  @BindView(R.id.operationsMap) WalkthroughStageView mInfoIcon;

  /**
   * Carries the view id of each tapped stage view to the presenter. As a PublishSubject, it drops
   * taps made while nothing is subscribed.
   */
  private PublishSubject<Integer> clickSubject = PublishSubject.create();

  private void onStageClicked(View view) {
    clickSubject.onNext(view.getId());
  }

  /**
   * All six stage views share one listener, so the presenter can tell them apart only by the
   * emitted id.
   */
  private void setupStageClickListeners() {
    View.OnClickListener clickListener = view -> {
      onStageClicked(view);
    };

    mUsagesWalkthrough.setClickListener(clickListener);
    mOperationsWalkthrough.setClickListener(clickListener);
    mFieldsWalkthrough.setClickListener(clickListener);
    mFarmShareWalkthrough.setClickListener(clickListener);
    mNotesWalkthrough.setClickListener(clickListener);
    mInfoIcon.setClickListener(clickListener);
  }

  private String getSummaryText(WalkthroughModel walkthroughModel) {
    // Picks one of three texts: the done text when every tutorial is complete, the in-progress
    // text when at least one is, and the initial summary otherwise.
    return (walkthroughModel.allWalkthroughsComplete()) ? getString(R.string.walkthrough_summary_done) : (walkthroughModel.anyWalkthroughsComplete()) ? getString(R.string.walkthrough_summary_doing) : getString(R.string.walkthrough_summary);
  }

  /**
   * Package-private so WalkthroughSummaryPresenterInjector can set it. onPreCreate uses it, so it
   * must be assigned before that runs.
   */
  WalkthroughPresenter presenter;

  @Override public void injectDependencies() {
    super.injectDependencies();

    getComponent().inject(this);
  }

  /**
   * Hands the selected tutorial type back to the calling activity and closes this screen.
   */
  @Override public void navigateTo(int onboardingType) {
    Intent intent = new Intent();
    intent.putExtra("onboard_type", onboardingType);

    setResult(RESULT_OK, intent);
    finish();
  }

  @Override public BasePresenter getPresenter() {
    return this.presenter;
  }

  @Override protected void onPreCreate() {
    super.onPreCreate();
    presenter.trackEventName("tutorials_activity");
  }

  @Override public void showSummary() {
    Intent intent = new Intent();
    // Type 1 is the result for back presses too: pressing back yields RESULT_OK with onboard_type
    // 1 rather than RESULT_CANCELED.
    intent.putExtra("onboard_type", 1);

    setResult(RESULT_OK, intent);
    finish();
  }

  @Override protected void initViews() {
    setupStageClickListeners();
  }

  /**
   * Back is routed through showSummary, so the caller gets a result instead of a cancellation.
   */
  @Override public void onBackPressed() {
    showSummary();
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_walkthrough_summary;
  }

  @Override public String getMvpComponentName() {
    return "WalkthroughSummaryActivity";
  }

  @Override public Observable<Void> observeRefreshRequests() {
    return RxView.clicks(mExploreBtn);
  }

  @Override public Observable<Integer> observeWalkthroughSelection() {
    return clickSubject;
  }

  @Override public Observable<Void> observeSummaryDismissals() {
    return RxView.clicks(mCloseBtn);
  }

  @Override
  public void showWalkthroughProgress(String orgName, WalkthroughModel walkthroughModel, int progressImgResId) {
    // Only the five tutorial stages show completion; the info icon view is left out.
    mFieldsWalkthrough.setComplete(walkthroughModel.isField());
    mOperationsWalkthrough.setComplete(walkthroughModel.isFieldJob());
    mUsagesWalkthrough.setComplete(walkthroughModel.isFieldUsage());
    mFarmShareWalkthrough.setComplete(walkthroughModel.isFarmShare());
    mNotesWalkthrough.setComplete(walkthroughModel.isNote());

    mProgressImg.setImageResource(progressImgResId);

    // The progress image grows once every tutorial is done. It is 85dp tall with a 15dp top margin
    // and 5dp bottom margin, versus 33dp with 14dp and 0dp otherwise, each converted to pixels.
    int imgHeight = (walkthroughModel.allWalkthroughsComplete()) ? DimensionUtils.dpToPx(85) : DimensionUtils.dpToPx(33);
    int imgMarginTop = (walkthroughModel.allWalkthroughsComplete()) ? DimensionUtils.dpToPx(15) : DimensionUtils.dpToPx(14);
    int imgMarginBottom = (walkthroughModel.allWalkthroughsComplete()) ? DimensionUtils.dpToPx(5) : DimensionUtils.dpToPx(0);

    LinearLayout.LayoutParams progressLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
    progressLayoutParams.setMargins(0, imgMarginTop, 0, imgMarginBottom);
    mProgressImg.setLayoutParams(progressLayoutParams);

    mExploreBtn.setText((walkthroughModel.allWalkthroughsComplete()) ? R.string.walkthrough_close_tutorial : R.string.walkthrough_explore);
    // The organisation name is formatted into the title only while tutorials remain.
    mTitleView.setText((walkthroughModel.allWalkthroughsComplete()) ? getString(R.string.walkthrough_title_done) : getString(R.string.walkthrough_title, orgName));
    mSummaryView.setText(getSummaryText(walkthroughModel));
  }
}
