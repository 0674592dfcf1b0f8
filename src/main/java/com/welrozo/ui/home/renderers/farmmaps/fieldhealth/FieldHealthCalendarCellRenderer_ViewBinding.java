/*
 * Fills the cell renderer's view fields by looking up each required id in the source view and
 * casting it to the field's type, and sets them back to null in unbind. After unbind the target
 * reference is null, so a second unbind throws IllegalStateException instead of clearing twice.
 */
package com.welrozo.ui.home.renderers.farmmaps.fieldhealth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldHealthCalendarCellRenderer_ViewBinding implements Unbinder {
  private FieldHealthCalendarCellRenderer target;

  public FieldHealthCalendarCellRenderer_ViewBinding(FieldHealthCalendarCellRenderer target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, and
    // the quoted field name appears in the message.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mDateField = Utils.findRequiredViewAsType(source, R.id.dateField, "field 'mDateField'", TextView.class);
    target.mDateOrdinalField = Utils.findRequiredViewAsType(source, R.id.dateOrdinalField, "field 'mDateOrdinalField'", TextView.class);
    target.mCloudCoverImage = Utils.findRequiredViewAsType(source, R.id.cloudCoverImage, "field 'mCloudCoverImage'", ImageView.class);
    target.mCloudCoverField = Utils.findRequiredViewAsType(source, R.id.cloudCoverField, "field 'mCloudCoverField'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldHealthCalendarCellRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mDateField = null;
    target.mDateOrdinalField = null;
    target.mCloudCoverImage = null;
    target.mCloudCoverField = null;
  }
}
