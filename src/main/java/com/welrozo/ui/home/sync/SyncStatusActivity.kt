/*
 * Shows a screen that lists items still waiting to sync and items that failed, in two card
 * sections, each backed by its own list adapter. initViews builds the toolbar and both lists,
 * registers a broadcast receiver and tints the retry icon. showPendingItems, showErrorItems and
 * setLoading are the view methods that fill the cards and toggle the spinner. When any of three
 * sync-finished actions arrives, the receiver asks the presenter to refresh, and onDestroy
 * unregisters it. Retry and contact taps are handed to the presenter as click streams.
 */
package com.welrozo.ui.home.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welrozo.R
import com.welrozo.helpers.SyncBroadcastHelper
import com.welrozo.ui.base.BasePresenter
import com.welrozo.ui.base.mvp.BaseActivity
import com.welrozo.ui.base.adapters.SyncItemAdapter
import com.welrozo.ui.home.onemap.dashboard.utils.LoadSyncStatusTask
import com.welrozo.ui.home.renderers.SyncItemRenderer
import com.welrozo.ui.views.empty.EmptyDetailsView
import com.welrozo.ui.views.recyclerview.ItemDividerDecoration
import com.jakewharton.rxbinding.view.RxView
import rx.Observable

class SyncStatusActivity : BaseActivity(), SyncStatusView {

  /**
   * Filled by getAppComponent().inject(this) in attachPresenter; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var mPresenter: SyncStatusPresenter

  /**
   * Both adapters stay null until setupRecyclerViews runs, so the ?. calls in the show methods do
   * nothing if called earlier.
   */
  private var pendingAdapter: SyncItemAdapter<LoadSyncStatusTask.PendingSyncItem>? = null
  private var errorAdapter: SyncItemAdapter<LoadSyncStatusTask.PendingSyncItem>? = null

  /**
   * Kept so onDestroy can unregister the same instance; if initViews never ran it stays null and
   * nothing is unregistered.
   */
  private var syncReceiver: BroadcastReceiver? = null
  private fun setupRecyclerViews(){
    errorAdapter = SyncItemAdapter(this@SyncStatusActivity, SyncItemRenderer())
    findViewById<RecyclerView>(R.id.errorItemsRecycler)?.apply {
      layoutManager = LinearLayoutManager(this@SyncStatusActivity)
      isNestedScrollingEnabled = false
      adapter = errorAdapter
      addItemDecoration(ItemDividerDecoration(this@SyncStatusActivity))
    }
    pendingAdapter = SyncItemAdapter(this@SyncStatusActivity, SyncItemRenderer())
    findViewById<RecyclerView>(R.id.pendingItemsRecycler)?.apply {
      layoutManager = LinearLayoutManager(this@SyncStatusActivity)
      isNestedScrollingEnabled = false
      adapter = pendingAdapter
      addItemDecoration(ItemDividerDecoration(this@SyncStatusActivity))
    }

  }

  // Reloads the sync status whenever a sync run finishes.
  private fun registerSyncReceiver(){
    syncReceiver = object : BroadcastReceiver(){
      override fun onReceive(context: Context, intent: Intent) {
        mPresenter.refreshSyncStatus()
        SyncBroadcastHelper.handleSyncBroadcast(this@SyncStatusActivity, intent)
      }

    }

    val intentFilter = IntentFilter()
    // Only these three actions trigger a refresh; other sync broadcasts are ignored by this
    // screen.
    intentFilter.addAction("com.welrozo.action_sync_everything_finished")
    intentFilter.addAction("com.welrozo.action_sync_features_finished")
    intentFilter.addAction("com.welrozo.action_sync_related_entities_finished")
    registerReceiver(syncReceiver, intentFilter)
  }

  private fun tintRetryIcon(){
    // compoundDrawables is ordered left, top, right, bottom, so index 0 is the left icon; the !!
    // throws if the layout has no retryBtn.
    val drawable = findViewById<TextView>(R.id.retryBtn)!!.compoundDrawables[0]
    DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.white))
  }

  private fun setupToolbar(){
    val toolbar: Toolbar? = findViewById(R.id.fragmentToolbar)
    setSupportActionBar(toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      setDisplayShowTitleEnabled(false)
    }
    findViewById<TextView>(R.id.toolbarTitleTxt)?.apply {
      text = getString(R.string.screen_name_sync_status)
    }
    // The toolbar is looked up again here so that the up arrow goes through onBackPressed.
    findViewById<Toolbar>(R.id.fragmentToolbar)?.setNavigationOnClickListener {
      onBackPressed()
    }
  }

  /**
   * The lists are built before the receiver is registered, so a refresh that a broadcast triggers
   * has adapters to fill.
   */
  override fun initViews() {
    setupToolbar()
    setupRecyclerViews()
    registerSyncReceiver()
    tintRetryIcon()
  }

  override fun retryClicks(): Observable<Void> {
    return RxView.clicks(findViewById<TextView>(R.id.retryBtn))
  }

  override fun showPendingItems(pendingItems: List<LoadSyncStatusTask.PendingSyncItem>) {
    // An empty list hides the card, but the adapter is still cleared so stale rows from the
    // previous load disappear.
    findViewById<CardView>(R.id.pendingItemsLayout)?.visibility = if (pendingItems.isEmpty()) View.GONE else View.VISIBLE
    pendingAdapter?.clear()
    pendingAdapter?.addItems(pendingItems)
    pendingAdapter?.notifyDataSetChanged()
  }

  override fun setLoading(loading: Boolean) {
    if (loading){
      // The spinner only replaces the cards when nothing is shown yet (a null adapter counts as
      // 0). If 3 pending items are already listed, a reload keeps them visible and shows no
      // spinner.
      if ((pendingAdapter?.itemCount ?: 0) <= 0 && (errorAdapter?.itemCount ?: 0) <= 0){
        findViewById<ProgressBar>(R.id.loading_progress)?.visibility = View.VISIBLE
        findViewById<CardView>(R.id.errorsLayout)?.visibility = View.GONE
        findViewById<CardView>(R.id.pendingItemsLayout)?.visibility = View.GONE
      }
    } else {
      // Turning loading off only hides the spinner; the cards become visible again only through
      // showPendingItems and showErrorItems.
      findViewById<ProgressBar>(R.id.loading_progress)?.visibility = View.GONE
    }
  }

  override fun getRootLayout(): View? {
    return findViewById<CoordinatorLayout>(R.id.rootView)
  }

  override fun attachPresenter() {
    super.attachPresenter()
    getAppComponent().inject(this)
  }

  override fun contactClicks(): Observable<Void> {
    return RxView.clicks(findViewById<TextView>(R.id.contactBtn))
  }

  override fun getPresenter(): BasePresenter<*> {
    return mPresenter
  }

  override fun setEmptyViewVisible(visible: Boolean) {
    findViewById<EmptyDetailsView>(R.id.emptyDetailsView)?.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun trackScreenView() {
    super.trackScreenView()
    // Adds the screen-specific event name after the base tracking call.
    mPresenter.trackEventName("sync_items_panel")
  }

  override fun onDestroy() {
    syncReceiver?.let {
      // Unregistered before super.onDestroy so that the receiver cannot call the presenter once
      // the activity is gone.
      unregisterReceiver(it)
    }
    super.onDestroy()
  }

  override fun showErrorItems(errorItems: List<LoadSyncStatusTask.PendingSyncItem>) {
    // Mirrors showPendingItems: an empty list hides the errors card, and the adapter is always
    // replaced in full.
    findViewById<CardView>(R.id.errorsLayout)?.visibility = if (errorItems.isEmpty()) View.GONE else View.VISIBLE
    errorAdapter?.clear()
    errorAdapter?.addItems(errorItems)
    errorAdapter?.notifyDataSetChanged()
  }

  override fun getLayoutResId() = R.layout.activity_sync_status

  override fun getViewContext(): Context = this

  override fun getMvpComponentName() = "sync_status"
}
