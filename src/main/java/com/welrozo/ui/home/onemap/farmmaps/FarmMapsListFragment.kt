/*
 * Shows a farm's map integrations as a list and passes clicks, sync broadcasts and toolbar
 * navigation to a presenter as Rx streams, while applying the presenter's display calls. initViews
 * must run first: it builds the adapter, registers the sync receiver and loads the onboarding
 * image, and several methods rely on that adapter existing. Broadcasts that a farm sync or a full
 * sync has finished reach the presenter through farmsUpdatedEvents, and clicks reach it through
 * the other stream getters. The empty view is created lazily and shared by the empty, error and
 * list-state methods, which switch it together with the retry button and the map visibility
 * switch.
 */
package com.welrozo.ui.home.onemap.farmmaps

import app.home.brirolio.BriroLioAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseFragment
import com.welrozo.R
import com.welrozo.common.FMGlideModule
import com.welrozo.data.model.integrations.maps.MapFarmIntegration
import com.welrozo.data.model.map.BriroLioModel
import com.welrozo.ui.views.HtmlTextView
import com.welrozo.ui.views.empty.EmptyDetailsView
import com.jakewharton.rxbinding.view.RxView
import javax.inject.Inject
import app.mvp.BasePresenter
import rx.Observable
import rx.subjects.PublishSubject
import app.util.ConnectivityChecker
import app.util.DimensionUtils

class FarmMapsListFragment : BaseFragment(), FarmMapsListView {

  /**
   * PublishSubjects pass on only the events emitted after a subscriber attaches; the Void streams
   * carry null as their payload.
   */
  private val briroLioClicksSubject = PublishSubject.create<BriroLioModel>()
  private val closeScreenClicksSubject = PublishSubject.create<Void>()
  private val farmsUpdatedSubject = PublishSubject.create<Void>()

  @Inject
  lateinit var mPresenter: PresenterFarmMapsList

  /**
   * Stays null until setupRecycler runs from initViews; the methods below count a null adapter
   * differently, as noted where they read it.
   */
  private var adapter: BriroLioAdapter? = null
  private var emptyView: EmptyDetailsView? = null

  /**
   * Kept so that onDestroyView unregisters the same instance that registerSyncReceiver registered.
   */
  private var syncReceiver: BroadcastReceiver? = null

  /**
   * Either sync-finished action pushes one event to farmsUpdatedSubject and reads nothing from the
   * intent.
   */
  private fun registerSyncReceiver() {
    syncReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        farmsUpdatedSubject.onNext(null)
      }
    }
    val intentFilter = IntentFilter()
    intentFilter.addAction("com.welrozo.action_sync_farms_finished")
    intentFilter.addAction("com.welrozo.action_sync_everything_finished")
    listDataSource.registerLocalReceiver(syncReceiver, intentFilter)
  }

  override fun getLayoutResId(): Int
    = R.layout.fragment_farm_maps_list
  override fun getMvpComponentName(): String
    = "farm_maps_list"
  override fun getPresenter(): BasePresenter<*>
    = mPresenter
  override fun getViewContext(): Context?
    = context

  /**
   * Builds the empty view only once, with centre gravity and margins of 16dp on top and 90dp
   * below, and adds it to farm_maps_review3; later calls only make it visible again.
   */
  private fun showEmptyView() {
    if (emptyView == null) {
      val context = requireContext()
      emptyView = EmptyDetailsView(context)
      val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      params.gravity = Gravity.CENTER
      params.setMargins(0, DimensionUtils.dpToPx(16), 0, DimensionUtils.dpToPx(90))
      emptyView!!.layoutParams = params
      requireView().findViewById<LinearLayout>(R.id.farm_maps_review3).addView(emptyView)
    }
    emptyView!!.visibility = View.VISIBLE
  }

  private fun loadOnboardImage() {
    FMGlideModule.loadResource(context, R.drawable.onboard_field_health, requireView().findViewById<ImageView>(R.id.off_review_icon))
  }

  private fun setupRecycler() {
    requireView()
        .findViewById<RecyclerView>(R.id.farm_onereport_r_view_).layoutManager = LinearLayoutManager(context)
    // The adapter starts with no items and reports item clicks on briroLioClicksSubject; the farm
    // comes from mPresenter, so injection must already have happened.
    adapter = BriroLioAdapter(
        ArrayList<BriroLioModel>(),
        mPresenter.getFarm(), { model -> briroLioClicksSubject.onNext(model) })
    requireView().findViewById<RecyclerView>(R.id.farm_onereport_r_view_).adapter = adapter
  }

  override fun hideLoading2() {}

  override fun showEmptyIfNeeded() {
    // Before setupRecycler the adapter is null and counts as 1 item, so the empty view stays
    // hidden. After a failed load Retry shows with it, under the no-connection title.
    if ((adapter?.itemCount ?: 1) <= 0) {
      showEmptyView()
      emptyView!!.setTitle(requireContext().getString(R.string.error_message_connection))
      view?.findViewById<Button>(R.id.retryBtn)?.visibility = View.VISIBLE
    }
  }

  /**
   * Emitting here sends the close request to the presenter, and returning true stops the toolbar
   * handler in loadData from calling closeFragment itself.
   */
  override fun isRefreshing(): Boolean {
    closeScreenClicksSubject.onNext(null)
    return true
  }

  override fun initViews() {
    setupRecycler()
    registerSyncReceiver()
    loadOnboardImage()
  }

  override fun notifyDataChanged() {
    adapter?.notifyDataSetChanged()
  }

  override fun showFieldHealth(show: Boolean) {
    run { requireView().findViewById<LinearLayout>(R.id.off_review).visibility = if (show) View.VISIBLE else View.GONE }
    run { requireView().findViewById<ImageView>(R.id.off_review_img).setImageResource(R.drawable.ic_field_health) }
    run { requireView().findViewById<TextView>(R.id.off_review_title).setText(R.string.farm_maps_field_health) }
    requireView().findViewById<AppCompatImageView>(R.id.FarmMapsar_farm_item_crowdfunding).visibility = View.INVISIBLE
  }

  override fun showIntegrations(integrations: List<MapFarmIntegration>) {
    // Does nothing if the adapter has not been built yet, which is the case before initViews.
    if (adapter == null) {
      return
    }
    // A single integration other than field health lists its maps directly
    val models: List<Any> = ArrayList<Any>(
        if (integrations.size == 1 && "field_health" != integrations[0].integrationUUID) {
          integrations[0].maps
        } else {
          integrations
        })
    // Old items are cleared first. An empty list then needs only a refresh, and otherwise the new
    // models go to setItems.
    adapter?.getItems()?.clear()
    if (integrations.isEmpty()) {
      adapter?.notifyDataSetChanged()
    } else {
      adapter?.setItems(models)
    }
  }

  override fun briroLioClicks(): Observable<BriroLioModel> {
    return briroLioClicksSubject
  }

  override fun showOfflineState() {
    presenter.inject(this)
  }

  override fun logScreenEvent() {
    super.logScreenEvent()
    mPresenter.trackEventName("map_list")
  }

  override fun fieldHealthLearnMoreClicks(): Observable<Void> {
    return RxView.clicks(requireView().findViewById<HtmlTextView>(R.id.fieldHealthLearnMoreBtn))
  }

  override fun loadData() {
    // Returns early when the fragment has no context. Otherwise the shared map toolbar is rebuilt
    // with the maps title, and its right button and save icon are hidden.
    val context = context ?: return
    val navigationBar = listDataSource.getMapToolbar()
    navigationBar.removeAllViewsInLayout()
    val leftView = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, navigationBar, false)
    navigationBar.addView(leftView)
    (leftView.findViewById<View>(R.id.toolbar_title) as TextView).setText(R.string.header_maps)
    (leftView.findViewById<View>(R.id.toolbar_far_right_bttn) as TextView).visibility = View.GONE
    (leftView.findViewById<View>(R.id.toolbar_save_icon) as ImageView).visibility = View.GONE
    navigationBar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
    navigationBar.setNavigationOnClickListener {
      if (!isRefreshing()) {
        listDataSource.closeFragment(this)
      }
    }
  }

  override fun updateEmptyView() {
    showEmptyView()
    // The title tells a farm with no maps apart from a lost connection.
    val isOnline = ConnectivityChecker.isConnected(viewContext)
    emptyView!!.setTitle(
        requireContext().getString(
            if (isOnline) R.string.farm_maps_empty_title else R.string.farm_maps_no_internet_subtitle))
    view?.findViewById<Button>(R.id.retryBtn)?.visibility = View.VISIBLE
    // Unlike showEmptyIfNeeded, this line counts a null adapter as zero items, so the switch is
    // hidden.
    view?.findViewById<LinearLayout>(R.id.mapVisibilitySwitch)?.visibility = if ((adapter?.itemCount ?: 0) <= 0) View.GONE else View.VISIBLE
  }

  override fun mapVisibilityClicks(): Observable<Void> {
    return RxView.clicks(requireView().findViewById<LinearLayout>(R.id.mapVisibilitySwitch))
  }

  override fun farmsUpdatedEvents(): Observable<Void> {
    return farmsUpdatedSubject
  }

  override fun closeScreen() {
    listDataSource.closeFragment(this)
  }

  override fun closeScreenClicks(): Observable<Void> {
    return closeScreenClicksSubject
  }

  override fun upgradeClicks(): Observable<Void> {
    return RxView.clicks(requireView().findViewById<Button>(R.id.upgradeBtn))
  }

  override fun setLoadingVisible(visible: Boolean) {
    // The list is hidden on every call. The spinner shows only while loading with no items yet,
    // and adapter!! requires initViews to have run.
    setListVisible(false)
    requireView().findViewById<ProgressBar>(R.id.player_root_view).visibility =
            if (visible && adapter!!.itemCount <= 0) View.VISIBLE else View.GONE
  }

  override fun onDestroyView() {
    // Pairs with registerSyncReceiver so that no sync broadcast reaches this fragment after its
    // view is gone.
    listDataSource.unregisterLocalReceiver(syncReceiver)
    super.onDestroyView()
  }

  override fun retryClicks(): Observable<Void> {
    return RxView.clicks(requireView().findViewById<Button>(R.id.retryBtn))
  }

  override fun setMapVisibilityIcon(visible: Boolean) {
    // SRC_IN recolours the icon's shape: accent while maps are visible, gray while they are
    // hidden.
    run { requireView().findViewById<ImageView>(R.id.fg_farm_map_empty_ic).setImageResource(if (visible) R.drawable.ic_visibility_on else R.drawable.ic_visibility_off) }
    requireView().findViewById<ImageView>(R.id.fg_farm_map_empty_ic)
        .setColorFilter(
            ContextCompat.getColor(
                requireContext(), if (visible) R.color.accent else R.color.gray),
            PorterDuff.Mode.SRC_IN)
  }

  override fun updateListState() {
    // Reverses updateEmptyView: the empty view and the retry button are hidden, and the switch
    // shows only when the list has items.
    emptyView?.visibility = View.GONE
    view?.findViewById<Button>(R.id.retryBtn)?.visibility = View.GONE
    view?.findViewById<LinearLayout>(R.id.mapVisibilitySwitch)?.visibility = if ((adapter?.itemCount ?: 0) > 0) View.VISIBLE else View.GONE
  }

  override fun setListVisible(visible: Boolean) {
    requireView().findViewById<LinearLayout>(R.id.off_review_l).visibility = if (visible) View.VISIBLE else View.GONE
  }

  companion object {
    /**
     * The arguments are an empty Bundle, so no state is passed in.
     */
    fun newInstance(): FarmMapsListFragment {
      val args = Bundle()
      val fragment = FarmMapsListFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
