/*
 * Renders a single icon layer in the layer list. bindViews binds the shared row views, and it must
 * run before bind. bind fills the common title, switch and padding through CommonRenderer, hides
 * the expand chevron, and sets the icon image with an optional tint and even padding.
 */
package com.welrozo.ui.home.renderers.layers;

import app.recycler.OnItemCheckedListener;

import android.view.View;

import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.layer.BaseLayer;
import com.welrozo.data.model.layer.LayerIcon;

import viewholder.GenericViewHolder;

public class LayerIconRenderer extends GenericViewHolder {

  /**
   * Each holder owns its own CommonRenderer, because the bound view fields belong to one row.
   */
  private CommonRenderer renderer = new CommonRenderer();
  private OnItemCheckedListener<BaseLayer> listener;
  private LayerIcon icon;

  public LayerIconRenderer(OnItemCheckedListener<BaseLayer> listener) {
    this.listener = listener;
  }

  @Override
  public void bindViews(View view) {
    ButterKnife.bind(renderer, view);
  }

  @Override
  public void bind(Object item, int position) {
    this.icon = (LayerIcon) item;
    reset();
    bindIconDetails();
  }

  @Override
  public void reset() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.item_layer;
  }

  private void bindIconDetails() {
    this.renderer.bind(icon, listener);
    // INVISIBLE hides the chevron but keeps its space in the row.
    this.renderer.mExpandChevron.setVisibility(View.INVISIBLE);
    if (icon.canTintIcon()) {
      this.renderer.mIconImg.setColorFilter(icon.getIconTintColor());
    } else {
      // Passing null removes any tint left by a previous item when this icon cannot be tinted.
      this.renderer.mIconImg.setColorFilter(null);
    }
    this.renderer.mIconImg.setImageResource(icon.getIconResId());
    // The same padding on all four sides insets the icon within its container.
    this.renderer.mIcon.setPadding(icon.getIconPadding(), icon.getIconPadding(),
        icon.getIconPadding(), icon.getIconPadding());
  }
}
