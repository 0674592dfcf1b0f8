/*
 * Fragment for a form that creates a manual sensor, with a title field, a horizontal list of
 * placed shapes and a list of metric rows. User actions become RxJava streams that the presenter
 * subscribes to; some are PublishSubjects fed by callbacks, and others are RxBinding click and
 * text streams. The presenter pushes state back through showShapes, showMetrics, setSaveEnabled
 * and showErrorMessage. The toolbar and save button exist only after loadData, and methods that
 * call requireView need the fragment's view to be created first.
 */
package com.welrozo.ui.home.onemap.sensors.create.manual

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sensorreading.SensorReadingView
import app.ui.base2.BaseFragment
import com.welrozo.R
import com.welrozo.ResourceIds
import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.sensor.SensorReading
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter
import com.welrozo.ui.views.ToolbarButton
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView
import app.shapes.FieldsPickerListener
import geometry2.GeometryEntry
import app.recycler.MultiTypeAdapter
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription as SubscriptionBag
import com.jakewharton.rxbinding.widget.RxTextView as RxTextViews
import com.jakewharton.rxbinding.view.RxView

class CreateManualSensorFragment : BaseFragment(), CreateManualSensorView, FieldsPickerListener,
    SensorReadingView {


    companion object {

        /**
         * Attaches an empty arguments Bundle, so the fragment needs no parameters to be recreated.
         */
        fun create(): CreateManualSensorFragment {
            val args = Bundle()
            val fragment = CreateManualSensorFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must be assigned before initViews, loadData or logScreenEvent run, because each of them
     * reaches it directly or through getPresenter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: PresenterCreateManualSensor

    override fun getLayoutResId(): Int = R.layout.fragment_sensor_create
    override fun getMvpComponentName(): String = "create_monitoring_site"

    /**
     * Holds the delete-click subscriptions of the current metric rows, so they can be dropped when
     * the rows are rebuilt or the view is destroyed.
     */
    private val subscriptions = SubscriptionBag()

    private var shapesAdapter: MultiTypeAdapter<Any>? = null

    /**
     * Carries the title text as it stood at the moment the save button was clicked.
     */
    private val saveClickSubject = PublishSubject.create<String>()
    /**
     * Fed by the toolbar's navigation icon and by isRefreshing. As a PublishSubject it delivers
     * only events emitted after a subscriber attaches.
     */
    private val closeRequestSubject = PublishSubject.create<Void>()
    /**
     * Fed by the shape adapter's delete callback, whose argument is cast to Int before it is
     * emitted.
     */
    private val pinDeleteSubject = PublishSubject.create<Int>()
    private val areaSelectedSubject = PublishSubject.create<AreaGeoJson<*>>()
    private val metricCreatedSubject = PublishSubject.create<SensorReading>()
    /**
     * Emits the row index that was captured when showMetrics built that row.
     */
    private val metricDeleteSubject = PublishSubject.create<Int>()
    /**
     * Stays null until loadData inflates the toolbar, so setSaveEnabled does nothing before then.
     */
    private var saveButton: ToolbarButton? = null

    override fun initViews() {
        initRecyclerView()
    }

    /**
     * The list scrolls horizontally, and a click on the list itself is rerouted to the place-pin
     * button.
     */
    private fun initRecyclerView() {
        val context = getContext()
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        shapesAdapter = MultiTypeAdapter(context,
                ShapeAdapter({ pinDeleteSubject.onNext(it as Int) }, true, getPresenter().accountPreferences))

        requireView().findViewById<TouchyRecyclerView>(R.id.sites_rv).apply {
            layoutManager = mLayoutManager
            adapter = shapesAdapter
            setClickListener({
                // performClick fires the button's own listener, so these taps arrive on the same
                // placePinClicks stream as direct button taps.
                performPlacePinButtonClick()
            }, false)
        }
    }

    private fun performPlacePinButtonClick() {
        requireView().findViewById<LinearLayout>(R.id.placePinBtn).performClick()
    }

    override fun isRefreshing(): Boolean {
        closeRequestSubject.onNext(null)
        return true
    }

    /**
     * Each call builds a new click stream bound to the current view, so it must be called after
     * the view exists.
     */
    override fun placePinClicks(): Observable<Void> {
        return RxView.clicks(requireView().findViewById<LinearLayout>(R.id.placePinBtn))
    }

    override fun addMetricClicks(): Observable<Void> {
        return RxView.clicks(requireView().findViewById<LinearLayout>(R.id.addMetricBttn))
    }

    override fun locationSelections(): Observable<AreaGeoJson<*>> {
        return areaSelectedSubject
    }

    override fun showOfflineState() {
        presenter.inject(this)
    }

    override fun metricCreations(): Observable<SensorReading> {
        return metricCreatedSubject
    }

    override fun logScreenEvent() {
        super.logScreenEvent()
        mPresenter.trackEventName("create_manual_sensor")
    }

    /**
     * Rebuilds the shared map toolbar from scratch on each call. It returns early when the
     * fragment is not attached to a context.
     */
    override fun loadData() {
        val context = context ?: return
        val toolbar = listDataSource.getMapToolbar()

        // Clears the previous toolbar content so that repeated calls do not stack inflated
        // layouts.
        toolbar.removeAllViewsInLayout()

        val view = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, toolbar, false)
        toolbar.addView(view)

        val title = view.findViewById<View>(R.id.toolbar_title) as TextView
        title.setText(R.string.create_manual_sensor_title)

        saveButton = view.findViewById<ToolbarButton>(R.id.toolbar_far_right_bttn) as ToolbarButton

        saveButton?.primary = true
        saveButton?.text = getString(R.string.create_note_save)
        saveButton?.setOnClickListener {
            // The title is read at click time; if the view or the field is gone, nothing is
            // emitted.
            getView()?.findViewById<EditText>(R.id.monitoringSiteTitle)?.let {
                saveClickSubject.onNext(it.text.toString())
            }
        }

        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        toolbar.setNavigationOnClickListener { closeRequestSubject.onNext(null) }

        // Sets the initial enabled state from the presenter's validation, because the button did
        // not exist when earlier updates could have been pushed.
        setSaveEnabled(getPresenter().isFormValid())
    }

    override fun getViewContext(): Context? = context

    override fun getTitle(): String = requireView().findViewById<EditText>(R.id.monitoringSiteTitle).text.toString()

    /**
     * RxBinding textChanges emits the current text when subscribed and then every later edit.
     */
    override fun noteTitleChanges(): Observable<CharSequence> = RxTextViews.textChanges(requireView().findViewById<EditText>(R.id.monitoringSiteTitle))

    override fun saveClicks(): Observable<String> = saveClickSubject

    override fun closeScreen() {
        listDataSource.closeFragment(this)
    }

    override fun closeScreenClicks(): Observable<Void> = closeRequestSubject

    override fun getPresenter(): PresenterCreateManualSensor = mPresenter

    override fun setSaveEnabled(status: Boolean) {
        saveButton?.setEnabledAndStyle(status)
    }

    /**
     * Replaces every metric row and its delete stream. For example, three readings produce rows
     * with indexes 0, 1 and 2, and tapping delete on the second row emits 1 on metricDeletions.
     * Because the indexes are fixed when the rows are built, the list has to be shown again after
     * a deletion so that the indexes match the new positions.
     */
    override fun showMetrics(sensorReadings: List<SensorReading>, temperaturePreference: String) {
        val container = requireView().findViewById<LinearLayout>(R.id.layoutMetrics)
        container.removeAllViews()

        // CompositeSubscription.clear unsubscribes the old rows' streams but keeps the bag usable
        // for new adds, which unsubscribe would not.
        subscriptions.clear()
        sensorReadings.forEachIndexed { index, sensorReading ->
            val view = LayoutInflater.from(getViewContext())
                    .inflate(R.layout.item_sensor_monitoring_site_metric, container, false)
            val viewHolder = CreateManualSensorFragment.EditMetricValueViewHolder(view)
            viewHolder.bind(sensorReading.name, sensorReading.unit, sensorReading.type, temperaturePreference)
            container.addView(viewHolder.itemView)

            subscriptions.add(viewHolder.observeDeleteClicks(index)
                    .subscribe(metricDeleteSubject::onNext))
        }
    }

    override fun onDestroyView() {
        // Drops the row subscriptions before the views they observe are destroyed.
        subscriptions.clear()
        super.onDestroyView()
    }

    /**
     * Replaces the adapter contents completely. An empty list hides the recycler and shows the
     * empty-state text; a non-empty list does the opposite.
     */
    override fun showShapes(shapes: List<GeometryEntry>) {
        shapesAdapter?.clearItems()
        shapesAdapter?.addItems(shapes)
        shapesAdapter?.notifyDataSetChanged()
        requireView().findViewById<TouchyRecyclerView>(R.id.sites_rv).visibility = if (shapes.isNotEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.sites_empty_tv).visibility = if (shapes.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun onShapeSelected(geoJson: AreaGeoJson<*>, showAllVisibleFields: Boolean) {
        // Only the selected geometry is forwarded to the presenter.
        areaSelectedSubject.onNext(geoJson)
    }

    override fun onSensorReading(sensorReading: SensorReading) {
        metricCreatedSubject.onNext(sensorReading)
    }

    override fun hideLoading2() {}

    override fun metricDeletions(): Observable<Int> = metricDeleteSubject

    override fun pinDeletions(): Observable<Int> {
        return pinDeleteSubject
    }

    /**
     * The discard button closes the screen. The continue button only dismisses the dialog, because
     * the listener has no branch for it.
     */
    override fun showErrorMessage(res: Int) {
        val listener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> closeScreen()
            }
        }

        val builder = AlertDialog.Builder(activity)
        builder.setMessage(getString(res))
                .setPositiveButton(getString(R.string.create_note_discard), listener)
                .setNegativeButton(getString(R.string.create_note_continue), listener)
                .show()
    }

    /**
     * A plain wrapper around one inflated metric row, built by hand in showMetrics rather than by
     * a RecyclerView adapter.
     */
    class EditMetricValueViewHolder(val itemView: View) {

        private val nameTV: TextView = itemView.findViewById(R.id.tv_metric_name)
        private var metricType: String? = null
        private val deleteImageView: ImageView = itemView.findViewById(R.id.bttnDelete)

        /**
         * The unit symbol is passed in as updateUnitLabel's metricValue argument.
         */
        fun bind(metricName: String, metricUnitSymbol: String, metricType: String, temperaturePreference: String) {
            this.metricType = metricType
            updateUnitLabel(metricName, metricUnitSymbol, metricType, temperaturePreference)
        }

        /**
         * Chooses the unit suffix for the row label. Type names match without regard to case, but
         * only the exact string FAHRENHEIT selects Fahrenheit, so a lowercase "fahrenheit" or a
         * null preference gives Celsius. Percentage types always use the percent symbol, and other
         * types keep the supplied unit.
         */
        private fun updateUnitLabel(metricName: String, metricValue: String, metricType: String, temperaturePreference: String?) {
            var metricUnit: String? = metricValue

            if (SensorReading.Type.TEMPERATURE.name.equals(metricType, ignoreCase = true)) {
                metricUnit = if ("FAHRENHEIT" == temperaturePreference) {
                    itemView.context.getString(R.string.sensors_symbol_fahrenheit)
                } else {
                    itemView.context.getString(R.string.sensors_symbol_celsius)
                }
            } else if (SensorReading.Type.PERCENTAGE.name.equals(metricType, ignoreCase = true)) {
                metricUnit = itemView.context.getString(R.string.sensors_symbol_percentage)
            } else if (TextUtils.isEmpty(metricUnit)) {
                // A null or empty unit becomes an empty string, which leads to no suffix below.
                metricUnit = ""
            }

            val nameWithSymbol = StringBuilder(metricName)
            // A suffix is added only when a unit is present, separated by a space and wrapped by
            // the sensors_metric_unit format string.
            if (!TextUtils.isEmpty(metricUnit)) {
                nameWithSymbol.append(" ")
                nameWithSymbol.append(String.format(itemView.context.getString(R.string.sensors_metric_unit), metricUnit))
            }
            nameTV.text = nameWithSymbol.toString()
        }

        /**
         * Each click is mapped to the fixed index given here, not to the row's current position.
         */
        fun observeDeleteClicks(index: Int): Observable<Int> {
            return RxView.clicks(deleteImageView)
                    .map { index }
        }
    }
}
