/*
 * A walkthrough step row: an icon, a title and a button inflated from a layout and configured from
 * XML attributes. setComplete switches the row between an incomplete look and a complete look. The
 * constructor makes every row incomplete after the attributes are applied.
 */
package com.welrozo.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;

public class WalkthroughStageView extends LinearLayout {

  private boolean complete;

  @BindView(R.id.icon)
  ImageView mIcon;

  @BindView(R.id.completeTick)
  View mCompleteTick;

  @BindView(R.id.walkthroughStageTitle)
  TextView mWalkthroughStageTitle;

  @BindView(R.id.walkthroughStageBtn)
  Button mWalkthroughStageBtn;

  @BindView(R.id.completeChevron)
  View mCompleteChevron;
  private OnClickListener clickListener;

  public WalkthroughStageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.complete = false;
    initialize(attrs, 0);
  }

  private void initialize(AttributeSet attrs, int defStyle) {
    applyStyledAttributes(attrs, defStyle);
    setComplete(this.complete);
  }

  private void applyStyledAttributes(AttributeSet attrs, int defStyle) {
    View.inflate(getContext(), R.layout.view_walkthrough, this);
    // Binding must come before the attribute reads, since they write to the bound views; a later
    // setId from attribute 0 does not break the button field, which is already bound.
    ButterKnife.bind(this);
    if (attrs != null) {
      TypedArray array = getContext().obtainStyledAttributes(attrs,
          R.styleable.WalkthroughStageView,
          defStyle,
          0);
      try {
        if (array.hasValue(4)) {
          mWalkthroughStageTitle.setText(array.getString(4));
        }
        if (array.hasValue(1)) {
          mWalkthroughStageBtn.setText(array.getString(1));
        }
        if (array.hasValue(0)) {
          mWalkthroughStageBtn.setId(array.getResourceId(0, 0));
        }
        // The icon drawable and padding are applied even when absent: a missing drawable clears
        // the image, and missing padding sets 0 on all four sides.
        mIcon.setImageDrawable(array.getDrawable(2));
        int padding = array.getDimensionPixelSize(3, 0);
        mIcon.setPadding(padding, padding, padding, padding);
      } finally {
        array.recycle();
      }
    }
  }

  public void setClickListener(OnClickListener clickListener) {
    // The listener goes on the button only, not on the whole row.
    this.clickListener = clickListener;
    mWalkthroughStageBtn.setOnClickListener(clickListener);
  }

  public void setComplete(boolean complete) {
    this.complete = complete;
    mIcon.setVisibility(!complete ? VISIBLE : GONE);
    mCompleteTick.setVisibility(this.complete ? VISIBLE : GONE);
    mCompleteChevron.setVisibility(this.complete ? VISIBLE : GONE);
    mWalkthroughStageTitle.setTextColor(Color.parseColor(this.complete ? "#bebebe" : "#232728"));
    mWalkthroughStageBtn.setAllCaps(!this.complete);
    // Complete rows get the show-me-again text over any attribute text; the incomplete branch sets
    // only the background, so the button keeps whatever text it last had.
    if (this.complete) {
      mWalkthroughStageBtn.setText(R.string.walkthrough_show_me_again);
      mWalkthroughStageBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    } else {
      mWalkthroughStageBtn.setBackgroundResource(R.drawable.rounded_corners_walkthrough);
    }
  }
}
