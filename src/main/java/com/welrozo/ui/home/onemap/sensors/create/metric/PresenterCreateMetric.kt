/*
 * Presenter for the metric-creation screen. start subscribes to the view's streams: type picks and
 * text edits update selectedType, metricName and unitText, and type and name edits then recompute
 * whether save is enabled. A save click builds a SensorReading from those three fields, passes it
 * to the view's list data source to plot, and closes the screen. A close click closes directly
 * when nothing was entered, and otherwise shows a prompt.
 */
package com.welrozo.ui.home.onemap.sensors.create.metric

import app.analytics3.Analytics2
import app.ui.base2.BasePresenterImpl
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.sensor.SensorReading
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import app.prefs.FarmPreferences
import rx.Observable
import java.util.Locale

class PresenterCreateMetric(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenterImpl<CreateMetricView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    private var selectedType: SensorReading.Type? = null
    private var metricName = ""
    private var unitText = ""

    private fun refreshSaveEnabled() {
        getView().setSaveEnabled(isValid)
    }

    private fun handleClose() {
        if (isViewAttached) {
            // The name is checked untrimmed here, so a name of only spaces still shows the prompt
            // instead of closing; unit text never counts as input.
            if (hasPartialInput) {
                getView().showErrorMessage(R.string.create_metric_close_prompt)
            } else {
                getView().close()
            }
        }
    }

    private fun saveMetric() {
        val reading = SensorReading()
        reading.name = metricName
        // Locale.ROOT keeps the lowercased type text the same on every device locale, for example
        // under Turkish casing rules for I.
        reading.type = selectedType!!.toString().lowercase(Locale.ROOT)
        reading.unit = unitText
        getView().getListDataSource().plotReading(reading)
        getView().close()
    }

    val isValid: Boolean
        get() = metricName.trim().isNotEmpty() && selectedType != null

    private fun applyMetricType(type: SensorReading.Type) {
        selectedType = type
        getView().setMetricType(type)
        refreshSaveEnabled()
    }

    private fun observeMetricName() {
        val metricNameObservable: Observable<String> = getView()
            .metricNameChanges()
            .map { obj -> obj.toString() }.compose(ioTransformer())
        subscriptions.add(metricNameObservable.subscribe { name: String ->
            metricName = name
            refreshSaveEnabled()
        })
    }

    private fun observeMetricSelect() {
        // All four pickers feed one subscription, so whichever emits last sets the type.
        val selections: Observable<SensorReading.Type> = Observable.merge(
            getView().firstTypeSelections(),
            getView().secondTypeSelections(),
            getView().thirdTypeSelections(),
            getView().fourthTypeSelections()
        ).compose(ioTransformer())
        subscriptions.add(selections.subscribe { type: SensorReading.Type -> applyMetricType(type) })
    }

    private fun observeCloseClicks() {
        subscriptions.add(getView()
            .closeClicks()
            .compose(ioTransformer()).subscribe({ _: Void? -> handleClose() }) { cause: Throwable? ->
                this.handleError(
                    cause
                )
            })
    }

    private fun observeSaveClicks() {
        subscriptions.add(getView().saveClicks().compose(ioTransformer())
            .subscribe { _: Any? -> saveMetric() })
    }

    private fun observeUnitText() {
        val unitObservable: Observable<String> = getView()
            .unitTextChanges()
            .map { obj: CharSequence -> obj.toString() }
            .compose(ioTransformer())
        // Unit edits do not refresh the save button, because isValid ignores the unit.
        subscriptions.add(unitObservable.subscribe { s -> unitText = s })
    }

    private val hasPartialInput: Boolean
        get() = metricName.isNotEmpty() || selectedType != null

    /**
     * Every observer calls getView() when it subscribes, so start must run while a view is
     * attached.
     */
    public override fun start() {
        observeMetricSelect()
        observeMetricName()
        observeSaveClicks()
        observeUnitText()
        observeCloseClicks()
    }
}
