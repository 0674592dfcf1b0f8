/*
 * Runs the form for creating or editing an operation input: a name, a type, a unit and
 * per-nutrient amounts. The injected presenter drives the screen through CreateInputView. The
 * activity gives it observables for name edits, save clicks, close requests, spinner choices and
 * the nutrient link, plus getters that read the current field values. The presenter answers
 * through setSaveEnabled, showInput, showMessage, onInputSaved and close. Edit mode depends only
 * on whether the launching intent carries "EXTRA_INPUT", and a saved input goes back to the caller
 * under that same key.
 */
package com.welrozo.ui.home.input.create

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import mvp.MvpActivity
import com.welrozo.R
import com.welrozo.data.model.note.operation.OperationInputModel
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import kotlinx.android.synthetic.main.activity_create_input.*
import app.util.OptionCatalog
import app.mvp.BasePresenter
import rx.Observable
import rx.subjects.PublishSubject
import snackbar.SnackbarUtils
import units.setupUnitSpinner
import javax.inject.Inject

class CreateInputActivity : MvpActivity(), CreateInputView {

    companion object factory {
        fun createIntent(context: Context, input: OperationInputModel?) =
                Intent(context, CreateInputActivity::class.java).apply {
                    // The extra is only added when editing. Without it existingInput is null and the
                    // screen runs in create mode.
                    input?.let { putExtra("EXTRA_INPUT", it) }
                }
    }

    /**
     * Filled by component.inject in injectDependencies, so that call must run before getPresenter
     * or any tracking call uses it.
     */
    @Inject
    lateinit var createPresenter: PresenterCreateInput

    /**
     * Back presses and the toolbar close icon both push into this subject instead of finishing, so
     * the presenter chooses between closing at once and asking through showMessage. The subject
     * keeps no history, so emissions made before the presenter subscribes are lost.
     */
    private val closeRequested: PublishSubject<Void> = PublishSubject.create()
    /**
     * Fed by setupUnitSpinner in initViews, and exposed to the presenter as typeChanges.
     */
    private val typeChangedSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Fed by setupUnitSpinner in initViews, and exposed to the presenter as unitSelections.
     */
    private val unitSelectedSubject: PublishSubject<String> = PublishSubject.create()

    // Position 0 of each spinner is the empty choice, so catalog indices are shifted by one
    override val inputType get() = typeSpinner.let {
        if (it.selectedItemPosition == 0) "" else OptionCatalog.inputTypes().getNameAt(it.selectedItemPosition - 1)!!
    }
    /**
     * Spinner position 3 reads catalog index 2, and position 0 reads as the empty string.
     */
    override val inputUnit get() = unitSpinner.let {
        if (it.selectedItemPosition == 0) "" else OptionCatalog.inputUnits().getNameAt(it.selectedItemPosition - 1)!!
    }

    override fun getPresenter(): BasePresenter<*> = createPresenter
    override fun getMvpComponentName() = "create_input"
    /**
     * Each getter parses its field again on every access, so a blank field and a typed 0 both
     * reach the presenter as 0.0.
     */
    override val sulphur: Double get() = sulphurEditText.toDoubleOrZero()
    override val zinc: Double get() = zincEditText.toDoubleOrZero()
    override val boron: Double get() = boronEditText.toDoubleOrZero()
    override val magnesium: Double get() = magnesiumEditText.toDoubleOrZero()
    override val calcium: Double get() = calciumEditText.toDoubleOrZero()
    override val copper: Double get() = copperEditText.toDoubleOrZero()
    override val potassium: Double get() = potassiumEditText.toDoubleOrZero()
    override val nitrogen: Double get() = nitrogenEditText.toDoubleOrZero()
    override val phosphorus: Double get() = phosphorusEditText.toDoubleOrZero()
    override val iron: Double get() = ironEditText.toDoubleOrZero()
    override val manganese: Double get() = manganeseEditText.toDoubleOrZero()
    override val selenium: Double get() = seleniumEditText.toDoubleOrZero()
    override val sodium: Double get() = sodiumEditText.toDoubleOrZero()
    override val molybdenum: Double get() = molybdenumEditText.toDoubleOrZero()
    override fun getLayoutResId(): Int = R.layout.activity_create_input
    /**
     * Read from the intent on every access, and the safe cast gives null when the extra is missing
     * or is some other type.
     */
    override val existingInput: OperationInputModel?
        get() = intent?.extras?.getSerializable("EXTRA_INPUT") as? OperationInputModel

    override val inputNameText: String
        get() = inputName.text.toString()

    override fun injectDependencies() {
        super.injectDependencies()
        component.inject(this)
    }

    /**
     * Only the type spinner gets the extra prompt string, while the unit spinner is passed no
     * prompt.
     */
    override fun initViews() {
        setupToolbar()
        fillInputName()
        setupUnitSpinner(this,
                unitSpinner,
                unitSelectedSubject,
                null,
                resources.getStringArray(R.array.inputUnitNames),
                resources.getStringArray(R.array.inputUnits))
        setupUnitSpinner(this,
                typeSpinner,
                typeChangedSubject,
                null,
                resources.getStringArray(R.array.inputTypeNames),
                resources.getStringArray(R.array.inputTypes),
                getString(R.string.create_input_select_type))
    }

    override fun logScreenView() {
        super.logScreenView()
        // The tracked event name follows the mode, so edits and creations are logged apart.
        createPresenter.trackEventName(if (existingInput != null) "edit_input" else "create_input")
    }

    /**
     * Sets only the name. Type, unit and nutrient values are filled when the presenter calls
     * showInput.
     */
    fun fillInputName() {
        existingInput?.let { inputName.setText(it.getName()) }
    }

    /** Setup toolbar specific  */
    private fun setupToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_close_white_24dp)
        toolbarTitle?.setText(if (existingInput == null) R.string.create_input_title else R.string.create_input_title_edit)
        toolbar_far_right_bttn?.setPrimary(true)
        toolbar_far_right_bttn?.setText(getString(R.string.create_note_save))
        // Save starts disabled and is enabled only through setSaveEnabled.
        toolbar_far_right_bttn?.setEnabledAndStyle(false)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The navigation icon goes through onBackPressed, so it follows the same close path as the
        // system back key.
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    override fun close() = finish()

    /**
     * super is not called, so back never finishes the screen by itself. Finishing happens only
     * through close or onInputSaved.
     */
    override fun onBackPressed() {
        closeRequested.onNext(null)
    }

    protected val snackbarParent: View?
        get() = coordinatorLayout

    /**
     * The saved model goes back with RESULT_OK under the same key the caller used to start an
     * edit.
     */
    override fun onInputSaved(input: OperationInputModel) {
        val intent = Intent().apply {
            putExtra("EXTRA_INPUT", input)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showMessage(messageRes: Int) {
        // Both buttons share one listener. Discard (positive) closes the screen, and Continue
        // (negative) only dismisses the dialog.
        val listener = { _: DialogInterface, which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE) close()
        }
        AlertDialog.Builder(this)
                .setMessage(getString(messageRes))
                .setPositiveButton(getString(R.string.create_note_discard), listener)
                .setNegativeButton(getString(R.string.create_note_continue), listener)
                .show()
    }

    /**
     * Each access builds a new observable, and subscribing to RxTextView.textChanges emits the
     * current text right away, so the presenter sees the starting name too.
     */
    override val nameChanges: Observable<CharSequence> get() = RxTextView.textChanges(inputName)
    override val saveClicks: Observable<Void> get() = RxView.clicks(toolbar_far_right_bttn)
    override val closeClicks: Observable<Void> get() = closeRequested
    override val typeChanges: Observable<String> get() = typeChangedSubject
    override val unitSelections: Observable<String> get() = unitSelectedSubject
    override val showHideMicronutrientsClicks: Observable<Void> get() = RxView.clicks(linkShowNutrients)

    override fun setSaveEnabled(enabled: Boolean) {
        toolbar_far_right_bttn.setEnabledAndStyle(enabled)
    }

    /**
     * Shown against coordinatorLayout through snackbarParent.
     */
    fun showSnackbar(message: String) {
        SnackbarUtils.show(snackbarParent, message)
    }

    override fun showInput(input: OperationInputModel) {
        inputName.setText(input.getName())
        // typeDropdownIndex and unitDropdownIndex count from the first catalog entry, so one is added to
        // step past the empty choice at position 0.
        input.typeDropdownIndex?.let { typeSpinner.setSelection(it + 1) }
        input.unitDropdownIndex?.let { unitSpinner.setSelection(it + 1) }
        // A null amount leaves its field blank, which reads back as 0.0 through the getters above.
        input.nutrients?.let {
            magnesiumEditText.setText(it.magnesium?.toString() ?: "")
            nitrogenEditText.setText(it.nitrogen?.toString() ?: "")
            phosphorusEditText.setText(it.phosphorus?.toString() ?: "")
            potassiumEditText.setText(it.potassium?.toString() ?: "")
            sodiumEditText.setText(it.sodium?.toString() ?: "")
            sulphurEditText.setText(it.sulphur?.toString() ?: "")
        }
        input.micronutrients?.let {
            boronEditText.setText(it.boron?.toString() ?: "")
            calciumEditText.setText(it.calcium?.toString() ?: "")
            copperEditText.setText(it.copper?.toString() ?: "")
            ironEditText.setText(it.iron?.toString() ?: "")
            manganeseEditText.setText(it.manganese?.toString() ?: "")
            molybdenumEditText.setText(it.molybdenum?.toString() ?: "")
            seleniumEditText.setText(it.selenium?.toString() ?: "")
            zincEditText.setText(it.zinc?.toString() ?: "")
        }
    }

    /**
     * A fertilizer type shows micronutrientsLayout, and a non-fertilizer type hides it. Neither
     * call changes nutrientsLayout, which only toggleMicronutrients controls.
     */
    override fun showFertilizerFields() {
        micronutrientsLayout.visibility = View.VISIBLE
    }

    override fun showNonFertilizerFields() {
        micronutrientsLayout.visibility = View.GONE
    }

    override fun toggleMicronutrients() {
        // Anything other than VISIBLE, either GONE or INVISIBLE, counts as hidden, so the next
        // click shows the panel.
        val visible = nutrientsLayout.visibility == View.VISIBLE
        nutrientsLayout.visibility = if (visible) View.GONE else View.VISIBLE
        showNutrientsArrowAndText(!visible)
    }

    // Arrow and label follow the panel's new visibility
    private fun showNutrientsArrowAndText(nowVisible: Boolean) {
        linkShowNutrients.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                if (nowVisible) R.drawable.dropdown_arrow_up else R.drawable.dropdown_arrow, 0)
        linkShowNutrients.setText(if (nowVisible) R.string.hide_micronutrients else R.string.show_micronutrients)
    }
}

/** Parses the field's text as a number, or gives 0.0 when the view is missing or the text isn't a number. */
private fun EditText?.toDoubleOrZero(): Double = try {
    // A null view throws at the !! and a blank or malformed text throws on parsing, and both land
    // in the catch. For example, "2.5" gives 2.5, "" gives 0.0 and "abc" gives 0.0.
    this!!.text.toString().toDouble()
} catch (e: Exception) {
    0.0
}
