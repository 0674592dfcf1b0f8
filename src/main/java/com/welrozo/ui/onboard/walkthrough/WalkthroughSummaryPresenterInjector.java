package com.welrozo.ui.onboard.walkthrough;

import app.walkthrough.WalkthroughPresenter;

/**
 * Contains static methods to inject the WalkthroughPresenter
 */
public final class WalkthroughSummaryPresenterInjector {

  /**
   * Injects the WalkthroughPresenter into Activity
   */
  public static void inject(WalkthroughSummaryActivity activity, WalkthroughPresenter presenter) {
    // Assigns the package-visible field directly, with no null check.
    activity.presenter = presenter;
  }
}
