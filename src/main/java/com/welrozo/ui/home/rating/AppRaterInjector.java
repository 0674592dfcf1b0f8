/*
 * Static helper that puts the given PresenterAppRater into the dialog's mPresenter field.
 */
package com.welrozo.ui.home.rating;

@SuppressWarnings("all")
public final class AppRaterInjector {
  public static void injectPresenter(AppRaterDialog target, PresenterAppRater presenter) {
    target.mPresenter = presenter;
  }
}
