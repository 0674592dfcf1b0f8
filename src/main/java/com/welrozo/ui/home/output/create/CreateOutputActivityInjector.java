/*
 * Sets the given presenter on a CreateOutputActivity by writing its package-visible mPresenter
 * field.
 */
package com.welrozo.ui.home.output.create;

public final class CreateOutputActivityInjector {
  public static void injectPresenter(CreateOutputActivity instance, PresenterCreateOutput presenter) {
    instance.mPresenter = presenter;
  }
}
