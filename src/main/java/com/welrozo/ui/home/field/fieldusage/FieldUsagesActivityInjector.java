/*
 * Writes the presenter into FieldUsagesActivity's package-private presenter field.
 */
package com.welrozo.ui.home.field.fieldusage;

public final class FieldUsagesActivityInjector {
  public static void injectPresenter(
      FieldUsagesActivity instance, FieldUsagesPresenter presenter) {
    instance.presenter = presenter;
  }
}
