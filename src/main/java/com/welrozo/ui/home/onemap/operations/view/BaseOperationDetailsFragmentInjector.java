/*
 * Stores the given presenter in the fragment's operationPresenter field, replacing any earlier
 * value.
 */
package com.welrozo.ui.home.onemap.operations.view;

public final class BaseOperationDetailsFragmentInjector {

  public static void setPresenter(BaseOperationDetailsFragment instance, BasePresenterOperationDetails<OperationDetailsView> presenter) {
      instance.operationPresenter = presenter;
  }
}
