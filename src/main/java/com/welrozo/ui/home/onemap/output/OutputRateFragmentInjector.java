package com.welrozo.ui.home.onemap.output;

/**
 * Assigns the presenter directly, so the field must stay visible to this package.
 */
public final class OutputRateFragmentInjector {
  public static void injectPresenter(OutputRateFragment instance, PresenterOutputRate presenter) {
    instance.mPresenter = presenter;
  }
}
