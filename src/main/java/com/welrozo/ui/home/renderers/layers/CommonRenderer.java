/*
 * Holds the shared views of a layer list row. ButterKnife binds them, and the layer renderers
 * drive them. bind copies one layer into the row: its indentation as left padding, its title, its
 * switch state with the matching on/off label, and a title typeface chosen by whether the layer is
 * indented. When the user toggles the switch, the new state is written into the layer before the
 * optional listener is told.
 */
package com.welrozo.ui.home.renderers.layers;

import app.recycler.OnItemCheckedListener;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.layer.BaseLayer;

public class CommonRenderer {
  @BindView(R.id.switchContainer) View mSwitchContainer;
  @BindView(R.id.onLbl) TextView mOnLbl;
  @BindView(R.id.icon) View mIcon;
  @BindView(R.id.iconImg) ImageView mIconImg;
  @BindView(R.id.titleLbl) TextView mTitleLbl;
  @BindView(R.id.switchView) SwitchCompat mSwitchView;
  @BindView(R.id.expandChevron) ImageView mExpandChevron;

  /**
   * The title typeface as the layout first set it. It is captured on the first bind and restored
   * for layers without indentation.
   */
  private Typeface mDefaultTitleTypeface;
  private boolean mDefaultTitleTypefaceRead;

  void bind(final BaseLayer layer, OnItemCheckedListener<BaseLayer> listener) {
    // Only the left padding changes; the other three sides keep their current values.
    mSwitchContainer.setPadding(
        layer.getIndentation(),
        mSwitchContainer.getPaddingTop(),
        mSwitchContainer.getPaddingRight(),
        mSwitchContainer.getPaddingBottom()
    );
    mTitleLbl.setText(layer.getTitle());

    // The old listener is detached before setChecked. Otherwise, syncing a recycled row to its new
    // layer would fire a toggle for the layer it showed before.
    mSwitchView.setOnCheckedChangeListener(null);
    mSwitchView.setChecked(layer.isOn());
    mOnLbl.setText(layer.isOn() ? R.string.layers_on : R.string.layers_off);

    // The layout's typeface may be null, so a flag marks that it has been read.
    if (!mDefaultTitleTypefaceRead) {
      mDefaultTitleTypeface = mTitleLbl.getTypeface();
      mDefaultTitleTypefaceRead = true;
    }
    if (layer.hasIndentation()) {
      // Indented layers get a normal-weight sans-serif title, and other layers go back to the
      // captured default.
      mTitleLbl.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    } else {
      mTitleLbl.setTypeface(mDefaultTitleTypeface);
    }

    mSwitchView.setOnCheckedChangeListener((buttonView, isChecked) -> onLayerToggled(layer, listener, buttonView, isChecked));
  }

  /**
   * The layer is updated first, so the listener already sees it in its new state. A null listener
   * only skips the notification.
   */
  private static void onLayerToggled(BaseLayer layer, OnItemCheckedListener<BaseLayer> listener, CompoundButton buttonView, boolean isChecked) {
    layer.setOn(isChecked);
    if (listener != null) {
      listener.onItemChecked(layer, isChecked);
    }
  }
}
