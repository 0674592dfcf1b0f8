/*
 * Shows the sync status screen, with one list of items that failed to sync and one of items still
 * waiting, plus buttons to force a sync, retry and get in touch. The presenter is injected and
 * reads button taps through the click streams this class hands out. It gets the list contents back
 * through showErrorItems and showPendingItems. Two broadcast receivers keep the screen in step
 * with background syncs: a start broadcast disables the sync buttons and shows progress, and a
 * finish broadcast asks the presenter to reload and re-enables the buttons after a delay. The
 * receivers are registered in initViews and unregistered in onDestroy.
 */
package com.welrozo.ui.home.sync.legacy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.BasePresenter
import mvp.MvpActivity
import app.recycler.MultiTypeAdapter
import com.jakewharton.rxbinding.view.RxView
import app.ui.spacing.DividerDecoration
import app.util.AppUtils
import app.util.UnauthorisedHandler
import com.welrozo.R
import com.welrozo.ui.home.onemap.dashboard.utils.LoadSyncStatusTask
import javax.inject.Inject

class SyncStatusActivity : MvpActivity(), SyncStatusView {
    @Inject
    lateinit var mPresenter: PresenterSyncStatus

    /**
     * Stays null until setupRecyclerViews runs, and showPendingItems skips the adapter update
     * while it is null; errorAdapter follows the same rule.
     */
    private var pendingAdapter: MultiTypeAdapter<LoadSyncStatusTask.PendingSyncItem>? = null

    private var errorAdapter: MultiTypeAdapter<LoadSyncStatusTask.PendingSyncItem>? = null

    /**
     * Maps layout ids to views already found, so repeated lookups skip findViewById; only views
     * that were found are stored.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    private var syncFinishedReceiver: BroadcastReceiver? = null

    private var syncStartedReceiver: BroadcastReceiver? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_sync_status
    }

    override fun getMvpComponentName(): String = "sync_status"

    override fun getViewContext(): Context = this

    override fun injectDependencies() {
        super.injectDependencies()
        getActivityComponent().inject(this)
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    /**
     * The receivers are registered here rather than in onResume, so they stay active while the
     * activity is in the background until onDestroy removes them.
     */
    override fun initViews() {
        setupToolbar()
        setupRecyclerViews()
        registerReceivers()
        tintRetryIcon()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one records the event
        // again.
        mPresenter.trackEventName("sync_items_panel")
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewCached(R.id.toolbar) as Toolbar?)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(false)
        // The action bar title is turned off above, so the screen name is written into the
        // toolbar's own title TextView instead.
        findViewCached(R.id.toolbarTitle)?.let {
            (it as TextView).text = getString(com.welrozo.R.string.screen_name_sync_status)
        }
        findViewCached(R.id.toolbar)?.let {
            (it as Toolbar).setNavigationOnClickListener { view: View ->
                this.onBackPressed()
            }
        }
    }

    private fun setupRecyclerViews() {
        // The error list and the pending list each get their own adapter built with the same
        // renderer, and both RecyclerViews get identical setup, with nested scrolling turned off.
        errorAdapter = MultiTypeAdapter(this, com.welrozo.ui.home.renderers.SyncStatusRenderer())
        findViewCached(R.id.errorRecyclerView)?.let {
            (it as RecyclerView).layoutManager = LinearLayoutManager(this)
        }
        findViewCached(R.id.errorRecyclerView)?.let {
            (it as RecyclerView).isNestedScrollingEnabled = false
        }
        findViewCached(R.id.errorRecyclerView)?.let {
            (it as RecyclerView).adapter = errorAdapter
        }
        findViewCached(R.id.errorRecyclerView)?.let {
            (it as RecyclerView).addItemDecoration(DividerDecoration(this))
        }
        pendingAdapter = MultiTypeAdapter(this, com.welrozo.ui.home.renderers.SyncStatusRenderer())
        findViewCached(R.id.pendingRecyclerView)?.let {
            (it as RecyclerView).layoutManager = LinearLayoutManager(this)
        }
        findViewCached(R.id.pendingRecyclerView)?.let {
            (it as RecyclerView).isNestedScrollingEnabled = false
        }
        findViewCached(R.id.pendingRecyclerView)?.let {
            (it as RecyclerView).adapter = pendingAdapter
        }
        findViewCached(R.id.pendingRecyclerView)?.let {
            (it as RecyclerView).addItemDecoration(DividerDecoration(this))
        }
    }

    private fun registerReceivers() {
        // The finish receiver listens for five actions, and each one triggers a status reload, the
        // unauthorised check on the incoming intent and a delayed button reset.
        syncFinishedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                mPresenter.loadSyncStatus()
                UnauthorisedHandler.handleUnauthorizedIntent(this@SyncStatusActivity, intent)
                this@SyncStatusActivity.scheduleButtonReset()
            }
        }
        val syncFinishedFilter = IntentFilter()
        syncFinishedFilter.addAction("com.welrozo.action_sync_everything_finished")
        syncFinishedFilter.addAction("com.welrozo.action_sync_features_finished")
        syncFinishedFilter.addAction("com.welrozo.action_sync_related_entities_finished")
        syncFinishedFilter.addAction("com.welrozo.action_sync_events_finished")
        syncFinishedFilter.addAction("com.welrozo.action_aggregate_complete")
        registerReceiver(syncFinishedReceiver, syncFinishedFilter)
        // The start receiver reacts to two actions and only switches the screen into its busy
        // state.
        syncStartedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                this@SyncStatusActivity.showSyncInProgress()
            }
        }
        val syncStartedFilter = IntentFilter()
        syncStartedFilter.addAction("com.welrozo.action_sync_events_started")
        syncStartedFilter.addAction("com.welrozo.action_aggregate_started")
        registerReceiver(syncStartedReceiver, syncStartedFilter)
    }

    private fun tintRetryIcon() {
        // Index 0 of compoundDrawables is the left drawable, so only the icon on the left of the
        // retry button is tinted white.
        val retryButton = findViewCached(R.id.retryBtn) as android.widget.TextView
        androidx.core.graphics.drawable.DrawableCompat.setTint(
            retryButton.compoundDrawables[0],
            androidx.core.content.ContextCompat.getColor(this, com.welrozo.R.color.white)
        )
    }

    /**
     * Both force-sync buttons are disabled, whichever of them the empty state currently shows, so
     * neither can be tapped while a sync runs.
     */
    fun showSyncInProgress() {
        setLoadingVisible(true)
        (findViewCached(R.id.forceSyncButton) as android.widget.Button).isEnabled = false
        (findViewCached(R.id.forceSyncButtonEmpty) as android.widget.Button).isEnabled = false
    }

    /**
     * Re-enables the buttons 3000 ms after a finish broadcast, and each broadcast schedules its
     * own reset, so five finish actions in a row give five resets.
     */
    fun scheduleButtonReset() {
        AppUtils.runOnMainThreadDelayed({
            this.resetSyncButtons()
        }, 3000)
    }

    /**
     * Undoes showSyncInProgress by hiding the progress bar and enabling both force-sync buttons.
     */
    private fun resetSyncButtons() {
        setLoadingVisible(false)
        (findViewCached(R.id.forceSyncButton) as android.widget.Button).isEnabled = true
        (findViewCached(R.id.forceSyncButtonEmpty) as android.widget.Button).isEnabled = true
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        findViewCached(R.id.progressBar)?.let {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The !! throws if the layout has no forceSyncButton, and each call wraps the same cached
     * button in a new click stream.
     */
    override fun getForceSyncClicks(): rx.Observable<Void> {
        return RxView.clicks(findViewCached(R.id.forceSyncButton)!!)
    }

    override fun getForceSyncEmptyClicks(): rx.Observable<Void> {
        return RxView.clicks(findViewCached(R.id.forceSyncButtonEmpty)!!)
    }

    override fun getRetryClicks(): rx.Observable<Void> {
        return RxView.clicks(findViewCached(R.id.retryBtn)!!)
    }

    /**
     * The error card is hidden for an empty list. The adapter is cleared before the new items are
     * added, so the list is replaced rather than appended to, and every row is redrawn.
     */
    override fun showErrorItems(items: List<LoadSyncStatusTask.PendingSyncItem>) {
        findViewCached(R.id.errorCard)?.let {
            it.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        }
        errorAdapter?.let {
            it.clearItems()
            it.addItems(items)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Same replace-and-redraw steps as showErrorItems, applied to the pending card and its
     * adapter.
     */
    override fun showPendingItems(items: List<LoadSyncStatusTask.PendingSyncItem>) {
        findViewCached(R.id.pendingCard)?.let {
            it.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        }
        pendingAdapter?.let {
            it.clearItems()
            it.addItems(items)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Only one force-sync button is ever visible. When true, the empty view and
     * forceSyncButtonEmpty are shown and forceSyncButton is hidden, and false does the reverse.
     */
    override fun showEmptyState(isVisible: Boolean) {
        findViewCached(R.id.emptyView)?.let {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        findViewCached(R.id.forceSyncButton)?.let {
            it.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
        findViewCached(R.id.forceSyncButtonEmpty)?.let {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun getContactClicks(): rx.Observable<Void> {
        return RxView.clicks(findViewCached(R.id.contactBtn)!!)
    }

    /**
     * The receivers are unregistered before super.onDestroy, and a receiver that is still null
     * because initViews never ran is skipped.
     */
    override fun onDestroy() {
        syncFinishedReceiver?.let {
            unregisterReceiver(it)
        }
        syncStartedReceiver?.let {
            unregisterReceiver(it)
        }
        super.onDestroy()
    }

    // Looks a view up by id once and keeps it for later calls
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            // A failed lookup is not stored, so an id missing now is looked up again on the next
            // call.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
