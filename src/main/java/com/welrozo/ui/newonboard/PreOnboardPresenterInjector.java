package com.welrozo.ui.newonboard;

/**
 * Contains static methods to inject the PreOnboardPresenter
 */
public final class PreOnboardPresenterInjector {

  /**
   * Injects the PreOnboardPresenter into Activity
   */
  public static void inject(PreOnboardActivity activity, PreOnboardPresenter presenter) {
    // Assigns the package-visible field directly, with no null check.
    activity.mPresenter = presenter;
  }
}
