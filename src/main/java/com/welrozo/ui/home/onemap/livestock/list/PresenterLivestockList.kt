/*
 * Loads and shows the farm's livestock herds in a tree and tracks which herds the user has
 * selected. loadHerds cancels any running LoadJalnoLorTask and starts a new one for HERDS. When it
 * finishes, showHerds copies the unarchived and archived header groups into local lists, checks
 * the combined herd count against the farm's pro herd limit and hands both groups to the view.
 * start subscribes to the view's click and change streams, passes each through ioTransformer, adds
 * it to subscriptions and then sets up the tree. The in-memory selection list is replayed to the
 * view whenever the view reports a change.
 */
package com.welrozo.ui.home.onemap.livestock.list

import app.analytics3.Analytics2
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.analytics2.ErrorHandler
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment
import com.welrozo.ui.home.onemap.dashboard.utils.LoadJalnoLorTask
import com.welrozo.ui.home.onemap.livestock.create.CreateLivestockFragment
import com.welrozo.ui.home.onemap.livestock.move.LivestockMoveFragment
import com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment
import com.welrozo.ui.home.renderers.herds.HerdHeaderListItem
import timber.log.Timber

class PresenterLivestockList(
        farmStore: FarmPreferences,
        dataManager: DataManager,
        navigator: Navigator,
        errors: ErrorHandler,
        analytics: Analytics2,
        authStateManager: AuthStateManager
) : BasePresenterOneMapProFragment<LivestockListView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {


    private var loadTask: LoadJalnoLorTask? = null
    private val logTag = "HERDS"
    /**
     * Both group lists are typed Any but are cast to HerdHeaderListItem in showHerds, so they must
     * only ever hold header items.
     */
    private val unarchivedHerds = ArrayList<Any>()
    private val archivedHerds = ArrayList<Any>()
    /**
     * Membership here is tested with contains, so duplicates are judged by HerdModel equality and
     * entries stay in insertion order.
     */
    private val selectedHerds = ArrayList<HerdModel>()


    private fun showHerds(result : LoadJalnoLorTask.LoadResultBuilder){
        // A result that arrives while no view is attached is dropped, and the previous lists are
        // left unchanged.
        if(isViewAttached){
            log("Handling herds as view is attached")
            unarchivedHerds.clear()
            unarchivedHerds.addAll(result.herdGroups)
            archivedHerds.clear()
            archivedHerds.addAll(result.archivedHerdGroups)


            when {
                // The empty state is applied only when both groups are empty; a single archived
                // group is enough to show the tree.
                unarchivedHerds.isEmpty() && archivedHerds.isEmpty() -> {
                    log("handling empty list")
                    applyLoadState(result.herdsEmptyState)
                }
                else -> {
                    view?.setEmptyVisible(false)

                    // The count is the number of herds, not headers: it sums each header's
                    // children, so headers with 3 and 4 children give a count of 7.
                    var count = 0
                    (unarchivedHerds as ArrayList<HerdHeaderListItem>).forEach { count += it.children.size }
                    var archivedCount = 0
                    (archivedHerds as ArrayList<HerdHeaderListItem>).forEach { archivedCount += it.children.size }

                    // Archived herds count toward the limit as well, so 7 unarchived plus 2
                    // archived herds is checked as 9 against proMaxHerds.
                    view?.updateLimitWarning(count + archivedCount, farm.proMaxHerds())
                    log("showing unarchived herds: $count")
                    view?.setUnarchivedHerds(unarchivedHerds)
                    log("showing archived herds: $archivedCount")
                    view?.addArchivedHerds(archivedHerds)
                    // The tree is refreshed once, after both groups have been handed to the view.
                    view?.refreshTree()

                }
            }
        }
    }

    /**
     * State 1 shows the empty view and state 2 shows the loading indicator; any other value
     * changes nothing.
     */
    private fun applyLoadState(state : Int){
        when(state){
            1 -> view?.setEmptyVisible(true)
            2 -> view!!.setLoadingVisible(true)
        }
    }

    private fun log(message : String){
        Timber.tag(logTag).d(message)
    }

    private fun observeAddClick(){
        val sub = view!!.observeAddClicks()
                .compose(ioTransformer())
                .subscribe {
                    if(isViewAttached){
                        log("openAddNewLivestock")
                        // Opening the creator depends on the view exposing a listDataSource; if it
                        // is null, the click does nothing.
                        view?.listDataSource?.let { map ->
                            map.showLivestockCreator(CreateLivestockFragment.Factory.Properties2())
                        }
                    }
                }

        subscriptions.add(sub)
    }

    private fun observeChangeMade(){
        val sub = view!!
                .observeChangesMade()
                .compose(ioTransformer())
                .subscribe {
                    // Every change pushes the presenter's whole selection list, not just the item
                    // that changed.
                    view?.updateSelectionState(selectedHerds)
                }

        subscriptions.add(sub)
    }

    private fun observeCloseScreenClick(){
        val sub = view!!.observeCloseRequests()
                .compose(ioTransformer())
                .subscribe {
                    if(isViewAttached){
                        // user requested to close livestock section
                        view?.attachToHost()
                    }
                }

        subscriptions.add(sub)
    }

    private fun observeHerdClick(){
        val sub = view!!.observeHerdClicks()
                .compose(ioTransformer())
                .subscribe { herd ->
                    if(isViewAttached){
                        log("openLivestockDetails")
                        view?.listDataSource?.let { map ->
                            map.showLivestockDetails(LivestockDetailsFragment.Factory.HerdArgsBuilder().setHerd(herd))
                        }
                    }
                }

        subscriptions.add(sub)
    }

    private fun observeHerdMoveClick(){
        val sub = view!!.observeHerdMoveClicks()
                .compose(ioTransformer())
                .subscribe { herd ->
                    if(isViewAttached){
                        log("openLivestockMove")
                        view?.listDataSource?.let { map ->
                            map.showLivestockMover(LivestockMoveFragment.Factory.Arguments().setHerd(herd))
                        }
                    }
                }

        subscriptions.add(sub)
    }

    private fun observeProUpgradeClick(){
        val sub = view!!.observeProLimitClicks()
                .compose(ioTransformer())
                .subscribe {
                    if(isViewAttached){
                        analytics.livestockErrorLimitUpgradeClicked(farm.uuid)
                        navigator.handleFarmUpgrade(farm, dataManager)
                    }
                }

        subscriptions.add(sub)
    }

    private fun observeSaveClick(){
        val sub = view!!
                .observeHerdsSelectedClicks()
                .compose(ioTransformer())
                .subscribe{
                    if(isViewAttached){
                        // Highlighting uses the view's own selectedHerdIds, not
                        // getSelectedHerdUuids from this presenter.
                        view!!.listDataSource!!.highlightSensors(view!!.selectedHerdIds)
                        view!!.registerWithHost()
                    }
                }

        subscriptions.add(sub)
    }




    /**
     * Any farm update triggers a full reload through the same cancel-and-restart path.
     */
    override fun onFarmsUpdated() {
        loadHerds()
    }

    override fun start() {
        super.start()

        // Each observe method adds its subscription to the shared subscriptions container.
        observeCloseScreenClick()
        observeAddClick()
        observeHerdClick()
        observeHerdMoveClick()
        observeProUpgradeClick()
        observeSaveClick()
        observeChangeMade()

        // The tree is set up only after all the stream subscriptions are in place.
        view!!.setupTreeView()
    }

    fun addSelectedHerd(herdModel : HerdModel) : ArrayList<HerdModel>{
        // Adding a herd that is already selected is ignored. The returned value is the presenter's
        // own list, so later changes show through it.
        if(!selectedHerds.contains(herdModel)){ selectedHerds.add(herdModel) }
        return selectedHerds
    }

    fun removeSelectedHerd(herdModel : HerdModel) : ArrayList<HerdModel>{
        // Removing a herd that is not selected does nothing.
        if(selectedHerds.contains(herdModel)){ selectedHerds.remove(herdModel) }
        return selectedHerds
    }

    fun getSelectedHerdUuids() : ArrayList<String>{
        val uuids = ArrayList<String>()
        selectedHerds.forEach {
            // Uuids are deduplicated, so two unequal models that share a uuid yield a single
            // entry.
            if(!uuids.contains(it.uuid)){
                uuids.add(it.uuid)
            }
        }

        return uuids
    }

    fun isHerdSelected(herdModel : HerdModel) : Boolean{
        return selectedHerds.contains(herdModel)
    }

    fun loadHerds(){
        // The empty view is hidden and loading is shown before the task starts, so the UI never
        // shows both at once.
        view?.setEmptyVisible(false)
        view?.setLoadingVisible(true)

        // The previous task is cancelled before loadTask is reassigned, so this field only ever
        // references the newest load.
        loadTask?.cancel()
        loadTask = LoadJalnoLorTask(
                view!!.viewContext,
                dataManager,
                session,
                LoadJalnoLorTask.LoadType.HERDS,
                object : LoadJalnoLorTask.NoOpLoadListener() {
                    override fun onLoadFinished(result: LoadJalnoLorTask.LoadResultBuilder) {
                        // The loading indicator is hidden only when a view is attached at the time
                        // the result arrives.
                        if(isViewAttached){
                            view?.setLoadingVisible(false)
                            showHerds(result)
                        }
                    }
                })

        loadTask?.start()
    }



}
