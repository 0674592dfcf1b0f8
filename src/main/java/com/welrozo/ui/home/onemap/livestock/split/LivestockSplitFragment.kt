/*
 * Runs the screen where a herd is split into groups. Toolbar clicks and edits in each group's view
 * are pushed into Rx subjects, and the presenter reads them through the observe methods. The
 * presenter then calls back into the fragment to add or remove group views, update the animal
 * count and set the toolbar button's state. The map of group views must match the children of
 * groups_container. onViewCreated asks the presenter to load the herd named in the arguments.
 * loadData rebuilds the toolbar and then asks for updated totals.
 */
package com.welrozo.ui.home.onemap.livestock.split

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.welrozo.R
import com.welrozo.ResourceIds
import com.welrozo.ui.base.onemap.pro.BaseOneMapProFragment
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment
import com.welrozo.ui.views.ToolbarButton
import com.welrozo.ui.views.livestock.CreateGroupView
import com.jakewharton.rxbinding.view.RxView
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject

class LivestockSplitFragment : BaseOneMapProFragment(), LivestockSplitView {

    /**
     * Stays null until loadData inflates the toolbar, so setToolbarButtonState does nothing before
     * that.
     */
    private var toolbarButton: ToolbarButton? = null

    @Inject
    lateinit var presenter: PresenterLivestockSplit

    /**
     * Subjects let plain click listeners feed Rx streams. A PublishSubject only delivers to
     * current subscribers, so a click made before the presenter subscribes is lost.
     */
    private val closeClicks = PublishSubject.create<Void>()
    private val saveClicks = PublishSubject.create<Void>()
    private val addMoreClicks = PublishSubject.create<Void>()

    /**
     * Each per-group event carries the group's uuid, paired with the new value where there is one,
     * so one stream serves every group.
     */
    private val removeGroupClicks = PublishSubject.create<String>()
    private val numberOfAnimalsChanges = PublishSubject.create<Pair<String, Int>>()
    private val nameOfGroupChanges = PublishSubject.create<Pair<String, String>>()
    private val colourOfGroupChanges = PublishSubject.create<Pair<String, String>>()

    /**
     * Keyed by group uuid. addGroup and addGroupWithDetails store each view here, and removeGroup
     * uses this map to find the view to detach.
     */
    private val groupViews = hashMapOf<String, CreateGroupView>()

    companion object {

        private const val KEY_ARG_HERD_UUID = "EXTRA_HERD_UUID"

        public val FRAGMENT_TAG = "SPLIT"
        public val RESULT_KEY = "SPLIT_RESULT"

        @JvmStatic
        fun newInstance(herdUuid: String): LivestockSplitFragment {
            val bundle = Bundle().apply {
                putString(KEY_ARG_HERD_UUID, herdUuid)
            }

            return LivestockSplitFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Detaches the view and drops its map entry. An unknown uuid throws, so the presenter may only
     * remove uuids it has added and not yet removed.
     */
    override fun removeGroup(uuid: String) {
        if (groupViews.containsKey(uuid)) {
            val layout = requireView()
                .findViewById<LinearLayout>(R.id.groups_container)
            layout.removeView(groupViews[uuid])
            groupViews.remove(uuid)
        }
        else {
            throw IllegalStateException("Removing invalid group")
        }

    }

    /**
     * For example, current 7 and total 20 shows "7/20".
     */
    override fun updateAnimalCount(current: Int, total: Int) {
        requireView()
            .findViewById<TextView>(R.id.animals_count)
            .setText("$current/$total")
    }

    /**
     * The callbacks close over uuid, so name, size and colour changes come out tagged with their
     * group. The view is only built here; callers attach it and record it in groupViews.
     */
    fun createGroupView(uuid: String, size: Int, colour: String): CreateGroupView {
        val callbacks = object : CreateGroupView.GroupCallbacks {
            override fun onRemoveGroup(uuid: String) {
                removeGroupClicks.onNext(uuid)
            }

            override fun onNameChanged(name: String) {
                nameOfGroupChanges.onNext(uuid to name)
            }

            override fun onSizeChanged(size: Int) {
                numberOfAnimalsChanges.onNext(uuid to size)
            }

            override fun onColourSelected(colour: String) {
                colourOfGroupChanges.onNext(uuid to colour)
            }
        }
        return CreateGroupView(requireContext(), uuid, size, colour, callbacks)
    }

    /**
     * The view is recorded in the map as well as attached, so a later removeGroup can find it.
     */
    override fun addGroup(uuid: String, size: Int, colour: String) {
        val view = createGroupView(uuid, size, colour)
        groupViews[uuid] = view
        requireView()
            .findViewById<LinearLayout>(R.id.groups_container)
            .addView(view)
    }

    /**
     * Builds the group view like addGroup, then fills in the name and size from groupDetails
     * (first and second) once it is attached. It then locks the name and initialises the colour
     * picker. The size from the details is set after the constructor's size.
     */
    override fun addGroupWithDetails(
        uuid: String,
        size: Int,
        colour: String,
        groupDetails: Triple<String, Int, String>
    ) {
        val view = createGroupView(uuid, size, colour)
        groupViews[uuid] = view
        requireView()
            .findViewById<LinearLayout>(R.id.groups_container)
            .addView(view)
        view.apply {
            setGroupName(groupDetails.first)
            setGroupSize(groupDetails.second)
            lockGroupName()
            initColourPicker()
        }

    }

    /**
     * Fed by the toolbar navigation icon through handleCloseClick.
     */
    override fun observeCloseScreen(): Observable<Void> {
        return closeClicks
    }

    /**
     * Closes without posting a fragment result, unlike finishWithResult.
     */
    override fun navigateBack() {
        listDataSource?.closeFragment(this)
    }

    override fun observeSaveClicks(): Observable<Void> {
        return saveClicks
    }

    /**
     * A new click stream is built from the layout's button on each call, so this needs the view to
     * exist; requireView throws otherwise.
     */
    override fun observeAddMoreClicks(): Observable<Void> {
        return RxView.clicks(requireView().findViewById<Button>(R.id.button_add_more))
    }

    override fun observeRemoveGroupClicks(): Observable<String> {
        return removeGroupClicks
    }

    override fun observeNumberOfAnimalsChanged(): Observable<Pair<String, Int>> {
        return numberOfAnimalsChanges
    }

    override fun observeNameOfGroupChanged(): Observable<Pair<String, String>> {
        return nameOfGroupChanges
    }

    override fun observeColourOfGroupChanged(): Observable<Pair<String, String>> {
        return colourOfGroupChanges
    }

    override fun getViewContext(): Context? = context

    override fun getMvpComponentName(): String = "livestock_split"

    override fun getLayoutResId(): Int = R.layout.fragment_livestock_split

    override fun hideLoading2() { }

    override fun initViews() {
        super.initViews()
    }

    /**
     * Runs the base logging first, then records the screen name through the presenter.
     */
    override fun logScreenEvent() {
        super.logScreenEvent()
        presenter.trackEventName("livestock_split")
    }

    override fun showOfflineState() {
        super.presenter.inject(this)
    }

    /**
     * Hands the base class the injected presenter, so both sides work with the same instance.
     */
    override fun createPresenter(): BasePresenterOneMapProFragment<*>  {
        return presenter
    }

    /**
     * Returns early when the fragment is not attached to a context.
     */
    override fun loadData() {
        if (context == null) {
            return
        }
        val toolbar = listDataSource.mapToolbar
        // Clears whatever the toolbar already holds before this screen's toolbar layout is added.
        toolbar.removeAllViewsInLayout()

        // Inflated with attachToRoot false and then added explicitly, so the inflated root view is
        // what findViewById searches.
        val toolbarFragment = LayoutInflater
            .from(requireContext())
            .inflate(R.layout.toolbar_fragment_one_map, toolbar, false)
        toolbar.addView(toolbarFragment)
        val title = toolbarFragment.findViewById<TextView>(R.id.toolbar_title)
        title.setText(R.string.livestock_split)

        // The far-right toolbar button becomes the save button, feeding saveClicks.
        toolbarButton = toolbarFragment.findViewById<ToolbarButton>(R.id.toolbar_far_right_bttn).apply {
            setOnClickListener(this@LivestockSplitFragment::handleSaveClick)
        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar.setNavigationOnClickListener(this@LivestockSplitFragment::handleCloseClick)

        // Called last, so anything the presenter then sets on the toolbar button finds
        // toolbarButton already assigned.
        presenter.updateTotals()
    }

    /**
     * visibility takes a View visibility constant, applied as it is.
     */
    override fun setToolbarButtonState(visibility: Int, styled: Boolean) {
         toolbarButton?.apply {
            setVisibility(visibility)
            setStyled(styled)
        }
    }

    override fun finishWithResult() {
        val fragmentManager = requireActivity().supportFragmentManager
        // Listeners on the activity's fragment manager receive true under FRAGMENT_TAG/RESULT_KEY.
        // The result is posted before the screen closes.
        fragmentManager.setFragmentResult(FRAGMENT_TAG, bundleOf(RESULT_KEY to true))
        // Closes the screen once the result has been posted.
        listDataSource?.closeFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument reaches the presenter as an empty string rather than null.
        presenter.loadHerd(requireArguments().getString(KEY_ARG_HERD_UUID, ""))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun handleSaveClick(view: View) {
        emitSaveClick()
    }

    /**
     * Void streams carry null as their only value.
     */
    private fun emitSaveClick() {
        saveClicks.onNext(null)
    }

    private fun handleCloseClick(view: View) {
        closeClicks.onNext(null)
    }

}
