/*
 * Copies the given presenter into the fragment's presenter25 field.
 */
package com.welrozo.ui.home.onemap.features.view;

public final class FeatureDetailsBinder {
  public static void bindPresenter(FeatureDetailsFragment instance,
      PresenterFeatureDetails presenter) {
    instance.presenter25 = presenter;
  }
}
