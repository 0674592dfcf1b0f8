/*
 * Stores the given presenter in the fragment's operationsPresenter field, overwriting any earlier
 * value.
 */
package com.welrozo.ui.home.onemap.operations.view;

public final class OperationDetailsFragmentInjector {

  public static void setPresenter(OperationDetailsFragment instance, PresenterOperationDetails presenter) {
      instance.operationsPresenter = presenter;
  }

}
