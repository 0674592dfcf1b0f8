/*
 * Presents the farm maps list: start() wires each view click stream to a handler and triggers the
 * first load. Loading runs FarmMapsLoader.publishMaps, then loadInitialFarmMaps when the view is
 * active, then at most one pro field health load. Each result goes through a LoadFarmMapsUITask
 * that calls back into showFarmMaps. Selecting a map updates the farm's enabledBriroLioId, saves
 * it, drives FarmMapsManager overlays and sends a local enabled or disabled broadcast.
 * selectedBriroLio, retryAllowed, proMapsPending and the two flag snapshots are shared between
 * these callbacks, and the snapshots must be taken in start() before handleCloseScreen compares
 * them.
 */
package com.welrozo.ui.home.onemap.farmmaps

import android.content.Intent
import app.analytics3.Analytics2
import app.ui.base2.BasePresenterImpl
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welrozo.WelrozoApp
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.integrations.maps.MapFarmIntegration
import com.welrozo.data.model.map.BriroLioModel
import com.welrozo.ui.home.onemap.farmmaps.utils.FarmMapsLoader
import com.welrozo.ui.home.onemap.farmmaps.utils.FarmMapsManager
import com.welrozo.ui.home.onemap.farmmaps.utils.LoadFarmMapsUITask
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import app.prefs.AppPreferences
import app.prefs.FarmPreferences
import app.util.AppUtils

class PresenterFarmMapsList constructor(
        farmStore: FarmPreferences,
        dataManager: DataManager,
        navigator: Navigator,
        errors: ErrorHandler,
        analytics: Analytics2,
        authStateManager: AuthStateManager
) : BasePresenterImpl<FarmMapsListView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * The map last reported as enabled by a loader callback or chosen by a click; on close it is
     * rebroadcast if the map flags changed, and nothing is sent when it is null.
     */
    private var selectedBriroLio: BriroLioModel? = null
    /**
     * Holds at most one running UI task; loadFarmMapsUi cancels it before starting a new one.
     */
    private var loadTask: LoadFarmMapsUITask? = null

    // while true, an empty result does not show the empty view yet
    private var retryAllowed: Boolean = true

    /**
     * Snapshots of isFarmMapsRgb and isFarmMapsVisible taken in start(), compared against the
     * current preferences in handleCloseScreen.
     */
    private var lastFlagA = false
    private var lastFlagB = false

    /**
     * Stays true until loadProFieldHealthMaps first runs for a farm with pro field health, so that
     * load is requested at most once per presenter.
     */
    private var proMapsPending = true

    override fun start() {

        // Taken before any subscription so that a toggle made on this screen counts as a change on
        // close.
        lastFlagA = dataManager.cache.isFarmMapsRgb
        lastFlagB = dataManager.cache.isFarmMapsVisible

        // map item click
        subscriptions.add(view.briroLioClicks()
                .compose<BriroLioModel>(ioTransformer())
                .subscribe({ briroLioModel: BriroLioModel ->
                    handleBriroLioClick(briroLioModel)
                }, { throwable: Throwable ->
                    handleError(throwable)
                }))

        // toolbar close button
        subscriptions.add(view.closeScreenClicks()
                .compose<Void>(ioTransformer())
                .subscribe({
                    handleCloseScreen()
                }, { throwable: Throwable ->
                    handleError(throwable)
                }))

        // retry button
        subscriptions.add(view.retryClicks()
                .compose<Void>(ioTransformer())
                .subscribe({
                    handleRetryClick()
                }, { throwable: Throwable ->
                    handleError(throwable)
                }))

        // button visibility
        subscriptions.add(view.mapVisibilityClicks()
                .compose<Void>(ioTransformer())
                .subscribe({
                    toggleFieldHealthVisibility()
                }, { throwable: Throwable ->
                    handleError(throwable)
                }))

        // field health learn more click
        subscriptions.add(view.fieldHealthLearnMoreClicks()
                .compose<Void>(ioTransformer())
                .subscribe({
                    navigator.openFieldHealth()
                }, { throwable: Throwable ->
                    handleError(throwable)
                }))

        // upgrade click
        subscriptions.add(view.upgradeClicks()
                .compose<Void>(ioTransformer())
                .subscribe({
                    analytics.fieldHealthUpgradeLinkClicked(farm.uuid)
                    navigator.handleFarmUpgrade(farm, dataManager)
                }, { throwable: Throwable ->
                    handleError(throwable)
                }))

        // farms updated
        subscriptions.add(view.farmsUpdatedEvents()
                .compose<Void>(ioTransformer())
                .subscribe({
                    // loadFarm() runs first so the refresh below reads the updated farm.
                    loadFarm()
                    refreshFarmMapsView()

                }, { throwable: Throwable ->
                    handleError(throwable)
                }))

        // Initial load; the same path runs on retry and on farm updates.
        refreshFarmMapsView()
    }

    private fun broadcastBriroLioDisabled() {
        val i = Intent("com.welrozo.ACTION_FARM_MAP_DISABLED")
        // The intent is sent through LocalBroadcastManager, so only receivers registered in this
        // app process get it.
        LocalBroadcastManager.getInstance(view.viewContext).sendBroadcast(i)
    }

    private fun broadcastBriroLioEnabled(map: BriroLioModel) {
        val i = Intent("com.welrozo.ACTION_FARM_MAP_ENABLED")
        i.putExtra("EXTRA_FARM_MAP", map)
        LocalBroadcastManager.getInstance(view.viewContext).sendBroadcast(i)
    }

    private fun handleCloseScreen() {
        // a change in either flag should result in a maps reload
        val preferences: AppPreferences = dataManager.cache
        // For example, if RGB was off at start and is on now, the overlays are refreshed and the
        // selected map is broadcast again; if neither flag changed, the screen just closes.
        if (lastFlagA != preferences.isFarmMapsRgb || lastFlagB != preferences.isFarmMapsVisible) {
            if (WelrozoApp.getInstance() != null) {
                FarmMapsManager
                        .get(WelrozoApp.getInstance())
                        .refreshOverlays()
                selectedBriroLio?.let { broadcastBriroLioEnabled(it) }
            }
        }
        view.closeScreen()
    }

    private fun handleBriroLioClick(clickedItem: BriroLioModel) {

        val preferences: AppPreferences = dataManager.cache

        // clicking the visible enabled map disables it, otherwise the clicked map is enabled
        farm.enabledBriroLioId =
                if (farm.enabledBriroLioId == clickedItem.id && preferences.isFarmMapsVisible) null else clickedItem.id
        // The farm is saved before the clicked map, so the enabled id is stored even if the item
        // save follows.
        dataManager.saveFarm(farm)

        // mark map was seen
        clickedItem.setPreviouslySelected(true)
        // Persists the previously-selected mark on the clicked map itself.
        dataManager.saveFarmMaps(clickedItem)

        // For example, with enabled id 5 and maps visible, clicking 5 gives null and the overlays
        // are cleared; with maps hidden, clicking 5 keeps 5 and the branch below turns visibility
        // back on.
        if (farm.enabledBriroLioId != null) {
            // make the map visible
            preferences.isFarmMapsVisible = true
            if (clickedItem.isFieldHealthMap) {
                analytics.vegetationMapViewed()
            } else {
                analytics.mapSelected(farm.uuid, clickedItem.id)
            }

            if (WelrozoApp.getInstance() != null) {
                FarmMapsManager
                        .get(WelrozoApp.getInstance())
                        .showBriroLio(view.listDataSource, clickedItem)
            }

            selectedBriroLio = clickedItem
            broadcastBriroLioEnabled(clickedItem)
            // The list data source leaves its loading state while a map is enabled and enters it
            // when none is.
            view.listDataSource.setLoading(false)
        } else {
            if (WelrozoApp.getInstance() != null) {
                FarmMapsManager.get(WelrozoApp.getInstance()).clearOverlays()
            }
            selectedBriroLio = null
            broadcastBriroLioDisabled()
            view.listDataSource.setLoading(true)
        }
        view.notifyDataChanged()
        // The close is delayed 300 ms and checks isViewAttached, because the view may be detached
        // by then.
        AppUtils.runOnMainThreadDelayed({
            // close the screen shortly after the selection
            if (isViewAttached) {
                view.closeScreen()
            }
        }, 300)
    }

    /**
     * Called back by LoadFarmMapsUITask; push is passed straight to setListVisible for a non-empty
     * result.
     */
    fun showFarmMaps(integrations: List<MapFarmIntegration>, push: Boolean) {

        if (!isViewAttached) {
            return
        }

        // While retryAllowed is true, an empty result leaves the loading indicator on, because
        // publishMaps on an active view has already started loadInitialFarmMaps, whose success
        // clears the flag.
        if (integrations.isEmpty()) {
            // there are not maps published, yet

            if (!retryAllowed) {
                view.setLoadingVisible(false)
                view.showIntegrations(integrations)
                view.updateEmptyView()
            }
        } else {
            view.setLoadingVisible(false)
            view.showIntegrations(integrations)
            view.updateListState()
            view.setListVisible(push)
        }
        // Runs for every result, including an empty one that is not displayed yet.
        loadProFieldHealthMaps()
    }

    private fun toggleFieldHealthVisibility() {
        val preferences = dataManager.cache
        // Only changes visibility; the farm's enabledBriroLioId is left as is.
        preferences.isFarmMapsVisible = !preferences.isFarmMapsVisible
        view.setMapVisibilityIcon(preferences.isFarmMapsVisible)
        view.notifyDataChanged()
    }

    private fun handleLoadError(throwable: Throwable) {
        super.handleError(throwable)
        // After the base error handling, the view decides itself whether the empty state is
        // needed.
        view.showEmptyIfNeeded()
    }

    private fun handleRetryClick() {
        loadFarmMaps()
    }

    private fun refreshFarmMapsView() {
        loadFarmMaps()
        // The field health section is shown when pro field health is not available for the farm.
        view.showFieldHealth(!farm.proFieldHealthAvailable())
        view.setMapVisibilityIcon(dataManager.cache.isFarmMapsVisible)
    }

    private fun loadProFieldHealthMaps() {
        if (farm.proFieldHealthAvailable()) {

            // For example, the first call with pro available starts the load and the flag is
            // cleared; every later call skips it.
            if (proMapsPending) {
                FarmMapsLoader.loadMapsWithSource(dataManager, farm, session, analytics,
                        FarmMapsLoader.MapsCallback { maps: List<BriroLioModel>, enabledMap: BriroLioModel? ->
                            if (isViewAttached) {
                                selectedBriroLio = enabledMap
                                loadFarmMapsUi(maps)
                            }
                        },
                        FarmMapsLoader.ErrorCallback { throwable: Throwable ->
                            if (isViewAttached) {
                                handleLoadError(throwable)
                            }
                        })
            }

            proMapsPending = false
        }
    }

    private fun loadInitialFarmMaps() {
        FarmMapsLoader.loadMaps(dataManager, farm, session,
                FarmMapsLoader.MapsCallback { maps: List<BriroLioModel>, enabledMap: BriroLioModel? ->
                    if (isViewAttached) {
                        // A successful initial load clears retryAllowed, so the next empty result
                        // shows the empty view.
                        retryAllowed = false
                        selectedBriroLio = enabledMap
                        loadFarmMapsUi(maps)
                    }
                },
                FarmMapsLoader.ErrorCallback { throwable ->
                    if (isViewAttached) {

                        view.setLoadingVisible(false)

                        // a failed sync means the maps need a connection
                        if (throwable.message != null && throwable.message!!.contains("syncfarmmaps")) {
                            view.showErrorMessage("Maps could not be loaded, connection needed.")
                            view.showEmptyIfNeeded()
                        } else {
                            handleLoadError(throwable)
                        }
                    }
                }
        )
    }

    private fun loadFarmMaps() {

        // loading
        view?.setLoadingVisible(true)
        view?.updateListState()

        FarmMapsLoader.publishMaps(dataManager, farm,
                FarmMapsLoader.MapsCallback { maps: List<BriroLioModel>, enabledMap: BriroLioModel? ->

                    if (isViewAttached) {
                        // An active view starts the follow-up loadInitialFarmMaps; an inactive one
                        // ends loading and allows the empty view right away.
                        if (view.isActive) {

                            retryAllowed = true
                            loadInitialFarmMaps()

                        } else {

                            retryAllowed = false

                            view.setLoadingVisible(false)
                        }

                        // set selected farm map
                        selectedBriroLio = enabledMap

                        // show farm maps
                        loadFarmMapsUi(maps)
                    }
                },
                FarmMapsLoader.ErrorCallback { throwable ->
                    if (isViewAttached) {
                        view.setLoadingVisible(false)
                        handleLoadError(throwable)
                    }
                }
        )
    }

    private fun loadFarmMapsUi(maps: List<BriroLioModel>) {

        if (loadTask != null) {
            // Cancelling keeps an older, slower task from overwriting the list with stale results.
            loadTask!!.cancel()
        }
        // The maps are passed as a new mutable list.
        loadTask = LoadFarmMapsUITask(view.viewContext, dataManager, farm, maps.toMutableList()) { integrations, push ->
            showFarmMaps(integrations, push)
        }
        loadTask!!.start()
    }

}
