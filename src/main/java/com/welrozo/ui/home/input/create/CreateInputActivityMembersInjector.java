/*
 * Stores the given PresenterCreateInput in CreateInputActivity's createPresenter field during
 * injection.
 */
package com.welrozo.ui.home.input.create;

public final class CreateInputActivityMembersInjector {

  public static void injectPresenter(CreateInputActivity instance,
      PresenterCreateInput presenter) {
    instance.createPresenter = presenter;
  }
}
