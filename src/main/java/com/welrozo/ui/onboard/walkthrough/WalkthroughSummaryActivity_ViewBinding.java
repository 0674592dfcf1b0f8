/*
 * Binds the walkthrough summary screen's twelve views from a layout root and clears them on
 * unbind. Only the coordinator layout may be missing. Every other id is required, and a failed
 * lookup throws with the field name in its message. unbind nulls its own reference first, so
 * calling it twice throws.
 */
package com.welrozo.ui.onboard.walkthrough;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.WalkthroughStageView;

public class WalkthroughSummaryActivity_ViewBinding implements Unbinder {
  private WalkthroughSummaryActivity target;

  public WalkthroughSummaryActivity_ViewBinding(WalkthroughSummaryActivity target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The close button is bound as a plain View, because only its clicks are observed.
    target.mCloseBtn = Utils.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn'");
    target.mExploreBtn = Utils.findRequiredViewAsType(source, R.id.exploreBtn, "field 'mExploreBtn'", Button.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
    target.mSummaryView = Utils.findRequiredViewAsType(source, R.id.summaryView, "field 'mSummaryView'", TextView.class);
    target.mProgressImg = Utils.findRequiredViewAsType(source, R.id.progressImage, "field 'mProgressImg'", ImageView.class);
    target.mFieldsWalkthrough = Utils.findRequiredViewAsType(source, R.id.fieldsWalkthrough, "field 'mFieldsWalkthrough'", WalkthroughStageView.class);
    target.mUsagesWalkthrough = Utils.findRequiredViewAsType(source, R.id.usagesWalkthrough, "field 'mUsagesWalkthrough'", WalkthroughStageView.class);
    target.mOperationsWalkthrough = Utils.findRequiredViewAsType(source, R.id.operationsWalkthrough, "field 'mOperationsWalkthrough'", WalkthroughStageView.class);
    target.mNotesWalkthrough = Utils.findRequiredViewAsType(source, R.id.notesWalkthrough, "field 'mNotesWalkthrough'", WalkthroughStageView.class);
    target.mFarmShareWalkthrough = Utils.findRequiredViewAsType(source, R.id.farmShareWalkthrough, "field 'mFarmShareWalkthrough'", WalkthroughStageView.class);
    // The info-icon field is filled from the operationsMap id and typed as a stage view, so that
    // layout entry must be a WalkthroughStageView.
    target.mInfoIcon = Utils.findRequiredViewAsType(source, R.id.operationsMap, "field 'mInfoIcon'", WalkthroughStageView.class);
  }

  @Override
  public void unbind() {
    WalkthroughSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity no longer holds any of
    // these views after unbinding.
    target.coordinatorLayout = null;
    target.mCloseBtn = null;
    target.mExploreBtn = null;
    target.mTitleView = null;
    target.mSummaryView = null;
    target.mProgressImg = null;
    target.mFieldsWalkthrough = null;
    target.mUsagesWalkthrough = null;
    target.mOperationsWalkthrough = null;
    target.mNotesWalkthrough = null;
    target.mFarmShareWalkthrough = null;
    target.mInfoIcon = null;
  }
}
