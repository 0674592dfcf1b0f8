/*
 * Static helper that assigns the given PresenterProInputLocked to the activity's mPresenter field.
 */
package com.welrozo.ui.home.pro;

@SuppressWarnings("all")
public final class ProInputLockedActivityInjector {
  public static void injectPresenter(ProInputLockedActivity target, PresenterProInputLocked presenter) {
    target.mPresenter = presenter;
  }
}
