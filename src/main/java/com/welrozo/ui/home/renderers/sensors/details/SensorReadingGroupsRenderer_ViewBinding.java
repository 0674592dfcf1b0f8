/*
 * Binds the renderer's date label, options button and readings container to their views by id in
 * the constructor, and sets those fields back to null in unbind(). The lookups use ButterKnife's
 * required-view helpers, which throw an exception naming the field when the id is absent from the
 * source view.
 */
package com.welrozo.ui.home.renderers.sensors.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class SensorReadingGroupsRenderer_ViewBinding implements Unbinder {
  private SensorReadingGroupsRenderer target;

  public SensorReadingGroupsRenderer_ViewBinding(SensorReadingGroupsRenderer target, View source) {
    this.target = target;

    target.mTvReadingDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvReadingDate'", TextView.class);
    target.mIvOptions = Utils.findRequiredView(source, R.id.iv_options, "field 'mIvOptions'");
    target.mLayoutReadings = Utils.findRequiredViewAsType(source, R.id.layout_readings, "field 'mLayoutReadings'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SensorReadingGroupsRenderer target = this.target;
    // A second unbind throws here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReadingDate = null;
    target.mIvOptions = null;
    target.mLayoutReadings = null;
  }
}
