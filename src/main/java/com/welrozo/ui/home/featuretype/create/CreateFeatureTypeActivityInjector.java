/*
 * Writes the presenter straight into the activity's package-private field, which works because
 * this class sits in the activity's package.
 */
package com.welrozo.ui.home.featuretype.create;

import featuretypecreate.PresenterCreateFeatureType;

public final class CreateFeatureTypeActivityInjector {
  public static void injectPresenter(
      CreateFeatureTypeActivity instance, PresenterCreateFeatureType presenter) {
    instance.presenter = presenter;
  }
}
