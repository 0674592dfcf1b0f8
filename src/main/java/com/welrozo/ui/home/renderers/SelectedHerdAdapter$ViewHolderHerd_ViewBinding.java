/*
 * Binds the herd name view as required and the delete button as optional. Layouts without the
 * button still bind and leave that field null. unbind clears both fields.
 */
package com.welrozo.ui.home.renderers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class SelectedHerdAdapter$ViewHolderHerd_ViewBinding implements Unbinder {
  private SelectedHerdAdapter$ViewHolderHerd target;

  public SelectedHerdAdapter$ViewHolderHerd_ViewBinding(SelectedHerdAdapter$ViewHolderHerd target,
      View source) {
    this.target = target;

    target.mFieldName = Utils.findRequiredViewAsType(source, R.id.herdName, "field 'mFieldName'", TextView.class);
    // An optional lookup returns null for a missing id instead of throwing.
    target.mBttnDelete = Utils.findOptionalViewAsType(source, R.id.bttnDelete, "field 'mBttnDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectedHerdAdapter$ViewHolderHerd target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFieldName = null;
    target.mBttnDelete = null;
  }
}
