package com.welrozo.ui.onboard;

import onboard.OnboardPresenter;

/**
 * Contains static methods to inject the OnboardPresenter
 */
public final class OnboardPresenterInjector {

  /**
   * Injects the OnboardPresenter into Activity
   */
  public static void inject(OnboardActivity activity, OnboardPresenter presenter) {
    // Assigns the package-visible field directly, with no null check.
    activity.presenter = presenter;
  }
}
