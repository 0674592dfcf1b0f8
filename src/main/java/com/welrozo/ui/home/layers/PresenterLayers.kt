/*
 * Builds and shows the farm's map layers and keeps them in step with the user's toggles. On start,
 * the presenter subscribes to the view's layer-state stream. After a 300 ms delay it runs
 * LoadJalnoLorTask, which gathers notes, features, fields, sensors and herds.
 * FarmLayerFactory.createLayers turns that data into layers on the io scheduler, and the result is
 * delivered on the main thread. Each toggle first updates the session flags and the parent or
 * child group state, and only then does the view redraw. Retrofit failures show the empty state,
 * and any other error goes to the base presenter.
 */
package com.welrozo.ui.home.layers

import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.api.RetrofitException
import com.welrozo.data.model.feature.FeatureModel
import com.welrozo.data.model.feature.FeatureTypeModel
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.data.model.integrations.SensorFarmIntegration
import com.welrozo.data.model.layer.BaseLayer
import com.welrozo.data.model.layer.LayerIconGroup
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.sensor.Sensor
import com.welrozo.ui.home.onemap.dashboard.utils.LoadJalnoLorTask
import app.analytics2.ErrorHandler
import app.prefs.FarmPreferences
import app.layers.FarmLayerFactory
import timber.log.Timber
import app.mvp.BasePresenter
import app.navigation.Navigator
import rx.Observable
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import app.analytics3.Analytics2
import app.util.AppUtils

class PresenterLayers(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analyticsService: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenter<LayersView>(farmStore, dataManager, navigator, errors, analyticsService, authStateManager) {

    private val repository = FarmLayerFactory()
    /**
     * Holds the load that is currently running, so that a repeated load cancels the earlier task
     * before it starts a new one.
     */
    private var loadTask: LoadJalnoLorTask? = null

    /**
     * A group layer pushes its value down to its sublayers, while a plain layer stores its on/off
     * state in the session under its key and then updates its parent.
     */
    private fun applyLayerChange(layer: BaseLayer) {
        if (layer is LayerIconGroup) {
            // update sublayers to match the group's value
            layer.setSublayersBasedOnValue(session)

        } else {
            // update session flag to match new layer state (on/off)
            session.setFlag(layer.key, layer.isOn)

            // layer has a parent/'Layer Icon Group', so we propagate new value
            if (layer.hasParent()) {
                // Turning a child on always turns its parent on, but turning a child off only
                // makes a LayerIconGroup parent recompute its value from its children.
                if (layer.isOn) {
                    // ensure that parent is turned on
                    layer.parent.isOn = true

                } else {
                    if (layer.parent is LayerIconGroup) {
                        // reset 'parent' flag based on presence of children
                        (layer.parent as LayerIconGroup).setValueBaseOnSublayers()
                    }
                }
            }
        }
    }

    private fun handleLayersData(
        noteItems: List<Any>,
        features: List<FeatureModel>,
        featureTypes: List<FeatureTypeModel>,
        fields: List<FieldModel>,
        fieldUsages: List<FieldUsageModel>,
        sensors: List<Sensor>,
        herds: List<HerdModel>
    ) {
        // The view!! and farm!! calls here are only reached from onLoadFinished after an
        // isViewAttached check, so this method assumes an attached view and a loaded farm.
        val task = repository.createLayers(
            context = view!!.viewContext,
            farm = farm!!,
            farmStore = session,
            users = farm!!.farmUsersActive,
            notes = noteItems,
            features = features,
            featureTypes = featureTypes,
            fields = fields,
            fieldUsages = fieldUsages,
            sensors = sensors,
            herds = herds
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The layers are built on a background thread, so the view may have detached
                    // by the time the result arrives.
                    if (isViewAttached) {
                        view?.setLoadingVisible(false)
                        view?.showLayers(it)

                        // showLayers runs even for an empty result, and showEmptyState follows it.
                        if (it.isEmpty()) {
                            view?.showEmptyState()
                        }
                    }
                }, {
                    if (isViewAttached) {
                        view?.setLoadingVisible(false)
                        handleError(it)
                    }
                })

        subscriptions.add(task)
        Observable.just(task)
    }

    private fun loadJalnoLor() {
        view?.setLoadingVisible(true)

        // Cancel the task from an earlier call so that only the latest load calls back into
        // handleLayersData.
        loadTask?.cancel()
        loadTask = LoadJalnoLorTask(view!!.viewContext, dataManager, session, LoadJalnoLorTask.LoadType.ALL, object : LoadJalnoLorTask.NoOpLoadListener() {

            override fun onLoadFinished(result: LoadJalnoLorTask.LoadResultBuilder) {
                if (isViewAttached) {
                    // The result keeps feature types and field usages in maps, and the factory
                    // takes their values as lists.
                    val featureTypes = ArrayList(result.featureTypes.values)
                    val fieldUsages = ArrayList(result.fieldUsages.values)
                    handleLayersData(result.noteItems, result.features, featureTypes, result.fields, fieldUsages, result.sensorIntegrations.toSensors(), result.herds)
                }
            }

            // Flattens the sensors of every integration into a single list, so an empty
            // integration list gives an empty sensor list.
            private fun List<SensorFarmIntegration>.toSensors(): List<Sensor> {
                val sensors = mutableListOf<Sensor>()
                this.forEach { sensors.addAll(it.sensors) }
                return sensors
            }
        })
        loadTask!!.start()
    }

    private fun observeLayerStateChanged() {
        // Every emitted layer is applied to the session and hierarchy first, and refreshLayers
        // runs only after that, so the redraw sees the new state.
        subscriptions.add(view!!.observeLayerState()
            .compose(ioTransformer())
            .subscribe({
                applyLayerChange(it)
                view?.refreshLayers()

            }, { handleError(it) })
        )
    }

    override fun start() {
        // Subscribing before the delayed load lets toggles be handled even while the data is still
        // loading.
        observeLayerStateChanged()

        // Load farm data after a short delay
        AppUtils.runOnMainThreadDelayed({
            // The view can detach during the 300 ms wait, and loadJalnoLor uses view!!.
            if (isViewAttached) {
                loadJalnoLor()
            }
        }, 300)
    }

    override fun handleError(throwable: Throwable) {
        // Network failures are logged and turned into the empty state instead of going through the
        // base error handling.
        if (throwable is RetrofitException) {
            Timber.tag(componentName).e(throwable as Throwable)
            throwable.printStackTrace()

            view?.showEmptyState()

        } else {
            super.handleError(throwable)
        }
    }
}
