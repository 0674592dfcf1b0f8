/*
 * Attaches the container, name, email and check views of a filter row to the holder and clears
 * them again on unbind.
 */
package com.welrozo.ui.home.renderers.users;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class UserTagFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserTagFilterAdapter$ViewHolder target;

  public UserTagFilterAdapter$ViewHolder_ViewBinding(UserTagFilterAdapter$ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is absent or the view has another
    // class, so the layout needs a LinearLayout, two TextViews and an ImageView under these ids.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.nameLbl = Utils.findRequiredViewAsType(source, R.id.nameLbl, "field 'nameLbl'", TextView.class);
    target.emailLbl = Utils.findRequiredViewAsType(source, R.id.emailLbl, "field 'emailLbl'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserTagFilterAdapter$ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.nameLbl = null;
    target.emailLbl = null;
    target.checkBox = null;
  }
}
