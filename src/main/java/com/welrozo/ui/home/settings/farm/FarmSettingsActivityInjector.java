package com.welrozo.ui.home.settings.farm;

public final class FarmSettingsActivityInjector {
  /**
   * Assigns the presenter directly, so the field needs at least package access.
   */
  public static void injectPresenter(FarmSettingsActivity target, PresenterFarmSettings presenter) {
    target.presenter = presenter;
  }
}
