/*
 * The contract between the metric-creation screen and its presenter. The view supplies Observables
 * for four type pickers, name and unit text, and save and close clicks. It accepts commands to
 * show the chosen type, toggle save, show a message or close.
 */
package com.welrozo.ui.home.onemap.sensors.create.metric

import app.ui.base2.ScreenView
import com.welrozo.data.model.sensor.SensorReading
import rx.Observable

interface CreateMetricView : ScreenView {
    fun firstTypeSelections(): Observable<SensorReading.Type>
    fun secondTypeSelections(): Observable<SensorReading.Type>
    fun thirdTypeSelections(): Observable<SensorReading.Type>
    fun fourthTypeSelections(): Observable<SensorReading.Type>
    fun metricNameChanges(): Observable<CharSequence>
    fun unitTextChanges(): Observable<CharSequence>
    fun setMetricType(type: SensorReading.Type)
    fun saveClicks(): Observable<*>
    fun closeClicks(): Observable<Void>
    fun close()
    fun setSaveEnabled(enabled: Boolean)
    fun showErrorMessage(messageResId: Int)
}
