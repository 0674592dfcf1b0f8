/*
 * Puts the given PermissionPresenter into the activity's package-visible presenter field, which
 * getPresenter later returns.
 */
package com.welrozo.ui.home.permissions;

import v7.PermissionPresenter;

public final class PermissionActivityInjector {
  public static void injectPresenter(PermissionActivity instance, PermissionPresenter presenter) {
    instance.presenter = presenter;
  }
}
