package com.welrozo.ui.home.farm.create.map;

import createfarm.CreateFarmPresenter;

public final class CreateBriroLioActivityInjector {
  /**
   * Assigns the presenter directly, so the field needs at least package access.
   */
  public static void injectPresenter(CreateBriroLioActivity target, CreateFarmPresenter presenter) {
    target.presenter = presenter;
  }
}
