/*
 * Looks up the base renderer's five annotated views in a row's view and stores them on the
 * renderer, throwing if any id is absent. unbind nulls them. The optional views are not handled
 * here but in bindOptionalViews.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ActivityLogCommonRenderer_ViewBinding implements Unbinder {
  private ActivityLogCommonRenderer target;

  public ActivityLogCommonRenderer_ViewBinding(ActivityLogCommonRenderer target, View source) {
    this.target = target;

    target.dateSeparator = Utils.findRequiredView(source, R.id.dateSeparator, "field 'dateSeparator'");
    target.dateLayout = Utils.findRequiredView(source, R.id.dateLayout, "field 'dateLayout'");
    target.newMessagesLayout = Utils.findRequiredView(source, R.id.newMessagesLayout, "field 'newMessagesLayout'");
    target.dateField = Utils.findRequiredViewAsType(source, R.id.dateField, "field 'dateField'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityLogCommonRenderer target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateSeparator = null;
    target.dateLayout = null;
    target.newMessagesLayout = null;
    target.dateField = null;
    target.parentLayout = null;
  }
}
