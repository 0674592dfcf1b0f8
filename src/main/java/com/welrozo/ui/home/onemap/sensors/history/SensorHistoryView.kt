/*
 * Contract for the sensor history screen. It receives metric names, a time range name and chart
 * entries, and it exposes tab and metric choices as position streams.
 */
package com.welrozo.ui.home.onemap.sensors.history

import app.chart.ValueFormatter
import com.github.mikephil.charting.data.Entry as ChartEntry
import app.mvp.MvpView
import rx.Observable

interface SensorHistoryView : MvpView {

    fun showMetrics(availableMetrics: List<String>, timeRange: String, selectedIndex: Int)

    fun timeRangeSelections(): Observable<Int>

    fun metricSelections(): Observable<Int>

    fun showChartData(data: List<ChartEntry>, granularity: Float, xFormatter: ValueFormatter, yFormatter: ValueFormatter, unit: String)
}
