/*
 * Finds the name text and icon of a sync status row by id, both required, and assigns them to the
 * holder. unbind nulls them and throws IllegalStateException if called a second time.
 */
package com.welrozo.ui.home.renderers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class SyncStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SyncStatusAdapter$ViewHolder target;

  public SyncStatusAdapter$ViewHolder_ViewBinding(SyncStatusAdapter$ViewHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'itemName'", TextView.class);
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.ic_item, "field 'itemIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SyncStatusAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemIcon = null;
  }
}
