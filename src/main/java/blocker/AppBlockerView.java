package blocker;

import rx.Observable;
import ui.base2.BaseView;

/**
 * The blocker dialog as its presenter sees it: the click streams of the buttons the shown action
 * has (null where the layout has no such button) and the loading/empty states.
 */
public interface AppBlockerView extends BaseView {
    Observable<Void> logoutUser();

    Observable<Void> cancelUpload();

    Observable<Void> deleteFeature();

    Observable<Void> stopSync();

    Observable<Void> pauseSync();

    Observable<Void> startSync();

    Observable<Void> retrySync();

    Observable<Void> refreshData();

    Observable<Void> clearFilters();

    Observable<Void> loadProfile();

    Observable<Void> saveDraft();

    Observable<String> getSyncStatus();

    Observable<Void> submitForm();

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void dismissDialog();
}
