/*
 * Assigns the field usage presenter to the activity's package-private presenter field during
 * injection.
 */
package com.welrozo.ui.home.field.fieldusage.create;

import fieldusage.view.FieldUsagePresenter;

public final class CreateFieldUsageActivityMembersInjector {

  public static void injectPresenter(CreateFieldUsageActivity instance,
      FieldUsagePresenter presenter) {
    instance.presenter = presenter;
  }
}
