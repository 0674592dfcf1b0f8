/*
 * Static helper that writes the given PlanInfoPresenter into the activity's package-visible
 * presenter field.
 */
package com.welrozo.ui.home.plan;

import app.plans.info.PlanInfoPresenter;

@SuppressWarnings("all")
public final class PlanInfoActivityInjector {
  public static void injectPresenter(PlanInfoActivity target, PlanInfoPresenter presenter) {
    target.presenter = presenter;
  }
}
