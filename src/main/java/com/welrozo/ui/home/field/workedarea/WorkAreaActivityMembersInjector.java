/*
 * Stores the given PresenterWorkArea in WorkAreaActivity's mPresenter field during injection.
 */
package com.welrozo.ui.home.field.workedarea;

public final class WorkAreaActivityMembersInjector {

  public static void injectPresenter(WorkAreaActivity instance,
      PresenterWorkArea presenter) {
    instance.mPresenter = presenter;
  }
}
