/*
 * Connects a CommonRenderer's fields to the views of a layer row. The constructor looks up all
 * seven views as required views, so a layout missing any of them makes binding throw. unbind nulls
 * the same fields, and a second call throws.
 */
package com.welrozo.ui.home.renderers.layers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class CommonRenderer_ViewBinding implements Unbinder {
  private CommonRenderer target;

  public CommonRenderer_ViewBinding(CommonRenderer target, View source) {
    this.target = target;

    // The switch container and the icon are plain View lookups, so no type is checked for them;
    // the other five fields are checked against their declared types.
    target.mSwitchContainer = Utils.findRequiredView(source, R.id.switchContainer, "field 'mSwitchContainer'");
    target.mOnLbl = Utils.findRequiredViewAsType(source, R.id.onLbl, "field 'mOnLbl'", TextView.class);
    target.mIcon = Utils.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'mIconImg'", ImageView.class);
    target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
    target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'mSwitchView'", SwitchCompat.class);
    target.mExpandChevron = Utils.findRequiredViewAsType(source, R.id.expandChevron, "field 'mExpandChevron'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means that any later unbind call throws
    // IllegalStateException.
    this.target = null;

    target.mSwitchContainer = null;
    target.mOnLbl = null;
    target.mIcon = null;
    target.mIconImg = null;
    target.mTitleLbl = null;
    target.mSwitchView = null;
    target.mExpandChevron = null;
  }
}
