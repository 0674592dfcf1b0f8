/*
 * Stores the given PresenterInputs in InputsActivity's presenter field.
 */
package com.welrozo.ui.home.input;

public final class InputsActivityMembersInjector {

  public static void injectPresenter(InputsActivity instance,
      PresenterInputs presenter) {
    instance.presenter = presenter;
  }
}
