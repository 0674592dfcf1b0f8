/*
 * Butter Knife binding that fills the history row's view fields from the inflated source view and
 * clears them on unbind. The date label, both timeline lines and the bullet are required, so
 * binding fails fast when one is missing. The summary label, pending layout, delete button and
 * spacer may be absent and then stay null. The holder null-checks the first three of these before
 * use.
 */
package com.welrozo.ui.home.renderers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

@SuppressWarnings("all")
public class BaseHistoryViewHolder_ViewBinding implements Unbinder {
  private BaseHistoryViewHolder target;

  public BaseHistoryViewHolder_ViewBinding(BaseHistoryViewHolder target, View source) {
    this.target = target;

    target.mDateLbl = Utils.findRequiredViewAsType(source, R.id.tv_date_details, "field 'mDateLbl'", TextView.class);
    target.mTimelineTopView = Utils.findRequiredView(source, R.id.view_line_group_indicator_top, "field 'mTimelineTopView'");
    target.mTimelineBottomView = Utils.findRequiredView(source, R.id.view_line_group_indicator_bottom, "field 'mTimelineBottomView'");
    target.mBulletPointView = Utils.findRequiredView(source, R.id.bullet_group_indicator, "field 'mBulletPointView'");
    target.mActionSummaryLbl = Utils.findOptionalViewAsType(source, R.id.actionSummaryLbl, "field 'mActionSummaryLbl'", TextView.class);
    // Plain findViewById does no presence or type check, so a missing pendingLayout yields null.
    target.mPendingLayout = source.findViewById(R.id.pendingLayout);
    target.mDeleteMove = Utils.findOptionalViewAsType(source, R.id.button_delete_move, "field 'mDeleteMove'", ImageView.class);
    // The spacer is looked up the same unchecked way and stays null when absent.
    target.mHerdHistorySpacer = source.findViewById(R.id.herd_history_spacer);
  }

  @Override
  public void unbind() {
    BaseHistoryViewHolder target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateLbl = null;
    target.mTimelineTopView = null;
    target.mTimelineBottomView = null;
    target.mBulletPointView = null;
    target.mActionSummaryLbl = null;
    target.mPendingLayout = null;
    target.mDeleteMove = null;
    target.mHerdHistorySpacer = null;
  }
}
