/*
 * Presenter for the merge selection screen. start subscribes to the view's close, select, deselect
 * and confirm streams. It then loads the target herd from the UUID that title() returns and shows
 * the instructions. loadHerds runs a LoadJalnoLorTask and keeps only groups of the target's
 * livestock type, with the target removed. Selected herds are kept in a list that drives the next
 * button's style, and a confirm hands the target UUID and the selected UUIDs to showNoteItems.
 */
package com.welrozo.ui.home.onemap.livestock.merge.select

import app.analytics3.Analytics2
import app.ui.base2.BasePresenterImpl
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.ui.home.onemap.dashboard.utils.LoadJalnoLorTask
import com.welrozo.ui.home.renderers.herds.HerdHeaderListItem
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import app.prefs.FarmPreferences

class PresenterLivestockMerge(farmStore: FarmPreferences, dataManager: DataManager, navigator: Navigator, errors: ErrorHandler, analytics: Analytics2, authStateManager: AuthStateManager) : BasePresenterImpl<LivestockSelectView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * Set by loadSelectedHerd and used by handleHerds to filter. If it is null, only groups whose
     * type is null survive the filter.
     */
    private var selectedHerd: HerdModel? = null
    /**
     * Kept so that starting a new load cancels the one still running.
     */
    private var herdLoadTask: LoadJalnoLorTask? = null
    private val displayItems = ArrayList<Any>()
    /**
     * Herds chosen for the merge, kept in selection order; the contains check keeps duplicates
     * out.
     */
    private val selectedHerds = ArrayList<HerdModel>()

    private var herdUuid: String? = null

    /**
     * The filter changes the result's own lists. Example: with target cattle herd A and groups
     * cattle{A,B} and sheep{C}, only cattle{B} remains.
     */
    private fun handleHerds(result: LoadJalnoLorTask.LoadResultBuilder) {
        if (!isViewAttached()) return
        displayItems.clear()
        // Only herds of the same livestock type, and not the target herd itself, can be merged
        result.herdGroups.removeIf { (it as HerdHeaderListItem).type != selectedHerd?.liveStockType }
        result.herdGroups.forEach {
            (it as HerdHeaderListItem).children.removeIf { herd -> herd.uuid == selectedHerd?.uuid }
        }
        displayItems.addAll(result.herdGroups)
        // When nothing is left, the view gets no list and the next button is not restyled.
        if (displayItems.isEmpty()) {
            onNoHerdsFound()
            return
        }
        view?.showHerds(displayItems)
        updateNextButton()
    }

    private fun observeCloseScreenClick() {
        subscriptions.add(
                view!!.retryClicks()
                        .compose(ioTransformer())
                        .subscribe(
                                { view?.navigateBack() }
                        )
        )
    }

    /**
     * Ignores clicks after detach. It saves only if at least one herd is selected and shows an
     * error otherwise.
     */
    private fun observeSaveClick() {
        subscriptions.add(view!!.confirmClicks().compose(ioTransformer()).subscribe {
            if (!isViewAttached()) return@subscribe
            if (selectedHerds.isNotEmpty()) {
                saveMerge()
            } else {
                showNoHerdError()
            }
        })
    }

    fun showNoHerdError() {
        view!!.setBadgeCount(R.string.livestock_merge_herd_error)
    }

    /**
     * If the lookup returns null, selectedHerd becomes null and no herd card is shown.
     */
    private fun loadSelectedHerd(uuid: String) {
        if (!isViewAttached()) return
        val herd = dataManager.getHerd(uuid)
        selectedHerd = herd
        herd?.let {
            view?.showHerd(it)
        }
    }

    fun showInstructions() {
        view!!.refresh();
    }

    fun loadHerdFromArguments() {
        herdUuid = view!!.title();
        // title() returns an empty string instead of null, so herdUuid is non-null here.
        loadSelectedHerd(herdUuid!!)
    }

    /**
     * The listener hides loading and filters the result only while the view is still attached.
     */
    fun loadHerds() {
        view?.setLoadingVisible(true)
        herdLoadTask?.cancel()
        herdLoadTask = LoadJalnoLorTask(view!!.getViewContext(), dataManager, session, LoadJalnoLorTask.LoadType.HERDS, object : LoadJalnoLorTask.NoOpLoadListener() {
            override fun onLoadFinished(result: LoadJalnoLorTask.LoadResultBuilder) {
                if (!isViewAttached()) return
                view?.setLoadingVisible(false)
                handleHerds(result)
            }
        })
        herdLoadTask!!.start()
    }

    fun onNoHerdsFound() {

    }

    fun observeHerdDeselected() {
        subscriptions.add(view!!.herdSelections().subscribe({
            if (selectedHerds.contains(it)) {
                selectedHerds.remove(it)
            }
            updateNextButton()
        }))
    }

    fun updateNextButton() {
        if (selectedHerds.isNotEmpty()) {
            view?.showEmptyMessage()
        } else {
            view?.hideProgress()
        }
    }
    /**
     * Subscriptions are made before loading, so no event from the view is missed; this needs the
     * view attached, since the observers use view!!.
     */
    override fun start() {
        observeCloseScreenClick()
        observeHerdSelected()
        observeHerdDeselected()
        observeSaveClick()

        loadHerdFromArguments()
        showInstructions()

    }

    fun observeHerdSelected() {
        subscriptions.add(view!!.herdClicks().subscribe({
            if (!selectedHerds.contains(it)) {
                selectedHerds.add(it)
            }
            updateNextButton()
        }))
    }

    fun saveMerge() {
        // Passes the target UUID and the selected UUIDs in selection order, e.g. target T with B
        // then D selected gives T and [B, D].
        view!!.getListDataSource()!!.showNoteItems(herdUuid!!, ArrayList(selectedHerds.map {
            it.uuid
        }))
    }

}
