package com.welrozo.ui.home.featuretype;

/**
 * Writes the given presenter straight into the activity's package-private presenter field.
 */
public final class FeatureTypesActivityInjector {
  public static void injectPresenter(FeatureTypesActivity target, FeatureTypesPresenter presenter) {
    target.presenter = presenter;
  }
}
