/*
 * Stores the given PresenterFieldID in FieldIDActivity's mPresenter field during injection.
 */
package com.welrozo.ui.home.field.id;

public final class FieldIDActivityMembersInjector {

  public static void injectPresenter(FieldIDActivity instance,
      PresenterFieldID presenter) {
    instance.mPresenter = presenter;
  }
}
