/*
 * View binder that fills the four @BindView fields of UnarchivedHerdHolder from a row view and
 * clears them again on unbind. Each lookup is checked for presence and type, so a layout missing
 * one of these ids fails at bind time rather than later.
 */
package com.welrozo.ui.home.renderers.herds.archived.treenodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class UnarchivedHerdHolder_ViewBinding implements Unbinder {
  private UnarchivedHerdHolder holder;

  public UnarchivedHerdHolder_ViewBinding(UnarchivedHerdHolder target, View source) {
    this.holder = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // string names the field in that error.
    target.expandArrow = Utils.findRequiredViewAsType(source, R.id.expandArrow, "field 'expandArrow'", ImageView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.herdType = Utils.findRequiredViewAsType(source, R.id.typeLbl, "field 'herdType'", TextView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.typeIcon, "field 'typeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnarchivedHerdHolder target = this.holder;
    // unbind may run once; a second call throws because the holder reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.expandArrow = null;
    target.summary = null;
    target.herdType = null;
    target.typeIcon = null;
  }
}
