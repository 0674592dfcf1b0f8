/*
 * Loads and charts the history of one metric of a connected sensor. showSensor resolves the sensor
 * once and sends the names of its graphable readings to the view. Tab and metric picks then set
 * timeRange and selectedIndex and call loadHistory. loadHistory drops any in-flight request and
 * conversion task, then serves cached chart entries for the current key or fetches a
 * SensorHistoryResponse. A LoadSensorHistoryTask converts that response and hands the entries to
 * showReadings, which draws the chart and caches non-empty results.
 */
package com.welrozo.ui.home.onemap.sensors.history

import app.analytics3.Analytics2 as Analytics
import axis.ThreeDayValueFormatter
import axis.WeekValueFormatter
import axis.YearValueFormatter
import com.github.mikephil.charting.data.Entry as ChartEntry
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.response.sensors.SensorHistoryResponse
import com.welrozo.data.model.sensor.SensorReading
import com.welrozo.data.model.sensor.connected.ConnectedSensor
import app.chart.DecimalValueFormatter
import app.analytics2.ErrorHandler
import app.chart.ValueFormatter
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.mvp.BasePresenter
import rx.Observable
import rx.Subscription
import app.sensor.history.LoadSensorHistoryTask

class PresenterSensorHistory(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics,
    authStateManager: AuthStateManager
) : BasePresenter<SensorHistoryView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * The current conversion task and request, kept so the next load can cancel or remove them
     * before starting its own.
     */
    private var processingTask: LoadSensorHistoryTask? = null
    private var loadSubscription: Subscription? = null

    private var selectedIndex = 0
    /**
     * One of "THREE_DAY", "WEEK", "MONTH" or "YEAR", set from tab indices 0 to 3.
     */
    private var timeRange = "THREE_DAY"
    private val secondsPerDay = 86400
    private val graphTickCount = 6

    private var readings: List<SensorReading>? = null
    private var selectedSensor: ConnectedSensor? = null
    private val chartConfig = DecimalValueFormatter(0)
    /**
     * Chart entries keyed by cacheKey; entries are only removed by clearCache, and empty lists are
     * never stored.
     */
    private val cachedResponses: MutableMap<String, List<ChartEntry>> = HashMap()

    private val cacheKey: String
        get() = "${timeRange}_$selectedIndex"

    private val tickSpacing: Float
        get() = when (timeRange) {
            "WEEK", "MONTH" -> {
                // WEEK and MONTH share a seven-day spacing: 86400 × 7 / 6 = 100800 seconds between
                // ticks. YEAR gives 5256000 and THREE_DAY gives 43200.
                secondsPerDay * 7f / graphTickCount
            }

            "YEAR" -> {
                secondsPerDay * 365f / graphTickCount
            }

            "THREE_DAY" -> {
                (secondsPerDay * 3).toFloat() / graphTickCount
            }

            else -> {
                0f
            }
        }

    /**
     * Keeps only readings that canBeGraphed, with their names in the same order, so an index
     * chosen in the view's name list addresses the same reading. With no sensor both lists are
     * empty.
     */
    private val splitReadings: Pair<List<SensorReading>, List<String>>
        get() {
            val names: MutableList<String> = ArrayList()
            val split: MutableList<SensorReading> = ArrayList()
            val sensor = selectedSensor
            if (sensor != null) {
                for (reading in sensor.latestReadings) {
                    if (reading.canBeGraphed()) {
                        names.add(reading.name)
                        split.add(reading)
                    }
                }
            }
            return Pair(split, names)
        }

    private val selectedReading: SensorReading?
        get() {
            // Null when no sensor has been loaded or it has no graphable readings.
            if (readings.isNullOrEmpty()) {
                return null
            }
            return readings!![selectedIndex]
        }

    /**
     * MONTH reuses the week formatter, and any unknown range falls back to the three-day one.
     */
    private val createChartStyle: ValueFormatter
        get() = when (timeRange) {
            "WEEK" -> WeekValueFormatter()
            "YEAR" -> YearValueFormatter()
            "MONTH" -> WeekValueFormatter()
            "THREE_DAY" -> ThreeDayValueFormatter()
            else -> ThreeDayValueFormatter()
        }

    private var hasLoaded = false

    private fun processResponse(response: SensorHistoryResponse) {
        // Any earlier conversion is cancelled, so only the task for the newest response is
        // tracked.
        processingTask?.cancel()
        val preferences = accountPreferences
        val task = LoadSensorHistoryTask(
            preferences?.temperatureMeasurementUnit,
            selectedReading,
            response
        ) { readings: List<ChartEntry> -> this.showReadings(readings) }
        processingTask = task
        task.start()
    }

    private fun reportSwitchError(e: Throwable) {
        handleError(e)
    }

    public override fun start() {
        observeTabIndex()
        observeSwitchMetric()
    }

    /**
     * Hides the loading indicator before the shared error handling runs.
     */
    override fun handleError(e: Throwable) {
        if (isViewAttached) {
            view.setLoadingVisible(false)
        }
        super.handleError(e)
    }

    private fun observeSwitchMetric() {
        val selections: Observable<Int> = view.metricSelections().compose(ioTransformer())
        subscriptions.add(selections.subscribe(
            { index: Int -> setSelectedIndex(index) }
        ) { e: Throwable ->
            reportSwitchError(
                e
            )
        })
    }

    private fun observeTabIndex() {
        val tabs: Observable<Int> = view.timeRangeSelections().compose(ioTransformer())
        // An index outside 0 to 3 keeps the previous range but still reloads.
        subscriptions.add(tabs.subscribe { index: Int? ->
            when (index) {
                0 -> timeRange = "THREE_DAY"
                1 -> timeRange = "WEEK"
                2 -> timeRange = "MONTH"
                3 -> timeRange = "YEAR"
            }
            loadHistory()
        })
    }

    private fun showReadings(readings: List<ChartEntry>) {
        if (isViewAttached) {
            view.setLoadingVisible(false)
            val reading = selectedReading
            // Falls back to "METRIC" without account preferences; the chart gets an empty unit
            // when no reading is selected.
            val unit = if (reading != null) reading.getUnit(
                view.viewContext,
                accountPreferences?.temperatureMeasurementUnit ?: "METRIC"
            ) else null
            view.showChartData(
                readings,
                tickSpacing,
                createChartStyle,
                chartConfig,
                unit ?: ""
            )

            // Only cache non-empty responses
            if (readings.isNotEmpty()) {
                // The key is computed at display time from the current range and index, not from
                // those the request was made with.
                cachedResponses[cacheKey] = readings
            }
        }
    }

    private fun setSelectedIndex(index: Int) {
        // Re-selecting the current metric causes no reload.
        if (index != selectedIndex) {
            selectedIndex = index
            loadHistory()
        }
    }

    private fun loadSensor(sensorId: String) {
        // Only the first successful call resolves a sensor; later calls are ignored while
        // selectedSensor is set.
        if (isViewAttached && selectedSensor == null) {
            val sensor = dataManager.getSensor(sensorId)

            if (sensor == null || sensor.isManual) {
                handleError(IllegalStateException("Cannot show details for missing sensor"))
                return
            }
            // Manual sensors were rejected above, so the remaining sensor is cast to
            // ConnectedSensor.
            selectedSensor = sensor as ConnectedSensor
            val splitReadings = splitReadings
            readings = splitReadings.first
            // The view receives the current range and index so its tabs and metric list match the
            // presenter's state.
            view?.showMetrics(splitReadings.second, timeRange, selectedIndex)
        }
    }

    fun clearCache() {
        cachedResponses.clear()
    }

    fun loadHistory() {
        if (isViewAttached) {
            val reading = selectedReading
            val sensor = selectedSensor
            if (sensor == null || reading == null) {
                // For example, with a sensor loaded but no graphable readings, the message is
                // "Metric not found".
                val target = if (selectedSensor == null) "Sensor" else "Metric"
                handleError(IllegalStateException(String.format("%s not found", target)))
                // An empty list hides the loading indicator and clears the chart, and it is not
                // cached.
                showReadings(ArrayList())
                return
            }
            view?.setLoadingVisible(true)
            // Drops the previous request's subscription so an older response is not tracked
            // alongside the new one.
            val existing = loadSubscription
            if (existing != null) {
                subscriptions.remove(existing)
                loadSubscription = null
            }
            processingTask?.cancel()
            processingTask = null
            // A cache hit skips both the request and the conversion task.
            if (cachedResponses.containsKey(cacheKey)) {
                hasLoaded = true
                showReadings(cachedResponses[cacheKey]!!)
            } else {
                val observable = dataManager.getSensorHistory(
                    farm.uuid,
                    sensor.farmIntegrationUUID!!,
                    sensor.id!!,
                    reading.id,
                    timeRange
                ).compose(ioToMainTransformer())
                val subscription = observable.subscribe(
                    { response: SensorHistoryResponse ->
                        if (isViewAttached) {
                            hasLoaded = true
                            processResponse(response)
                        }
                    }) { e: Throwable ->
                    handleLoadError(e)
                }
                loadSubscription = subscription
                subscriptions.add(subscription)
            }
        }
    }

    private fun handleLoadError(e: Throwable) {
        // Marks loading finished even on failure.
        hasLoaded = true
        handleError(e)
    }

    fun showSensor(sensorId: String) {
        loadSensor(sensorId)
    }
}
