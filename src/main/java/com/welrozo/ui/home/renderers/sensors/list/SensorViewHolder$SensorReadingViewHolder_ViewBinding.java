/*
 * Binds the reading row's metric name and value text views by id in the constructor and releases
 * both in unbind(). If an id is missing, the required-view lookups throw an exception naming the
 * field.
 */
package com.welrozo.ui.home.renderers.sensors.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class SensorViewHolder$SensorReadingViewHolder_ViewBinding implements Unbinder {
  private SensorViewHolder.SensorReadingViewHolder target;

  public SensorViewHolder$SensorReadingViewHolder_ViewBinding(SensorViewHolder.SensorReadingViewHolder target,
      View source) {
    this.target = target;

    target.mTvMetricName = Utils.findRequiredViewAsType(source, R.id.tv_metric_name, "field 'mTvMetricName'", TextView.class);
    target.mTvMetricValue = Utils.findRequiredViewAsType(source, R.id.tv_metric_value, "field 'mTvMetricValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SensorViewHolder.SensorReadingViewHolder target = this.target;
    // The target is nulled just below, so a repeated unbind fails with an exception here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMetricName = null;
    target.mTvMetricValue = null;
  }
}
