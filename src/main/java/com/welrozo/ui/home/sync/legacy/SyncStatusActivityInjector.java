package com.welrozo.ui.home.sync.legacy;

@SuppressWarnings("all")
public final class SyncStatusActivityInjector {
  public static void injectPresenter(SyncStatusActivity target, PresenterSyncStatus presenter) {
    target.mPresenter = presenter;
  }
}
