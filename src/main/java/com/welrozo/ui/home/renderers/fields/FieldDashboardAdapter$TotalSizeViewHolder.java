/*
 * Shows one summary row with the combined area of the listed fields. bind expects its data to be a
 * Float and stores it. It then writes "Total Area: " followed by that value, formatted in the area
 * unit taken from the account preferences in settings.
 */
package com.welrozo.ui.home.renderers.fields;

import media.gallery.ViewTypeDelegate;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;

import viewholder.GenericViewHolder;

import units.MeasurementFormatter;

class FieldDashboardAdapter$TotalSizeViewHolder extends GenericViewHolder {

  private ViewTypeDelegate settings;

  @Override
  public void bindViews(View view) {
    ButterKnife.bind(this, view);
  }

  @Override
  public void bind(Object data, int position) {
    reset();
    this.area = (Float) data;
    bindTotalSize();
  }

  private void bindTotalSize() {
    // The prefix is fixed English text, while the number and unit come from MeasurementFormatter.
    mInfoAreaLbl.setText(
        "Total Area: "
            + MeasurementFormatter.formatAreaWithUnit(
            area.floatValue(), mInfoAreaLbl.getContext(), settings.getAccountPreferences().getAreaMeasurementUnits()));
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_field_dashboard_total;
  }

  @BindView(R.id.infoAreaLbl)
  TextView mInfoAreaLbl;

  private Float area;

  public FieldDashboardAdapter$TotalSizeViewHolder(ViewTypeDelegate settings) {
    this.settings = settings;
  }

  @Override
  public void reset() {
  }
}
