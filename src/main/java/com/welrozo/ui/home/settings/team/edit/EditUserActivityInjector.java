package com.welrozo.ui.home.settings.team.edit;

public final class EditUserActivityInjector {
  /**
   * Assigns the screen's lateinit presenter through its Kotlin setter.
   */
  public static void injectPresenter(EditUserActivity target, PresenterEditUser presenter) {
    target.setMPresenter(presenter);
  }
}
