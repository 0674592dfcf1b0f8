package com.welrozo.ui.onboard.record;

import com.welrozo.ui.home.onemap.shapes.location.LocationShapeDrawingPresenter;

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
