package com.welrozo.ui.onboard.record;

import locationdrawing.LocationShapeDrawingPresenter;

/**
 * Contains static methods to inject the LocationShapeDrawingPresenter
 */
public final class LocationShapeDrawingPresenterInjector {

  /**
   * Injects the LocationShapeDrawingPresenter into Activity
   */
  public static void inject(LocationShapeDrawingOnboardActivity activity, LocationShapeDrawingPresenter presenter) {
    // Assigns the package-visible field directly, with no null check.
    activity.locationShapeDrawingPresenter = presenter;
  }
}
