/*
 * View contract for sync-related screens: each Void Observable signals one action for subscribers,
 * getSyncStatus emits status text, and the void methods let the caller drive loading, the empty
 * state and dialog dismissal.
 */
package app.sync.actions;

import rx.Observable;
import ui.base2.BaseView;

public interface SyncActions extends BaseView {
    Observable<Void> startSync();
    Observable<Void> stopSync();
    Observable<Void> saveDraft();
    Observable<Void> deleteFeature();
    Observable<Void> submitForm();
    Observable<Void> refreshData();
    Observable<Void> loadProfile();
    Observable<String> getSyncStatus();
    Observable<Void> logoutUser();
    Observable<Void> cancelUpload();
    Observable<Void> clearFilters();
    Observable<Void> pauseSync();
    Observable<Void> retrySync();
    void showLoading();
    void hideLoading();
    void showEmptyState();
    void dismissDialog();
}
