/*
 * Shows the details screen for one herd: a rebuilt toolbar with an overflow icon and back arrow, a
 * header describing the herd, and a pinned sliding panel with an info tab and a history list tab.
 * User actions go to the presenter as Rx Observables. Some are click streams on views and others
 * are PublishSubjects fed by the toolbar, the bottom sheet and the history list callbacks. The
 * presenter calls back into display methods such as showHerd, showNotes and scrollToPosition. The
 * herd is known only by the UUID that the Factory puts in the arguments. The presenter is bound to
 * it either on the first panel slide callback while the fragment is user-visible, or later in
 * onFirstVisible.
 */
package com.welrozo.ui.home.onemap.livestock.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseFragment
import com.cocosw.bottomsheet.BottomSheet
import com.welrozo.R
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.note.aggregate.NoteAggregate
import com.welrozo.data.model.response.HerdHistoryResponse
import com.welrozo.data.model.touples.Triplet
import com.welrozo.ui.home.onemap.livestock.split.LivestockSplitFragment
import com.welrozo.ui.home.onemap.notes.view.NoteDetailsAnchorPanel
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder
import com.welrozo.ui.home.renderers.herds.HerdHistoryAdapter
import com.welrozo.ui.views.empty.EmptyDetailsView
import com.welrozo.ui.views.slidingpanel.HorizontalSlidingUpPanelLayout
import com.welrozo.ui.views.tabbar.BaseTabBarWrap
import com.welrozo.ui.views.tabbar.BaseTabItem
import com.welrozo.ui.views.tabbar.TabItem
import com.jakewharton.rxbinding.view.RxView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import app.dialogs.RxDialogs
import app.recycler.MultiTypeAdapter
import rx.Observable
import rx.subjects.PublishSubject
import app.slidingpanel.BasePanelHelper
import styles.ViewStyles
import app.views.tabbar.UnderlineTabView
import app.util.ColorUtils

/**
 * Implements LivestockView, so the presenter reads user intent only through the observe and get
 * methods and drives the UI only through the show and set methods.
 */
class LivestockDetailsFragment : BaseFragment(), LivestockView {

    /**
     * Returned by getPresenter and used directly in many callbacks, so it must be assigned before
     * initViews runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: PresenterLivestockDetails
    /**
     * Created in setupSlidingPanel and cleared in onDestroyView; onFirstVisible dereferences it
     * with !!, so the panel must have been set up before that.
     */
    private var panelHelper: BasePanelHelper? = null
    /**
     * Its item count decides in setSaveEnabled whether the progress bar or the empty view may
     * show, and it backs the previous-row lookup in getTimestamp.
     */
    private var adapter: MultiTypeAdapter<Any>? = null
    private var moreIcon: ImageView? = null
    private var syncReceiver: BroadcastReceiver? = null
    /**
     * The PublishSubjects below deliver only to subscribers present when onNext runs, so the
     * presenter must subscribe before the user acts; the Void subjects emit null as a bare signal.
     */
    private val mCloseScreenRequested: PublishSubject<Void> = PublishSubject.create()
    private val mMenuClick: PublishSubject<Void> = PublishSubject.create()
    private val mEditClick: PublishSubject<Void> = PublishSubject.create()
    private val mArchiveClick: PublishSubject<Boolean> = PublishSubject.create()
    private val mDeleteClick: PublishSubject<Void> = PublishSubject.create()
    /**
     * Fed by the history list's onTripletSelected and exposed through observeHerdChanges.
     */
    private val mDeleteMoveClick: PublishSubject<Triplet<Int, String, String>> = PublishSubject.create()
    private val mFieldsMapVisible: PublishSubject<Void> = PublishSubject.create()
    private val mNoteClick: PublishSubject<NoteAggregate> = PublishSubject.create()
    /**
     * The bottom-sheet listener in setEditMode dispatches on these ids, so the four values must
     * stay distinct.
     */
    private var editOptionId = 0
    private val deleteOptionId = 1
    private val archiveOptionId = 2
    private val unarchiveOptionId = 3

    /**
     * Emits a NoteAggregate whenever a history row holding one is long-pressed.
     */
    override fun observeNoteAggregate(): Observable<NoteAggregate> {
        return mNoteClick
    }

    override fun observeMoveClicks(): Observable<Void> {
        // requireView throws if there is no view, so these click-stream methods may only be called
        // between onViewCreated and onDestroyView.
        return RxView.clicks(requireView().findViewById<LinearLayout>(R.id.showOnMapBtn))
    }

    override fun observeEditClicks(): Observable<Void> {
        return RxView.clicks(requireView().findViewById<Button>(R.id.button_add_note))
    }

    override fun observeBackClicks(): Observable<Void> {
        return mMenuClick
    }

    /**
     * Unpins and enables the panel that setupSlidingPanel pinned, then collapses it; the listener
     * is added before the collapse so that the collapse motion itself is observed.
     */
    override fun refreshList() {
        val container = requireView().findViewById<HorizontalSlidingUpPanelLayout>(R.id.sliding_container)
        container.isEnabled = true
        container.setPinned(false)

        container.addPanelSlideListener(object : SlidingUpPanelLayout.SimplePanelSlideListener() {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                // Fires once the panel reaches offset 0 or below, for example at the end of the
                // collapse started below.
                if (slideOffset <= 0f) {
                    // Removes itself so that each refreshList call emits once; if the view is
                    // already gone, the removal is skipped.
                    view?.findViewById<SlidingUpPanelLayout>(R.id.sliding_container)?.removePanelSlideListener(this)
                    // Delivered to subscribers of observeRetryClicks.
                    mFieldsMapVisible.onNext(null)
                }
            }
        })

        container.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
    }

    /**
     * Acts only after the slide callback has set initialized; it re-applies the panel's current
     * offset as bottom padding and binds the herd, which covers the case where the first slide
     * happened while the fragment was not user-visible.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()

        if (initialized) {
            applyBottomInset(panelHelper!!.panelOffset)

            mPresenter.bindHerdUuid(getHerdUuid())
        }
    }

    /**
     * Hands this fragment to inject on the base-class presenter, which is a separate reference
     * from mPresenter.
     */
    override fun showOfflineState() {
        presenter.inject(this)
    }

    /**
     * Does nothing when the panel has not been created or has already been destroyed.
     */
    override fun hideLoading2() {
        panelHelper?.enableTouch()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_livestock_details
    }

    override fun getMvpComponentName(): String {
        return "livestock_details"
    }

    override fun showError() {
        showErrorMessage(getString(R.string.error_deleting_move))
    }

    override fun getViewContext(): Context? {
        return context
    }

    /**
     * Returns the UUID stored by newInstance; it is an empty string when there are no arguments or
     * the herd had no UUID.
     */
    override fun getHerdUuid(): String {
        return arguments?.getString("EXTRA_HERD_UUID") ?: ""
    }

    override fun observeDismissClicks(): Observable<Void> {
        return RxView.clicks(requireView().findViewById<Button>(R.id.button_merge_herds))
    }

    /**
     * The list adapter exists before the panel is set up, because the panel's slide callback may
     * bind the presenter.
     */
    override fun initViews() {
        loadData()
        setupTabBar()
        registerSyncReceiver()
        setupHistoryList()
        setupSlidingPanel()
    }

    override fun logScreenEvent() {
        super.logScreenEvent()
        mPresenter.trackEventName("livestock_view")
    }

    /**
     * A "related entities" broadcast reloads the herd, and either "finished" broadcast retries the
     * load.
     */
    private fun registerSyncReceiver() {
        syncReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "com.welrozo.action_sync_related_entities" -> mPresenter.reloadHerd()
                    "com.welrozo.action_sync_related_entities_finished",
                    "com.welrozo.action_sync_everything_finished" -> mPresenter.retryLoad()
                }

                // Runs for every intent this receiver gets, after the action-specific call; the
                // filter limits those intents to the three actions added below.
                mPresenter.handleIntentErrors(intent)
            }
        }

        val filter = IntentFilter()

        filter.addAction("com.welrozo.action_sync_related_entities")
        filter.addAction("com.welrozo.action_sync_related_entities_finished")
        filter.addAction("com.welrozo.action_sync_everything_finished")

        // If listDataSource is null, the receiver is never registered and sync broadcasts have no
        // effect here.
        listDataSource?.registerReceiverWithFilter(syncReceiver, filter)
    }

    /**
     * Runs only while attached; it replaces the contents of the shared map toolbar with this
     * screen's header.
     */
    override fun loadData() {
        context?.let { _ ->
            val toolbar = listDataSource.mapToolbar
            // Clearing first keeps headers from stacking when the screen is rebuilt on the same
            // toolbar.
            toolbar.removeAllViewsInLayout()

            val headerView = LayoutInflater
                .from(requireContext())
                .inflate(R.layout.toolbar_fragment_one_map, toolbar, false)
            toolbar.addView(headerView)

            // The !! throws if the inflated header has no title view.
            val titleView = headerView.findViewById<TextView>(R.id.toolbar_title)!!
            titleView.setText(R.string.livestock_details_title)

            val farBttn = headerView.findViewById<View>(R.id.toolbar_far_right_bttn)
            farBttn?.visibility = View.GONE

            // Reuses the header's save icon slot as an overflow menu button; its taps reach
            // subscribers of observeBackClicks.
            moreIcon = headerView.findViewById(R.id.toolbar_save_icon)
            moreIcon?.setImageResource(R.drawable.ic_more_vert_white_24dp)
            moreIcon?.setOnClickListener { mMenuClick.onNext(null) }
            moreIcon?.setColorFilter(Color.WHITE)
            moreIcon?.visibility = View.VISIBLE

            // The safe cast yields null when the icon's params are not LinearLayout params, and
            // then the margin is not set.
            var layoutParams = moreIcon?.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.rightMargin = resources.getDimension(R.dimen.padding_small).toInt()
            moreIcon?.layoutParams = layoutParams

            moreIcon?.setPadding(
                resources.getDimension(R.dimen.padding_tiny).toInt(),
                0,
                resources.getDimension(R.dimen.padding_tiny).toInt(),
                0
            )

            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            // Back-arrow taps reach subscribers of observeShareClicks.
            toolbar.setNavigationOnClickListener { mCloseScreenRequested.onNext(null) }
        }
    }

    override fun observeConfirmClicks(): Observable<Void> {
        return mDeleteClick
    }

    /**
     * Both indicators show only while the list is empty. With 0 items and enabled true, the
     * progress bar shows and the empty view hides; with 0 items and enabled false, the reverse;
     * with 3 items, both hide.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        view?.findViewById<ProgressBar>(R.id.herd_progress)
            ?.visibility = if ((adapter?.getItemCount() ?: 0) <= 0 && enabled) View.VISIBLE else View.GONE
        view?.findViewById<EmptyDetailsView>(R.id.herd_history_empty)
            ?.visibility = if ((adapter?.getItemCount() ?: 0) <= 0 && !enabled) View.VISIBLE else View.GONE

        // isActive comes from the base class and chooses between the online and offline wording of
        // the empty-history title.
        if (isActive) {
            view?.findViewById<EmptyDetailsView>(R.id.herd_history_empty)
                ?.setTitle(getString(R.string.livestock_details_history_empty))
        } else {
            view?.findViewById<EmptyDetailsView>(R.id.herd_history_empty)
                ?.setTitle(getString(R.string.livestock_details_history_empty_offline))
        }
    }

    override fun observeSwipe(): Observable<Boolean> {
        return mArchiveClick
    }

    /**
     * The adapter is built on every call and attached only if the view exists at that moment.
     */
    private fun setupHistoryList() {
        adapter = MultiTypeAdapter(
            context,
            HerdHistoryAdapter(
                getPresenter().getAccountPreferences(),
                object : BaseHistoryViewHolder.HistoryListener<Any> {
                    // Time of the entry shown above the given position
                    override fun getTimestamp(position: Int): Long {
                        // Stays 0 for the first row, which has no row above it.
                        var timestamp = 0L

                        if (position > 0) {
                            val previousItem = adapter?.getItem(position - 1)

                            // A HerdModel with no location gives 0. Any other item type throws, so
                            // the row above any row that asks must be a HerdModel or a
                            // HerdHistoryEntry; for example, position 2 reads item 1.
                            timestamp = when (previousItem) {
                                is HerdModel -> previousItem.location?.moveDate ?: 0L
                                is HerdHistoryResponse.HerdHistoryEntry -> previousItem.timestamp
                                else -> throw RuntimeException("Missing object type")
                            }
                        }

                        return timestamp
                    }

                    // Reports the current item count, or 0 while the adapter field is still unset.
                    override fun getSelectedIndex() = adapter?.getItemCount() ?: 0

                    // Long-presses on anything other than a NoteAggregate are ignored.
                    override fun onItemLongClick(item: Any) {
                        if (item is NoteAggregate) {
                            mNoteClick.onNext(item)
                        }
                    }

                    // A null movement is dropped; otherwise it reaches observeHerdChanges
                    // subscribers.
                    override fun onTripletSelected(movement: Triplet<Int, String, String>?) {
                        movement?.let {
                            mDeleteMoveClick.onNext(it)
                        }
                    }
                })
        )

        view?.findViewById<RecyclerView>(R.id.list_herd_history)?.layoutManager =
            LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.list_herd_history)?.adapter = adapter
    }

    override fun observeCancelClicks(): Observable<Void> {
        return RxView.clicks(requireView().findViewById<ImageButton>(R.id.locateMeBtn))
    }

    override fun observeRetryClicks(): Observable<Void> {
        return mFieldsMapVisible
    }

    /**
     * The panel starts expanded, disabled and pinned; refreshList is what later releases it.
     */
    private fun setupSlidingPanel() {
        if (view != null) {
            val slidingContainer =
                requireView().findViewById<HorizontalSlidingUpPanelLayout>(R.id.sliding_container)
            panelHelper = NoteDetailsAnchorPanel(slidingContainer)
            panelHelper?.setSlideCallback({ slideFactor: Int ->
                if (userVisible) {
                    applyBottomInset(slideFactor)

                    // Binds the herd on the first visible callback only.
                    if (!initialized) {
                        mPresenter.bindHerdUuid(getHerdUuid())
                    }
                }

                // Set on every callback, visible or not, so a first callback while hidden skips
                // binding here and leaves it to onFirstVisible.
                initialized = true
            })
            // The info scroll view is the panel's first scrollable content; scrollToPosition swaps
            // it with the history list.
            panelHelper?.attachPanel(requireView().findViewById<NestedScrollView>(R.id.herd_history), null)
            slidingContainer.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
            slidingContainer.isEnabled = false
            slidingContainer.setPinned(true)
        }
    }

    /**
     * Sets only the bottom padding of listDataSource and zeroes the other three sides.
     */
    private fun applyBottomInset(inset: Int) {
        listDataSource.setPadding(0, 0, 0, inset)
    }

    /**
     * The parameter is passed to getString, so callers must supply a string resource id for the
     * dialog title, not a list index.
     */
    override fun observeItemClicks(position: Int): Observable<Int> {
        return RxDialogs.showChoice(
            activity,
            getString(position),
            getString(R.string.label_delete),
            getString(R.string.dialog_action_cancel)
        )
    }

    /**
     * Tab order matters: index 0 is the info tab and index 1 is the history tab, matching the
     * cases in scrollToPosition. getViewContext with !! throws when the fragment is detached.
     */
    private fun setupTabBar() {
        val slidingTab: BaseTabItem = UnderlineTabView(getViewContext()!!)
        slidingTab.setTitle(getString(R.string.activity_log_info))

        val historyTab: BaseTabItem = UnderlineTabView(getViewContext()!!)
        historyTab.setTitle(getString(R.string.field_details_history))

        view?.findViewById<BaseTabBarWrap>(R.id.tabbar)?.initializeTabs(
            arrayOf<TabItem>(slidingTab, historyTab),
            true
        )
    }

    /**
     * Applies the active-herd styling that mirrors showEmptyState: accent colours, archived label
     * hidden, both move buttons styled normally and enabled, and the map button shown. Because it
     * shows the map button unconditionally, calling it after showHerd makes that button visible
     * even for a herd without a location.
     */
    override fun hideKeyboard() {
        context?.let {
            val primaryColor = ContextCompat.getColor(it, R.color.accent_dark)

            requireView().findViewById<TextView>(R.id.livestock_details_name)
                .setTextColor(primaryColor)
            requireView().findViewById<TextView>(R.id.livestock_details_total_label)
                .setTextColor(primaryColor)
            requireView().findViewById<TextView>(R.id.livestock_details_count_label)
                .setTextColor(primaryColor)
            requireView().findViewById<TextView>(R.id.livestock_details_move_label)
                .setTextColor(primaryColor)
            requireView().findViewById<TextView>(R.id.livestock_details_archived_label)
                .visibility = View.GONE
            requireView().findViewById<TextView>(R.id.livestock_details_send_move_label)
                .setTextColor(primaryColor)
            requireView().findViewById<ImageView>(R.id.livestock_details_icon)
                .apply { ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(primaryColor)) }
            requireView().findViewById<TextView>(R.id.livestock_details_total)
                .setTextColor(primaryColor)

            requireView().findViewById<Button>(R.id.moveBtn).apply {
                ViewStyles.applyStyle(this, R.style.Button)
            }

            requireView().findViewById<Button>(R.id.moveBtn).apply {
                isEnabled = true
            }

            requireView().findViewById<Button>(R.id.moveEmptyBtn).apply {
                ViewStyles.applyStyle(this, R.style.Button_Secondary_White)
            }

            requireView().findViewById<Button>(R.id.moveEmptyBtn).apply {
                isEnabled = true
            }

            requireView().findViewById<LinearLayout>(R.id.showOnMapBtn).apply {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Also reached from the split result listener in onViewCreated.
     */
    override fun navigateBack() {
        listDataSource?.closeFragment(this)
    }

    override fun setEmptyVisible(visible: Boolean) {
        view?.findViewById<FrameLayout>(R.id.list_empty)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows a one-button confirmation about a missing item and returns the dialog's result stream.
     */
    override fun getSelectedCount(): Observable<Int> {
        return RxDialogs.showConfirm(
            activity,
            getString(R.string.message_item_not_exist),
            getString(R.string.activity_log_close)
        )
    }

    /**
     * Builds the bottom sheet. toArchive true offers unarchive, which emits false on observeSwipe;
     * false offers archive, which emits true. Edit is always offered, and delete only when the
     * presenter allows editing the herd.
     */
    override fun setEditMode(toArchive: Boolean) {
        val dialog = BottomSheet.Builder(activity, R.style.BottomSheet_StyleDialog)

        if (toArchive) {
            dialog.sheet(
                unarchiveOptionId,
                R.drawable.ic_archive_black_24dp,
                R.string.livestock_unarchive
            )
        } else {
            dialog.sheet(
                archiveOptionId,
                R.drawable.ic_archive_black_24dp,
                R.string.livestock_archive
            )
        }

        dialog.sheet(
            editOptionId,
            R.drawable.ic_edit,
            R.string.sensors_edit
        )
        // Without this option, deleteOptionId can never be chosen, so observeConfirmClicks stays
        // silent.
        if (mPresenter.canEditHerd()) {
            dialog.sheet(deleteOptionId, R.drawable.ic_delete, R.string.activity_log_delete)
        }

        dialog.listener { _, which ->
            when (which) {
                editOptionId -> mEditClick.onNext(null)
                deleteOptionId -> mDeleteClick.onNext(null)
                archiveOptionId -> mArchiveClick.onNext(true)
                unarchiveOptionId -> mArchiveClick.onNext(false)
            }
        }.show()
    }

    /**
     * Replaces the whole list and rebinds every row, so the item order given here is what
     * getTimestamp reads.
     */
    override fun showNotes(history: List<Any>) {
        adapter?.clearItems()
        adapter?.addItems(history)
        adapter?.notifyDataSetChanged()
    }

    override fun setProgressVisible(visible: Boolean) {
        // The progress bar and locateMeBtn alternate. INVISIBLE keeps their layout space, so the
        // toolbar area does not shift.
        requireView().findViewById<ProgressBar>(R.id.livestock_details_progress)
            .visibility = if (visible) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<ImageButton>(R.id.locateMeBtn)
            .visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    override fun observeSplitClicks(): Observable<Void> {
        return RxView.clicks(requireView().findViewById<Button>(R.id.moveBtn))
    }

    override fun observeInfoClicks(): Observable<Void> {
        return RxView.clicks(requireView().findViewById<Button>(R.id.moveEmptyBtn))
    }

    override fun observeDeleteClicks(): Observable<Void> {
        return RxView.clicks(requireView().findViewById<Button>(R.id.button_split_herd))
    }

    override fun observeShareClicks(): Observable<Void> {
        return mCloseScreenRequested
    }

    override fun observeAddHerdClicks(): Observable<Void> {
        return RxView.clicks(requireView().findViewById<ImageButton>(R.id.fitMapBoundsBtn))
    }

    override fun observeRefresh(): Observable<Void> {
        return RxView.clicks(requireView().findViewById<Button>(R.id.addRemoveBtn))
    }

    override fun observeHerdChanges(): Observable<Triplet<Int, String, String>> {
        return mDeleteMoveClick
    }

    /**
     * The !! throws if the layout has no tab bar; the stream carries tab indices 0 and 1, as set
     * up in setupTabBar.
     */
    override fun getItemCount(): Observable<Int> {
        return requireView().findViewById<BaseTabBarWrap>(R.id.tabbar)?.observeTabPosition()!!
    }

    /**
     * Renders one herd. Having any location shows the map button and hides moveEmptyBtn, and vice
     * versa; a locked herd shows the lock icon and hides moveBtn.
     */
    override fun showHerd(herd: HerdModel) {
        view?.findViewById<ImageView>(R.id.livestock_details_color)?.setBackgroundColor(
            ColorUtils.parseColorOrGray(herd.colour)
        )
        view?.findViewById<ImageView>(R.id.livestock_details_icon)?.setImageResource(herd.icon)
        view?.findViewById<TextView>(R.id.livestock_details_name)?.text = herd.name

        view?.findViewById<TextView>(R.id.livestock_details_total_label)?.text = getString(
            R.string.livestock_details_total,
            herd.size
        )
        view?.findViewById<TextView>(R.id.livestock_details_total)?.text = herd.size.toString()

        view?.findViewById<TextView>(R.id.livestock_details_move_location)
            ?.visibility = if (herd.hasAnyLocation()) View.VISIBLE else View.GONE
        view?.findViewById<ImageView>(R.id.livestock_details_locked_icon)
            ?.visibility = if (!herd.isLocked) View.GONE else View.VISIBLE

        view?.findViewById<LinearLayout>(R.id.showOnMapBtn)
            ?.visibility = if (herd.hasAnyLocation()) View.VISIBLE else View.GONE
        view?.findViewById<Button>(R.id.moveEmptyBtn)
            ?.visibility = if (herd.hasAnyLocation()) View.GONE else View.VISIBLE

        // The typeface is set in both branches because the same view may still be italic from an
        // earlier render of a herd without a location.
        herd.location
            ?.let {
                view?.findViewById<TextView>(R.id.livestock_details_move_location)?.text =
                    herd.getMoveLocationSummary(context)
                view?.findViewById<TextView>(R.id.livestock_details_move_summary)?.text =
                    herd.getMoveSummary(context)

                view?.findViewById<TextView>(R.id.livestock_details_move_summary)
                    ?.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            }
            ?: run {
                view?.findViewById<TextView>(R.id.livestock_details_move_summary)
                    ?.setText(R.string.livestock_details_move_none)
                view?.findViewById<TextView>(R.id.livestock_details_move_summary)
                    ?.typeface = Typeface.create("sans-serif", Typeface.ITALIC)
            }

        view?.findViewById<Button>(R.id.moveBtn)?.visibility = if (herd.isLocked) View.GONE else View.VISIBLE

        // Only archived == true switches to the greyed style; false or null leaves whatever
        // styling was applied before.
        if (herd.archived == true) {
            showEmptyState()
        }
    }

    /**
     * Greys the header texts, shows the archived label, gives both move buttons disabled styles
     * and disables them, and hides the map button with INVISIBLE so its space is kept.
     */
    override fun showEmptyState() {
        context?.let {
            val secondaryColor = ContextCompat.getColor(it, R.color.gray_darkest)

            requireView().findViewById<TextView>(R.id.livestock_details_name)
                .setTextColor(secondaryColor)
            requireView().findViewById<TextView>(R.id.livestock_details_total_label)
                .setTextColor(secondaryColor)
            requireView().findViewById<TextView>(R.id.livestock_details_count_label)
                .setTextColor(secondaryColor)
            requireView().findViewById<TextView>(R.id.livestock_details_move_label)
                .setTextColor(secondaryColor)
            requireView().findViewById<TextView>(R.id.livestock_details_archived_label)
                .apply {
                    visibility = View.VISIBLE
                }
            requireView().findViewById<TextView>(R.id.livestock_details_send_move_label)
                .setTextColor(secondaryColor)
            requireView().findViewById<ImageView>(R.id.livestock_details_icon)
                .apply {
                    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(secondaryColor))
                }
            requireView().findViewById<TextView>(R.id.livestock_details_total)
                .setTextColor(secondaryColor)

            requireView().findViewById<Button>(R.id.moveBtn)
                .apply {
                    ViewStyles.applyStyle(this, R.style.Button_Disabled)
                }

            requireView().findViewById<Button>(R.id.moveBtn)
                .apply {
                    isEnabled = false
                }

            requireView().findViewById<Button>(R.id.moveEmptyBtn)
                .apply {
                    ViewStyles.applyStyle(this, R.style.Button_Secondary_Disabled)
                }

            requireView().findViewById<Button>(R.id.moveEmptyBtn)
                .apply {
                    isEnabled = false
                }

            requireView().findViewById<LinearLayout>(R.id.showOnMapBtn)
                .apply {
                    visibility = View.INVISIBLE
                }
        }
    }

    /**
     * Tab 1 shows the history list and tab 0 shows the info scroll view; in each case the panel
     * helper scrolls with the view that becomes visible. Any other value changes nothing.
     */
    override fun scrollToPosition(position: Int) {
        when (position) {
            1 -> {
                view?.findViewById<NestedScrollView>(R.id.herd_history)?.visibility = View.GONE
                view?.findViewById<View>(R.id.herd_holder)?.visibility = View.VISIBLE
                panelHelper?.setScrollableView(requireView().findViewById<RecyclerView>(R.id.list_herd_history))
            }
            0 -> {
                view?.findViewById<NestedScrollView>(R.id.herd_history)?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.herd_holder)?.visibility = View.GONE
                panelHelper?.setScrollableView(requireView().findViewById<NestedScrollView>(R.id.herd_history))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this request code is handled. On success, listDataSource is asked for the location;
        // on any other result, the progress bar is hidden and locateMeBtn is shown again.
        if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK) {
                listDataSource.requestLocation()
            } else {
                setProgressVisible(false)
            }
        }
    }

    override fun observeNoteClicks(): Observable<Void> {
        return mEditClick
    }

    override fun getPresenter() = mPresenter

    /**
     * Clears the panel callbacks before dropping the helper, so slide or state events after the
     * view is gone do not reach this fragment.
     */
    override fun onDestroyView() {
        panelHelper?.setSlideCallback(null)
        panelHelper?.setStateListener(null)
        panelHelper = null

        listDataSource?.addUpdateReceiver(syncReceiver)
        super.onDestroyView()
    }

    /**
     * The result listener lives on the activity's fragment manager with this fragment as lifecycle
     * owner. When the split screen's result has RESULT_KEY true, this screen closes; a missing key
     * reads as false and leaves it open.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().supportFragmentManager.setFragmentResultListener(
            LivestockSplitFragment.FRAGMENT_TAG,
            this
        ) { key: String, result: Bundle ->
            if (result.getBoolean(LivestockSplitFragment.RESULT_KEY)) {
                navigateBack()
            }
        }
    }

    /**
     * newInstance keeps only the herd's UUID in the arguments. A builder without a herd, or a herd
     * with a null uuid, stores null, which getHerdUuid turns into an empty string.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(properties: HerdArgsBuilder): LivestockDetailsFragment {
            val args = Bundle()
            val herd = properties.getHerd()?.uuid
            args.putString("EXTRA_HERD_UUID", herd)

            val fragment = LivestockDetailsFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * setHerd returns the builder so the call can be chained into newInstance.
         */
        class HerdArgsBuilder {
            private var herd: HerdModel? = null

            fun getHerd(): HerdModel? {
                return herd
            }

            fun setHerd(herd: HerdModel): HerdArgsBuilder {
                this.herd = herd
                return this
            }

        }
    }
}
