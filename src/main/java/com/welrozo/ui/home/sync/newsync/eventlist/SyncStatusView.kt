/*
 * The contract between the sync status presenter and its screen: the view builds its list from a
 * DataManager, shows lists of events, and emits tapped uuids.
 */
package com.welrozo.ui.home.sync.newsync.eventlist

import com.welrozo.data.DataManager
import app.sync.events.SyncEvent
import app.mvp.MvpView
import rx.subjects.PublishSubject

interface SyncStatusView : MvpView {
    val eventSubject : PublishSubject<String>
    fun setupListView(dataManager: DataManager)
    fun showPendingItems(events: MutableList<SyncEvent>)
}
