package com.welrozo.ui.home.featuretype.create;

import featuretype.CreateFeatureTypePresenter;

/**
 * Writes the presenter field directly, so that field must stay package-visible.
 */
public final class CreateFeatureTypeActivityInjector {
  public static void injectPresenter(
      CreateFeatureTypeActivity instance, CreateFeatureTypePresenter presenter) {
    instance.presenter = presenter;
  }
}
