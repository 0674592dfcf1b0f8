/*
 * Assigns the given presenter to the fragment's presenter field and does nothing else.
 */
package com.welrozo.ui.home.onemap.shapes.location;

public final class LocationShapeDrawingFragmentInjector
{
  public static void injectPresenter(LocationShapeDrawingFragment fragment, LocationShapeDrawingPresenter presenter)
  {
    fragment.presenter = presenter;
  }
}
