package com.welrozo.ui.login.password.reset;

import resetfinal.FinalStepPresenter;

/**
 * Lives in the activity's package so it can write the package-private presenter field. It has no
 * null check.
 */
public final class FinalStepPresenterBinder {
  // Assigns the injected presenter to the activity.
  public static void bindPresenter(ResetPasswordFinalStepActivity target,
      FinalStepPresenter presenter) {
    target.presenter = presenter;
  }
}
