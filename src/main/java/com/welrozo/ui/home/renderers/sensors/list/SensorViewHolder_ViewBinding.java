/*
 * Binds the seven view fields of the sensor card holder by id in the constructor and sets all
 * seven back to null in unbind(). Each lookup uses ButterKnife's required-view helpers, which
 * throw an exception naming the field when the id is absent from the source view. The typed
 * variants also check the view's class, while the plain View fields use the untyped lookup.
 */
package com.welrozo.ui.home.renderers.sensors.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class SensorViewHolder_ViewBinding implements Unbinder {
  private SensorViewHolder target;

  public SensorViewHolder_ViewBinding(SensorViewHolder target, View source) {
    this.target = target;

    target.mSensorStatusImg = Utils.findRequiredViewAsType(source, R.id.sensorStatusImg, "field 'mSensorStatusImg'", ImageView.class);
    target.mCardSensor = Utils.findRequiredView(source, R.id.card_sensor, "field 'mCardSensor'");
    target.mTvSensorName = Utils.findRequiredViewAsType(source, R.id.tv_sensor_name, "field 'mTvSensorName'", TextView.class);
    target.mTvSensorLastUpdate = Utils.findRequiredViewAsType(source, R.id.tv_sensor_last_update, "field 'mTvSensorLastUpdate'", TextView.class);
    target.mReadingsContainer = Utils.findRequiredViewAsType(source, R.id.readingsContainer, "field 'mReadingsContainer'", LinearLayout.class);
    target.mBtAddReading = Utils.findRequiredView(source, R.id.btn_add_reading, "field 'mBtAddReading'");
    target.mHeaderDimView = Utils.findRequiredView(source, R.id.headerDimView, "field 'mHeaderDimView'");
  }

  @Override
  public void unbind() {
    SensorViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSensorStatusImg = null;
    target.mCardSensor = null;
    target.mTvSensorName = null;
    target.mTvSensorLastUpdate = null;
    target.mReadingsContainer = null;
    target.mBtAddReading = null;
    target.mHeaderDimView = null;
  }
}
