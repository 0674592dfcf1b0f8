/*
 * Drives the herd-move screen. setHerdUuid loads the herd from local storage, and start subscribes
 * to the view streams. A tap on a field or herd shape sets the target field, which redraws the
 * herd marker at that field's directions location. A save builds a new latest HerdLocationModel
 * with a random uuid, stores it and the updated herd, logs analytics, requests a related-entities
 * sync and closes the screen. The herd, field, move date and marker overlay are shared state
 * changed by these subscriptions, and detachView removes the overlay before the base class
 * detaches. setHerdUuid needs an attached view, because loadHerd does nothing otherwise.
 */
package com.welrozo.ui.home.onemap.livestock.move

import app.analytics3.Analytics2
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.livestock.HerdLocationModel
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.services.sync.SyncIntents
import app.analytics2.ErrorHandler
import app.map.MapMarkers
import app.ui.base2.BasePresenterImpl
import app.navigation.Navigator
import org.joda.time.DateTime
import mapmodel.MapFeatureOverlay
import app.prefs.FarmPreferences
import java.util.UUID
import java.util.concurrent.TimeUnit

class PresenterLivestockMove(farmStore: FarmPreferences,
                             dataManager: DataManager,
                             navigator: Navigator,
                             errors: ErrorHandler,
                             analytics: Analytics2,
                             authStateManager: AuthStateManager) :
    BasePresenterImpl<LivestockMoveView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * Null until loadHerd runs with an attached view; after that it is either the stored herd or a
     * placeholder that carries only the uuid.
     */
    private var herd: HerdModel? = null
    private var herdUuid: String? = null
    private var field: FieldModel? = null
    /**
     * Keeps item-not-found events from being subscribed more than once if loadHerd runs again.
     */
    private var itemNotFoundObserved = false
    private var herdLoaded = false // true only when the herd was found in local storage
    /**
     * Set by the first field selection and never cleared.
     */
    private var fieldChanged = false
    private var directionsSubscription: MapFeatureOverlay? = null // map overlay at the selected field's directions location
    private var moveDate = DateTime() // defaults to now

    fun setHerdUuid(herdUuid: String) {
        this.herdUuid = herdUuid
        loadHerd(herdUuid)
    }

    override fun detachView() {
        // Removes the herd marker added by updateMapAndView before the base presenter detaches the
        // view.
        directionsSubscription?.remove()
        super.detachView()
    }

    /**
     * observeItemNotFound is not started here; loadHerd adds it only when the herd is missing
     * locally.
     */
    override fun start() {
        observeMapClicks()
        observeCloseClick()
        observeSaveClick()
        observeControlsClick()
        observeMoveDateClick()
        observeMoveDateSelected()
        observeFarmBoundsClick()
        observeShowCurrentLocationClick()
        observeCurrentLocation()
        observeHerdMoveFailure()
    }

    private fun observeShowCurrentLocationClick() {
        subscriptions.add(view.currentLocationClicks()
            .compose(ioTransformer())
            .subscribe({
                // Turns the current-location state on and asks for a fix; observeCurrentLocation
                // turns it off again when a location arrives.
                view?.showCurrentLocation(true)
                view?.listDataSource?.requestLocation()
            }))
    }

    private fun observeSaveClick() {
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // runs saveMove at most once.
        subscriptions.add(
            view.saveClicks()
                .compose(ioTransformer())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    // Taps before loadHerd has set herd, or while herd is only a placeholder, do nothing.
                    herd?.let {
                        if (herdLoaded) {
                            saveMove()
                        }
                    }
                }))
    }

    private fun observeCurrentLocation() {
        subscriptions.add(
            view.listDataSource.getLocationStream()
                .compose(ioTransformer())
                .subscribe(
                    {location ->
                        // a location has been shown, so turn the current-location state off
                        view?.showCurrentLocation(false)
                    },
                    this::handleError))
    }

    fun observeHerdMoveFailure() {
        subscriptions.add(
            view.herdMoveFailures()
                .compose(ioTransformer())
                .subscribe { view?.showErrorMessage(it) })
    }

    // loads the herd, or waits for the item-not-found event when it isn't stored locally
    private fun loadHerd(herdUuid: String) {
        // With no attached view nothing is loaded and herd stays null, so the save handler ignores
        // taps.
        if (isViewAttached) {
            herd = dataManager.getHerd(herdUuid)
            herdLoaded = herd != null
            if (herd != null) {
                updateMapAndView()
            } else {
                observeItemNotFound()
                // This placeholder carries only the uuid; herdLoaded stays false, so a save before
                // the item-not-found event does not run saveMove.
                herd = HerdModel()
                herd!!.uuid = herdUuid
            }
        }
    }

    /**
     * Deselects the previous field's shape, selects the new one, then redraws. For example, going
     * from field A to field B leaves only B highlighted and moves the marker to B.
     */
    private fun updateSelectedField(field: FieldModel) {
        fieldChanged = true

        this.field?.let {
            view?.listDataSource?.selectShapes(setOf(it.uuid), false)
        }

        this.field= field

        this.field?.let {
            view?.listDataSource?.selectShapes(setOf(it.uuid), true)
        }

        updateMapAndView()
    }

    private fun closeWithPrompt() {
        // After any field selection, close shows a prompt message instead of closing, so a chosen
        // target is not dropped silently.
        if (fieldChanged) {
            view?.showMessage(R.string.message_prompt_create_operation_input_close)
        } else {
            view?.close()
        }
    }

    private fun saveMove() {
        // create a new herd location (move)
        val herdLocationModel = HerdLocationModel()
        herdLocationModel.uuid = UUID.randomUUID().toString()
        herdLocationModel.size = herd?.size ?: 0
        herdLocationModel.moveDate = moveDate.millis
        herdLocationModel.latest = true
        herdLocationModel.herdUuid = herdUuid
        // If the user never picked a field, field is null, and the move is saved with no field
        // uuid or field.
        herdLocationModel.fieldUuid = field?.uuid
        herdLocationModel.field = field
        herdLocationModel.farmUuid = session.farmUuid
        herdLocationModel.createdByUserId = dataManager.cache.userId
        herdLocationModel.createdDate = DateTime.now().millis
        herdLocationModel.serverState = 1
        herdLocationModel.actionState = 5

        herdLocationModel.resolveAuxModels(dataManager)

        // update herd to contain the new location
        herd?.location = herdLocationModel

        // save the move
        dataManager.saveHerdLocation(herdLocationModel)

        // save the herd
        dataManager.saveHerd(herd)

        // Logged only after both local saves have been issued.
        analytics.herdMoved(farmUuid, herd?.uuid)

        // Sent after the move and the herd are saved locally, so the sync runs after the new
        // location has been stored.
        SyncIntents.sendRelatedEntitiesSync(view.viewContext)

        view?.close()
    }

    private fun updateMapAndView() {
        herd?.let { herd ->
            view?.showHerd(herd, moveDate, field)
            // The old marker is removed first. With no field selected, no new marker is added, so
            // the herd has no marker on the map.
            directionsSubscription?.remove()

            field?.let {
                // The returned overlay is kept so the next redraw or detachView can remove it.
                directionsSubscription = view?.listDataSource?.addMapShape(
                    MapMarkers.createHerdMarker(view.viewContext, it.directionsLocation, herd))
            }
        }
    }

    private fun observeCloseClick() {
        subscriptions.add(
            view.closeClicks()
                .compose(ioTransformer())
                .subscribe({ closeWithPrompt() }))
    }

    private fun observeControlsClick() {
        subscriptions.add(
            view.controlsClicks()
                .compose(ioTransformer())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({ view?.showControls() }))
    }

    private fun observeFarmBoundsClick() {
        subscriptions.add(view.farmBoundsClicks()
            .compose(ioTransformer())
            .subscribe { view?.listDataSource?.showFarm(farm, true) })
    }

    private fun observeItemNotFound() {
        // The flag is set before subscribing, so a second call from loadHerd adds no duplicate
        // close handler.
        if (!itemNotFoundObserved) {
            itemNotFoundObserved = true
            subscriptions.add(
                view.itemNotFoundEvents()
                    .compose(ioTransformer())
                    .subscribe({ view?.close() }))
        }
    }

    private fun observeMapClicks() {

        subscriptions.add(
            view.listDataSource.observeHerdShapes()
                .compose(ioTransformer())
                .subscribe {
                    // select the field the herd is currently in
                    if (it.herd.location?.fieldUuid != null) {
                        // A herd tap selects the field from that herd's latest stored location; a
                        // herd with no field uuid changes nothing.
                        updateSelectedField(dataManager.getField(it.herd.location?.fieldUuid))
                    }
                })

        // A field tap selects that field directly and sets fieldChanged, the same as a herd tap.
        subscriptions.add(
            view.listDataSource.observeFieldShapes()
                .compose(ioTransformer())
                .subscribe { updateSelectedField(it.fieldModel) })
    }

    /**
     * The date picker opens with the current moveDate, which is now until a date is picked.
     */
    private fun observeMoveDateClick() {
        subscriptions.add(
            view.moveDateClicks()
                .compose(ioTransformer())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({ view?.showMoveDate(moveDate) }))
    }

    private fun observeMoveDateSelected() {
        subscriptions.add(
            view.moveDateSelections()
                .compose(ioTransformer())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    // The picked date is kept for saveMove and shown at once through
                    // updateMapAndView.
                    moveDate = it
                    updateMapAndView()
                }))
    }
}
