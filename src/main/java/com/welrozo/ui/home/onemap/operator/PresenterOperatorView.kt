/*
 * Presenter for an operation's detail screen: it subscribes to the view's event streams, loads an
 * operation-field record and fills the view with its field area or yield, its dates and its
 * completion details. Stored values are metric (square metres, Celsius, km/h); they are converted
 * to the account's units on display and back again in buildChanges. Saving runs buildChanges, then
 * applyChanges, then saveOperation, then a sync request. bindOperation must run before the other
 * handlers can act, because it sets currentOperation and bindField sets currentField, and the
 * later handlers read both.
 */
package com.welrozo.ui.home.onemap.operator

import app.analytics3.Analytics2
import dates.DateFormats
import app.analytics2.ErrorHandler
import app.mvp.BasePresenter
import app.navigation.Navigator
import app.prefs.FarmPreferences
import weather.WeatherFormatter
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.user.AccountPreferences
import com.welrozo.data.model.user.UserModel
import com.welrozo.services.sync.SyncIntents
import com.welrozo.ui.home.onemap.operations.dialogs.BaseCompletionDialog.CompleteFieldJobResult
import units.*
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The six constructor arguments go straight to BasePresenter; the view, farm, account preferences
 * and subscriptions used below come from there.
 */
class PresenterOperatorView(
        farmStore: FarmPreferences,
        dataManager: DataManager,
        navigator: Navigator,
        errors: ErrorHandler,
        analytics: Analytics2,
        authStateManager: AuthStateManager) : BasePresenter<OnemapOperatorView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {
    /**
     * Toggled by the edit and save streams and set directly by the permission stream;
     * observeCancelEdit reads it to pick between resetting edits and leaving edit mode.
     */
    var isEditing = false
    /**
     * Set by bindField from the bound record; loadOperationInputs uses it for each recording's
     * total worked area.
     */
    private var currentField: FieldModel? = null
    /**
     * The record that applyChanges, saveOperation and onCompletionConfirmed change; it stays null
     * until bindOperation runs, so those calls do nothing before then.
     */
    var currentOperation: OperationFieldModel? = null
        private set
    private var usageId: String? = null

    /**
     * All subscriptions are added before the usage is bound, so events can be handled even when
     * the view supplies no operation name.
     */
    override fun start() {
        observeCompleteClicked()
        observeOperationRetrieved()
        observeEditClicked()
        observeEditSwitch()
        observeSaveClicked()
        observeCancelEdit()
        usageId = view.getOperationName()
        if (usageId != null) {
            bindUsage(usageId!!)
        }
    }

    /**
     * The farm's users are listed on every click, even when no operation is bound yet; the upload
     * itself only runs with a current operation.
     */
    fun observeCompleteClicked() {
        subscriptions.add(view.submitOperation().subscribe {
            val users = dataManager.listUsersForFarm(farm.uuid)
            currentOperation?.apply {
                val preferences = AccountPreferences.getDefaultedLocalAccountPreferences(dataManager)
                val yieldOperation = isYieldOperation
                val unit = resolveUnitAbbreviation(this)
                view.uploadOperations(users, preferences, this, yieldOperation, unit, dataManager)
            }
        })
    }

    fun observeOperationRetrieved() {
        subscriptions.add(view.loadCredentials().subscribe { values ->
            val detailId = values.second
            // The pair carries the record uuid first and the detail id second; getOperationField
            // takes them in the reverse order.
            val uuid = values.first
            val model = dataManager.getOperationField(detailId, uuid) as OperationFieldModel
            bindOperation(model)
        })
    }

    fun observeEditClicked() {
        subscriptions.add(view.syncRecordings().subscribe {
            isEditing = !isEditing
            view.setEditable(isEditing)
        })
    }

    /**
     * After the editable flag changes, the current record is bound again so the view shows its
     * stored values.
     */
    fun observeEditSwitch() {
        subscriptions.add(view.checkPermission().subscribe { editable ->
            isEditing = editable
            view.setEditable(editable)
            currentOperation?.let { bindOperation(it) }
        })
    }

    /**
     * Order matters: the view's inputs are read into Changes before bindOperation writes stored
     * values back to the view. The record is saved with its sync flag set before the sync is
     * requested.
     */
    fun observeSaveClicked() {
        subscriptions.add(view.refreshData().subscribe {
            isEditing = !isEditing
            view.setEditable(isEditing)
            val changes = buildChanges()
            applyChanges(changes)
            saveOperation()
            SyncIntents.requestSyncEverything(navigator)
            currentOperation?.let { bindOperation(it) }
        })
    }

    fun observeCancelEdit() {
        subscriptions.add(view?.deleteOperation()?.subscribe {
            // Outside edit mode the view's edits are reset; inside it, edit mode is only switched
            // off and the inputs are left as they are.
            if (!isEditing) {
                view.resetEdits()
            } else {
                isEditing = false
                view.setEditable(false)
            }
        })
    }

    /**
     * Binds in a fixed order: completion state, field areas, then either the yield output or the
     * input recordings, then dates, completion details and users.
     */
    fun bindOperation(operationFieldModel: OperationFieldModel) {
        currentOperation = operationFieldModel
        if (!operationFieldModel.isCompleted) {
            showIncompleteState()
        } else {
            showCompletedState()
        }
        // The record's note is cast to OperationModel; its isYield flag picks the yield branch
        // both here and in bindField.
        val operationModel = operationFieldModel.note as OperationModel
        val yieldOperation = operationModel.isYield
        bindField(operationFieldModel, yieldOperation)
        val operationId = operationFieldModel.noteUuid
        if (yieldOperation) {
            showYieldOutput(operationFieldModel)
        } else {
            loadOperationInputs(operationId)
        }
        bindStartDate(operationFieldModel)
        bindCompletionDetails(operationFieldModel, dateFormat())
        populateUsers(operationFieldModel.completedByUser)
    }

    /**
     * The format used to display dates.
     */
    fun dateFormat(): SimpleDateFormat = DateFormats.dateTimeFormat()

    /**
     * Non-yield records pass the field's worked area for the farm's default year and the record's
     * own area, in acres when the unit is "IMPERIAL" and in hectares otherwise. Yield records pass
     * a rate and the unconverted total.
     */
    fun bindField(model: OperationFieldModel, yieldOperation: Boolean) {
        currentField = model.field
        if (yieldOperation) {
            view.showEmptyState()
        }
        currentField?.let { field ->
            view.showWarning(field.displayName)
            if (!yieldOperation) {
                if (accountPreferences.areaMeasurementUnits == "IMPERIAL") {
                    view.showToast(formatDecimal(squareMetersToAcres(field.getWorkedAreaForYear(farm.defaultedFarmYear).toFloat())))
                    view.showError(formatDecimal(squareMetersToAcres(model.areaSQM)))
                } else {
                    view.showToast(formatDecimal(squareMetersToHectares(field.getWorkedAreaForYear(farm.defaultedFarmYear).toFloat())))
                    view.showError(formatDecimal(squareMetersToHectares(model.areaSQM)))
                }
            } else {
                // Imperial yield rates are worked out per acre from the total and the area; metric
                // ones use the stored per-hectare rate unchanged.
                if (accountPreferences.areaMeasurementUnits == "IMPERIAL") {
                    val yieldRate = computeYieldRate(model.yieldTotal, model.areaSQM)
                    view.showToast(formatDecimal(yieldRate))
                    view.showError(formatDecimal(model.yieldTotal))
                } else {
                    view.showToast(formatDecimal(model.yieldRateHa))
                    view.showError(formatDecimal(model.yieldTotal))
                }
            }
        }
    }

    /**
     * Returns an empty string when the operation has no output uuid; otherwise it returns that
     * output's unit abbreviation.
     */
    fun resolveUnitAbbreviation(operationFieldModel: OperationFieldModel): String {
        val note = dataManager.getOperationWithFields(operationFieldModel.noteUuid)
        var output = ""
        note.operationOutputUUID?.let { uuid -> output = dataManager.getOperationOutput(uuid).unitAbbreviation }
        return output
    }

    /**
     * Reads through dataManager each time, using the current record's note uuid, which is null
     * while nothing is bound.
     */
    val isYieldOperation: Boolean
        get() = dataManager.getOperationWithFields(currentOperation?.noteUuid).isYield

    private fun showYieldOutput(data: OperationFieldModel) {
        val note = data.note as OperationModel
        val uuid = note.operationOutputUUID
        val size = data.areaSQM
        val result = dataManager.getOperationOutput(uuid)
        view.updateOutput(result, size)
    }

    /**
     * Divides the total by the area converted to acres, going through hectares first; for example,
     * a total of 100 over an area that converts to 4 acres gives 25.
     */
    fun computeYieldRate(yieldTotal: Float, areaSQM: Float): Float {
        val hectares = squareMetersToHectares(areaSQM)
        return yieldTotal / hectaresToAcres(hectares)
    }

    /**
     * Incomplete records show progress and hide loading; completed ones hide progress and call
     * finishOperation.
     */
    fun showIncompleteState() {
        view.setProgressVisible(true)
        view.hideLoading()
    }

    fun showCompletedState() {
        view.setProgressVisible(false)
        view.finishOperation()
    }

    /**
     * Shows the operation's start date, or a blank one when it is "0".
     */
    fun bindStartDate(operationFieldModel: OperationFieldModel) {
        try {
            val time = operationFieldModel.startDate
            if (time == "0") {
                view.showDeleteConfirm("")
                return
            }
            // "0", empty and the literal "null" all count as no date; buildChanges writes "null"
            // when the view returns no recorded date.
            if (operationFieldModel.startDate != null && operationFieldModel.startDate.isNotEmpty() && operationFieldModel.startDate != "null") {
                val date = time.toLong()
                val dateText = dateFormat().format(date)
                view.showDeleteConfirm(dateText)
            }
        } catch (e: NullPointerException) {
            view.showDeleteConfirm("")
        }
    }

    /**
     * Shows the completion details of a completed operation in the account's units.
     */
    fun bindCompletionDetails(operationFieldModel: OperationFieldModel, format: SimpleDateFormat) {
        if (operationFieldModel.isCompleted) {
            val user = operationFieldModel.completedByUser
            user?.let { view.assignUser(it) }
            val completedDate = operationFieldModel.completedDate
            completedDate?.let { milliseconds ->
                val time = Date(milliseconds)
                view.displayNote(format.format(time))
            }
            val then = operationFieldModel.startDate
            if (then != null && then.isNotEmpty() && then != "0" && then != "null") {
                val time = Date(then.toLong())
                view.showDeleteConfirm(format.format(time))
            }
            val temperatureC = operationFieldModel.temperature
            // Temperature is stored in Celsius; an unset one shows blank with its unit for the edit
            // box. A unit setting other than these two shows nothing.
            when (accountPreferences.temperatureMeasurementUnit) {
                "FAHRENHEIT" -> view.saveOperationNote(temperatureC?.let { formatDecimal(celsiusToFahrenheit(it).toBigDecimal(MathContext(6)).toFloat()) } ?: "", "°F")
                "CELSIUS" -> view.saveOperationNote(temperatureC?.let { formatDecimal(it.toBigDecimal(MathContext(6)).toFloat()) } ?: "", "°C")
            }
            val notes = operationFieldModel.direction
            notes?.let { view.showSaveError(it) }
            // The weather value is passed to setNoteEnabled together with true only when it is
            // set.
            val vent = operationFieldModel.fieldWeather
            if (vent != null) {
                view.setNoteEnabled(vent, true)
            }
            val windSpeed = operationFieldModel.windSpeed
            // Wind speed is stored in km/h; an unset one shows blank with its unit for the edit box.
            // Any setting other than "METRIC" shows mph.
            when (accountPreferences.lengthMeasurementUnits) {
                "METRIC" -> view.putFieldValue(windSpeed?.let { formatDecimal(it) } ?: "", "Km/h")
                else -> view.putFieldValue(windSpeed?.let { formatDecimal(kilometersToMiles(it).toBigDecimal(MathContext(6)).toFloat()) } ?: "", "MpH")
            }
        }
    }

    /**
     * The farm's users are shown first and the completing user is added afterwards, when there is
     * one.
     */
    fun populateUsers(completedById: UserModel?) {
        val users = dataManager.listUsersForFarm(farm.uuid)
        view.showUsers(users)
        completedById?.let { view.addUser(it) }
    }

    /**
     * Truncates toward negative infinity to at most two decimals and drops trailing zeros: 2.678
     * gives "2.67", 3.0 gives "3", -1.234 gives "-1.24". The cut is of the float's decimal string
     * (7.2f gives "7.2"), not of its wider binary value (7.19999...).
     */
    fun formatDecimal(decimal: Float): String {
        val format = DecimalFormat("#.##")
        format.roundingMode = RoundingMode.FLOOR
        return format.format(decimal.toString().toBigDecimalOrNull() ?: decimal).toString()
    }

    /**
     * Before each recording is displayed, its total work area is set to the field's worked area
     * for the farm's default year; with no bound field it is left unchanged. An empty list clears
     * the form instead.
     */
    fun loadOperationInputs(operationUuid: String) {
        val recordings = dataManager.listOperationRecordingsByFarm(operationUuid)
        if (recordings.size != 0) {
            for (inputNote in recordings) {
                currentField?.let { inputNote.totalWorkAreaSqm = it.getWorkedAreaForYear(farm.defaultedFarmYear).toFloat() }
                view.displayRecording(inputNote)
            }
        } else {
            view.clearForm()
        }
    }

    /**
     * Shows the usage's formatted name and passes its colour on to the view.
     */
    fun bindUsage(usageId: String) {
        val usage = dataManager.getFieldUsage(usageId)
        view.openDetail(usage.formattedName)
        view.showNetworkError(usage.colour)
    }

    /**
     * Converts view input back to stored units: Fahrenheit to Celsius when that unit is chosen,
     * and mph to km/h when lengths are "IMPERIAL". Dates become epoch milliseconds; a null
     * recorded date becomes the string "null".
     */
    fun buildChanges(): Changes {
        val changes = Changes()
        val temperatureUnit = accountPreferences.temperatureMeasurementUnit == "FAHRENHEIT"
        if (temperatureUnit) {
            changes.newTemperature = view.getThreshold()?.let { fahrenheitToCelsius(it) }
        } else {
            changes.newTemperature = view.getThreshold()
        }
        val measurementUnits = accountPreferences.lengthMeasurementUnits == "IMPERIAL"
        if (measurementUnits) {
            changes.windSpeed = view.getAccuracy()?.let { mph -> milesToKilometers(mph) }
        } else {
            changes.windSpeed = view.getAccuracy()
        }
        changes.completedDate = view.getCompletedDate()?.time
        changes.startDate = view.getRecordedDate()?.time.toString()
        changes.windDirection = view.getOperatorName()
        changes.newWeather = view.getRecordingId()?.let { WeatherFormatter.fromLabel(it) }
        val result = view.buildFileName(dataManager, farm.uuid)
        // A completed-by value that is not an integer becomes a null id; a null result leaves the
        // id at its default of null.
        result?.let { changes.completedByUserId = result.toIntOrNull() }
        return changes
    }

    /**
     * Each field is written only when it differs from the change, so null changes also clear set
     * values. When the new user id is null, the id is cleared but completedByUser keeps its old
     * value.
     */
    fun applyChanges(changes: Changes) {
        currentOperation?.apply {
            if (completedByUserId != changes.completedByUserId) {
                completedByUserId = changes.completedByUserId
                changes.completedByUserId?.let { completedByUser = dataManager.getUserById(it) }
            }
            if (fieldWeather != changes.newWeather) {
                fieldWeather = changes.newWeather
            }
            if (direction != changes.windDirection) {
                direction = changes.windDirection
            }
            if (startDate != changes.startDate) {
                startDate = changes.startDate
            }
            if (completedDate != changes.completedDate) {
                completedDate = changes.completedDate
            }
            if (windSpeed != changes.windSpeed) {
                windSpeed = changes.windSpeed
            }
            if (temperature != changes.newTemperature) {
                temperature = changes.newTemperature
            }
        }
    }

    /**
     * The sync flag is set before the save, so the stored copy carries it when
     * requestSyncEverything runs.
     */
    fun saveOperation() {
        currentOperation?.let {
            it.setSyncModify()
            dataManager.saveOperationField(it)
        }
    }

    /**
     * Every field except the start date is overwritten, with nulls as well; the start date is kept
     * when the result's date is null or "0". Only the completion details are bound again, not the
     * whole record.
     */
    fun onCompletionConfirmed(result: CompleteFieldJobResult) {
        currentOperation?.apply {
            completedByUserId = result.completedBy
            result.completedBy?.let { completedByUser = dataManager.getUserById(it) }
            completedDate = result.completedDate
            direction = result.direction
            result.startDate?.let {
                if (it != "0") {
                    startDate = result.startDate
                }
            }
            temperature = result.temperature
            fieldWeather = result.weather
            windSpeed = result.windSpeed
            setSyncModify()
            dataManager.saveOperationField(this)
            bindCompletionDetails(this, dateFormat())
            view.dismissDialog()
        }
    }

    /**
     * Holds values already in stored units (Celsius, km/h, epoch milliseconds) for applyChanges to
     * copy; a null field here clears the matching record field.
     */
    data class Changes(
            var completedDate: Long? = null,
            var startDate: String? = null,
            var windSpeed: Float? = null,
            var windDirection: String? = null,
            var newTemperature: Float? = null,
            var newWeather: String? = null,
            var completedByUserId: Int? = null)
}
