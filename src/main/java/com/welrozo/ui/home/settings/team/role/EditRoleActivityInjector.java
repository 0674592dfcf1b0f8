package com.welrozo.ui.home.settings.team.role;

public final class EditRoleActivityInjector {
  /**
   * Assigns the screen's lateinit presenter through its Kotlin setter.
   */
  public static void injectPresenter(EditRoleActivity target, PresenterEditRole presenter) {
    target.setMPresenter(presenter);
  }
}
