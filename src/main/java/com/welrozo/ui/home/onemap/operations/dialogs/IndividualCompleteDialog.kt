/*
 * Shows an AlertDialog for completing one field's part of an operation, built on
 * BaseCompletionDialog. onCreateDialog inflates dialog_complete_individual and binds the base
 * views plus the field-name label. It sets up units, date listeners and the save and cancel
 * buttons, then prefills the form from the job's latest completed record when one is found.
 * saveResult passes the built result unchanged to onDismissAction, ticks the given checkbox and
 * closes the dialog.
 */
package com.welrozo.ui.home.onemap.operations.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.welrozo.R
import com.welrozo.data.DataManager
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.user.AccountPreferences
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.home.onemap.operations.dialogs.BaseCompletionDialog.CompleteFieldJobResult
import units.*
import timber.log.Timber

class IndividualCompleteDialog(onDismissAction: (CompleteFieldJobResult?) -> Unit,
                               override val teamMembers: List<UserModel>, private val accountPreferences: AccountPreferences, job: OperationFieldModel, enableYieldInput: Boolean,
                               unitString: String, checkBox: CheckBox?, dataManager: DataManager)
    : BaseCompletionDialog(teamMembers, checkBox, enableYieldInput, unitString, dataManager, job, accountPreferences) {
    private var onDismissAction: (CompleteFieldJobResult?) -> Unit
    override val yieldUnit: String
    override val isYieldVisible: Boolean
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var fieldNameView: TextView? = null
    private val logTag = "CompleteIFieldJobDialog"
    override val completionCheckBox: CheckBox?
    override val dataManager: DataManager
    override val job: OperationFieldModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_complete_individual, null, false)
        builder.setView(view)
        bindViews(view)
        showWindSpeedUnit()
        showTemperatureUnit(accountPreferences)
        setupDateListeners()
        bindConfirmButtons(view, R.id.btnSave, R.id.btnCancel, this)
        // Depends on bindViews having run above; fieldNameView is null until then and this line
        // would throw.
        fieldNameView!!.text = job.field.displayName
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        // Looked up after the dialog is built; a null lookup leaves the form with no prefilled
        // values.
        operationField = findLatestCompleted(job.noteUuid)
        val model = operationField
        if (model != null) {
            populateFields(model)
        }
        return dialog
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        fieldNameView = view.findViewById(R.id.valFieldName)
    }

    /**
     * Every step runs inside one try, so a failing conversion stops the rest. For example, a
     * startDate of "abc" makes toLong throw and the error is logged. Direction and weather then
     * stay unset, while the wind speed and temperature already filled remain.
     */
    fun populateFields(op: OperationFieldModel) {
        try {
            val windSpeed = op.windSpeed
            if (windSpeed != null) {
                val floatValue = windSpeed.toFloat()
                // Wind speed is converted from kilometers to the account's preferred length units
                // before display.
                windSpeedEdit?.setText(convertKilometersToPreferred(floatValue, accountPreferences.lengthMeasurementUnits).toString())
            }
            // A temperature of exactly 0.0 is skipped like null, which leaves the field empty.
            if (op.temperature != null && op.temperature != 0.0f) {
                temperatureEdit?.setText(convertCelsiusToPreferred(op.temperature.toFloat(), accountPreferences.temperatureMeasurementUnit).toString())
            }
            val startDate = op.startDate
            // The start date string must parse as a Long; blank values, "0" and "null" are
            // skipped.
            if (startDate != null && !startDate.isBlank() && op.startDate != "0" && op.startDate != "null") {
                startedDateView?.text = formatDate(op.startDate.toLong(), getDateFormat())
            }
            val direction = op.direction
            if (direction != null && !direction.isBlank()) {
                run {
                    var i = 0
                    // Matches the stored direction exactly against the windDirection array. The
                    // loop does not stop at a match, so a value listed twice would select the
                    // later index.
                    for (s in resources.getStringArray(R.array.windDirection)) {
                        if (s == op.direction) {
                            windDirectionSpinner?.setSelection(i)
                        }
                        i++
                    }
                }
            }
            val fieldWeather = op.fieldWeather
            if (fieldWeather != null && !fieldWeather.isBlank()) {
                var wI = 0
                // Unlike the direction match, an entry is selected when it contains the stored
                // weather text, and with several such entries the last one wins.
                for (_string in resources.getStringArray(R.array.weatherTypes)) {
                    if (_string.contains(op.fieldWeather)) {
                        weatherSpinner?.setSelection(wI)
                    }
                    wI++
                }
            }
        } catch (e: Exception) {
            Timber.tag(logTag).e(e)
        }
    }

    /**
     * A null result returns false and keeps the dialog open. Otherwise b is handed over as is,
     * unlike FieldJobCompleteDialog, which rebuilds it.
     */
    override fun saveResult(b: CompleteFieldJobResult?): Boolean {
        Timber.tag(logTag).d("handleBuiltResult")
        if (b == null) {
            Timber.tag(logTag).d("result is null")
            Timber.tag(logTag).d("returning false")
            return false
        }
        onDismissAction.invoke(b)
        completionCheckBox?.isChecked = true
        dismiss()
        Timber.tag(logTag).d("returning true")
        return true
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object {
        fun create(onDismissAction: (CompleteFieldJobResult?) -> Unit, team: List<UserModel>, user: AccountPreferences, job: OperationFieldModel, enableYieldInput: Boolean, unitString: String, box: CheckBox?, dataManager: DataManager): IndividualCompleteDialog {
            return IndividualCompleteDialog(onDismissAction, team, user, job, enableYieldInput, unitString, box, dataManager)
        }
    }

    /**
     * Assigns the overriding properties, which have no initializers, from the constructor
     * arguments.
     */
    init {
        this.onDismissAction = onDismissAction
        yieldUnit = unitString
        isYieldVisible = enableYieldInput
        completionCheckBox = checkBox
        this.dataManager = dataManager
        this.job = job
    }
}
