/*
 * Declares the contract for the manual sensor creation screen. Streams of user actions (pin,
 * location, metrics, title, save, close) flow out to a presenter, and calls such as showMetrics,
 * showShapes and setSaveEnabled carry its state back.
 */
package com.welrozo.ui.home.onemap.sensors.create.manual

import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.sensor.SensorReading
import geometry2.GeometryEntry
import app.ui.base2.ScreenView
import rx.Observable

interface CreateManualSensorView : ScreenView {
    fun placePinClicks(): Observable<Void>
    fun showErrorMessage(errorStringRes: Int)
    fun addMetricClicks(): Observable<Void>
    fun locationSelections(): Observable<AreaGeoJson<*>>
    fun metricCreations(): Observable<SensorReading>
    fun noteTitleChanges(): Observable<CharSequence>
    fun saveClicks(): Observable<String>
    fun closeScreen()
    fun closeScreenClicks(): Observable<Void>
    fun setSaveEnabled(isEnabled: Boolean)
    /**
     * Emits the list position of the metric to remove.
     */
    fun metricDeletions(): Observable<Int>
    fun pinDeletions(): Observable<Int>
    fun getTitle(): String
    fun showMetrics(metrics: List<SensorReading>, temperatureMeasurementUnit: String)
    fun showShapes(shapes: List<GeometryEntry>)
}
