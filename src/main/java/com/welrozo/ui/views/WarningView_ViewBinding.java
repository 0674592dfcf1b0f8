/*
 * Wires the five view references of a WarningView from a root view and clears them again; the
 * constructor fills the fields, unbind nulls them, and unbind may run only once per binding.
 */
package com.welrozo.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class WarningView_ViewBinding implements Unbinder {
  private WarningView target;

  public WarningView_ViewBinding(WarningView warningView, View view) {
    this.target = warningView;
    // findRequiredView throws if the id is not found under the given view, so a layout missing any
    // of these ids fails here at construction.
    warningView.mClickableArea = Utils.findRequiredView(view, R.id.clickableArea, "field 'mClickableArea'");
    warningView.mWarningImg = Utils.findRequiredViewAsType(view, R.id.warningImg, "field 'mWarningImg'", ImageView.class);
    warningView.mWarningTitleLbl = Utils.findRequiredViewAsType(view, R.id.warningTitleLbl, "field 'mWarningTitleLbl'", TextView.class);
    warningView.mWarningSubtitleLbl = Utils.findRequiredViewAsType(view, R.id.warningSubtitleLbl, "field 'mWarningSubtitleLbl'", TextView.class);
    warningView.warningCloseBtn = Utils.findRequiredViewAsType(view, R.id.warningCloseBtn, "field 'warningCloseBtn'", ImageView.class);
  }

  public void unbind() {
    WarningView warningView = this.target;
    if (warningView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any second unbind call hit the exception above.
    this.target = null;
    warningView.mClickableArea = null;
    warningView.mWarningImg = null;
    warningView.mWarningTitleLbl = null;
    warningView.mWarningSubtitleLbl = null;
    warningView.warningCloseBtn = null;
  }
}
