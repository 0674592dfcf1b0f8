/*
 * Butter Knife binding that looks up the name, swatch and check views, all required, and assigns
 * them to the holder. unbind nulls them again.
 */
package com.welrozo.ui.home.renderers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

@SuppressWarnings("all")
public class ColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColorAdapter$ViewHolder target;

  public ColorAdapter$ViewHolder_ViewBinding(ColorAdapter$ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", ImageView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
  }

  @Override
  public void unbind() {
    ColorAdapter$ViewHolder target = this.target;
    // The first unbind clears target, so any later call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.color = null;
    target.select = null;
  }
}
