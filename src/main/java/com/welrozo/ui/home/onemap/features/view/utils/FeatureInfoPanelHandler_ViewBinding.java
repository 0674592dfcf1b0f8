package com.welrozo.ui.home.onemap.features.view.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

/**
 * Looks up R.id.infoProgress as a required view, so the source layout must contain that id or
 * binding fails.
 */
public class FeatureInfoPanelHandler_ViewBinding implements Unbinder {

  public FeatureInfoPanelHandler_ViewBinding(FeatureInfoPanelHandler target, View source) {
    // The handler has no field left to receive the bound view.
    Utils.findRequiredView(source, R.id.infoProgress, "field 'mProgressView'");
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
