package com.welrozo.ui.home.farm;

public final class ShowFarmsActivityInjector {
  /**
   * Assigns the presenter directly, so the field needs at least package access.
   */
  public static void injectPresenter(ShowFarmsActivity target, PresenterShowFarms presenter) {
    target.presenter = presenter;
  }
}
