/*
 * Writes the supplied presenter straight into the given OutputsActivity's mPresenter field.
 */
package com.welrozo.ui.home.output;

public final class OutputsActivityInjector {
  public static void injectPresenter(OutputsActivity instance, PresenterOutputs presenter) {
    instance.mPresenter = presenter;
  }
}
