/*
 * Butter Knife binding for the herd row, with no parent binding. It finds the colour icon, type
 * icon and title label by id and checks each one's type. unbind nulls all three, and a second call
 * throws IllegalStateException.
 */
package com.welrozo.ui.home.renderers.associations.herdfield;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class HerdFieldAssociationInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HerdFieldAssociationInfoAdapter$ViewHolder target;

  public HerdFieldAssociationInfoAdapter$ViewHolder_ViewBinding(HerdFieldAssociationInfoAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup fail here, when the binding is built, not
    // later in render.
    target.mColorIcon = Utils.findRequiredViewAsType(source, R.id.colorIcon, "field 'mColorIcon'", ImageView.class);
    target.mTypeIcon = Utils.findRequiredViewAsType(source, R.id.typeIcon, "field 'mTypeIcon'", ImageView.class);
    target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
  }

  @Override
  public void unbind() {
    HerdFieldAssociationInfoAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorIcon = null;
    target.mTypeIcon = null;
    target.mTitleLbl = null;
  }
}
