/*
 * Shows a list of field usages and turns every user action into an RxJava 1 stream that the
 * view-interface getters hand out as Observables. Setup runs through initViews, which builds the
 * toolbar, the list adapter, the Compose back/next buttons, the footer and the confirm listener,
 * and registers the activity-result launcher. Start-up data comes only from the arguments Bundle
 * that the three factory methods fill, read back by getInitialState, getYear and isSelectionMode.
 * A chosen usage leaves through a fragment result, and the fragment then asks its host to remove
 * it.
 */
package com.welrozo.ui.home.field.fieldusage.select

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.welrozo.R
import com.welrozo.data.model.YearModel
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.data.model.touples.Quartet
import com.welrozo.databinding.ActivityFieldUsagesBinding
import com.welrozo.ui.views.ToolbarButton
import app.mvp.Presenter
import p6.BaseMvpFragment
import qc.FieldUsageAdapter
import qc.Listener
import rx.Observable
import rx.subjects.PublishSubject
import ve.BackNextButtons
import w7.FieldUsageSelectionComposables
import w7.FieldUsageSelectionPresenter
import w7.FieldUsageSelectionView

class FieldUsageSelectionFragment : BaseMvpFragment(), FieldUsageSelectionView {

    /**
     * Set from outside this class; the adapter callback, trackScreen and others dereference it
     * with !!, so it must be assigned before the list is shown.
     */
    @JvmField
    var presenter: FieldUsageSelectionPresenter? = null
    private var adapter: FieldUsageAdapter? = null
    /**
     * PublishSubjects pass an event only to subscribers present at that moment, so a click made
     * before anyone subscribes is lost. The Void? streams carry null as their only value, which
     * RxJava 1 allows.
     */
    private val backClicks: PublishSubject<Void?> = PublishSubject.create()
    private val nextClicks: PublishSubject<Void?> = PublishSubject.create()
    /**
     * Fed only by onUsageResult, from the result of an activity started through
     * activityResultLauncher.
     */
    private val usageChosen: PublishSubject<FieldUsageModel?> = PublishSubject.create()
    private val usageEdit: PublishSubject<FieldUsageModel?> =
        PublishSubject.create<FieldUsageModel>()
    private val usageRemove: PublishSubject<FieldUsageModel?> =
        PublishSubject.create<FieldUsageModel>()
    private val usageDelete: PublishSubject<FieldUsageModel?> =
        PublishSubject.create<FieldUsageModel>()
    private val confirmClicks: PublishSubject<Void?> = PublishSubject.create()
    private val selectionResults: PublishSubject<HashMap<String?, String?>?> = PublishSubject.create()
    /**
     * Stays null until initViews runs, and getActivityLauncher throws until then.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * setupRecycler must run before anything calls updateItems, refreshAdapter or setEmptyVisible,
     * because those dereference the adapter with !!.
     */
    override fun initViews() {
        setupToolbar()
        setupRecycler()
        initBindings()
        setupComposeButtons()
        setupFooter()
        setupListeners()
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onUsageResult(
                    this,
                    result
                )
            }
    }

    /**
     * Casts the base-class binding, which inflateBinding creates as this type.
     */
    val usagesBinding: ActivityFieldUsagesBinding
        get() = binding as ActivityFieldUsagesBinding

    private fun setupComposeButtons() {
        usagesBinding.composeViewBackNextButtons.setContent {
            BackNextButtons(
                isBackEnabled = true,
                onBackClick = { backClicks.onNext(null) },
                onNextClick = { nextClicks.onNext(null) }
            )
        }
    }

    private fun setupListeners() {
        usagesBinding.confirmButton.setOnClickListener { v: View? ->
            onConfirmClicked(this, v)
        }
    }

    /**
     * The adapter starts with an empty list. Whether a row is selectable is asked of the presenter
     * for each row. A row click goes to usageEdit, not usageChosen.
     */
    private fun setupRecycler() {
        adapter = FieldUsageAdapter(
            ArrayList<FieldUsageModel>(),
            object : Listener {
                override fun isUsageSelectable(usage: FieldUsageModel): Boolean {
                    return presenter!!.isUsageEnabled(usage)
                }

                override fun onUsageClicked(item: FieldUsageModel) {
                    usageEdit.onNext(item)
                }
            },
            false
        )
        usagesBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        usagesBinding.recyclerView.adapter = adapter
    }

    override fun getUsageEditClicks(): Observable<FieldUsageModel?> {
        return usageEdit
    }

    override fun getUsageRemoveSubject(): Observable<FieldUsageModel?> {
        return usageRemove
    }

    override fun getUsageDeleteClicks(): Observable<FieldUsageModel?> {
        return usageDelete
    }

    override fun getSelectionResults(): Observable<HashMap<String?, String?>?> {
        return selectionResults
    }

    fun onSelectionResult(selected: HashMap<String?, String?>) {
        selectionResults.onNext(selected)
    }

    override fun getConfirmClicks(): Observable<Void?> {
        return confirmClicks
    }

    /**
     * Does nothing while the fragment has no context. Otherwise it clears the host toolbar before
     * adding its own layout, so views from an earlier screen do not pile up.
     */
    override fun setupToolbar() {
        context?.let {
            val toolbar = host().toolbar
            toolbar.removeAllViewsInLayout()
            val mapToolbarView = LayoutInflater.from(it).inflate(
                R.layout.toolbar_fragment_one_map, toolbar, false
            )
            toolbar.addView(mapToolbarView)
            (mapToolbarView.findViewById<View>(R.id.toolbar_title) as TextView)
                .setText(R.string.set_usage)
            (mapToolbarView.findViewById<View>(R.id.toolbar_far_right_bttn) as ToolbarButton).visibility =
                View.INVISIBLE
            mapToolbarView.findViewById<View>(R.id.toolbar_save_icon).visibility = View.GONE
            toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
            // The close icon feeds the same backClicks stream as the Compose Back button, so
            // subscribers cannot tell the two apart.
            toolbar.setNavigationOnClickListener { v: View? -> onNavigationClicked(this, v) }
        }
    }

    override fun refreshAdapter() {
        adapter!!.notifyDataSetChanged()
    }

    override fun getViewContext(): Context {
        return requireContext()
    }

    override fun handleBack() {
        goBack(this)
    }

    override fun setBusy(busy: Boolean) {
    }

    /**
     * Showing only takes effect when the adapter is empty, while hiding always applies. For
     * example, setEmptyVisible(true) with 3 items leaves the empty view as it was.
     */
    override fun setEmptyVisible(visible: Boolean) {
        if (visible) {
            if (adapter!!.itemCount <= 0) {
                usagesBinding.emptyView.visibility = View.VISIBLE
            }
        } else {
            usagesBinding.emptyView.visibility = View.GONE
        }
    }

    override fun returnSelectedUsage(selectedUsage: FieldUsageModel?) {
        val bundle = Bundle()
        bundle.putSerializable("EXTRA_SELECTED_USAGE", selectedUsage)

        // The usage, possibly null, goes under the key "FieldUsageSelectionFragment" for listeners
        // of the request key. If the fragment has no activity, nothing is posted, but dismiss
        // still runs.
        activity?.supportFragmentManager?.setFragmentResult(
            "FieldUsageSelectionFragmentRequestKey",
            bundleOf("FieldUsageSelectionFragment" to selectedUsage)
        )

        dismiss()
    }

    override fun onIdle() {}

    override fun getBackClicks(): Observable<Void?> {
        return backClicks
    }

    override fun getNextClicks(): Observable<Void?> {
        return nextClicks
    }

    override fun trackScreen() {
        super.trackScreen()
        presenter!!.setScreenName("field_usages_activity")
    }

    override fun getPresenter(): Presenter<*>? {
        return presenter
    }

    /**
     * Clears the old items, then sets the disabled list before replaceItems so the new rows are
     * bound against it. A null items list throws.
     */
    override fun updateItems(items: List<*>?, activePosition: Int, disabledUses: ArrayList<String?>) {
        adapter!!.items.clear()
        adapter!!.disabledUses = disabledUses
        adapter!!.replaceItems(items!!)
        adapter!!.notifyDataSetChanged()
    }

    override fun getUsageChosen(): Observable<FieldUsageModel?> {
        return usageChosen
    }

    /**
     * Throws if called before initViews has registered the launcher.
     */
    override fun getActivityLauncher(): ActivityResultLauncher<Intent> {
        return activityResultLauncher!!
    }

    override fun isSelectionMode(): Boolean {
        // The boolean stored under the key counts; a missing key means false.
        return requireArguments().getBoolean("EXTRA_SELECTION_MODE", false)
    }

    override fun isEditMode(): Boolean {
        return false
    }

    /**
     * Only createYearFragment stores EXTRA_YEAR, so fragments from the other factories return null
     * here.
     */
    override fun getYear(): YearModel? {
        return requireArguments().getSerializable("EXTRA_YEAR") as YearModel?
    }

    /**
     * Rebuilds the start-up state from the arguments, using null or an empty collection for each
     * missing key. For example, newSelectionInstance(u) stores only the usage, so the result is
     * (u, [], [], {}).
     */
    override fun getInitialState(): Quartet<FieldUsageModel?, ArrayList<FieldModel>, ArrayList<FieldModel>, HashMap<FieldUsageModel, ArrayList<FieldModel>>> {
        val selected =
            if (requireArguments().containsKey("EXTRA_FIELD_USAGE")) requireArguments().getSerializable(
                "EXTRA_FIELD_USAGE"
            ) as FieldUsageModel? else null
        
        // The elvis covers a key stored with a null value, which containsKey still reports as
        // present.
        val createdFields = if (requireArguments().containsKey("EXTRA_CREATED_FIELDS")) {
            (requireArguments().getSerializable("EXTRA_CREATED_FIELDS") ?: ArrayList<FieldModel>()) as ArrayList<FieldModel>
        } else {
            ArrayList()
        }
        
        val attachedFields = if (requireArguments().containsKey("EXTRA_ATTACHED_FIELDS")) {
            (requireArguments().getSerializable("EXTRA_ATTACHED_FIELDS") ?: ArrayList<FieldModel>()) as ArrayList<FieldModel>
        } else {
            ArrayList()
        }
        
        // Unlike the two lists, there is no fallback here when the key is present but holds null.
        val flowState = if (requireArguments().containsKey("EXTRA_FLOW_STATE"))
            requireArguments().getSerializable("EXTRA_FLOW_STATE") as HashMap<FieldUsageModel, ArrayList<FieldModel>>
        else HashMap()

        return Quartet(selected, createdFields, attachedFields, flowState)
    }

    override fun setRefreshing(refreshing: Boolean) {
        // NO-OP
    }

    /**
     * No layout id is supplied; the view comes from inflateBinding instead.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    /**
     * The container argument is not used; the binding is inflated from the fragment's own
     * layoutInflater.
     */
    override fun inflateBinding(container: ViewGroup?): ViewBinding {
        return ActivityFieldUsagesBinding.inflate(layoutInflater)
    }

    override fun getMvpComponentName(): String {
        return "FieldUsagesFragment"
    }

    override fun hideLoading() {
        usagesBinding.loadingView.visibility = View.GONE
    }

    /**
     * Removal is delegated to the host, and returnSelectedUsage relies on it to close the screen.
     */
    override fun dismiss() {
        host().removeFragment(this)
    }

    fun setupFooter() {
        usagesBinding.footerCompose.setContent(FieldUsageSelectionComposables.footer())
    }

    override fun initBindings() {
        super.initBindings()
    }

    companion object {
        /**
         * Stores only the non-null arguments and sets no mode flags, so isSelectionMode returns
         * false for this instance.
         */
        fun createYearFragment(
            year: YearModel?,
            createdFields: ArrayList<FieldModel?>?,
            selectedUsage: FieldUsageModel?,
            flowState: HashMap<FieldUsageModel, ArrayList<FieldModel>?>?
        ): FieldUsageSelectionFragment {
            val fragment = FieldUsageSelectionFragment()
            val bundle = Bundle()
            if (year != null) bundle.putSerializable("EXTRA_YEAR", year)
            if (createdFields != null) bundle.putSerializable("EXTRA_CREATED_FIELDS", createdFields)
            if (selectedUsage != null) bundle.putSerializable("EXTRA_FIELD_USAGE", selectedUsage)
            if (flowState != null) bundle.putSerializable("EXTRA_FLOW_STATE", flowState)
            fragment.arguments = bundle
            return fragment
        }

        // Factory method for selection flow
        @JvmStatic
        fun newSelectionInstance(
            selectedUsage: FieldUsageModel?
        ): FieldUsageSelectionFragment {
            val fragment = FieldUsageSelectionFragment()
            val bundle = Bundle()
            // Stored even when null, so getInitialState finds the key and reads a null usage.
            bundle.putSerializable("EXTRA_FIELD_USAGE", selectedUsage)
            bundle.putBoolean("EXTRA_EDIT_USAGES_MODE", false)
            // This flag makes isSelectionMode return true.
            bundle.putBoolean("EXTRA_SELECTION_MODE", true)
            fragment.arguments = bundle
            return fragment
        }

        // Factory method for edit flow
        @JvmStatic
        fun newEditInstance(
            attachedFields: ArrayList<FieldModel?>?,
            selectedUsage: FieldUsageModel?,
            newFields: ArrayList<FieldModel?>?,
            flowState: HashMap<FieldUsageModel, ArrayList<FieldModel?>?>?
        ): FieldUsageSelectionFragment {
            val fragment = FieldUsageSelectionFragment()
            val bundle = Bundle()
            // Each list or map is stored only when non-null, so getInitialState falls back to
            // empty collections for the missing ones.
            if (attachedFields != null) bundle.putSerializable(
                "EXTRA_ATTACHED_FIELDS",
                attachedFields
            )
            if (selectedUsage != null) bundle.putSerializable("EXTRA_FIELD_USAGE", selectedUsage)
            if (flowState != null) bundle.putSerializable("EXTRA_FLOW_STATE", flowState)
            if (newFields != null) bundle.putSerializable("EXTRA_CREATED_FIELDS", newFields)
            bundle.putBoolean("EXTRA_EDIT_USAGES_MODE", true)
            // With selection mode set to false, isSelectionMode returns false for this instance.
            bundle.putBoolean("EXTRA_SELECTION_MODE", false)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Only an OK result with data carrying EXTRA_FIELD_USAGE produces an event. Cancelled
         * results and results without that extra are dropped, and a null extra value is emitted as
         * null.
         */
        private fun onUsageResult(
            fragment: FieldUsageSelectionFragment,
            result: ActivityResult
        ) {
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val extraData = result.data!!
                if (extraData.hasExtra("EXTRA_FIELD_USAGE")) {
                    fragment.usageChosen.onNext(extraData.getSerializableExtra("EXTRA_FIELD_USAGE") as FieldUsageModel?)
                }
            }
        }

        /**
         * Shares backClicks with the Compose Back button; the clicked view is not used.
         */
        private fun onNavigationClicked(
            fragment: FieldUsageSelectionFragment,
            v: View?
        ) {
            fragment.backClicks.onNext(null)
        }

        /**
         * Emits one null event per click on the confirm button; the clicked view is not used.
         */
        private fun onConfirmClicked(
            fragment: FieldUsageSelectionFragment,
            v: View?
        ) {
            fragment.confirmClicks.onNext(null)
        }
    }
}
