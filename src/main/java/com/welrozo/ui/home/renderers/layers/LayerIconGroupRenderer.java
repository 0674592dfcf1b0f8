/*
 * Renders an expandable icon group in the layer list. bindViews binds the shared row views and
 * makes a tap anywhere on the row toggle expansion. expand and collapse also store the new state
 * on the group. bind runs the base bind, passes the tree node's expanded flag through setExpanded,
 * and then fills the shared views, chevron rotation, icon and tint from the group.
 */
package com.welrozo.ui.home.renderers.layers;

import app.recycler.OnItemCheckedListener;

import android.animation.ObjectAnimator;
import android.view.View;

import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.layer.BaseLayer;
import com.welrozo.data.model.layer.LayerIconGroup;

import viewholder.ExpandableViewHolder;

public class LayerIconGroupRenderer extends ExpandableViewHolder {

  private CommonRenderer renderer = new CommonRenderer();
  private OnItemCheckedListener<BaseLayer> listener;
  private LayerIconGroup group;

  public LayerIconGroupRenderer(OnItemCheckedListener<BaseLayer> listener) {
    this.listener = listener;
  }

  @Override
  public void bindViews(View view) {
    ButterKnife.bind(renderer, view);
    // The whole row view is the tap target for expanding and collapsing.
    view.setOnClickListener((v) -> onRowClicked(v));
  }

  private void onRowClicked(View v) {
    toggleExpanded();
  }

  @Override
  public void bind(Object item, int position) {
    // The base bind runs before getNode is read below.
    super.bind(item, position);

    this.group = (LayerIconGroup) item;
    reset();
    setExpanded(getNode().isExpanded());
    bindIconGroup();
  }

  @Override
  public void reset() {

  }

  @Override
  protected void collapse() {
    super.collapse();
    // Stores the collapsed state on the group so that later binds and setExpanded calls see it.
    group.setExpanded(false);
  }

  @Override
  protected void expand() {
    super.expand();
    group.setExpanded(true);
  }

  @Override
  public void setExpanded(boolean didExpand) {
    // Nothing animates when the group already holds the requested state. Otherwise the chevron
    // turns from 0 to 180 degrees to expand, or from 180 back to 0 to collapse, over 300 ms. This
    // method animates only and does not change the group's flag.
    if (group.isExpanded() == didExpand) return;
    ObjectAnimator rotateAnimator;
    if (didExpand) {
      rotateAnimator = ObjectAnimator.ofFloat(renderer.mExpandChevron, View.ROTATION, 0f, 180f);
    } else {
      rotateAnimator = ObjectAnimator.ofFloat(renderer.mExpandChevron, View.ROTATION, 180f, 0f);
    }
    rotateAnimator.setDuration(300);
    rotateAnimator.start();
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_layer;
  }

  private void bindIconGroup() {
    // The rotation is set directly from the group's flag, so a recycled row starts at the matching
    // angle.
    renderer.mExpandChevron.setRotation(group.isExpanded() ? 180f : 0f);
    this.renderer.bind(group, listener);
    this.renderer.mIconImg.setImageResource(group.getIconResId());
    // The tint is either applied or cleared on every bind, so a recycled row does not keep the
    // previous group's tint.
    if (group.canTintIcon()) {
      this.renderer.mIconImg.setColorFilter(group.getIconTintColor());
    } else {
      this.renderer.mIconImg.clearColorFilter();
    }
    // The same padding on all four sides insets the icon within its container.
    this.renderer.mIcon.setPadding(group.getIconPadding(), group.getIconPadding(),
        group.getIconPadding(), group.getIconPadding());
  }
}
