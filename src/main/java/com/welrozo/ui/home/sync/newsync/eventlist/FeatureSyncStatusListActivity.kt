/*
 * An activity that lists pending sync events and reports taps to its injected presenter. The
 * presenter first calls setupListView, which binds a new, empty SyncEventAdapter to the list.
 * After that, each showPendingItems call replaces the adapter's contents with the given events,
 * sorted. A tap on a row emits that row's uuid on eventSubject for the presenter to handle.
 */
package com.welrozo.ui.home.sync.newsync.eventlist

import android.content.Context
import android.widget.ListView
import com.welrozo.R
import com.welrozo.data.DataManager
import app.sync.events.SyncEvent
import mvp.MvpActivity
import app.mvp.BasePresenter
import rx.subjects.PublishSubject
import javax.inject.Inject

class FeatureSyncStatusListActivity  : MvpActivity(), SyncStatusView {

    private var adapter: SyncEventAdapter? = null

    @Inject
    lateinit var mFeaturePresenterList: FeaturePresenterSyncListStatus

    override fun getPresenter(): BasePresenter<*> = mFeaturePresenterList

    /**
     * The presenter subscribes to this in start, so it must exist once the activity is created.
     */
    override val eventSubject: PublishSubject<String> = PublishSubject.create()

    override fun getMvpComponentName(): String = "feature_sync_status"

    override fun getLayoutResId(): Int = R.layout.dialog_sync_event_list

    override fun getViewContext(): Context = this

    override fun setupListView(dataManager: DataManager) {

        this.adapter = SyncEventAdapter(this, ArrayList(), dataManager)

        val listView = findViewById<ListView>(R.id.listItems)
        listView.adapter = this.adapter
        // Sends the tapped row's uuid to eventSubject, where the presenter opens its detail.
        listView.setOnItemClickListener { _, _, position, _ ->
            adapter?.let {
                val item = it.getItem(position)
                eventSubject.onNext(item?.uuid)
            }
        }
    }

    /**
     * Does nothing until setupListView has created the adapter. sorted() builds a new list in
     * SyncEvent's natural order, so the caller's list is left as it is.
     */
    override fun showPendingItems(pendingItems: MutableList<SyncEvent>) {
        adapter?.clear()
        adapter?.addAll(pendingItems.sorted())
        adapter?.notifyDataSetChanged()
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // Sets mFeaturePresenterList. This must happen before getPresenter reads it, because
        // reading an unset lateinit property throws.
        getActivityComponent().inject(this)
    }

    override fun initViews() {}

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
