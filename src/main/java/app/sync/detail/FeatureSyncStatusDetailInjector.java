/*
 * Static helper that assigns a presenter straight into the activity's mFeaturePresenterList field,
 * replacing any value already there.
 */
package app.sync.detail;

import com.welrozo.ui.home.sync.newsync.detail.FeatureSyncStatusDetailActivity;

public final class FeatureSyncStatusDetailInjector {

    public static void injectPresenter(FeatureSyncStatusDetailActivity host, FeatureSyncStatusPresenter presenter) {
        host.mFeaturePresenterList = presenter;
    }
}
