/*
 * Binds the integration holder's status icon, logo, name label and expand arrow by id in the
 * constructor, and clears those four fields in unbind(). The lookups use ButterKnife's
 * required-view helpers, which throw an exception naming the field if an id is absent from the
 * source view; the typed lookups also check the view class.
 */
package com.welrozo.ui.home.renderers.sensors.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class SensorIntegrationViewHolder_ViewBinding implements Unbinder {
  private SensorIntegrationViewHolder target;

  public SensorIntegrationViewHolder_ViewBinding(SensorIntegrationViewHolder target, View source) {
    this.target = target;

    target.mSensorStatusImg = Utils.findRequiredViewAsType(source, R.id.sensorStatusImg, "field 'mSensorStatusImg'", ImageView.class);
    target.mintegrationImg = Utils.findRequiredViewAsType(source, R.id.integrationImg, "field 'mintegrationImg'", ImageView.class);
    target.mIntegrationNameLbl = Utils.findRequiredViewAsType(source, R.id.integrationName, "field 'mIntegrationNameLbl'", TextView.class);
    target.mExpandArrow = Utils.findRequiredView(source, R.id.expandArrow, "field 'mExpandArrow'");
  }

  @Override
  public void unbind() {
    SensorIntegrationViewHolder target = this.target;
    // Rejects a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSensorStatusImg = null;
    target.mintegrationImg = null;
    target.mIntegrationNameLbl = null;
    target.mExpandArrow = null;
  }
}
