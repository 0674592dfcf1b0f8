/*
 * Shows a group header for one field usage, with its name, colour swatch and summary label, and
 * turns its arrow to match the node's expanded state. bind lets the base class handle the data
 * first, syncs the arrow with getNode().isExpanded(), then stores the ExpandableFieldItem and
 * fills the header. A tap anywhere on the row calls toggleExpanded.
 */
package com.welrozo.ui.home.renderers.fields;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.list.ExpandableFieldItem;

import app.util.ColorUtils;
import app.util.DrawableUtils;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;

import viewholder.ExpandableViewHolder;

class FieldDashboardAdapter$ParentViewHolder extends ExpandableViewHolder {
  /**
   * The last state the arrow was turned to; new values are compared against it so the arrow
   * animates only on a change.
   */
  private boolean expanded;
  private ExpandableFieldItem item;

  @BindView(R.id.feature_type_title)
  TextView mFieldUsageTitle;

  @BindView(R.id.feature_type_color)
  ImageView mFieldUsageColor;

  @BindView(R.id.expandArrow)
  View mExpandArrow;

  @BindView(R.id.feature_type_summary)
  TextView mFieldUsageSummary;

  private int getUsageColor() {
    return ColorUtils.parseColorOrGray(getFieldUsage().getColour());
  }

  private FieldUsageModel getFieldUsage() {
    return item.usageModel;
  }

  private String getSummary() {
    // A null label shows as empty text.
    if (item.label == null) {
      return "";
    }
    return item.label;
  }


  @Override
  public int getLayoutId() {
    return R.layout.item_field_dashboard_parent;
  }

  @Override
  public void bindViews(View view) {
    ButterKnife.bind(this, view);
    view.setOnClickListener(this::onHeaderClick);
  }

  private void onHeaderClick(View v) {
    toggleExpanded();
  }

  private void bindHeader() {
    mFieldUsageTitle.setText(getFieldUsage().getFormattedName());
    mFieldUsageColor.setImageDrawable(DrawableUtils.createColorDrawable(getUsageColor()));
    mFieldUsageSummary.setText(getSummary());
  }

  @Override
  public void bind(Object data, int position) {
    super.bind(data, position);
    reset();
    setExpanded(getNode().isExpanded());
    this.item = (ExpandableFieldItem) data;
    bindHeader();
  }

  @Override
  public void setExpanded(boolean expanded) {
    // For example, going from collapsed to expanded rotates the arrow from 0 to 180 degrees over
    // 300 ms, and an unchanged state starts no animation.
    if (this.expanded != expanded) {
      float toRotation = expanded ? 180 : 0;
      float fromRotation = expanded ? 0 : 180;
      ObjectAnimator animator =
          ObjectAnimator.ofFloat(
              mExpandArrow, View.ROTATION, new float[] {fromRotation, toRotation});
      animator.setDuration(300);
      animator.start();
    }
    this.expanded = expanded;
  }

  @Override
  public void reset() {}
}
