/*
 * Hands the presenter to the description activity by writing its mPresenter field directly, which
 * works because this class shares that activity's package.
 */
package com.welrozo.ui.home.field.description;

public final class FieldDescriptionActivityInjector {
  public static void injectPresenter(
      FieldDescriptionActivity instance, PresenterFieldDescription presenter) {
    instance.mPresenter = presenter;
  }
}
