/*
 * Binds creatorField on top of the common bindings; unbind nulls it and then delegates so the base
 * views are released as well.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welrozo.R;

public class ActivityLogCreatedRenderer_ViewBinding extends ActivityLogCommonRenderer_ViewBinding {
  private ActivityLogCreatedRenderer target;

  public ActivityLogCreatedRenderer_ViewBinding(ActivityLogCreatedRenderer target, View source) {
    super(target, source);
    this.target = target;
    target.creatorField  = Utils.findRequiredViewAsType(source, R.id.creatorField,  "field 'creatorField'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityLogCreatedRenderer target  = this.target;
    if (target  == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes a repeated call throw here before super.unbind is reached.
    this.target  = null;
    target.creatorField  = null;
    super.unbind();
  }
}
