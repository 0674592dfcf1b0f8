/*
 * Butter Knife binding for the farm row. It finds the check icon, name, arrow and container by id,
 * each required and type-checked, and stores them on the holder. unbind releases them once and
 * throws on a second call.
 */
package com.welrozo.ui.home.renderers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

@SuppressWarnings("all")
public class FarmAdapter$FarmViewHolder_ViewBinding implements Unbinder {
  private FarmAdapter$FarmViewHolder target;

  public FarmAdapter$FarmViewHolder_ViewBinding(FarmAdapter$FarmViewHolder target, View source) {
    this.target = target;

    target.farmChecked = Utils.findRequiredViewAsType(source, R.id.farm_checked, "field 'farmChecked'", ImageView.class);
    target.farmName = Utils.findRequiredViewAsType(source, R.id.farm_name, "field 'farmName'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    target.farmContainer = Utils.findRequiredViewAsType(source, R.id.farm_container, "field 'farmContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FarmAdapter$FarmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    target.farmChecked = null;
    target.farmName = null;
    target.next = null;
    target.farmContainer = null;
  }
}
