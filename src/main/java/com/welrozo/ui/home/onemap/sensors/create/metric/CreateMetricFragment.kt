/*
 * Shows a form for creating a sensor metric with a name, a unit and one of four reading types, and
 * exposes the user's actions as Rx observables. loadData rebuilds the shared map toolbar with a
 * title, a Done button and a close icon. Clicks on those controls are pushed into PublishSubjects,
 * which reach subscribers through saveClicks and closeClicks. Callers update the screen through
 * setSaveEnabled, setMetricType, showErrorMessage and close. The text and row-click observables
 * look up views with requireView, so they can only be requested once the layout exists.
 */
package com.welrozo.ui.home.onemap.sensors.create.metric

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import app.ui.base2.BaseFragment
import com.welrozo.R
import com.welrozo.ResourceIds
import com.welrozo.data.model.sensor.SensorReading
import com.welrozo.ui.views.ToolbarButton
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Observable
import rx.subjects.PublishSubject

class CreateMetricFragment : BaseFragment(), CreateMetricView {
    companion object {
        /**
         * The fragment gets an empty argument Bundle, so it needs no input to be created.
         */
        fun createInstance(): CreateMetricFragment {
            val args = Bundle()
            val fragment = CreateMetricFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This is lateinit, so reading it before it is assigned throws; getPresenter, loadData and
     * logScreenEvent all read it.
     */
    lateinit var mPresenter: PresenterCreateMetric

    private var doneButton: ToolbarButton? = null
    /**
     * A PublishSubject only delivers to current subscribers, so a Done click made before anything
     * subscribes to saveClicks is dropped.
     */
    private val saveSubject = PublishSubject.create<Void>()

    override fun loadData() {
        // If the fragment is not attached to a context, the toolbar is left as it was.
        val ctx = context ?: return

        val toolbar = listDataSource.getMapToolbar()
        // The map toolbar is shared, so it is cleared before inflating this screen's layout;
        // otherwise views from earlier screens would pile up.
        toolbar.removeAllViewsInLayout()
        val toolView = LayoutInflater.from(ctx).inflate(R.layout.toolbar_fragment_one_map, toolbar, false)
        toolbar.addView(toolView)
        toolView.findViewById<TextView>(R.id.toolbar_title)
                .setText(R.string.create_metric_title)

        doneButton = toolView.findViewById<View>(R.id.toolbar_far_right_bttn) as ToolbarButton
        doneButton?.setPrimary(false)
        doneButton?.text = getString(R.string.other_done)
        doneButton?.setOnClickListener {
            // Save is emitted only while the fragment has a view containing the name field;
            // otherwise the click does nothing.
            view?.findViewById<EditText>(R.id.metric_name_edit)
                    ?.let { saveSubject.onNext(null) }
        }

        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        toolbar.setNavigationOnClickListener { closeScreenRequested.onNext(null) }

        // The button is created anew on each load, so its enabled state is set from the
        // presenter's current validity.
        setSaveEnabled(mPresenter.isValid)
    }

    override fun close() {
        listDataSource.closeFragment(this)
    }

    private val closeScreenRequested = PublishSubject.create<Void>()
    /**
     * Always returns true after emitting on the same subject that the toolbar's close icon uses.
     */
    override fun isRefreshing(): Boolean {
        // Treated as a request to close the screen.
        closeScreenRequested.onNext(null)
        return true
    }

    override fun showErrorMessage(resId: Int) {
        // Both listeners test for BUTTON_POSITIVE. The negative button's listener receives
        // BUTTON_NEGATIVE, so only the discard button closes the screen and continue just
        // dismisses the dialog.
        AlertDialog.Builder(activity)
                .setMessage(getString(resId))
                .setPositiveButton(getString(R.string.create_note_discard)) { dialogInterface: DialogInterface, i: Int ->
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        close()
                    }
                }
                .setNegativeButton(getString(R.string.create_note_continue)) { dialogInterface: DialogInterface, i: Int ->
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        close()
                    }
                }
                .show()
    }

    override fun initViews() = Unit

    override fun hideLoading2() {}

    override fun showOfflineState() {
        presenter.inject(this)
    }

    override fun getPresenter(): PresenterCreateMetric = mPresenter

    override fun getLayoutResId() = R.layout.fragment_sensor_metric_create

    override fun logScreenEvent() {
        super.logScreenEvent()
        mPresenter.trackEventName("create_manual_sensor_metric")
    }

    override fun getMvpComponentName() = "create_metric"

    override fun getViewContext(): Context? = context
    /**
     * Each call wraps the current view's EditText in a new observable; requireView throws if the
     * view has not been created yet.
     */
    override fun metricNameChanges(): Observable<CharSequence> = RxTextView.textChanges(requireView().findViewById<EditText>(R.id.metric_name_edit)!!)
    override fun unitTextChanges(): Observable<CharSequence> = RxTextView.textChanges(requireView().findViewById<EditText>(R.id.metric_unit_edit)!!)
    /**
     * Does nothing while doneButton is null, which is the case before loadData has run.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        doneButton?.setEnabledAndStyle(enabled)
    }

    override fun closeClicks(): Observable<Void> = closeScreenRequested
    override fun saveClicks(): Observable<*> = saveSubject
    /**
     * Each row maps to a fixed type: row one to TEMPERATURE, two to PERCENTAGE, three to NUMBER
     * and four to STRING.
     */
    override fun firstTypeSelections(): Observable<SensorReading.Type> = RxView.clicks(requireView().findViewById<LinearLayout>(R.id.metric_one_row)!!).map { SensorReading.Type.TEMPERATURE }
    override fun secondTypeSelections(): Observable<SensorReading.Type> = RxView.clicks(requireView().findViewById<LinearLayout>(R.id.metric_two_row)!!).map { SensorReading.Type.PERCENTAGE }
    override fun thirdTypeSelections(): Observable<SensorReading.Type> = RxView.clicks(requireView().findViewById<LinearLayout>(R.id.metric_three_row)!!).map { SensorReading.Type.NUMBER }
    override fun fourthTypeSelections(): Observable<SensorReading.Type> = RxView.clicks(requireView().findViewById<LinearLayout>(R.id.metric_four_row)!!).map { SensorReading.Type.STRING }
    override fun setMetricType(metricType: SensorReading.Type) {
        // All four radios are cleared first so that at most one is checked afterwards; a type
        // other than the four listed leaves all of them unchecked.
        requireView().findViewById<AppCompatRadioButton>(R.id.first_type_radio).isChecked = false
        requireView().findViewById<AppCompatRadioButton>(R.id.second_type_radio).isChecked = false
        requireView().findViewById<AppCompatRadioButton>(R.id.third_type_radio).isChecked = false
        requireView().findViewById<AppCompatRadioButton>(R.id.co2_type_radio).isChecked = false
        when (metricType) {
            SensorReading.Type.TEMPERATURE -> requireView().findViewById<AppCompatRadioButton>(R.id.first_type_radio).setChecked(true)
            SensorReading.Type.PERCENTAGE -> requireView().findViewById<AppCompatRadioButton>(R.id.second_type_radio).setChecked(true)
            SensorReading.Type.NUMBER -> requireView().findViewById<AppCompatRadioButton>(R.id.third_type_radio).setChecked(true)
            SensorReading.Type.STRING -> requireView().findViewById<AppCompatRadioButton>(R.id.co2_type_radio).setChecked(true)
            else -> Unit
        }

        // The unit field is visible only for NUMBER and STRING; for example, selecting TEMPERATURE
        // hides it.
        when (metricType) {
            SensorReading.Type.NUMBER, SensorReading.Type.STRING -> requireView().findViewById<LinearLayout>(R.id.metric_unit_container)!!.visibility = View.VISIBLE
            else -> requireView().findViewById<LinearLayout>(R.id.metric_unit_container)!!.visibility = View.GONE
        }
    }
}
