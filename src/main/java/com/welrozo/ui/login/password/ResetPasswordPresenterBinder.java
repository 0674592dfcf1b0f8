package com.welrozo.ui.login.password;

/**
 * Lives in the activity's package so it can write the package-private presenter field.
 */
public final class ResetPasswordPresenterBinder {
  // Assigns the injected presenter to the activity.
  public static void bindPresenter(ResetPasswordActivity target,
      ResetPasswordPresenter presenter) {
    // No null check: a null presenter is stored as is.
    target.presenter = presenter;
  }
}
