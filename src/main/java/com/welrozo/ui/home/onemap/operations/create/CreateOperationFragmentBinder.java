/*
 * Stores the given presenter in the fragment's operationsPresenter field, replacing any earlier
 * one.
 */
package com.welrozo.ui.home.onemap.operations.create;

public final class CreateOperationFragmentBinder {
  public static void bindPresenter(CreateOperationFragment fragment,
      PresenterCreateOperation presenter) {
    fragment.operationsPresenter = presenter;
  }
}
