/*
 * Stores the given presenter in the button's mPresenter field, nothing more.
 */
package com.welrozo.ui.views.button.pro;

public final class ProPlanButtonBinder {
  public static void bind(ProPlanButton proPlanButton, PresenterProPlan presenter) {
    proPlanButton.mPresenter = presenter;
  }
}
