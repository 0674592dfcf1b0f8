/*
 * Assigns the given presenter to the fragment's presenter field from outside the fragment.
 */
package com.welrozo.ui.home.onemap.fields.select;

public final class FieldSelectorPresenterInjector {

  public static void injectPresenter(FieldSelectorFragment fragment, PresenterFieldSelector presenter) {
    fragment.presenter = presenter;
  }
}
