/*
 * Runs the screen where the user enters an application rate and a total for one recorded input, a
 * database pesticide or a product with nutrient and micronutrient rows, and acts as the passive
 * view for PresenterInputRate. Each tracked rate or total EditText pushes a (key, field) pair into
 * somethingChangedSubject, exposed through getSomethingChanged together with the key-to-fields map
 * from getInputFields, and values come back through setRate and setTotalText. Back presses, button
 * clicks and spinner choices also leave as observables, and the presenter answers with
 * showDiscardDialog, closeScreen or finishWithResult. The recording arrives as an intent extra and
 * leaves, updated, in the result intent.
 */
package com.welrozo.ui.home.input.rate

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.mvp.BasePresenter
import com.jakewharton.rxbinding.view.RxView
import mvp.MvpActivity
import app.util.AppUtils
import app.util.OptionCatalog
import snackbar.SnackbarUtils
import com.welrozo.R
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.note.operation.input.MicronutrientModel
import com.welrozo.data.model.note.operation.input.NutrientModel
import com.welrozo.data.model.touples.Triplet
import java.util.Locale
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject
import units.getAreaUnitSuffix

class InputRateActivity : MvpActivity(), InputRateView {

    companion object {
        /**
         * Puts the recording under the same key that getRecording and finishWithResult use; no
         * flag is added, so isFieldJobV2 stays false.
         */
        fun createIntent(context: Context, recording: OperationRecordingModel) : Intent {
            val intent = Intent(context, InputRateActivity::class.java)

            intent.putExtra("EXTRA_RECORDING", recording)
            return intent
        }

        /**
         * Key under which the main rate and total fields are stored in inputFields and sent in
         * change events; nutrient rows use their own first value as key instead.
         */
        val pesticideTag = "PESTICIDE"
        /**
         * View tags set on every rate-side and total-side EditText, so a receiver of a change
         * event can tell which half of a pair was edited.
         */
        val rateTag = "RATE"
        val totalTag = "TOTAL"

        /**
         * Identical to createIntent apart from the boolean extra that isFieldJobV2 reads.
         */
        fun createEditIntent(context: Context, recording: OperationRecordingModel) : Intent {
            val intent = Intent(context, InputRateActivity::class.java)

            intent.putExtra("EXTRA_RECORDING", recording)
            intent.putExtra("EXTRA_FIELD_JOB_V2", true)
            return intent
        }
    }

    @Inject lateinit var mPresenter: PresenterInputRate
    /**
     * Emits on hardware back or toolbar close; the activity does not finish from here by itself.
     */
    private val closeSubject = PublishSubject.create<Void>()
    /**
     * Carries the unit picked in the spinner, or an empty string when the placeholder is picked.
     */
    private val unitSubject = PublishSubject.create<String>()
    /**
     * Maps each key to its (rate, total) EditText pair; filled by initViews and addNutrientRow,
     * and a repeated key replaces the earlier pair while the old row's watchers keep emitting.
     */
    private val inputFields: HashMap<String, Pair<EditText, EditText>> = HashMap<String, Pair<EditText, EditText>>()

    /**
     * Every text change in a tracked field emits here, programmatic setText included, so writing a
     * value back through setRate or setTotalText also produces an event.
     */
    val somethingChangedSubject = PublishSubject.create<Pair<String, EditText>>()

    /**
     * Reads the extra that both factory methods put; a launch without it makes the non-null cast
     * throw.
     */
    override fun getRecording(): OperationRecordingModel =
        intent?.extras?.getSerializable("EXTRA_RECORDING") as OperationRecordingModel

    /**
     * Prefers the first dose unit of a database pesticide and otherwise falls back to the input's
     * own unit.
     */
    override fun getUnitLabel(): String =
        if (getRecording().input.pesticideDB != null) getRecording().input.pesticideDB.doseUnits[0] else getRecording().input.inputUnit

    override fun getMvpComponentName(): String = "input_rate"

    override fun getPresenter(): BasePresenter<*> = mPresenter

    @LayoutRes
    override fun getLayoutResId() = R.layout.activity_input_rate

    override fun injectDependencies() {
        super.injectDependencies()
        component.inject(this)
    }

    override fun logScreenView() {
        super.logScreenView()
        mPresenter.trackEventName("set_rate")
    }

    override fun getInputFields(): HashMap<String, Pair<EditText, EditText>> = inputFields

    /**
     * Builds one rate/total row for a nutrient: first is the key, third the display name, and the
     * Double in second is not read here.
     */
    fun addNutrientRow(nutrient: Triplet<String, Double, String>, unit: String) {
        val newView = RateInputView(this, null, 0, 0)

        // Uppercased with Locale.ROOT so the suffix stays the same whatever the device language
        // is.
        val areaUnit = presenter.accountPreferences.areaMeasurementUnits.getAreaUnitSuffix().uppercase(Locale.ROOT)
        newView.setTitleLeft(nutrient.third + " " + getString(R.string.rate_per, areaUnit))
        newView.setTitleRight(getString(R.string.total) + " " + nutrient.third)
        // Both starting zeros are set before any watcher is attached, so building a row sends no
        // change event.
        newView.setLeftInput(0.0)
        newView.setRightInput(0.0)
        newView.setRightUnit(unit)
        newView.setLeftUnit(unit)
        (findViewById(R.id.inputRateCalculationsLayout) as LinearLayout).addView(newView)

        (newView.findViewById(R.id.leftInput) as EditText).tag = rateTag
        (newView.findViewById(R.id.rightInput) as EditText).tag = totalTag

        (newView.findViewById(R.id.leftInput) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The event carries the nutrient's key and the left (rate) field, which is tagged
                // rateTag.
                somethingChangedSubject.onNext(Pair(nutrient.first.toString(), newView.findViewById(R.id.leftInput) as EditText))
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        (newView.findViewById(R.id.rightInput) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                somethingChangedSubject.onNext(Pair(nutrient.first.toString(), newView.findViewById(R.id.rightInput) as EditText))
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Registers the pair so that a change event's key can reach the opposite field of the same
        // row.
        inputFields.put(nutrient.first, Pair<EditText, EditText>(newView.findViewById(R.id.leftInput) as EditText, newView.findViewById(R.id.rightInput) as EditText))

        // Tags the whole row with the key, so the row can be found by tag inside the calculations
        // layout.
        newView.tag = nutrient.first
    }

    /**
     * Turns both buttons back on and restores their active backgrounds and text colour;
     * disableButtons sets the inverse.
     */
    override fun enableButtons() {
        (findViewById(R.id.setRateBtn) as Button).isEnabled = true
        (findViewById(R.id.setRateAddBtn) as Button).isEnabled = true

        (findViewById(R.id.setRateBtn) as Button).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners_get_started)
        (findViewById(R.id.setRateAddBtn) as Button).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners_task_complete)
        (findViewById(R.id.setRateAddBtn) as Button).setTextColor(ContextCompat.getColor(this, R.color.accent))
    }

    override fun getSomethingChanged(): Observable<Pair<String, EditText>> = somethingChangedSubject

    override fun getUnitSelected(): Observable<String> = unitSubject

    /**
     * Offers the inputUnitNames array with a "--" placeholder inserted at index 0, which shifts
     * every real unit down one position.
     */
    fun setupUnitSpinner() {
        val list: MutableList<String>
        val stringArray = resources.getStringArray(R.array.inputUnitNames)
        list = ArrayList()
        list.addAll(stringArray)
        list.add(0, "--")

        val adp = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list)
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (findViewById(R.id.setRateUnitSpinner) as AppCompatSpinner).adapter = adp

        (findViewById(R.id.setRateUnitSpinner) as AppCompatSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the "--" placeholder
                if (position > 0) {
                    val catalog = OptionCatalog.inputUnitNames()
                    // Subtracting one undoes the placeholder shift, so spinner position 3 reads
                    // catalog entry 2; this relies on OptionCatalog listing names in the same
                    // order as the string array.
                    val unit = catalog.getNameAt(position - 1)
                    unitSubject.onNext(unit)
                } else {
                    // The placeholder emits an empty string rather than nothing, so subscribers
                    // see the unit cleared; Android also fires this once with position 0 when the
                    // spinner first lays out.
                    unitSubject.onNext("")
                }
            }

        }
    }

    /**
     * Shows registration number, category and dose unit for a database pesticide; both unit labels
     * fall back to the invalid-unit string when doseUnits is empty.
     */
    fun showPesticideInfo(recording: OperationRecordingModel) {
        // Without a database pesticide, none of the pesticide views are touched and they keep
        // their layout state.
        val pesticide = recording.input?.pesticideDB ?: return

        (findViewById(R.id.setRateInputPesticideIcon) as AppCompatImageView).visibility = View.VISIBLE

        (findViewById(R.id.setRateInputPesticideLayout) as LinearLayout).visibility = View.VISIBLE
        (findViewById(R.id.setRatePesticideRegNumLayout) as LinearLayout).visibility = View.VISIBLE

        (findViewById(R.id.setRateInputPesticideRegNum) as AppCompatTextView).text = pesticide.registrationNumber
        (findViewById(R.id.setRateInputPesticideCategory) as AppCompatTextView).text = pesticide.productCategory.name

        (findViewById(R.id.setRateUnitLblFixed) as TextView).text = if (pesticide.doseUnits.size > 0) pesticide.doseUnits[0] else getString(R.string.input_rate_invalid_unit)
        (findViewById(R.id.unitLbl2) as TextView).text = if (pesticide.doseUnits.size > 0 ) pesticide.doseUnits[0] else getString(R.string.input_rate_invalid_unit)

    }

    override fun getCloseRequested(): Observable<Void> = closeSubject

    /**
     * Anchor for snackbars in showErrorMessage; null if the layout has no view with this id.
     */
    protected val rootView: View?
        get() = findViewById(R.id.rootView) as CoordinatorLayout?

    override fun getAreaValue(): Double =
        (findViewById(R.id.setRateAreaField) as TextView?)?.text.toString().toDouble()

    /**
     * Only the exact string "METRIC" selects the per-hectare label; any other unitType shows
     * per-acre.
     */
    override fun showRecordingInfo(recording: OperationRecordingModel, unitType: String) {
        (findViewById(R.id.nutrientSummary) as AppCompatTextView?)?.let {
            it.text = "${recording.input?.name} ${recording.input?.nutrientSummary}"
        }

        (findViewById(R.id.setRateRateTypeLblFixed) as TextView?)?.let {
            it.setText(if (unitType == "METRIC") R.string.input_rate_per_hectare else R.string.input_rate_per_acre)
        }
    }

    /**
     * Order matters here: pesticide info and the unit spinner come first, totalField gets "0.0"
     * before its watcher exists so that value emits nothing, and the pesticide pair is registered
     * last.
     */
    override fun initViews() {
        setupToolbar()
        showPesticideInfo(getRecording())
        // A database pesticide without dose units reveals the unit row so the user can pick a unit
        // from the spinner.
        if (!hasValidUnits()) {
            (findViewById(R.id.setRateUnitLayout) as LinearLayout).visibility = View.VISIBLE
            setupUnitSpinner()
        }

        // The main rate and total fields are tracked under the pesticide key
        (findViewById(R.id.rateField) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The rate and total fields both emit under pesticideTag, and the EditText's tag
                // tells the two apart.
                somethingChangedSubject.onNext(Pair(pesticideTag, findViewById(R.id.rateField) as EditText))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        (findViewById(R.id.rateField) as EditText).tag = rateTag

        (findViewById(R.id.totalField) as EditText).setText("0.0")
        (findViewById(R.id.totalField) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                somethingChangedSubject.onNext(Pair(pesticideTag, findViewById(R.id.totalField) as EditText))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        (findViewById(R.id.totalField) as EditText).tag = totalTag

        inputFields.put(pesticideTag, Pair<EditText, EditText>(findViewById(R.id.rateField) as EditText, findViewById(R.id.totalField) as EditText))
    }

    override fun setArea(area: String, unitType: String) {
        (findViewById(R.id.setRateAreaField) as TextView?)?.let {
            it.text = area
        }

        (findViewById(R.id.setRateAreaUnitLblFixed) as TextView?)?.let {
            it.text = unitType
        }
    }

    override fun setUnitLabel(unitType: String) {
        (findViewById(R.id.setRateUnitLblFixed) as TextView).text = unitType
        (findViewById(R.id.unitLbl2) as TextView?)?.let {
            it.text = unitType
        }
    }

    override fun addNutrients(nutrients: NutrientModel, unit: String) {
        for (nutrient in nutrients.nutrientAsList) {
            addNutrientRow(nutrient, unit)
        }
    }

    /**
     * Empty or unparseable text yields 0.0: "" gives 0.0, "abc" gives 0.0, "2.5" gives 2.5.
     */
    override fun getRate(): Double =
        if ((findViewById(R.id.rateField) as EditText).text.length > 0) (findViewById(R.id.rateField) as EditText).text.toString().toDoubleOrNull() ?: 0.0 else 0.0

    override fun setTotalText(total: String) {
        (findViewById(R.id.totalField) as EditText).setText(total)
    }

    override fun getAddAnotherClicks(): Observable<Void> = RxView.clicks(findViewById(R.id.setRateAddBtn) as Button)

    override fun setRate(rate: String) {
        (findViewById(R.id.rateField) as EditText).setText(rate)
    }

    /**
     * After 500 ms, emits a change event for the rate field if it then holds a non-zero value, for
     * example one set through setRate; a zero or empty rate emits nothing, and no focus call is
     * made.
     */
    override fun scheduleFocusRate() {
        AppUtils.runOnMainThreadDelayed(Runnable {
            if (getRate() != 0.0) {
                somethingChangedSubject.onNext(Pair(pesticideTag, findViewById(R.id.rateField) as EditText))
            }
        }, 500L)
    }

    /**
     * The positive button closes the screen; the negative button only dismisses the dialog because
     * the listener ignores every other button.
     */
    override fun showDiscardDialog(@StringRes messageResId: Int) {
        val listener = DialogInterface.OnClickListener { dialogInterface, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> closeScreen()
            }
        }

        AlertDialog.Builder(this).setMessage(getString(messageResId)).setPositiveButton(getString(R.string.create_note_discard), listener).setNegativeButton(getString(R.string.create_note_continue), listener).show()
    }

    /**
     * True for any input not taken from the pesticide database; a database input also needs a
     * non-null, non-empty doseUnits list.
     */
    override fun hasValidUnits(): Boolean = !getRecording().input.isFromPesticideDB || (getRecording().input.pesticideDB.doseUnits != null && !getRecording().input.pesticideDB.doseUnits.isEmpty())

    override fun closeScreen() = finish()

    /**
     * Same parsing as getRate: empty or unparseable total text reads as 0.0.
     */
    override fun getTotal(): Double {
        return if ((findViewById(R.id.totalField) as EditText).text.length > 0) (findViewById(R.id.totalField) as EditText).text.toString().toDoubleOrNull() ?: 0.0 else 0.0
    }

    override fun getSaveClicks(): Observable<Void> = RxView.clicks(findViewById(R.id.setRateBtn) as Button)

    /**
     * False unless the activity was started through createEditIntent.
     */
    override fun isFieldJobV2(): Boolean = intent.getBooleanExtra("EXTRA_FIELD_JOB_V2", false)

    override fun disableButtons() {
       (findViewById(R.id.setRateBtn) as Button).isEnabled = false
        (findViewById(R.id.setRateAddBtn) as Button).isEnabled = false

        (findViewById(R.id.setRateBtn) as Button).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners_button_disabled)
        (findViewById(R.id.setRateAddBtn) as Button).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners_accent_disabled)
        (findViewById(R.id.setRateAddBtn) as Button).setTextColor(ContextCompat.getColor(this, R.color.gray_darkest))
    }

    /**
     * Replaces the default finish with a signal on closeSubject, so closing is decided by whoever
     * subscribes to getCloseRequested.
     */
    override fun onBackPressed() {
        closeSubject.onNext(null);
    }

    /**
     * Returns RESULT_OK with the updated recording under the same key used to launch, plus whether
     * the user chose to add another.
     */
    override fun finishWithResult(addAnother: Boolean, rec: OperationRecordingModel) {
        val intent = Intent()
        intent.putExtra("EXTRA_ADD_ANOTHER", addAnother)
        intent.putExtra("EXTRA_RECORDING", rec)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The navigation icon routes through onBackPressed, so toolbar close and hardware back take
     * the same path.
     */
    private fun setupToolbar() {
        (findViewById(R.id.app_bar_activity) as Toolbar?)?.setTitle(R.string.input_rate_title)
        (findViewById(R.id.app_bar_activity) as Toolbar?)?.setNavigationIcon(R.drawable.ic_close_white_24dp)
        setSupportActionBar(findViewById(R.id.app_bar_activity) as Toolbar?)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        (findViewById(R.id.app_bar_activity) as Toolbar?)?.setNavigationOnClickListener { onBackPressed() }
    }


    /**
     * Reuses addNutrientRow, so micronutrient keys share inputFields with nutrient keys and with
     * pesticideTag.
     */
    override fun addMicronutrients(nutrients: MicronutrientModel, unit: String) {
        for (nutrient in nutrients.nutrientAsList) {
            addNutrientRow(nutrient, unit)
        }
    }

    /**
     * Shows the message as a snackbar anchored on the coordinator root view.
     */
    override fun showErrorMessage(message: String?) {
        SnackbarUtils.show(rootView, message)
    }

}
