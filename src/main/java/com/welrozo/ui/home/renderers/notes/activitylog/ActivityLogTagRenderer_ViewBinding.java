/*
 * Writes the tag row's required text field into the renderer, on top of the shared views the
 * parent binding sets, and clears it again once, during unbind.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welrozo.R;

public class ActivityLogTagRenderer_ViewBinding extends ActivityLogCommonRenderer_ViewBinding {
  private ActivityLogTagRenderer target;

  public ActivityLogTagRenderer_ViewBinding(ActivityLogTagRenderer target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an error naming the field if the layout has no taggedUsersField, which note rows
    // need too because they use the same layout.
    target.taggedUsersField = Utils.findRequiredViewAsType(source, R.id.taggedUsersField, "field 'taggedUsersField'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityLogTagRenderer target = this.target;
    // A second unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taggedUsersField = null;

    super.unbind();
  }
}
