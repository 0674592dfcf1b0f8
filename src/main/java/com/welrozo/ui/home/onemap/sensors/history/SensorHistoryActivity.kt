/*
 * Shows the recorded history of one sensor as a line chart, with tabs for the time range and a
 * spinner for the metric. On every resume, the sensor id from the intent extras goes to the
 * injected presenter: its cache is cleared first, then it is asked to show the sensor and load its
 * history. Screen state comes in through showMetrics and showChartData. User choices go the other
 * way as streams of positions from the tab bar and from mSwitchMetricPublisher. Tapping a point
 * shows its time in a label placed over that point, and new data or the C0 callback hides the
 * label.
 */
package com.welrozo.ui.home.onemap.sensors.history

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import com.welrozo.R
import com.welrozo.ui.views.tabbar.BaseTabItem
import com.welrozo.ui.views.tabbar.TabItem
import app.views.tabbar.CapsTabView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

import app.chart.ValueFormatter
import com.github.mikephil.charting.data.Entry as ChartEntry
import com.github.mikephil.charting.data.LineData as LineChartData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet as ChartDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener as ChartValueSelectedListener
import com.github.mikephil.charting.renderer.XAxisRenderer as CustomXAxisRenderer
import timber.log.Timber
import app.mvp.BasePresenter
import mvp.MvpActivity
import snackbar.SnackbarUtils
import app.util.DateUtils

import kotlinx.android.synthetic.main.activity_sensor_history.*

import rx.Observable
import rx.subjects.PublishSubject

import kotlin.math.max
import kotlin.math.min

class SensorHistoryActivity : MvpActivity(), SensorHistoryView, ChartValueSelectedListener, OnChartGestureListener {

    /**
     * Carries spinner positions out through metricSelections(). As a PublishSubject it does not
     * replay, so only subscribers present when a position is emitted receive it.
     */
    private val mSwitchMetricPublisher = PublishSubject.create<Int>()

    /**
     * Set by getComponent().inject(this) in injectDependencies. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: PresenterSensorHistory

    override fun getPresenter(): BasePresenter<*> = mPresenter

    override fun getLayoutResId() = R.layout.activity_sensor_history

    override fun getMvpComponentName(): String = "sensor_history"

    fun getCoordinatorLayout(): View = coordinator_layout

    override fun injectDependencies()  {
        super.injectDependencies()
        getComponent().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so coming back to the screen requests the
        // history again after clearCache.
        loadSensorIdFromIntent()
    }

    private fun loadSensorIdFromIntent() {
        val extras = intent.extras
        val sensorId = extras?.getString("EXTRA_SENSOR_ID")
        // If the EXTRA_SENSOR_ID extra is missing, or there are no extras at all, the presenter is
        // not called.
        if (sensorId != null) {
            mPresenter.clearCache()
            mPresenter.showSensor(sensorId)
            mPresenter.loadHistory()
        }
    }

    override fun initViews() {
        setupToolbar()

        setupTimeRangeTabs()
        setupChart()
    }

    override fun setLoadingVisible(visible: Boolean) {
        // The safe call does nothing when loading_view is null.
        loading_view?.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Emits tab positions 0 to 3 in the order the tabs are built in setupTimeRangeTabs.
     */
    override fun timeRangeSelections(): Observable<Int> = tabbar.observeTabPosition()

    override fun metricSelections(): Observable<Int> {
        return mSwitchMetricPublisher
    }

    override fun showMetrics(availableMetrics: List<String>, timeRange: String, selectedIndex: Int) {
        selectTimeRangeTab(timeRange)
        setupMetricSpinner(availableMetrics, selectedIndex)
    }

    /**
     * The chart is rebuilt from scratch. Its data is first set to null; a single line data set,
     * the axis formatters and the unit label are then added only for a non-empty list. Finally the
     * time label is hidden and the chart is shown and redrawn.
     */
    override fun showChartData(data: List<ChartEntry>, granularity: Float, xFormatter: ValueFormatter, yFormatter: ValueFormatter, unit: String) {
        data_chart.g()
        data_chart.setData(null)

        // With an empty list the chart keeps null data, so the no-data text configured in
        // setupChart is drawn instead.
        if (!data.isEmpty()) {
            val set = LineDataSet(data, "DataSet 1")
            set.l0(1f)
            set.b0(ContextCompat.getColor(this, R.color.accent))
            set.k0(ContextCompat.getColor(this, R.color.remove_color))
            set.c0(false)
            set.n0(false)
            set.m0(false)
            set.d0(false)

            val dataSets = ArrayList<ChartDataSet>()
            dataSets.add(set)
            val lineData = LineChartData(dataSets)
            data_chart.setData(lineData)

            val xAxis = data_chart.getXAxis()
            xAxis.setGranularity(granularity)
            xAxis.setValueFormatter(xFormatter)
            data_chart.getAxisLeft().setValueFormatter(yFormatter)
            data_unit_label.visibility = View.VISIBLE
            data_unit_label.text = unit
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // between empty and filled results.
            data_unit_label.visibility = View.INVISIBLE
        }
        data_chart.getOnTouchListener().d(null)
        data_chart.p(null)

        // Hides any time label left from an earlier selection, which described the data just
        // replaced.
        onNothingSelected()
        data_chart.visibility = View.VISIBLE
        data_chart.D()
        data_chart.v()
        data_chart.invalidate()
    }

    private fun selectTimeRangeTab(range: String) {
        // The names must match these four exactly; any other string leaves the current tab
        // unchanged.
        when (range) {
            "THREE_DAY" -> tabbar.selectTab(0, false)
            "WEEK" -> tabbar.selectTab(1, false)
            "MONTH" -> tabbar.selectTab(2, false)
            "YEAR" -> tabbar.selectTab(3, false)
        }
    }

    private fun setupMetricSpinner(metrics: List<String>, selectedIndex: Int) {
        // A new adapter is built on each call, and the positions the listener emits index into
        // this metrics list.
        val adapter = ArrayAdapter(this, R.layout.item_dropbown_sensor_metric, metrics)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        metric_spinner.setAdapter(adapter)
        metric_spinner.setSelection(selectedIndex)
        metric_spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Forwards the raw position to whoever is subscribed to metricSelections().
                mSwitchMetricPublisher.onNext(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        val actionBar = getSupportActionBar()
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(false)

        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_action_arrow_back)
        upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.accent_dark), PorterDuff.Mode.SRC_ATOP)
        actionBar?.setHomeAsUpIndicator(upArrow)
        // Navigation clicks run onBackPressed, so the up arrow behaves like back.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * The tab order here fixes the position mapping used by timeRangeSelections and
     * selectTimeRangeTab: 0 is three day, 1 week, 2 month, 3 year.
     */
    private fun setupTimeRangeTabs() {
        val threeDayTab: BaseTabItem = CapsTabView(viewContext)
        threeDayTab.setTitle(getString(R.string.sensors_three_day))
        val weekTab: BaseTabItem = CapsTabView(viewContext)
        weekTab.setTitle(getString(R.string.sensors_week))
        val monthTab: BaseTabItem = CapsTabView(viewContext)
        monthTab.setTitle(getString(R.string.sensors_month))
        val yearTab: BaseTabItem = CapsTabView(viewContext)
        yearTab.setTitle(getString(R.string.sensors_year))
        tabbar.initializeTabs(arrayOf<TabItem>(threeDayTab, weekTab, monthTab, yearTab))
    }

    private fun setupChart() {
        data_chart.getDescription().g(false)
        data_chart.setDragEnabled(true)
        data_chart.getLegend().g(false)

        data_chart.setBackgroundColor(Color.WHITE)
        data_chart.setTouchEnabled(true)
        data_chart.setDrawGridBackground(false)
        data_chart.setScaleEnabled(true)
        data_chart.setPinchZoom(true)
        data_chart.setOnChartValueSelectedListener(this)
        data_chart.setOnChartGestureListener(this)

        val mv = SensorMarkerView(this, R.layout.view_chart_marker)
        mv.setChartView(data_chart)
        data_chart.setMarker(mv)

        data_chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
        data_chart.getAxisRight().g(false)
        data_chart.setExtraBottomOffset(16f)
        // The X axis renderer is built from the chart's viewport handler, its X axis and the value
        // the chart returns for the LEFT axis dependency, the side that keeps its axis enabled.
        data_chart.setXAxisRenderer(CustomXAxisRenderer(data_chart.getViewPortHandler(), data_chart.getXAxis(), data_chart.a(YAxis.AxisDependency.LEFT)))
        data_chart.setNoDataText(getString(R.string.sensors_no_data))
        // paint used for the "no data" text
        val paint = data_chart.n(7)
        paint.setColor(ContextCompat.getColor(this, R.color.gray_darker))
        // Paint text size is in pixels, so it is not scaled for screen density.
        paint.setTextSize(40f)
    }

    override fun showErrorMessage(message: String?) {
        // The message may be null and is passed on unchanged.
        SnackbarUtils.show(getCoordinatorLayout(), message)
    }

    /**
     * These empty bodies exist only to satisfy OnChartGestureListener.
     */
    override fun a3(event: MotionEvent?) {}

    override fun n5(event: MotionEvent?, startScaleX: Float, startScaleY: Float) {}

    override fun Q9(event: MotionEvent?) {}

    override fun k8(event: MotionEvent?, velocityX: Float, velocityY: Float) {}

    override fun J8(event: MotionEvent?) {}

    override fun onChartFling(event: MotionEvent?, event2: MotionEvent?, distanceX: Float, distanceY: Float) {}

    override fun a6(event: MotionEvent?, gesture: ChartTouchListener.ChartGesture?) {}

    /**
     * Hides the selected-time label whenever the chart calls this method.
     */
    override fun C0(event: MotionEvent?, gesture: ChartTouchListener.ChartGesture?) {
        selected_value_label.setVisibility(View.INVISIBLE)
    }

    override fun onValueSelected(entry: ChartEntry?, highlight: Highlight?)  {
        try {
            // Entry x values are read as Unix times; the Float is truncated to Long before
            // formatting.
            val unixTime = entry?.getX()?.toLong()
            selected_value_label.text = DateUtils.formatTimeDate(unixTime)
            // measure(0, 0) uses unspecified size specs, giving the text's natural width before
            // layout so the label can be centred.
            selected_value_label.measure(0, 0)
            val textWidth = selected_value_label.getMeasuredWidth()

            selected_value_label.setVisibility(View.VISIBLE)

            // centre the label on the highlighted point, kept inside the chart's bounds
            val xPos = max(0f, highlight!!.getXPx() - textWidth / 2)
            // Take a chart at x 0, 1000 px wide, and a 120 px label. A highlight at 50 px gives
            // max(0, 50 - 60) = 0. One at 980 px gives min(920, 880) = 880. textWidth / 2 is
            // integer division, so a 121 px label uses 60.
            val left = min(xPos, data_chart.getX() + data_chart.getWidth() - textWidth)

            selected_value_label.setX(left)
        } catch (e: Exception) {
            // Any failure, such as a null highlight reaching the !! above, hides the label and
            // logs the error instead of escaping the callback.
            selected_value_label.visibility = View.INVISIBLE
            e.printStackTrace()
            Timber.e(e)
        }
    }

    override fun onNothingSelected() {
        // Also called directly from showChartData to clear the label when data changes.
        selected_value_label.setVisibility(View.INVISIBLE)
    }

}
