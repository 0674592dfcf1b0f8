/*
 * Shows herds as a two-level tree inside the map screen and turns user actions into Rx streams for
 * the presenter. The presenter drives the tree: setupTreeView builds an adapter with two roots and
 * asks for herds, setUnarchivedHerds rebuilds everything and fills the invisible root, and
 * addArchivedHerds hangs groups under the archived root. Herd taps, moves, selection changes and
 * back presses go into PublishSubjects that the presenter reads through the observe methods. In
 * selection mode the arguments carry the initially selected herds, and the toolbar button is
 * enabled only while the current selection differs from them.
 */
package com.welrozo.ui.home.onemap.livestock.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.amrdeveloper.treeview.TreeNode
import com.amrdeveloper.treeview.TreeViewAdapter
import com.amrdeveloper.treeview.TreeViewHolderFactory

import com.welrozo.R
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment
import com.welrozo.ui.base.onemap.pro.BaseOneMapProFragment
import com.welrozo.ui.home.renderers.herds.HerdHeaderListItem
import com.welrozo.ui.home.renderers.herds.archived.treenodes.ArchivedHerd
import com.welrozo.ui.home.renderers.herds.archived.treenodes.ArchivedHerdHeader
import com.welrozo.ui.home.renderers.herds.archived.treenodes.ArchivedHerdHolder
import com.welrozo.ui.home.renderers.herds.archived.treenodes.HerdTreeNode
import com.welrozo.ui.home.renderers.herds.archived.treenodes.UnarchivedHerd
import com.welrozo.ui.home.renderers.herds.archived.treenodes.UnarchivedHerdHolder
import com.welrozo.ui.views.ToolbarButton

import com.jakewharton.rxbinding.view.RxView.clicks

import java.io.Serializable

import holders.InvisibleRootHolder

import kotlinx.android.synthetic.main.fragment_livestock_list.*

import rx.Observable
import rx.subjects.PublishSubject

/**
 * mPresenter is lateinit and read without checks in createPresenter, the tree setup and the click
 * listeners, so it must be assigned before any of them runs.
 */
class LivestockListFragment : BaseOneMapProFragment(), LivestockListView {
    lateinit var mPresenter: PresenterLivestockList
    /**
     * Created in initViews and handed to the host for sync broadcasts; stays null until then.
     */
    private var syncReceiver: BroadcastReceiver? = null
    override fun getMvpComponentName(): String = "livestock_list"

    private var toolbarButton: ToolbarButton? = null

    /**
     * Replaced, along with both roots, on every resetTreeNodes call, so references to an older
     * adapter or root become stale.
     */
    private var treeAdapter: TreeViewAdapter? = null

    private var invisibleRootNode: TreeNode? = null
    private var archivedRootNode: TreeNode? = null

    /**
     * These subjects keep no value, so an event emitted before the presenter subscribes is lost;
     * Void streams are fed with null.
     */
    private val mCloseScreenRequested: PublishSubject<Void> = PublishSubject.create()
    private val mHerdClick: PublishSubject<HerdModel> = PublishSubject.create()
    private val mHerdMoveClick: PublishSubject<HerdModel> = PublishSubject.create()
    private val mHerdsSelectedClick: PublishSubject<Void> = PublishSubject.create()
    private val mChangeMade: PublishSubject<ArrayList<HerdModel>> = PublishSubject.create()
    private val invisibleRootLabel = "InvisibleRoot"
    private val archivedLabel = "Archived"

    /**
     * Maps each node's layout id to a holder; any id not listed, including
     * tree_item_archived_herd_root used by the archived root, becomes an ArchivedHerdHeader.
     */
    private val treeViewFactory = TreeViewHolderFactory { view, viewType ->
        when (viewType) {
            // Each new holder gets a fresh listener, the current selection flag and a list rebuilt
            // from the arguments.
            R.layout.tree_item_unarchived_herd -> UnarchivedHerd(view, createHerdActions(), isSelectionMode, loadInitialSelectedHerds())
            R.layout.tree_item_unarchived_herd_holder -> UnarchivedHerdHolder(view)
            // The click reads its herd from the row view's tag, not from the node.
            R.layout.tree_item_archived_herd -> ArchivedHerd(view, View.OnClickListener { emitTaggedHerd(view) })
            R.layout.tree_item_archived_herd_holder -> ArchivedHerdHolder(view)
            R.layout.tree_item_invisible_root -> InvisibleRootHolder(view)
            else -> ArchivedHerdHeader(view)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_livestock_list
    /**
     * Read straight from the presenter on each access, with no copy kept here.
     */
    override val selectedHerdIds: ArrayList<String>
        get() = mPresenter.getSelectedHerdUuids()
    /**
     * False when no arguments were set, as with newInstance.
     */
    val isSelectionMode: Boolean
        get() = arguments?.getBoolean(EXTRA_HERD_SELECTION_MODE) ?: false
    /**
     * Only newInstanceWithSelected puts this argument.
     */
    private val selectedHerdsArgument: Serializable?
        get() = arguments?.getSerializable(EXTRA_HERDS_SELECTED)

    override fun getViewContext(): Context? = context

    override fun initViews() {
        super.initViews()
        registerFarmsReceiver()
    }

    override fun logScreenEvent() {
        super.logScreenEvent()
        mPresenter.trackEventName("livestock_list")
    }

    /**
     * Casts whatever adapter the RecyclerView currently holds, which after resetTreeNodes is the
     * newest treeAdapter.
     */
    override fun refreshTree() {
        (recyclerView.adapter as TreeViewAdapter).i()
        (recyclerView.adapter as TreeViewAdapter).h(archivedRootNode)
    }

    /**
     * With limit 5: count 5 hides the add button and shows the below-limit title with (5, 5);
     * count 7 shows the over-limit title with (2, 5); count 3 shows the add button and dismisses
     * the prompt.
     */
    override fun updateLimitWarning(count: Int, limit: Int) {
        if (count >= limit) {
            addBtn?.visibility = View.GONE
            proLimitOverView?.setTitle(
                if (count == limit) {
                    getString(R.string.pro_upgrade_prompt_herds_title_below_limit, count, limit)
                } else {
                    getString(R.string.pro_upgrade_prompt_herds_title_over_limit, count - limit, limit)
                }
            )
            proLimitOverView?.show()
        } else {
            addBtn?.visibility = View.VISIBLE
            proLimitOverView?.dismiss()
        }
        // Only updateToolbarButton sets the button's visibility again after this.
        if (count == 0) {
            toolbarButton?.visibility = View.INVISIBLE
        }
    }

    /**
     * The empty view and the list are always given opposite visibility.
     */
    override fun setEmptyVisible(visible: Boolean) {
        empty_view?.also {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
        recyclerView.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun showOfflineState() {
        presenter.inject(this)
    }

    /**
     * Same steps as resetTreeNodes, plus a herd load from the presenter.
     */
    override fun setupTreeView() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        treeAdapter = TreeViewAdapter(treeViewFactory)
        recyclerView.adapter = treeAdapter
        invisibleRootNode = TreeNode(invisibleRootLabel, R.layout.tree_item_invisible_root)
        archivedRootNode = HerdTreeNode(archivedLabel, R.layout.tree_item_archived_herd_root)
        val roots: MutableList<TreeNode> = mutableListOf()
        roots.add(invisibleRootNode!!)
        roots.add(archivedRootNode!!)
        treeAdapter!!.o(roots)
        mPresenter.loadHerds()
    }

    /**
     * Does nothing while the fragment has no context; otherwise listDataSource must be non-null,
     * and the host toolbar's views are replaced by this screen's layout.
     */
    override fun loadData() {
        context?.also {
            val mapToolbar: Toolbar = listDataSource!!.mapToolbar
            mapToolbar.removeAllViewsInLayout()
            val layout = LayoutInflater.from(it).inflate(R.layout.toolbar_fragment_one_map, mapToolbar, false)
            mapToolbar.addView(layout)
            (layout.findViewById<View>(R.id.toolbar_title) as TextView).setText(R.string.livestock_title)
            toolbarButton = layout.findViewById<View>(R.id.toolbar_far_right_bttn) as ToolbarButton
            toolbarButton?.setOnClickListener { submitSelection() }
            // The button starts disabled in selection mode because nothing has changed yet;
            // outside selection mode it stays hidden.
            if (isSelectionMode) {
                updateToolbarButton(View.VISIBLE, isEnabled = false)
            } else {
                updateToolbarButton(View.GONE, isEnabled = false)
            }
            mapToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            mapToolbar.setNavigationOnClickListener {
                // In selection mode the back arrow reports selection done instead of a close
                // request.
                if (isSelectionMode) {
                    mHerdsSelectedClick.onNext(null)
                } else {
                    mCloseScreenRequested.onNext(null)
                }
            }
        }
    }

    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            progress_bar?.visibility = View.VISIBLE
        } else {
            progress_bar?.visibility = View.GONE
        }
    }

    override fun updateSelectionState(selectedHerds: ArrayList<HerdModel>) {
        // The button stays visible and is enabled only when the selection differs from the initial
        // one.
        updateToolbarButton(View.VISIBLE, isSelectionChanged(selectedHerds))
    }

    override fun createPresenter(): BasePresenterOneMapProFragment<*> {
        return mPresenter
    }

    override fun registerWithHost() {
        listDataSource?.attachDataSource(this)
    }

    override fun onDestroyView() {
        listDataSource?.addUpdateReceiver(syncReceiver)
        super.onDestroyView()
    }

    override fun attachToHost() {
        listDataSource!!.closeFragment(this)
    }

    override fun hideLoading2() {
        // no op
    }

    /**
     * Style and the enabled flag are set together so the look matches whether clicks are accepted.
     */
    fun updateToolbarButton(visibility: Int, isEnabled: Boolean) {
        toolbarButton?.apply {
            this@apply.visibility = visibility
            setEnabledAndStyle(isEnabled)
            this@apply.isEnabled = isEnabled
        }
    }

    override fun observeAddClicks(): Observable<Void> {
        return clicks(addBtn)
    }

    override fun observeCloseRequests(): Observable<Void> {
        return mCloseScreenRequested
    }

    override fun observeHerdClicks(): Observable<HerdModel> {
        return mHerdClick
    }

    override fun observeHerdMoveClicks(): Observable<HerdModel> {
        return mHerdMoveClick
    }

    override fun observeChangesMade(): Observable<ArrayList<HerdModel>> {
        return mChangeMade
    }

    override fun observeHerdsSelectedClicks(): Observable<Void> {
        return mHerdsSelectedClick
    }

    override fun observeProLimitClicks(): Observable<Void> {
        return proLimitOverView.onClickListener
    }

    /**
     * Each item must be a HerdHeaderListItem or the cast throws. Groups are appended to the
     * current archived root without clearing it or notifying the adapter, so calling this twice
     * without setUnarchivedHerds in between adds the same groups twice.
     */
    override fun addArchivedHerds(archivedHerds: List<Any>) {
        for (item in archivedHerds) {
            val listItem = item as HerdHeaderListItem
            archivedRootNode?.also { rootNode ->
                val herdTreeNode = HerdTreeNode(listItem, R.layout.tree_item_archived_herd_holder)
                for (herd in listItem.children) {
                    val herdNode = HerdTreeNode(herd, R.layout.tree_item_archived_herd)
                    // Archived herd taps share mHerdClick with unarchived ones.
                    herdNode.setHerdListener { mHerdClick.onNext(it) }
                    herdTreeNode.a(herdNode)
                }
                rootNode.a(herdTreeNode)
            }
        }
    }

    /**
     * Starts from new roots, which also drops archived groups added earlier; addArchivedHerds has
     * to run after this to show them again.
     */
    override fun setUnarchivedHerds(unarchivedHerds: List<Any>) {
        resetTreeNodes()
        for (item in unarchivedHerds) {
            val listItem = item as HerdHeaderListItem
            invisibleRootNode?.also { rootNode ->
                val herdTreeNode = HerdTreeNode(listItem, R.layout.tree_item_unarchived_herd_holder)
                for (herd in listItem.children) {
                    val herdNode = HerdTreeNode(herd, R.layout.tree_item_unarchived_herd)
                    herdNode.setHerdListener { mHerdClick.onNext(it) }
                    herdTreeNode.a(herdNode)
                }
                rootNode.a(herdTreeNode)
            }
        }
        treeAdapter!!.notifyDataSetChanged()
    }

    /**
     * Compares with equals, ignoring order: initial [A, B] against [B, A] gives false (unchanged),
     * against [A] gives true.
     */
    fun isSelectionChanged(selectedHerds: ArrayList<HerdModel>): Boolean {
        val loadedSelectedHerds = loadInitialSelectedHerds()
        return !(loadedSelectedHerds.size == selectedHerds.size && loadedSelectedHerds.all { selectedHerds.contains(it) })
    }

    /**
     * Rebuilt from the arguments on every call; with no argument it returns an empty list, and
     * each stored element must be a HerdModel.
     */
    private fun loadInitialSelectedHerds(): ArrayList<HerdModel> {
        val initialSelectedHerds = arrayListOf<HerdModel>()
        (selectedHerdsArgument as ArrayList<*>?)?.forEach {
            initialSelectedHerds.add(it as HerdModel)
        }
        return initialSelectedHerds
    }

    /**
     * A view with no tag emits nothing.
     */
    fun emitTaggedHerd(view: View) {
        view.tag?.run {
            mHerdClick.onNext(this as HerdModel)
        }
    }

    /**
     * Any of the three sync actions reloads herds through the presenter. If listDataSource is
     * null, the receiver is created but never registered.
     */
    private fun registerFarmsReceiver() {
        syncReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                mPresenter.loadHerds()
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.welrozo.action_sync_related_entities")
        intentFilter.addAction("com.welrozo.action_sync_related_entities_finished")
        intentFilter.addAction("com.welrozo.action_sync_everything_finished")
        listDataSource?.registerReceiverWithFilter(syncReceiver, intentFilter)
    }

    /**
     * Select and deselect publish the list the presenter returns after updating its selection,
     * which feeds observeChangesMade. A long press reuses the herd click stream.
     */
    private fun createHerdActions(): UnarchivedHerd.UnarchivedHerdListener {
        return object : UnarchivedHerd.UnarchivedHerdListener {
            override fun deselect(herd: HerdModel) {
                mChangeMade.onNext(mPresenter.removeSelectedHerd(herd))
            }

            override fun select(herd: HerdModel) {
                mChangeMade.onNext(mPresenter.addSelectedHerd(herd))
            }

            override fun isSelected(herd: HerdModel): Boolean {
                return mPresenter.isHerdSelected(herd)
            }

            override fun onItemLongClick(item: HerdModel) {
                mHerdClick.onNext(item)
            }

            override fun move(herd: HerdModel) {
                mHerdMoveClick.onNext(herd)
            }
        }
    }

    /**
     * Installs a new adapter rather than clearing the old one, so rows from the previous tree are
     * not reused.
     */
    fun resetTreeNodes() {
        treeAdapter = TreeViewAdapter(treeViewFactory)
        recyclerView.adapter = treeAdapter
        invisibleRootNode = TreeNode(invisibleRootLabel, R.layout.tree_item_invisible_root)
        archivedRootNode = HerdTreeNode(archivedLabel, R.layout.tree_item_archived_herd_root)
        val roots: MutableList<TreeNode> = mutableListOf()
        roots.add(invisibleRootNode!!)
        roots.add(archivedRootNode!!)
        treeAdapter!!.o(roots)
    }

    /**
     * Passes the presenter's selected herd uuids to the host before closing.
     */
    private fun submitSelection() {
        listDataSource!!.highlightSensors(selectedHerdIds)
        // attachToHost hands this fragment to the host's closeFragment, so the screen closes right
        // after the ids are sent.
        attachToHost()
    }

    companion object {
        private const val EXTRA_HERDS_SELECTED = "EXTRA_HERDS_SELECTED"
        private const val EXTRA_HERD_SELECTION_MODE = "EXTRA_HERD_SELECTION_MODE"

        @JvmStatic
        fun newInstance(): LivestockListFragment {
            return LivestockListFragment()
        }

        @JvmStatic
        fun newSelectionModeInstance(properties: SelectionModeProperties): LivestockListFragment {
            val args = Bundle()
            args.putBoolean(EXTRA_HERD_SELECTION_MODE, properties.selectionMode)
            val fragment = LivestockListFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstanceWithSelected(properties: SelectedHerdsProperties): LivestockListFragment {
            val args = Bundle()
            args.putBoolean(EXTRA_HERD_SELECTION_MODE, true)
            args.putSerializable(EXTRA_HERDS_SELECTED, properties.selectedHerds)
            val fragment = LivestockListFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * selectionMode is false until enableSelectionMode is called, which returns the same
         * object so calls can be chained.
         */
        class SelectionModeProperties {
            var selectionMode = false
                private set

            fun enableSelectionMode(): SelectionModeProperties {
                selectionMode = true
                return this
            }
        }

        data class SelectedHerdsProperties(val selectedHerds: ArrayList<HerdModel>)
    }
}
