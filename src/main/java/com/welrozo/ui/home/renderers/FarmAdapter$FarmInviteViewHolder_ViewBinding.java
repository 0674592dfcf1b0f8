/*
 * Butter Knife binding for the invite row. It finds the check icon, name, arrow and container, all
 * required, so a layout missing any of these ids fails at bind time. unbind clears the fields once
 * and throws on a repeated call.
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
public class FarmAdapter$FarmInviteViewHolder_ViewBinding implements Unbinder {
  private FarmAdapter$FarmInviteViewHolder target;

  public FarmAdapter$FarmInviteViewHolder_ViewBinding(FarmAdapter$FarmInviteViewHolder target, View source) {
    this.target = target;

    target.farmChecked = Utils.findRequiredViewAsType(source, R.id.farm_checked, "field 'farmChecked'", ImageView.class);
    target.farmName = Utils.findRequiredViewAsType(source, R.id.farm_name, "field 'farmName'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    target.farmContainer = Utils.findRequiredViewAsType(source, R.id.farm_container, "field 'farmContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FarmAdapter$FarmInviteViewHolder target = this.target;
    // A nulled target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.farmChecked = null;
    target.farmName = null;
    target.next = null;
    target.farmContainer = null;
  }
}
