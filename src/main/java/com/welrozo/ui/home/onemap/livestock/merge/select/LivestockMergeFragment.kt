/*
 * Lets the user pick other herds to merge into one target herd. The toolbar's back and next
 * buttons and each selectable herd row push events into PublishSubjects, which the presenter reads
 * through the LivestockSelectView stream methods. initViews sets up the toolbar first, then builds
 * a tree list with only an invisible root and asks the presenter to load herds. The presenter
 * later calls showHerds, which adds group and herd nodes under that root. A result listener closes
 * this screen once the save screen reports success.
 */
package com.welrozo.ui.home.onemap.livestock.merge.select

import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseFragment
import com.amrdeveloper.treeview.TreeNode
import com.amrdeveloper.treeview.TreeViewAdapter
import com.amrdeveloper.treeview.TreeViewHolderFactory
import com.welrozo.R
import com.welrozo.ResourceIds
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.ui.home.onemap.livestock.merge.save.LivestockMergeSaveFragment
import com.welrozo.ui.home.renderers.herds.HerdHeaderListItem
import com.welrozo.ui.home.renderers.herds.archived.treenodes.ArchivedHerdHeader
import com.welrozo.ui.home.renderers.herds.archived.treenodes.SelectableHerd
import com.welrozo.ui.home.renderers.herds.archived.treenodes.UnarchivedHerdHolder
import com.welrozo.ui.views.ToolbarButton
import holders.InvisibleRootHolder
import mvp.MvpPresenter
import rx.Observable
import rx.subjects.PublishSubject
import app.util.ColorUtils

class LivestockMergeFragment : BaseFragment(), LivestockSelectView {

    /**
     * Fed by the toolbar navigation click and exposed through retryClicks, so the presenter treats
     * it as the close request.
     */
    private val mCloseScreenRequested = PublishSubject.create<Void?>()
    /**
     * Fed by onNextRequested and exposed as confirmClicks.
     */
    private val mClickNext = PublishSubject.create<Void?>()
    /**
     * Fed by every SelectableHerd's listener and exposed as herdClicks; the deselected subject
     * below is exposed as herdSelections.
     */
    private val mHerdSelected = PublishSubject.create<HerdModel>()
    private val mHerdDeselected = PublishSubject.create<HerdModel>()
    /**
     * Null until setupRecyclerView runs; while it is null, showHerds adds no nodes.
     */
    private var rootNode: TreeNode? = null
    /**
     * Must be assigned before initViews or logScreenEvent run, or the lateinit access throws.
     */
    lateinit var mPresenter: PresenterLivestockMerge
    /**
     * Null until loadData finds it in the inflated toolbar; the style calls below do nothing
     * before then.
     */
    private var nextButton: ToolbarButton? = null

    private val invisibleRootTag = "InvisibleRoot"
    private val archivedTag = "Archived"

    /**
     * A new listener is built for each selectable herd holder; it only forwards select and
     * deselect to the subjects.
     */
    private fun createHerdListener(): SelectableHerd.SelectionListener {
        return object : SelectableHerd.SelectionListener {
            override fun onItemLongClick(item: HerdModel) {
                // No changing unarchived herds
            }

            override fun select(herd: HerdModel) {
                mHerdSelected.onNext(herd)
            }

            override fun deselect(herd: HerdModel) {
                mHerdDeselected.onNext(herd)
            }

        }
    }

    /**
     * Uses view!!, so it may only run once the view exists. It must run before showHerds, because
     * showHerds casts this adapter to TreeViewAdapter.
     */
    fun setupRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.herds_recycler).layoutManager = LinearLayoutManager(requireContext())

        // Picks the holder for each tree node layout
        val factory = TreeViewHolderFactory { v, layout ->
            when (layout) {
                // The factory picks the holder from the node's layout id; any layout not listed
                // here gets an ArchivedHerdHeader.
                R.layout.tree_item_invisible_root -> InvisibleRootHolder(v!!)
                R.layout.tree_item_selectable_herd -> SelectableHerd(v!!, createHerdListener())
                R.layout.tree_item_unarchived_herd_holder -> UnarchivedHerdHolder(v!!)
                else -> ArchivedHerdHeader(v!!)
            }
        }

        val adapter = TreeViewAdapter(factory)
        view!!.findViewById<RecyclerView>(R.id.herds_recycler).adapter = adapter

        // Create the root node that the herd groups are added to
        rootNode = TreeNode(invisibleRootTag, R.layout.tree_item_invisible_root)

        // The adapter starts with just the root; herd groups arrive asynchronously through
        // showHerds.
        val allNodes = ArrayList<TreeNode>()
        allNodes.add(rootNode!!)
        adapter.updateTreeNodes(allNodes)
        mPresenter.loadHerds()
    }

    /**
     * Does nothing without a context, and throws if listDataSource is null. It replaces whatever
     * the shared map toolbar currently shows.
     */
    override fun loadData() {
        context?.let {
            val toolbar: Toolbar = listDataSource!!.getMapToolbar()

            // Remove existing menu item
            toolbar.removeAllViewsInLayout()

            // Load menu item
            val inflater = LayoutInflater.from(it)
            val next: View = inflater.inflate(R.layout.toolbar_fragment_one_map, toolbar, false)
            toolbar.addView(next)

            // Initiate widgets
            val tx: TextView = next.findViewById(R.id.toolbar_title)
            tx.setText(R.string.livestock_merge_title)

            nextButton = next.findViewById(R.id.toolbar_far_right_bttn)
            nextButton?.setOnClickListener { onNextRequested() }
            nextButton?.setText(R.string.register_next)

            // Add toolbar icon
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            // The close subject carries no payload, so null is emitted.
            toolbar.setNavigationOnClickListener { mCloseScreenRequested.onNext(null) }
        }
    }

    /**
     * Shows the merge instructions; the presenter calls this once on start, and the continue
     * button only dismisses the dialog.
     */
    override fun refresh() {
        AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.livestock_merge_instructions))
                .setTitle(R.string.merging)
                .setPositiveButton(getString(R.string.create_note_continue)) { dialog, _ ->
                    dialog?.cancel()
                }.show()
    }

    /**
     * Toolbar first, so nextButton exists before selection changes can restyle it; the list setup
     * then starts loading.
     */
    override fun initViews() {

        loadData()
        setupRecyclerView()
    }

    /**
     * Fills the target herd card; every lookup is null-safe, so a missing view or widget is
     * skipped.
     */
    override fun showHerd(herd: HerdModel) {
        view?.findViewById<ImageView>(R.id.herd_colour)?.setBackgroundColor(ColorUtils.parseColorOrGray(herd.colour))

        view?.findViewById<ImageView>(R.id.herd_icon)?.setImageResource(herd.icon)

        view?.findViewById<TextView>(R.id.herd_name)?.setText(herd.name)
        view?.findViewById<TextView>(R.id.herd_total)?.setText(getString(R.string.livestock_details_total, herd.size))
        view?.findViewById<TextView>(R.id.herd_size)?.setText(herd.size.toString())

        // The location views follow hasAnyLocation, but the move summary below tests location
        // itself, so the two checks can differ.
        view?.findViewById<TextView>(R.id.herd_location)?.visibility = if (herd.hasAnyLocation()) View.VISIBLE else View.GONE
        view?.findViewById<LinearLayout>(R.id.herd_location_layout)?.visibility =  if (herd.hasAnyLocation()) View.VISIBLE else View.GONE
        view?.findViewById<Button>(R.id.herd_no_location_button)?.visibility = if (herd.hasAnyLocation()) View.GONE else View.VISIBLE
        if (herd.location != null) {
            view?.findViewById<TextView>(R.id.herd_location)?.setText(herd.getMoveLocationSummary(context))
            view?.findViewById<TextView>(R.id.herd_move_summary)?.setText(herd.getMoveSummary(context))
            view?.findViewById<TextView>(R.id.herd_move_summary)?.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        } else {
            view?.findViewById<TextView>(R.id.herd_move_summary)?.setText(R.string.livestock_details_move_none)
            view?.findViewById<TextView>(R.id.herd_move_summary)?.typeface = Typeface.create("sans-serif", Typeface.ITALIC)
        }
        // The action button is always hidden on this screen.
        view?.findViewById<Button>(R.id.herd_action_button)?.visibility = View.GONE;
        view?.findViewById<ImageView>(R.id.herd_locked_icon)?.visibility = if (herd.isLocked) View.VISIBLE else View.GONE
    }

    override fun showOfflineState() {
        presenter.inject(this)
    }

    override fun hideLoading2() {
    }

    override fun logScreenEvent() {
        super.logScreenEvent()
        mPresenter.trackEventName("livestock_merge_select")
    }

    override fun retryClicks(): Observable<Void?> = mCloseScreenRequested

    override fun navigateBack() {
        listDataSource?.closeFragment(this)
    }

    /**
     * Returns the herd UUID argument, or an empty string if it is absent; the presenter reads this
     * as the target herd's UUID.
     */
    override fun title(): String {
        return arguments?.getString("EXTRA_HERD_UUID") ?: "";
    }

    /**
     * Emits herds the user deselected; the presenter removes them from its selection.
     */
    override fun herdSelections(): Observable<HerdModel> = mHerdDeselected

    override fun herdClicks(): Observable<HerdModel> = mHerdSelected

    override fun confirmClicks(): Observable<Void?> = mClickNext

    /**
     * Each item must be a HerdHeaderListItem, or the cast throws. Each one becomes a group node
     * whose children are selectable herd nodes. For null items nothing is added, but the adapter
     * is still refreshed, which needs the view to exist.
     */
    override fun showHerds(items: List<Any?>?) {
        items?.forEach{
            val listItem = it as HerdHeaderListItem
            rootNode?.let { root ->
                val childNode = TreeNode(listItem, R.layout.tree_item_unarchived_herd_holder)
                listItem.children.forEach{
                    val subNode = TreeNode(it, R.layout.tree_item_selectable_herd)
                    childNode.a(subNode)
                }
                root.a(childNode)
            }
        }
        val adapter = view!!.findViewById<RecyclerView>(R.id.herds_recycler).adapter as TreeViewAdapter
        adapter.i()

    }

    fun onNextRequested() {
        mClickNext.onNext(null)
    }

    override fun getPresenter(): MvpPresenter<*> {
        return mPresenter
    }

    /**
     * The presenter calls this when at least one herd is selected, marking the next button as
     * styled; hideProgress below clears that style when the selection is empty.
     */
    override fun showEmptyMessage() {
        nextButton?.setStyled(true);
    }

    override fun hideProgress() {
        nextButton?.setStyled(false);
    }

    override fun getLayoutResId() = R.layout.fragment_livestock_merge
    override fun getMvpComponentName() = "livestock_merge"

    /**
     * May be null when the fragment is detached; the presenter hands it to the load task.
     */
    override fun getViewContext() = context

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens on the activity's fragment manager with this fragment as lifecycle owner, so the
        // listener lasts only as long as this fragment does. On a successful save, this selection
        // screen closes as well.
        requireActivity().supportFragmentManager.setFragmentResultListener(LivestockMergeSaveFragment.getRequestKey(), this) { key: String, bundle: Bundle ->
            if (bundle.getBoolean(LivestockMergeSaveFragment.getResultSuccessKey()))
                navigateBack()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(herdUuid: String): LivestockMergeFragment = LivestockMergeFragment().apply {
            arguments = Bundle().apply {
                putString("EXTRA_HERD_UUID", herdUuid)
            }
        }
    }

}
