/*
 * Screen where the user enters an application rate and total for the input on a recording passed
 * in the intent, plus one rate/total row per nutrient. Every keystroke in any of these fields is
 * pushed through somethingChangedSubject as a (key, EditText) pair, and fieldInputs maps the same
 * key to that field's rate/total pair so a subscriber can locate the partner field. Button taps,
 * back presses and the close icon become events on PublishSubjects that the presenter observes.
 * The presenter answers through setRate, setTotal, bindNutrients and finishWithResult. initViews
 * wires the fields and back handling, and it reads the recording from the intent first.
 */
package com.welrozo.ui.home.input.rate

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.welrozo.R
import com.welrozo.common.kotlin.UnitFormatter
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.note.operation.input.MicronutrientModel
import com.welrozo.data.model.note.operation.input.NutrientModel
import com.welrozo.data.model.touples.Triplet
import com.welrozo.ui.home.input.rate.InputRateView
import g8.NutrientRowView
import je.NavBar
import java.util.HashMap
import java.util.Locale
import kotlin.Pair
import mvp.MvpPresenter
import mvp.BaseMvpActivity
import q5.ActivityInputRateV2Binding
import rx.Observable
import rx.subjects.PublishSubject
import af.AreaUnits
import k7.ViewMessages
import ue.ResourceUtils
import ue.TextFormatter
import com.jakewharton.rxbinding.view.RxView
import ue.SchedulerUtils

class InputRateActivityV2: BaseMvpActivity(),InputRateView {

    /**
     * Every view reference in this class goes through this binding, which the binding property
     * casts back from mBinding.
     */
    override fun createBinding(): ActivityInputRateV2Binding {
        return  ActivityInputRateV2Binding.inflate(layoutInflater)
    }

    /**
     * Nothing in this class assigns it; injectDependencies passes the activity to
     * component().inject, and any read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: RatePresenter

    override fun getMvpComponentName(): String = "input_rate"
    override fun getPresenter(): MvpPresenter<*> = mPresenter
    override fun getLayoutResId() = 0

    /**
     * Fed only by the system back callback registered in initViews; as a PublishSubject it gives
     * subscribers only the events sent after they subscribe.
     */
    private val closeScreenSubject = PublishSubject.create<Void>()

    /**
     * Casts on every access, so a base-class binding of another type would fail here rather than
     * at inflation.
     */
    private val binding: ActivityInputRateV2Binding
        get() = mBinding as ActivityInputRateV2Binding

    /**
     * Messages from showMessage are anchored to messageContainer.
     */
    protected fun getRootView(): View {
        return binding.messageContainer
    }

    override fun getCloseScreenRequested(): Observable<Void> {
        return closeScreenSubject
    }

    /**
     * Keys are PESTICIDE_TAG for the main pair and each nutrient's first value for the rows; a
     * repeated nutrient key replaces the earlier pair.
     */
    private val fieldInputs = HashMap<String,Pair<EditText, EditText>>()
    /**
     * Emits on every text change, including programmatic setText calls from setRate and setTotal,
     * so a subscriber that writes into the partner field triggers another emission.
     */
    val somethingChangedSubject = PublishSubject.create<Pair<String,EditText>>()

    override fun getSomethingChanged(): Observable<Pair<String,EditText>> {
        return this.somethingChangedSubject
    }
    override fun onReset() {

    }
    private val  setClickSubject: PublishSubject<Void> = PublishSubject.create()
    private val backClickSubject: PublishSubject<Void> = PublishSubject.create()

    /**
     * RxView.clicks sets the click listener when subscribed, so each call returns a fresh
     * observable bound to continueButton.
     */
    override fun getContinueClicks(): Observable<Void> {
        return RxView.clicks(this.binding.continueButton)
    }
    override fun getSetClickRequested(): Observable<Void>{
        return this.setClickSubject
    }

    override fun getBackClickRequested(): Observable<Void>{
        return this.backClickSubject
    }
    private val  navBackVisible = mutableStateOf(true)
    private val  buttonBEnabled = mutableStateOf(true)
    /**
     * The NavBar back button goes to backClickSubject, separate from system back, which goes to
     * closeScreenSubject.
     */
    private val onBackClick = mutableStateOf({ this.backClickSubject.onNext(null) })
    private val onSetClick = mutableStateOf({ this.setClickSubject.onNext(null) })
    private val  navSetVisible = mutableStateOf(true)
    private val  whiteColor = mutableStateOf(Color(0xFFFFFFFF))
    private val  primaryColor = mutableStateOf(Color(0xFF4DA4DA))
    /**
     * Assigned in initViews, together with buttonBText.
     */
    private lateinit var buttonAText : MutableState<String>
    private lateinit var buttonBText : MutableState<String>

    /**
     * Hands NavBar the state holders rather than their values, so later writes to them reach the
     * composition.
     */
    fun setupComposeNav(){
        findViewById<ComposeView>(R.id.nav).setContent {
            NavBar(this.navBackVisible,this.onBackClick,this.onSetClick,this.buttonBEnabled,this.navSetVisible,this.whiteColor,this.primaryColor,this.buttonAText,this.buttonBText)
        }
    }


    /**
     * Both buttons route through handler, which acts only on BUTTON_POSITIVE; the continue button
     * therefore just closes the dialog.
     */
    override fun showDiscardDialog(messageRes: Int){

            val handler = object: DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, which: Int) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        discardChanges()
                    }
                }
            }
        AlertDialog.Builder(this)
            .setMessage(ResourceUtils.getString(this, messageRes))
            .setPositiveButton(
                ResourceUtils.getString(this, R.string.discard),
                { dialogInterface: DialogInterface, inti: Int -> handler.onClick(dialogInterface, inti)})
            .setNegativeButton(
                ResourceUtils.getString(this, R.string.label_continue),
                { dialogInterface: DialogInterface, inti: Int -> handler.onClick(dialogInterface, inti)})
            .show()
    }
    /**
     * Returns the live map, so rows added later by addNutrientRow are visible to whoever holds it.
     */
    override fun getFieldInputs(): HashMap<String, Pair<EditText, EditText>> {
        return fieldInputs
    }

    override fun initViews() {
        setupToolbar()
        bindRecording(getRecording())

        setupComposeNav()

        buttonAText = mutableStateOf(ResourceUtils.getString(this, R.string.back))
        buttonBText = mutableStateOf(ResourceUtils.getString(this, R.string.input_rate_set))

        binding.rateField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The rate field reports under PESTICIDE_TAG, like the total field; a subscriber
                // tells them apart by the EditText, whose tag is RATE or TOTAL.
                somethingChangedSubject.onNext(Pair(PESTICIDE_TAG,binding.rateField))
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        binding.rateField.tag = RATE_TAG

        // Set before its watcher is attached, so this initial value emits no change event.
        binding.totalField.setText("0.0")

        binding.totalField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                somethingChangedSubject.onNext(Pair(PESTICIDE_TAG,binding.totalField))
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        binding.totalField.tag = TOTAL_TAG

        fieldInputs[PESTICIDE_TAG] = Pair(binding.rateField,binding.totalField)

        // Enabled from the start: back presses only emit on closeScreenSubject and the activity
        // stays open until the presenter acts; the callback is tied to this activity's lifecycle.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreenSubject.onNext(null)
            }
        }
        onBackPressedDispatcher.addCallback(this,callback)
    }

    /**
     * Empty text and unparsable text such as "1,5" or "." both give 0.0; "2.5" gives 2.5.
     */
    override fun getRateValue(): Double {
        return  if (binding.rateField.text.length > 0) binding.rateField.text.toString().toDoubleOrNull() ?: 0.0 else 0.0
    }
    override fun getTotalValue(): Double {
        return if (binding.totalField.text.length > 0) binding.totalField.text.toString().toDoubleOrNull() ?: 0.0 else 0.0
    }
    /**
     * The area and formatted unit are joined with one space and bolded inside the label; for area
     * "12.5" and a unit formatted as "ha", "12.5 ha" becomes "**12.5 ha**" only if the label
     * contains exactly that text.
     */
    override fun setAreaInfo(area: String, unitType: String) {
        val areaLabel =
            ResourceUtils.getString(
                this,
                R.string.field_job_area,
                area,
                UnitFormatter.format(unitType))
        var formatted = highlightSubstring(areaLabel, area + " " + UnitFormatter.format(unitType))
        binding.areaText.text = TextFormatter.format(this, formatted)
        binding.totalAreaText.text = ResourceUtils.getString(
            this,
            R.string.total_area,
            area + " " + UnitFormatter.format(unitType))
    }
    /**
     * "NaN" is the string form of Double.NaN, such as from dividing zero by zero; it is shown as
     * 0.0, and either branch fires the rate watcher.
     */
    override fun setRate(rate: String) {
        if (rate == "NaN") {
            binding.rateField.setText("0.0")
        } else {
            binding.rateField.setText(rate)
        }
    }
    override fun setUnitType(unitType: String) {
        binding.unitText.text = unitType
        // The binding exposes unitLabel as nullable, so this line does nothing when that view is
        // absent.
        binding.unitLabel?.text = unitType
    }

    override fun setTotal(total: String) {
        binding.totalField.setText(total)
    }
    /**
     * Precondition: the intent must carry EXTRA_RECORDING, as createIntent supplies; without it
     * the cast of null throws.
     */
    override fun getRecording(): OperationRecordingModel {
        val bundle = intent?.extras
        return bundle?.getSerializable("EXTRA_RECORDING") as OperationRecordingModel
    }
    /**
     * Wraps every occurrence in double asterisks, e.g. ("Reg: 123", "123") gives "Reg: **123**";
     * text without the substring is returned unchanged.
     */
    fun highlightSubstring(string: String, substring: String): String {
        return string.replace(substring, "**" + substring + "**")
    }
    companion object   {
        private const val RATE_TAG = "RATE"
        private const val TOTAL_TAG = "TOTAL"
        private const val PESTICIDE_TAG = "PESTICIDE"

        fun createIntent(context: Context,recording:OperationRecordingModel): Intent {
            val intent = Intent(context, InputRateActivityV2::class.java)
            intent.putExtra("EXTRA_RECORDING", recording)
            // EXTRA_FIELD_JOB_V2 is not read anywhere in this class.
            intent.putExtra("EXTRA_FIELD_JOB_V2", true)
            return intent
        }
    }

    /**
     * A pesticide that has a database record gets its registration number, category and actives
     * bolded. Any other input gets the generic layout below, which overwrites inputTypeText.
     */
    fun bindRecording(recording : OperationRecordingModel){

        if (recording.input?.pesticideDB != null){
            binding.pesticideIcon.visibility = View.INVISIBLE
            val registrationNumber = recording.input!!.pesticideDB!!.registrationNumber
            var formattedRegNumber = ResourceUtils.getString(
                this,
                R.string.reg_number,
                registrationNumber
            )
            formattedRegNumber = highlightSubstring(formattedRegNumber, registrationNumber)
            binding.nutrientSummaryText.text = TextFormatter.format(this, formattedRegNumber)

            val type = recording.input!!.pesticideDB!!.productCategory.name
            var formattedTypeText =
                ResourceUtils.getString(
                    this,
                    R.string.type_input,
                    type)
            formattedTypeText =
                highlightSubstring(
                    formattedTypeText,
                    type)
            binding.inputTypeText.text = TextFormatter.format(this, formattedTypeText)

            // Returns whenever an actives list exists, even an empty one; then
            // activeIngredientText keeps its layout content and the generic branch is skipped.
            if (recording.input!!.pesticideDB!!.actives != null) {
                if (recording.input!!.pesticideDB!!.actives!!.isNotEmpty()) {
                    // joinToString uses ", ", so actives named A and B become "A, B".
                    val activeList = recording.input!!.pesticideDB!!.actives!!.map { it.name }.joinToString()
                    var text = ResourceUtils.getString(this, R.string.active_ingredient_input,
                        activeList)
                    text =
                        highlightSubstring(text, activeList)
                    binding.activeIngredientText.text = TextFormatter.format(this, text)

                }
                return
            }
        }
        // Reached for non-pesticide inputs and for pesticides without an actives list
        binding.inputName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)

        // Requires recording.input to be non-null here. "HERBICIDE" becomes "herbicide" and then
        // "Herbicide"; an empty type stays empty.
        var capitalized = recording.input!!.inputType.lowercase(Locale.ROOT)
        if (capitalized.isNotEmpty())
            capitalized = capitalized[0].toString().uppercase(Locale.ROOT) + capitalized.substring(1)
        binding.inputTypeText.text = capitalized
        binding.inputTypeText.setTypeface(null, Typeface.BOLD)
        binding.nutrientSummaryText.text = recording.input!!.nutrientSummary
        binding.background.setBackgroundResource(R.drawable.bg_white_rounded_top)
        binding.secondaryLabel.visibility = View.GONE
        binding.activeIngredientText.visibility = View.GONE
    }
    override fun showRecording(recording: OperationRecordingModel,unitType: String){
        binding.inputName?.text = recording.input?.name

        var unitsOfMeasure: String
        // Only the exact string "METRIC" selects hectares; every other value, including "metric",
        // selects acres.
        unitsOfMeasure = if (unitType == "METRIC")
            ResourceUtils.getString(this, R.string.unit_hectares)
        else
            ResourceUtils.getString(this, R.string.unit_acres)

        binding.rateLabel.text = ResourceUtils.getString(
            this,
            R.string.application_rate_per,
            UnitFormatter.format(unitsOfMeasure)
        )
    }
    override fun injectDependencies() {
        // The base class runs its injection first, then this activity's component injects into it.
        super.injectDependencies()
        component().inject(this)
    }
    /**
     * One row per entry. A null list or null entry throws. Rows are appended, so a second call
     * duplicates views while fieldInputs keeps only the newest pair per key.
     */
    override fun bindNutrients(nutrients: NutrientModel, unit: String) {
        nutrients.nutrientAsList!!.forEach {
            addNutrientRow(it!!, unit)
        }
    }
    /**
     * Same row building as bindNutrients, applied to the micronutrient list.
     */
    override fun bindMicronutrients(nutrients: MicronutrientModel, unit: String) {
        nutrients.nutrientAsList!!.forEach {
            addNutrientRow(it!!, unit)
        }
    }
    /**
     * first is the key used in fieldInputs and emissions, third is the label shown in both titles,
     * and second is not used here.
     */
    fun addNutrientRow(
        nutrient: Triplet<String, Double, String>,
        unit: String,
    ) {
        val rowView = NutrientRowView(this, null, 0, 0)
        rowView.setTitleLeft(nutrient.third.toString() + " " + ResourceUtils.getString(
            this,
            R.string.rate_per,AreaUnits.format(getPresenter().settings().getAreaMeasurementUnits()).uppercase(Locale.ROOT)))
        rowView.setTitleRight(ResourceUtils.getString(this, R.string.total) + " " + nutrient.third.toString())

        // Both inputs start at 0.0 before their watchers exist, so these writes emit nothing.
        rowView.setLeftInput(0.0)
        rowView.setRightInput(0.0)
        rowView.setRightUnit(unit)
        rowView.setLeftUnit(unit)
        binding.nutrientContainer.addView(rowView)

        val leftInput = rowView.findViewById<EditText>(R.id.leftInput)
        val rightInput = rowView.findViewById<EditText>(R.id.rightInput)

        // Rows reuse InputRateActivity's left and right tag values, so each field carries a side
        // marker, as RATE and TOTAL do for the main pair.
        leftInput.tag = InputRateActivity.tags.leftTag()
        rightInput.tag = InputRateActivity.tags.rightTag()

        leftInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                somethingChangedSubject.onNext(Pair(nutrient.first.toString(), leftInput))
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        rightInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                somethingChangedSubject.onNext(Pair(nutrient.first.toString(), rightInput))
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        // The row view carries the same key, so it can be matched to its fieldInputs entry.
        fieldInputs[nutrient.first] = Pair(leftInput, rightInput)
        rowView.tag = nutrient.first
    }
    override fun showMessage(message: String?) {
        ViewMessages.show(getRootView(), message)
    }
    /**
     * The caller receives RESULT_OK with the recording and whether to add another.
     */
    override fun finishWithResult(addAnother: Boolean, recording: OperationRecordingModel) {
        val intent = Intent()
        intent.putExtra("EXTRA_ADD_ANOTHER", addAnother)
        intent.putExtra("EXTRA_RECORDING", recording)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
    override fun onPageLeave() {
        super.onPageLeave()
        // Sends the "set_rate" event after the base leave handling.
        mPresenter.trackEvent("set_rate")
    }
    override fun onSaveFinished() {
        // After 500 ms the rate is re-emitted as if edited, so subscribers recompute from the
        // current rate.
        SchedulerUtils.runDelayed({ scheduleRateCheck() }, 500L)
    }
    private fun scheduleRateCheck(){
        // A rate of 0.0, including empty or unparsable text, emits nothing.
        if (getRateValue() != 0.0) {
            somethingChangedSubject.onNext(Pair(PESTICIDE_TAG, binding.rateField))
        }
    }
    private fun setupToolbar(){
        binding.toolbarLayout.toolbar?.title = ResourceUtils.getString(this, R.string.input_rate_title)
        binding.toolbarLayout.toolbar?.setNavigationIcon(R.drawable.ic_close_white_24dp)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setDisplayShowHomeEnabled(true)
        // onBackPressed goes through the back dispatcher, so the close icon reaches the callback
        // from initViews and emits on closeScreenSubject.
        binding.toolbarLayout.toolbar?.setNavigationOnClickListener(View.OnClickListener{ v -> onBackPressed() })
    }
}
