/*
 * Contract between the sync status screen and its presenter: the view fills the pending and error
 * lists, switches the empty state and hands out click streams for its four buttons.
 */
package com.welrozo.ui.home.sync.legacy

import app.mvp.MvpView
import com.welrozo.ui.home.onemap.dashboard.utils.LoadSyncStatusTask

interface SyncStatusView : MvpView {
    fun showPendingItems(items: List<LoadSyncStatusTask.PendingSyncItem>)

    fun showErrorItems(items: List<LoadSyncStatusTask.PendingSyncItem>)

    fun showEmptyState(isVisible: Boolean)

    fun getForceSyncClicks(): rx.Observable<Void>

    fun getForceSyncEmptyClicks(): rx.Observable<Void>

    fun getContactClicks(): rx.Observable<Void>

    fun getRetryClicks(): rx.Observable<Void>
}
