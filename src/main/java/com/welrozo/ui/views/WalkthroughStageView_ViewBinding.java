/*
 * Assigns WalkthroughStageView's five bound view fields from the inflated source view and nulls
 * them on unbind. Each lookup is required, so a layout missing any of these ids makes the
 * constructor throw instead of leaving a null field.
 */
package com.welrozo.ui.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class WalkthroughStageView_ViewBinding implements Unbinder {
  private WalkthroughStageView target;

  public WalkthroughStageView_ViewBinding(WalkthroughStageView target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    // mCompleteTick and mCompleteChevron are fetched as plain views, so any view type satisfies
    // them.
    target.mCompleteTick = Utils.findRequiredView(source, R.id.completeTick, "field 'mCompleteTick'");
    target.mWalkthroughStageTitle = Utils.findRequiredViewAsType(source, R.id.walkthroughStageTitle, "field 'mWalkthroughStageTitle'", TextView.class);
    target.mWalkthroughStageBtn = Utils.findRequiredViewAsType(source, R.id.walkthroughStageBtn, "field 'mWalkthroughStageBtn'", Button.class);
    target.mCompleteChevron = Utils.findRequiredView(source, R.id.completeChevron, "field 'mCompleteChevron'");
  }

  @Override
  public void unbind() {
    WalkthroughStageView target = this.target;
    // A second unbind throws because the first one nulls target; the fields are cleared only after
    // that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mCompleteTick = null;
    target.mWalkthroughStageTitle = null;
    target.mWalkthroughStageBtn = null;
    target.mCompleteChevron = null;
  }
}
