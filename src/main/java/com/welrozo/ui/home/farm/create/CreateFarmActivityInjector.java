package com.welrozo.ui.home.farm.create;

public final class CreateFarmActivityInjector {
  /**
   * Assigns the presenter directly, so the field needs at least package access.
   */
  public static void injectPresenter(CreateFarmActivity target, PresenterCreateFarm presenter) {
    target.presenter = presenter;
  }
}
