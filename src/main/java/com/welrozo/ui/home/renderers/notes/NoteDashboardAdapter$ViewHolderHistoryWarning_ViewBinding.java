/*
 * Looks up the warning view by id in the inflated row and stores it in the holder; unbind clears
 * it and can be called only once.
 */
package com.welrozo.ui.home.renderers.notes;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.WarningView;

public class NoteDashboardAdapter$ViewHolderHistoryWarning_ViewBinding implements Unbinder {
  private NoteDashboardAdapter$ViewHolderHistoryWarning target;

  public NoteDashboardAdapter$ViewHolderHistoryWarning_ViewBinding(
      NoteDashboardAdapter$ViewHolderHistoryWarning target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or it is not a WarningView.
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.proLimitOverView, "field 'mWarningView'", WarningView.class);
  }

  @Override
  public void unbind() {
    NoteDashboardAdapter$ViewHolderHistoryWarning target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWarningView = null;
  }
}
