package com.welrozo.ui.home.sync.newsync.eventlist;

@SuppressWarnings("all")
public final class FeatureSyncStatusListActivityInjector {
  public static void injectPresenter(FeatureSyncStatusListActivity target, FeaturePresenterSyncListStatus presenter) {
    target.mFeaturePresenterList = presenter;
  }
}
