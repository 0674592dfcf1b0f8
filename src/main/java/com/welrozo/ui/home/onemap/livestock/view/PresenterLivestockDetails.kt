/*
 * Presenter for one herd's details screen. start subscribes to the view's click, swipe and data
 * streams, and each handler either runs a herd action, draws on the map or navigates. bindHerdUuid
 * loads the herd from DataManager and highlights its field. The loaded herd sits in livestock and
 * every handler reads it from there. When the herd is not stored locally, loadHerd schedules a
 * related-entities sync and keeps a placeholder holding only the uuid. History is fetched by a
 * cancellable LoadHerdHistoryTask whose callbacks toggle the view's save flag.
 */
package com.welrozo.ui.home.onemap.livestock.view

import app.analytics3.Analytics2
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.services.sync.SyncIntents
import com.welrozo.ui.home.map.DrawFenneLiaService
import com.welrozo.ui.home.onemap.livestock.create.CreateLivestockFragment
import com.welrozo.ui.home.onemap.livestock.move.LivestockMoveFragment
import com.welrozo.ui.home.onemap.livestock.view.utils.HerdActions
import com.welrozo.ui.home.onemap.livestock.view.utils.LoadHerdHistoryTask
import com.mapbox.geojson.FeatureCollection
import app.analytics2.ErrorHandler
import timber.log.Timber
import app.ui.base2.BasePresenterImpl
import app.navigation.Navigator
import app.prefs.FarmPreferences
import rx.Observable
import app.util.AppUtils
import app.util.ConnectivityChecker

/**
 * Every collaborator goes to BasePresenterImpl; this class uses the inherited view, dataManager,
 * farm, subscriptions and transformers.
 */
class PresenterLivestockDetails(
        farmStore: FarmPreferences,
        dataManager: DataManager,
        navigator: Navigator,
        errors: ErrorHandler,
        analytics: Analytics2,
        authStateManager: AuthStateManager
) : BasePresenterImpl<LivestockView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * Set by bindHerdUuid before the first load; loadHerdHistory reads it with !!, so history must
     * not be loaded before a uuid is bound.
     */
    private var livestockUuid: String? = null

    /**
     * Null until the first loadHerd and non-null after it, because a missing herd is replaced by a
     * placeholder carrying only the uuid.
     */
    private var livestock: HerdModel? = null

    /**
     * Set by retryLoad and never cleared, so after any retry a herd that is still missing takes
     * the not-found path instead of requesting another sync.
     */
    private var reloadRequested = false

    /**
     * Lets observeItemNotFound add its subscription at most once, however many loads fail.
     */
    private var itemNotFoundShown = false

    /**
     * Kept so that a new history load can cancel the task that is still running.
     */
    private var loadNotesTask: LoadHerdHistoryTask? = null

    private fun observeFieldsMapVisible() {
        // Each retry click redraws the herd's field shape with redraw set.
        subscriptions.add(view!!
                .observeRetryClicks()
                .compose(ioTransformer())
                .subscribe { drawHerdShapes(true) }
        )
    }

    private fun observeItemNotFound() {
        // Once triggered, progress is hidden and the next getSelectedCount emission navigates
        // back.
        if (itemNotFoundShown) return

        itemNotFoundShown = true

        view!!.setProgressVisible(false)

        subscriptions.add(view!!
                .getSelectedCount()
                .compose(ioTransformer())
                .subscribe { view?.navigateBack() })
    }

    private fun observeMenuClick() {
        subscriptions.add(view!!
                .observeBackClicks()
                .compose(ioTransformer())
                .subscribe {
                    if (livestock != null) {
                        // A missing archived flag is written into the herd object as false before
                        // setEditMode reads it, so the herd itself changes, not just this call.
                        if (livestock!!.archived == null) {
                            livestock!!.archived = false
                        }
                        view?.setEditMode(livestock!!.archived!!)
                    }
                })
    }

    private fun observeMoveClick() {
        // Split and info clicks both open the move screen for the current herd.
        subscriptions.add(Observable
                .merge(view!!.observeSplitClicks(), view!!.observeInfoClicks())
                .compose(ioTransformer())
                .subscribe {
                    if (livestock != null) {
                        view?.listDataSource?.showLivestockMover(LivestockMoveFragment.Factory.Arguments()
                                .setHerd(livestock!!))
                    }
                })
    }

    private fun observeNoteClick() {
        subscriptions.add(view!!
                .observeNoteAggregate()
                .compose(ioTransformer())
                .subscribe {
                    view?.listDataSource?.drawAggregate(it)
                })
    }

    private fun observeOnCurrentLocationIsShown() {
        subscriptions.add(view!!.listDataSource
                .locationStream
                .compose(ioTransformer())
                .subscribe(
                        {
                            // Hides the progress that the location request in
                            // observeOnShowCurrentLocationClick turned on; an error goes to
                            // handleError and ends this stream.
                            view?.setProgressVisible(false)
                        },
                        { handleError(it) }
                )
        )
    }

    private fun observeOnShowCurrentLocationClick() {
        subscriptions.add(view!!
                .observeCancelClicks()
                .compose(ioTransformer())
                .subscribe {
                    // Progress is shown before the request and stays until the location stream
                    // emits.
                    view?.setProgressVisible(true)
                    view?.listDataSource?.requestLocation()
                })
    }

    private fun observeShowFieldsClick() {
        subscriptions.add(view!!
                .observeMoveClicks()
                .compose(ioTransformer())
                .subscribe {
                    view?.refreshList()
                })
    }

    private fun observeTabIndexChanged() {
        subscriptions.add(view!!
                .getItemCount()
                .compose(ioTransformer())
                .subscribe { view?.scrollToPosition(it) })
    }

    private fun loadHerd(herdUuid: String) {
        if (!isViewAttached) return

        // Example: bindHerdUuid for a herd missing locally schedules a sync after 500 ms, shows
        // progress and stores a placeholder; a later retryLoad that still finds nothing goes to
        // observeItemNotFound.
        livestock = dataManager.getHerd(herdUuid)
        if (livestock != null) {
            view?.setProgressVisible(false)
            view?.showHerd(livestock!!)
            loadHerdHistory()
        } else {
            if (!reloadRequested) {
                // herd is not stored locally, request a sync after a short delay
                AppUtils.runOnMainThreadDelayed({
                    // Attachment and visibility are checked again because the view may be gone or
                    // hidden 500 ms later.
                    if (isViewAttached && view?.isVisibleToUser == true) {
                        SyncIntents.sendRelatedEntitiesSync(view!!.viewContext)
                    }
                }, 500L)
                view?.setProgressVisible(true)
            } else {
                observeItemNotFound()
            }

            // The placeholder keeps livestock non-null so handlers still have the uuid; no history
            // load is started for it.
            livestock = HerdModel().apply {
                uuid = herdUuid
            }
        }
    }

    private fun drawHerdShapes(redraw: Boolean) {
        if (!isViewAttached) return

        // A hidden view is not drawn, and the draw is not kept to run later.
        if (!view!!.isVisibleToUser) {
            return
        }

        val animalsArea = AreaGeoJson<FeatureCollection>()

        // Only the primary boundary of the herd's field is merged in; a herd without a location,
        // field or boundary leaves the area empty, so nothing is drawn.
        livestock?.location?.field?.primaryBoundary?.let { animalsArea.merge(AreaGeoJson.fromGeometry(it.geoJsonPolygon)) }

        if (animalsArea.hasShapes()) {
            view?.listDataSource?.drawArea(animalsArea, true, redraw)
        }
    }

    /**
     * Switches the map to highlight mode and selects the herd's field
     */
    private fun highlightHerdField() {
        if (isViewAttached && view!!.isVisibleToUser) {
            view!!.listDataSource.setMapMode(DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.HIGHLIGHT)
                    .withFields(object : HashSet<String>() {
                        init {
                            add(view!!.getHerdUuid())
                        }
                    })
            )

            if (livestock?.location?.fieldUuid != null) {
                view!!.listDataSource.selectShapes(setOf(livestock?.location?.fieldUuid), true)
            }
        }
    }

    private fun loadHerdHistory() {
        // Save is enabled when loading starts and turned off again by either callback below.
        view?.setSaveEnabled(true)

        // Any earlier task is cancelled before the new one replaces it.
        loadNotesTask?.cancel()
        loadNotesTask = LoadHerdHistoryTask(livestockUuid!!, farm, dataManager, object : LoadHerdHistoryTask.ResultListener {
            override fun onResult(result: LoadHerdHistoryTask.ResultHolder, error: Boolean) {
                if (!isViewAttached) return
                view?.showNotes(result.items)

                // Save stays enabled only when the load failed and returned no items: error=false
                // disables it, and error=true with one or more items also disables it.
                if (!error || !result.items.isEmpty()) {
                    view?.setSaveEnabled(false)
                }
            }

            override fun onError(throwable: Throwable) {
                // The error is reported even after the view has detached; only the view update is
                // skipped.
                handleError(throwable)

                if (!isViewAttached) return
                view?.setSaveEnabled(false)
            }
        }).also {
            it.start()
        }
    }

    private fun observeCloseScreenClick() {
        subscriptions.add(view!!
                .observeShareClicks()
                .compose(ioTransformer())
                .subscribe {
                    view?.navigateBack()
                })
    }

    private fun observeDeleteClick() {
        // Each confirm click adds another subscription to the confirmation stream.
        subscriptions.add(view!!
                .observeConfirmClicks()
                .compose(ioTransformer())
                .subscribe { observeDeleteConfirmation() })
    }

    private fun observeDeleteConfirmation() {
        subscriptions.add(view!!.
                observeItemClicks(R.string.message_delete_confirmation_herd)
                .compose(ioTransformer())
                .subscribe {
                    HerdActions.deleteHerd(view!!.viewContext, dataManager, livestock!!)
                    // The screen is left right after the delete call.
                    view?.navigateBack()
                })
    }

    private fun observeEditClick() {
        subscriptions.add(Observable
                .merge(view!!.observeNoteClicks(), view!!.observeRefresh())
                .compose(ioTransformer())
                .subscribe {
                    if (livestock != null) {
                        view?.listDataSource?.showLivestockCreator(CreateLivestockFragment.Factory.Properties2()
                                .withHerd(livestock!!))
                    }
                })
    }

    private fun observeFarmBoundsClick() {
        subscriptions.add(view!!
                .observeAddHerdClicks()
                .compose(ioTransformer())
                .subscribe { drawHerdShapes(true) })
    }

    fun observeMergeHerdsClick() {
        subscriptions.add(view!!
                .observeDismissClicks()
                .compose(ioTransformer())
                .subscribe {
                    // Merging needs a connection: offline, the merge error string goes to
                    // setBadgeCount; online, the herd uuid goes to showRegionName.
                    if (!ConnectivityChecker.isConnected(view!!.viewContext)) {
                        view!!.setBadgeCount(R.string.livestock_merge_herd_error)
                    } else {
                        livestock?.let { herd -> view!!.listDataSource.showRegionName(herd.uuid) }
                    }
                })
    }

    fun observeSplitHerdClick() {
        subscriptions.add(view!!
                .observeDeleteClicks()
                .compose(ioTransformer())
                .subscribe {

                    // Same connectivity rule as merging, using the split error string and
                    // showSearchHint.
                    if (!ConnectivityChecker.isConnected(view!!.viewContext)) {
                        view!!.setBadgeCount(R.string.livestock_split_network_error)
                    } else {
                        livestock?.let { herd -> view!!.listDataSource.showSearchHint(herd.uuid) }
                    }
                })
    }

    fun bindHerdUuid(herdUuid: String) {
        // The uuid is stored first because loadHerd's history load reads livestockUuid;
        // highlighting follows so it sees the loaded herd.
        livestockUuid = herdUuid
        loadHerd(herdUuid)
        highlightHerdField()
    }

    override fun start() {
        // Each stream is subscribed once per call, so a second call adds a duplicate set of
        // subscriptions.
        observeCloseScreenClick()
        observeMoveClick()
        observeMenuClick()
        observeEditClick()
        observeDeleteClick()
        observeArchiveClick()
        observeTabIndexChanged()
        observeFarmBoundsClick()
        observeOnCurrentLocationIsShown()
        observeOnShowCurrentLocationClick()
        observeShowFieldsClick()
        observeFieldsMapVisible()
        observeNoteClick()
        observeAddNoteClick()
        observeSplitHerdClick()
        observeMergeHerdsClick()
        observeDeleteMoveClick()
    }

    fun retryLoad() {
        // The flag is set before reloading so that a herd still missing counts as not found.
        reloadRequested = true
        if (livestockUuid != null) {
            loadHerd(livestockUuid!!)
        }
    }

    fun reloadHerd() {
        if (livestockUuid != null) {
            // Unlike retryLoad, this leaves reloadRequested as it is, so a missing herd requests
            // another sync unless a retry already happened.
            loadHerd(livestockUuid!!)
        }
    }

    fun canEditHerd(): Boolean {
        // livestock may be null before binding, or a placeholder holding only the uuid.
        return HerdActions.canModifyHerd(farm, dataManager, livestock)
    }

    fun observeAddNoteClick() {
        subscriptions.add(view!!
                .observeEditClicks()
                .compose(ioTransformer())
                .subscribe {
                    if (livestock != null) {
                        view!!.listDataSource.showMapMessage(livestock!!.uuid)
                    }
                })
    }

    fun observeArchiveClick() {
        subscriptions.add(view!!
                .observeSwipe()
                .compose(ioTransformer())
                .subscribe { softDeleted ->
                    if (livestock != null) {
                        // Only an explicit false unarchives and hides the keyboard; any other
                        // value archives and shows the empty state.
                        if (softDeleted == false) {
                            HerdActions.unarchiveHerd(view!!.viewContext, dataManager, livestock!!)
                            view?.hideKeyboard()
                        } else {
                            HerdActions.archiveHerd(view!!.viewContext, dataManager, livestock!!)
                            view?.showEmptyState()
                        }
                    }
                })
    }

    fun observeDeleteMoveClick() {
        subscriptions.add(view!!.
                observeHerdChanges()
                .compose(computationTransformer())
                .subscribe { context ->

                    if (livestock == null) {
                        return@subscribe
                    }

                    // The emitted triple's parts go to moveDeletedHerd in order along with the
                    // farm uuid; the nested subscription is kept in the same subscriptions.
                    // Success reloads history, and failure is logged under componentName and shown
                    // through showError.
                    subscriptions.add(dataManager.moveDeletedHerd(context.first, context.second, context.third, farm.uuid)
                            .subscribe(
                                    {
                                        loadHerdHistory()
                                    },
                                    {
                                        Timber.tag(componentName).e(it)
                                        view?.showError()
                                    }
                            ))
                })
    }
}
