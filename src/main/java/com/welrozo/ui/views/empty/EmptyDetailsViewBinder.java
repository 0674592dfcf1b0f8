/*
 * Stores the given presenter in the view's mPresenter field, nothing more.
 */
package com.welrozo.ui.views.empty;

public final class EmptyDetailsViewBinder {
  public static void bind(EmptyDetailsView emptyDetailsView, PresenterEmptyDetails presenter) {
    emptyDetailsView.mPresenter = presenter;
  }
}
