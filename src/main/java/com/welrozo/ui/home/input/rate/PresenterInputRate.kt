/*
 * Runs the input rate screen. onViewReady takes the recording from the view, and start() then
 * wires the close, save and save-and-add clicks, settles the unit, shows nutrient rows and loads
 * the operation's fields. When the fields arrive, the work area and stored rate go to the view,
 * and edits to the rate, total and nutrient boxes are watched so that each edit rewrites the
 * others through the area factor and nutrient percentages. Saving writes the input through
 * DataManager, stores the rate on the recording and hands the recording back to the view.
 * onViewReady must run before start() because nearly every method reads the lateinit recording.
 */
package com.welrozo.ui.home.input.rate

import android.widget.EditText
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationInputModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.ui.home.onemap.notes.view.utils.LoadAssociatedFieldsForNoteTask
import com.welrozo.ui.home.onemap.operations.view.utils.LoadAssociatedOperationFieldsTask
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer
import app.analytics3.Analytics2
import app.analytics2.ErrorHandler
import app.list.FieldListItem
import app.mvp.BasePresenter
import app.navigation.Navigator
import app.prefs.FarmPreferences
import units.*
import app.util.AppUtils
import app.util.OptionCatalog
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PresenterInputRate(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenter<InputRateView>(
    farmStore,
    dataManager,
    navigator,
    errors,
    analytics,
    authStateManager
) {
    /**
     * Work area in the account's area unit, parsed back from the formatted text. A rate times this
     * gives the total, and a total divided by it gives the rate. It stays 0.0 until the fields
     * load.
     */
    private var areaFactor: Double = 0.0
    private var workAreaSqm: Float = 0f
    /**
     * Decides in onCloseRequested whether the discard prompt is shown instead of closing at once.
     */
    private var hasChanges: Boolean = false
    /**
     * While false, the next change event is handled without checking focus and sets this to true.
     * After that, only events from the focused box are handled. updateRateFromRecording sets it
     * early when the stored rate converts to 0.
     */
    private var isRateSyncing: Boolean = false

    private lateinit var recording: OperationRecordingModel

    /**
     * Kept so that a later loadAssociatedFields cancels the running task before it starts another.
     */
    private var loadTask: CoroutineTask<*, *>? = null

    /**
     * "--" is the no-unit placeholder. The save click and observeUnitChanged treat it the same as
     * an empty string.
     */
    private var selectedUnit: String = "--"

    private fun onCloseRequested() {
        if (hasChanges) {
            view.showDiscardDialog(
                R.string.message_prompt_create_operation_input_close
            )
        } else {
            view.closeScreen()
        }
    }

    /**
     * The unit is copied onto the input before saveInput, so the created input carries the chosen
     * unit.
     */
    private fun saveRecording(closeAfter: Boolean) {
        recording.input.inputUnit = selectedUnit
        saveInput()

        val paUnit = accountPreferences.areaMeasurementUnits
        val tempRateStr = view.getRate()
        // A non-numeric rate reads as 0.
        val tempRate = tempRateStr.toFloat()
        // Stored through convertHectaresToPreferred, while updateRateFromRecording reads it back
        // through convertPreferredAreaToHectares, both using the account's area units.
        recording.rateHa =
            convertHectaresToPreferred(tempRate, paUnit)

        // Both analytics events are sent on every save, whichever button led here.
        analytics.inputRateEdited(
            farm.uuid,
            recording.operationInputUUID,
            recording.operationUUID
        )

        analytics.inputAdded(
            farm.uuid,
            recording.operationInputUUID,
            recording.operationUUID
        )
        // closeAfter is true only on the save-and-add path.
        view.finishWithResult(closeAfter, recording)
    }


    /**
     * Puts the stored rate into the rate box after converting it with the account's area units.
     */
    private fun updateRateFromRecording() {
        val paUnit = accountPreferences.areaMeasurementUnits

        view?.showRecordingInfo(recording, paUnit)

        val rate = recording.rateHa
        val convertedRate = convertPreferredAreaToHectares(rate, paUnit)


        view?.setRate("" + convertedRate)

        // A nonzero rate gets focus. A zero rate instead marks syncing as begun, so the first
        // change event must also come from a focused box.
        if (convertedRate != 0F) {
            view?.scheduleFocusRate()
        } else {
            isRateSyncing = true
        }
    }

    /**
     * Does nothing once the view has detached. Edits start being watched 300 ms later, and only if
     * the view is still attached, so the rate set just above is already in place.
     */
    private val fieldsListener: (LoadAssociatedFieldsForNoteTask.AggregateResult) -> Unit = { result ->
        if (isViewAttached) {
            updateAreaFromFields(result.fieldItems)
            updateRateFromRecording()
            AppUtils.runOnMainThreadDelayed(Runnable { if (isViewAttached) observeRateChanged() }, 300)
        }
    }

    private fun updateAreaFromFields(list: List<FieldListItem>) {
        val paUnit = accountPreferences.areaMeasurementUnits
        // This needs an ArrayList whose first item is an OperationFieldListItemContainer. An
        // operation with no fields leaves the area as it is.
        val data = (list as ArrayList<FieldListItem>).firstOrNull() as OperationFieldListItemContainer? ?: return

        workAreaSqm = data.workAreaSqm
        // Because the factor comes from formatArea's text, it carries that rounding. If the text
        // is "2.5", a rate of 4 becomes a total of 10.
        areaFactor = formatArea(workAreaSqm.toFloat(), paUnit).toDouble()

        view?.setArea(
            formatArea(workAreaSqm.toFloat(), paUnit),
            getAreaUnitName(
                workAreaSqm.toFloat(),
                view.viewContext,
                paUnit
            )
        )
    }

    private fun loadAssociatedFields() {


        // Builds one OperationFieldModel per linked field, with its worked area for the farm's
        // defaulted year. A null list leaves associatedRecordingFields empty, and only the V2 task
        // uses it.
        val linkedFields = recording.operation.associatedFields
        val associatedRecordingFields =
            mutableListOf<OperationFieldModel>()

        linkedFields?.map { f ->
            OperationFieldModel().apply {
                field = f
                fieldUuid = f.uuid
                noteUuid = recording.operation.uuid
                note = recording.operation
                areaSQM = field.getWorkedAreaForYear(farm.defaultedFarmYear).toFloat()
            }.let {
                associatedRecordingFields.add(it)
            }
        }

        // Cancel first so that two tasks never both call fieldsListener for the same screen.
        loadTask?.cancel()

        // V2 works from the models built above. Otherwise the task is given dataManager.
        loadTask = if (view.isFieldJobV2()) {
            LoadAssociatedOperationFieldsTask(
                associatedRecordingFields,
                recording.operation,
                farm.defaultedFarmYear,
                fieldsListener
            )
        } else {
            LoadAssociatedOperationFieldsTask(
                dataManager,
                recording.operation,
                farm.defaultedFarmYear,
                fieldsListener
            )
        }

        loadTask?.start()
    }

    private fun observeCloseClicks() {
        val disposable =
            view.getCloseRequested()
                .observeOn(AndroidSchedulers.mainThread()).subscribe { onCloseRequested() }
        subscriptions.add(disposable)
    }

    /**
     * throttleFirst drops taps within a second of the last one, so a double tap saves once. The
     * unit is not checked here; observeUnitChanged only enables the buttons for a real unit.
     */
    private fun observeSetAndAddClick() {
        val disposable = view.getAddAnotherClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                saveRecording(true)
            }
        subscriptions.add(disposable)
    }

    private fun observeSetClick() {
        val disposable = view.getSaveClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Refuses to save while no real unit is chosen.
                if (selectedUnit.isEmpty() || selectedUnit == "--") view.showErrorMessage("Please select a valid unit")
                else {
                    saveRecording(false)
                }
            }
        subscriptions.add(disposable)
    }

    /**
     * The created input is handled on the io scheduler. For V2, the recording is appended to the
     * operation's associatedInputs and its input is replaced with the created model. Otherwise the
     * model is saved through saveOperationInputs. Errors go to handleError.
     */
    private fun saveInput() {
        dataManager.createInput(farm.uuid, recording.input)
            .observeOn(Schedulers.io())
            .subscribe({ model ->
                if (view.isFieldJobV2())
                {
                    recording.operation.associatedInputs.add(recording)
                    recording.input = model
                }
                else{
                    dataManager.saveOperationInputs(model)

                }

            }, { handleError(it) })
    }


    private fun loadRecording() {
        recording = view.getRecording()
    }

    override fun onViewReady() {
        super.onViewReady()
        loadRecording()
    }


    /**
     * For every row except the pesticide row, recomputes both boxes except the one being typed in.
     * The percent box gets pct/100 × total and the rate box gets pct/100 × rate. Nitrogen at 20%
     * with total 50 and rate 5 gives 10.0 and 1.0.
     */
    fun updateNutrientFields(nutrient: String, originEditText: EditText) {
        val nutrientToCalc = InputRateActivity.pesticideTag
        val inputFields = view?.getInputFields()
        inputFields?.forEach { (nutrientAmt, editTexts) ->
            if (nutrientAmt == nutrientToCalc) {
                return@forEach
            }
            val tempAmt = percentAmt(nutrientAmt)
            val percentField = editTexts.second
            val rateField = editTexts.first
            if (percentField != originEditText) {
                val total = view?.getTotal()
                val value = (tempAmt / 100) * total!!
                percentField?.setText(value.toString())
            }
            if (rateField != originEditText) {
                val rate = view?.getRate()
                val value = (tempAmt / 100) * rate!!
                rateField?.setText(value.toString())
            }

        }
    }

    /**
     * A blank name gives "", and a name the catalog lacks gives "--".
     */
    fun unitAbbreviation(unitName: String): String {
        return if (unitName != "") OptionCatalog.inputUnits()
            .getTitle(unitName, "--")
        else ""
    }

    /**
     * Looks the name up in the nutrients and then the micronutrients, matched exactly. An unknown
     * name, or a missing group, yields 0.0.
     */
    fun percentAmt(pctAmt: String): Double {
        var percentAmt = 0.0

        recording.input?.nutrients?.let {
            when (pctAmt) {
                "Nitrogen" -> percentAmt = it.nitrogen.toDouble()
                "Phosphorus" -> percentAmt = it.phosphorus.toDouble()
                "Potassium" -> percentAmt = it.potassium.toDouble()
                "Magnesium" -> percentAmt = it.magnesium.toDouble()
                "Sulphur" -> percentAmt = it.sulphur.toDouble()
                "Sodium" -> percentAmt = it.sodium.toDouble()
            }
        }
        recording.input?.micronutrients?.let {
            when (pctAmt) {
                "Copper" -> percentAmt = it.copper.toDouble()
                "Manganese" -> percentAmt = it.manganese.toDouble()
                "Selenium" -> percentAmt = it.selenium.toDouble()
                "Molybdenum" -> percentAmt = it.molybdenum.toDouble()
                "Boron" -> percentAmt = it.boron.toDouble()
                "Zinc" -> percentAmt = it.zinc.toDouble()
                "Iron" -> percentAmt = it.iron.toDouble()
                "Calcium" -> percentAmt = it.calcium.toDouble()
            }
        }
        return percentAmt
    }

    /**
     * Subscriptions come first. A valid unit from the view is used at once; otherwise the buttons
     * wait for a selection. showNutrients and loadAssociatedFields read the recording set in
     * onViewReady.
     */
    override fun start() {
        observeCloseClicks()
        observeSetClick()
        observeSetAndAddClick()
        if (view.hasValidUnits()) {
            selectedUnit = view.getUnitLabel()
            view.setUnitLabel(unitAbbreviation(selectedUnit))
            view.enableButtons()
        } else {
            observeUnitChanged()
        }
        showNutrients()
        loadAssociatedFields()
    }


    /**
     * Unlike onRateEdited, divides by the view's area value, not by areaFactor.
     */
    fun updateRateFromTotal(nutrientName: String, editText: EditText) {
        // get areas
        val fieldArea = view.getAreaValue()
        val pctAmt = percentAmt(nutrientName)
        // A nutrient at 20% gives a factor of 5, so 10 entered gives a total of 50 and a rate of
        // 50 / fieldArea. A 0% nutrient makes the factor Infinity. Non-numeric text, such as a
        // lone point, reads as 0.
        val pctAmtFactor = 100 / pctAmt

        val editTextValue = editText.text.toString()
        val motes = if (editTextValue.isEmpty()) "0"
        else editTextValue
        val convert = pctAmtFactor * (motes.toDoubleOrNull() ?: 0.0)
        val rateHa = convert / fieldArea

        view?.setRate(rateHa.toString())
        view?.setTotalText(convert.toString())

    }


    /**
     * The typed nutrient amount, scaled by 100/pct, becomes the product rate, and the total is
     * rate × area. At 20%, typing 2 gives rate 10.0, and an area of 3 gives total 30.0.
     */
    fun updateRateFromPercent(nutrientName: String, editText: EditText) {
        // get areas
        val fieldArea = view.getAreaValue()
        val pctAmt = percentAmt(nutrientName)
        val pctAmtFactor = 100 / pctAmt

        val editTextValue = editText.text.toString()
        val motes = if (editTextValue.isEmpty()) "0"
        else editTextValue
        val convert = pctAmtFactor * (motes.toDoubleOrNull() ?: 0.0)


        view?.setRate(convert.toString())
        view?.setTotalText((convert * fieldArea).toString())

    }


    /**
     * The pesticide row has no percentage, so its edit sets the total straight from areaFactor.
     * Other rows go through their percentage, and then all other rows are refreshed.
     */
    fun onNutrientChanged(nutrient: String, editText: EditText) {
        if (nutrient == InputRateActivity.pesticideTag)
            onTotalEdited(editText)
        else {
            updateRateFromPercent(nutrient, editText)
        }

        updateNutrientFields(nutrient, editText)
    }

    /**
     * Same as onNutrientChanged, but for the total box. The pesticide row divides by areaFactor,
     * and other rows use updateRateFromTotal.
     */
    fun onNutrientRateChanged(nutrient: String, editText: EditText) {
        if (nutrient == InputRateActivity.pesticideTag)
            onRateEdited(editText)
        else {
            updateRateFromTotal(nutrient, editText)
        }

        updateNutrientFields(nutrient, editText)
    }


    /**
     * Called with the total box's text and writes the rate. A total of 10 with areaFactor 2.5
     * gives 4.0. Text that does not parse sets the rate to "0".
     */
    fun onRateEdited(editText: EditText) {
        val text = editText.text.trim().toString()

        try {
            val finalText = text.toDouble()
            val total = (finalText / areaFactor)
            view?.setRate(total.toString())

        } catch (e: Exception) {
            view?.setRate("0")

        }

    }


    /**
     * Rate times areaFactor gives the total, so 4 with 2.5 gives 10.0. Text that does not parse
     * sets the total to "0".
     */
    fun onTotalEdited(editText: EditText) {
        val text = editText.text.trim().toString()

        try {
            val finalText = text.toDouble()
            val total = (finalText * areaFactor)
            view?.setTotalText(total.toString())

        } catch (e: Exception) {
            view?.setTotalText("0")

        }


    }


    /**
     * Each event pairs a nutrient name with the box that changed. onBackpressureBuffer keeps every
     * event rather than dropping any while the main thread is busy.
     */
    protected fun observeRateChanged() {
        val disposable = view.getSomethingChanged()
            .asObservable()
            .onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {


                val nutrient = it.first
                val editTextPair = it.second
                if (!isRateSyncing) {
                    isRateSyncing = true
                    onNutrientChanged(nutrient, editTextPair)

                } else {
                    // After the first event, only the focused box drives updates, so text the
                    // presenter writes into other boxes is not handled again.
                    if (!editTextPair.isFocused) {
                        return@subscribe  // do nothing if it isn't focused
                    }


                    // A rate-tagged box goes through onNutrientChanged and a total-tagged box
                    // through onNutrientRateChanged. Boxes with any other tag are ignored.
                    if (editTextPair.tag == InputRateActivity.rateTag) {  // if we typed rate
                        onNutrientChanged(nutrient, editTextPair)
                    } else if (editTextPair.tag == InputRateActivity.totalTag) {
                        onNutrientRateChanged(nutrient, editTextPair)
                    }

                }

            }


        subscriptions.add(disposable)
    }

    /**
     * Each selection is stored, turns the buttons on or off, and updates the shown abbreviation.
     */
    fun observeUnitChanged() {
        val disposable = view.getUnitSelected()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                selectedUnit = it

                if (selectedUnit.isEmpty() || selectedUnit == "--") view.disableButtons()
                else {
                    view.enableButtons()
                }
                view.setUnitLabel(unitAbbreviation(it))
            }
        subscriptions.add(disposable)
    }

    /**
     * Each group is shown only when the input has it, labelled with the input's unit abbreviation.
     */
    fun showNutrients() {
        val micro = recording.input?.micronutrients
        val nutrients = recording.input?.nutrients

        nutrients?.let { view.addNutrients(it, recording.input.unitAbbreviation) }
        micro?.let { view.addMicronutrients(it, recording.input.unitAbbreviation) }

    }

}
