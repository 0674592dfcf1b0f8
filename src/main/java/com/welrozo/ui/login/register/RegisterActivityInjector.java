package com.welrozo.ui.login.register;

/**
 * Assigns the presenter field directly. Must run before the activity first uses presenter.
 */
public final class RegisterActivityInjector {
  public static void injectPresenter(RegisterActivity instance, RegisterPresenter presenter) {
    instance.presenter = presenter;
  }
}
