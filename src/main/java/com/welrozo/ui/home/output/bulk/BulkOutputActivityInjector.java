/*
 * Gives a BulkOutputActivity its presenter by assigning it to the activity's mPresenter field.
 */
package com.welrozo.ui.home.output.bulk;

public final class BulkOutputActivityInjector {
  public static void injectPresenter(BulkOutputActivity instance, PresenterBulkOutput presenter) {
    instance.mPresenter = presenter;
  }
}
