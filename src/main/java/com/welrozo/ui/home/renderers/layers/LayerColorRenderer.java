/*
 * Renders a color layer in the layer list. bindViews binds the shared row views, and it must run
 * before bind, because bind reads the fields ButterKnife sets. bind fills the common title, switch
 * and padding through CommonRenderer, hides the expand chevron, shows a color swatch as the icon,
 * and pads the icon evenly.
 */
package com.welrozo.ui.home.renderers.layers;

import app.recycler.OnItemCheckedListener;

import android.graphics.Color;
import android.view.View;

import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.layer.BaseLayer;
import com.welrozo.data.model.layer.LayerColor;

import app.util.DrawableUtils;

import viewholder.GenericViewHolder;

public class LayerColorRenderer extends GenericViewHolder {

  /**
   * Each holder owns its own CommonRenderer, because the bound view fields belong to one row.
   */
  private CommonRenderer renderer = new CommonRenderer();
  private OnItemCheckedListener<BaseLayer> listener;
  private LayerColor color;

  public LayerColorRenderer(OnItemCheckedListener<BaseLayer> listener) {
    this.listener = listener;
  }

  @Override
  public void bindViews(View view) {
    ButterKnife.bind(renderer, view);
  }

  @Override
  public void bind(Object item, int position) {
    this.color = (LayerColor) item;
    reset();
    bindColorDetails();
  }

  @Override
  public void reset() {
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_layer;
  }

  private void bindColorDetails() {
    this.renderer.bind(color, listener);
    // INVISIBLE hides the chevron but keeps its space in the row.
    this.renderer.mExpandChevron.setVisibility(View.INVISIBLE);
    // A layer without a hex code gets a white swatch. Otherwise Color.parseColor reads the hex
    // string and throws IllegalArgumentException for text it cannot parse.
    if (color.getColorHex() == null) {
      this.renderer.mIconImg.setImageDrawable(DrawableUtils.createColorDrawable(Color.WHITE));
    } else {
      this.renderer.mIconImg.setImageDrawable(DrawableUtils.createColorDrawable(Color.parseColor(color.getColorHex())));
    }
    // The same padding on all four sides insets the icon within its container.
    this.renderer.mIcon.setPadding(color.getIconPadding(), color.getIconPadding(),
        color.getIconPadding(), color.getIconPadding());
  }
}
