package com.welrozo.ui.home.onemap.operator;

/**
 * Assigns the presenter directly, so the field must stay visible to this package.
 */
public final class OperatorViewActivityInjector {
  public static void injectPresenter(OperatorViewActivity instance, PresenterOperatorView presenter) {
    instance.mPresenter = presenter;
  }
}
