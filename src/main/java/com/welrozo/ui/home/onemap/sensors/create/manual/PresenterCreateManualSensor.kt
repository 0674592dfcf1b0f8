/*
 * Runs the manual sensor creation form. start subscribes to the view's action streams, and these
 * write into three pieces of state: the trimmed name, the selected area and the metric list. Area
 * and metric changes are re-rendered through their BehaviorValue subjects, and each change
 * re-checks whether Save may be enabled. Saving builds a ManualSensor from that state, posts it
 * through DataManager, stores the returned sensor, requests a related-entities sync and closes.
 * Closing while any field is filled shows a prompt instead.
 */
package com.welrozo.ui.home.onemap.sensors.create.manual

import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.common.rx.BehaviorValue
import com.welrozo.data.DataManager
import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.GeoJsonPoint
import com.welrozo.data.model.sensor.SensorReading
import com.welrozo.data.model.sensor.manual.ManualSensor
import com.welrozo.services.sync.SyncIntents
import app.analytics2.ErrorHandler
import app.prefs.FarmPreferences
import app.map.LatLngConverter
import app.ui.base2.BasePresenterImpl
import app.navigation.Navigator
import app.analytics3.Analytics2

class PresenterCreateManualSensor(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenterImpl<CreateManualSensorView>(
    farmStore,
    dataManager,
    navigator,
    errors,
    analytics,
    authStateManager) {

    /**
     * Holds the title already trimmed, so whitespace-only input counts as empty in both
     * hasUnsavedChanges and isFormValid.
     */
    private var mSensorName: String = ""
    /**
     * Null means no pin is placed. Pin deletion resets it to null.
     */
    private val mSelectedArea = BehaviorValue<AreaGeoJson<*>?>(null)
    private val mMetrics = BehaviorValue<MutableList<SensorReading>>(arrayListOf())

    //
    // Lifecycle
    //

    override fun start() {
        observeLocationSelected()
        observeOnPlacePinClick()
        observeNoteTitleChanged()
        observePinModified()
        observeOnPinDeleted()
        observeOnAddMetricClick()
        observeOnMetricCreated()
        observeMetricsModified()
        observeMetricDeleted()
        observeOnCloseScreenClick()
        observeSaveClick()
    }

    //
    // Methods
    //

    private fun observeMetricDeleted() {
        view.metricDeletions()
            .compose(ioTransformer())
            .subscribe { index -> removeMetricItem(index) }
    }

    private fun observeMetricsModified() {
        mMetrics.subject.subscribe { renderMetrics(it) }
    }

    private fun observeNoteTitleChanged() {
        subscriptions.add(
            view.noteTitleChanges()
                .filter { title -> title != null }
                .compose(ioTransformer())
                .subscribe({ title ->
                    mSensorName = view.getTitle().trim()
                    updateSaveButtonState()
                }, {
                    handleError(it)
                }))
    }

    private fun observeOnAddMetricClick() {
        subscriptions.add(
            view.addMetricClicks()
                .compose(ioTransformer())
                .subscribe({
                    view.listDataSource.showCreateMetric()
                }, {
                    handleError(it)
                }))
    }

    private fun observeOnCloseScreenClick() {
        subscriptions.add(
            view.closeScreenClicks()
                .compose(ioTransformer())
                .subscribe({
                    handleCloseRequest()
                }, {
                    handleError(it)
                }))
    }

    private fun observeOnMetricCreated() {
        view.metricCreations().subscribe { metric -> addMetricItem(metric) }
    }

    private fun observeOnPinDeleted() {
        // The emitted index is ignored, so any pin deletion clears the whole selected area.
        subscriptions.add(
            view.pinDeletions().subscribe { mSelectedArea.value = null })
    }

    private fun observeOnPlacePinClick() {
        subscriptions.add(
            view.placePinClicks()
                .compose(ioTransformer())
                .subscribe({
                    focusOnPin()
                }, {
                    handleError(it)
                }))
    }

    private fun observePinModified() {
        // On each emission, every feature of the area is mapped to a shape item. A null area
        // yields an empty list, which clears the shapes shown.
        subscriptions.add(
            mSelectedArea.subject.subscribe { location ->
                val shapes = location?.features?.map { entry ->
                    entry.convertShapeToShapeListItem()
                } ?: emptyList()

                view.showShapes(shapes)

                updateSaveButtonState()
            })
    }

    private fun observeSaveClick() {
        subscriptions.add(
            view.saveClicks()
                .compose(ioTransformer())
                .subscribe { handleSave() })
    }

    /**
     * Any single filled field counts as a change, while isFormValid needs all three. A name alone
     * therefore prompts on close but keeps Save disabled.
     */
    private fun hasUnsavedChanges(): Boolean {
        return mSensorName.isNotEmpty()
            || mSelectedArea.value != null
            || mMetrics.value.isNotEmpty()
    }

    fun isFormValid(): Boolean {
        return mSensorName.trim().isNotEmpty()
            && mSelectedArea.value != null
            && mMetrics.value.isNotEmpty()
    }

    private fun updateSaveButtonState() {
        val enabled = (isFormValid())
        view.setSaveEnabled(enabled)
    }

    /**
     * Takes only the first feature's coordinates as the point. It throws if no area is selected or
     * its feature list is empty.
     */
    private fun buildGeoJsonPoint(): GeoJsonPoint {
        val geoJsonLoc = GeoJsonPoint()
        geoJsonLoc.type = "Point"
        geoJsonLoc.coordinates = mSelectedArea.value!!.features[0].geometry.coordinates as MutableList<Double>
        return geoJsonLoc

    }

    private fun storeSelectedArea(geoJson: AreaGeoJson<*>) {
        mSelectedArea.value = geoJson
    }

    private fun handleCloseRequest() {
        // Skips the prompt and the close once the view is detached.
        if (!isViewAttached) return

        if (hasUnsavedChanges())
            view.showErrorMessage(R.string.create_manual_sensor_close_prompt)
        else
            view.closeScreen()
    }

    private fun addMetricItem(metric: SensorReading) {
        // Edits the shared list in place and then reassigns it to mMetrics, so the change reaches
        // observeMetricsModified, which re-renders the list and re-checks Save.
        val items = mMetrics.value
        items.add(metric)
        mMetrics.value = items
    }

    private fun removeMetricItem(index: Int) {
        val items = mMetrics.value
        // removeAt throws IndexOutOfBoundsException when the index is outside 0 until size.
        items.removeAt(index)
        mMetrics.value = items
    }

    private fun renderMetrics(metrics: List<SensorReading>) {
        // Throws if accountPreferences is null.
        val temperatureMeasurementUnit = accountPreferences!!.temperatureMeasurementUnit
        view.showMetrics(metrics, temperatureMeasurementUnit)
        // A non-empty metric list is one of the three conditions in isFormValid, so every add or
        // remove re-evaluates Save.
        updateSaveButtonState()
    }

    private fun focusOnPin() {
        // With no area selected, lat stays null and the camera move receives null coordinates.
        val lat = mSelectedArea.value?.let { area ->
            val queryLoc = area.features[0].geometry.coordinates as List<Double>
            return@let LatLngConverter.toLatLng(queryLoc)
        }

        trackEventName("create_manual_sensor_locate")

        view.listDataSource.moveCameraTo(2, lat?.latitude, lat?.longitude)
    }

    private fun handleSave() {
        view.let {
            // The active check runs before the sensor is built, so nothing is sent while the view
            // is inactive.
            if (!it.isActive) {
                view.showErrorMessage(errorTranslator.getMessage("error-add_monitoring_site_offline"))
                return
            }
        }

        val sensor = ManualSensor()
        sensor.name = mSensorName
        sensor.farmUUID = farm.uuid
        sensor.location = buildGeoJsonPoint()
        sensor.setMetrics(mMetrics.value)

        // Busy is cleared in both the success and the error callback, but only if the view is
        // still attached.
        view.setBusy(true, null)

        subscriptions.add(
            dataManager.createManualSensor(farm.uuid, sensor)
                .compose(ioToMainTransformer())
                .subscribe({ sensor ->
                    if (isViewAttached) {
                        // The lambda's sensor is the one returned by createManualSensor, and it
                        // shadows the locally built one, so the stored copy is the returned one.
                        analytics.manualSensorCreated(farmUuid)
                        dataManager.saveManualSensors(sensor)

                        SyncIntents.sendRelatedEntitiesSync(view.viewContext)

                        view.setBusy(false, null)
                        view.closeScreen()
                    }
                }, { error ->
                    if (isViewAttached) {
                        handleError(error)
                        // After handleError, a generic could-not-save message is shown, and the
                        // screen stays open so the user can retry.
                        view.showErrorMessage(view.viewContext.getString(R.string.changes_could_not_be_saved))
                        view.setBusy(false, null)
                    }
                }))
    }

    /**
     * Each selected area replaces the previous one. observePinModified then redraws the shapes and
     * re-evaluates Save.
     */
    private fun observeLocationSelected() {
        subscriptions.add(
            view.locationSelections()
                .compose(ioTransformer())
                .subscribe({ geoJson ->
                    storeSelectedArea(geoJson)
                }, {
                    handleError(it)
                }))
    }
}
