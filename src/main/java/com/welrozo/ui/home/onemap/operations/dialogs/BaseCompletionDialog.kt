/*
 * Records a field job's completion in a dialog. It binds the form views and fills the completion
 * date with the current date and time. It offers a date-then-time picker for the start and
 * completion dates, keeps the per-area and total yield fields in step, and turns the form into a
 * CompleteFieldJobResult. Subclasses supply the data manager, team, job, yield settings, saving
 * and view cleanup, and bindViews must run first because every view field starts null. On save,
 * the form becomes a partial result, then a full result whose wind speed, per-area yield and
 * temperature are converted from the user's units before saveResult runs and the completion
 * checkbox is ticked.
 */
package com.welrozo.ui.home.onemap.operations.dialogs

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import weather.WeatherFormatter
import dates.DateFormats
import com.welrozo.R
import com.welrozo.data.DataManager
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.user.AccountPreferences
import com.welrozo.data.model.user.UserModel
import com.jakewharton.rxbinding.widget.RxTextView
import rx.android.schedulers.AndroidSchedulers
import units.*
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The members this class reads are the abstract dataManager, teamMembers, job and
 * completionCheckBox below, so a subclass's overrides decide which data manager, team, job and
 * checkbox are used. currentUser is read directly, through getCurrentUser.
 */
abstract class BaseCompletionDialog(
    private val team: List<UserModel>,
    completionCheckBox: CheckBox?,
    private val completionFlag: Boolean,
    private val jobUuid: String?,
    dataManager: DataManager,
    job: OperationFieldModel,
    private val currentUser : AccountPreferences
) : DialogFragment() {

    private val logTag = "BaseCompletionDialog"

    /**
     * Holds text in the DateFormats.dateTimeFormat pattern, because buildJobResult parses it back
     * with the same formatter and treats a parse failure as a missing completion date.
     */
    private var completedDateView: TextView? = null
    /**
     * May be left blank; buildJobResult then stores no start date instead of rejecting the form.
     */
    protected var startedDateView: TextView? = null
    private var temperatureLabel: TextView? = null
    private var userSpinner: Spinner? = null
    protected var windDirectionSpinner: Spinner? = null
    protected var weatherSpinner: Spinner? = null
    protected var temperatureEdit: EditText? = null
    protected var windSpeedEdit: EditText? = null
    private var windSpeedUnitLabel: TextView? = null
    /**
     * Both pickers are rebuilt on every date click by showDateTimePicker, so they always write
     * into the view that was last clicked.
     */
    private var dateDialog: DatePickerDialog? = null
    private var timeDialog: TimePickerDialog? = null
    private var yieldPanel: View? = null
    private var totalYieldLabel: TextView? = null
    private var yieldAreaLabel: TextView? = null
    private var yieldLabel: TextView? = null
    private var yieldEdit: EditText? = null
    private var yieldTotalEdit: EditText? = null
    /**
     * Set by buildJobResult after unit conversion; hasValidJobResult reads it.
     */
    open var jobResult : CompleteFieldJobResult? = null
    open var operationField : OperationFieldModel? = null

    /**
     * Hands view cleanup to the subclass once the dialog's view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    abstract val dataManager : DataManager
    abstract val teamMembers : List<UserModel>
    abstract val isYieldVisible : Boolean
    abstract val yieldUnit : String?
    abstract val job : OperationFieldModel
    /**
     * bindConfirmButtons ignores the returned Boolean: after this call the checkbox is ticked and
     * the dialog dismissed either way.
     */
    abstract fun saveResult(result : CompleteFieldJobResult?) : Boolean
    abstract val completionCheckBox : CheckBox?
    abstract fun clearViews()


    /**
     * Lists the operation fields for the given note uuid, keeps those marked completed with a
     * completedDate, and returns the one with the greatest completedDate. Returns null when the
     * list is null or empty or none qualify. With dates 5, 9, 9 the first item dated 9 wins,
     * because only a strictly later date replaces the current pick.
     */
    internal fun findLatestCompleted(jobUuid: String): OperationFieldModel? {
        val dm = dataManager
        val tmUUID = jobUuid
        val completedJobs = dm.listOperationFieldsByNote(tmUUID)
        return if (completedJobs != null && completedJobs.size > 0) {
            var latestJob: OperationFieldModel? = null
            val filteredOperationList = ArrayList<OperationFieldModel>()
            for (item in completedJobs) {
                if (item.isCompleted && item.completedDate != null) {
                    filteredOperationList.add(item)
                }
            }
            for (item in filteredOperationList) {
                if (latestJob == null) {
                    latestJob = item
                    continue
                }
                val latestCompletedDate = latestJob.completedDate
                val completedDate = item.completedDate
                if (latestCompletedDate.compareTo(completedDate) < 0) {
                    latestJob = item
                }
            }
            latestJob
        } else null
    }

    /**
     * Expects an inflated layout containing all these ids. The adapter must be set before
     * selectCurrentUser, since setSelection indexes into it. The yield panel is only shown when
     * isYieldVisible is true and yieldUnit is non-null; otherwise it keeps its layout visibility
     * and no yield listeners are attached.
     */
    open fun bindViews(view: View) {
        completedDateView = view.findViewById(R.id.valCompletedDate)
        startedDateView = view.findViewById(R.id.valStartedDate)
        windDirectionSpinner = view.findViewById(R.id.valWindDirection)
        windSpeedEdit = view.findViewById(R.id.windSpeedEditText)
        windSpeedUnitLabel = view.findViewById(R.id.lblWindSpeedUnit)
        temperatureEdit = view.findViewById(R.id.temperature)
        weatherSpinner = view.findViewById(R.id.weather_dropdown)
        temperatureLabel = view.findViewById(R.id.lblTemp)
        yieldPanel = view.findViewById(R.id.panel_yield_input)
        yieldEdit = view.findViewById(R.id.yieldEdit)
        yieldLabel = view.findViewById(R.id.lblYield)
        yieldTotalEdit = view.findViewById(R.id.yieldTotalEditText)
        totalYieldLabel = view.findViewById(R.id.lblTotal)
        yieldAreaLabel = view.findViewById(R.id.lblYieldArea)
        userSpinner = view.findViewById(R.id.spinner_completion_user)


        // The adapter gets teamMembers, the same list getSelectedUser indexes, so spinner rows and
        // list indexes must line up.
        userSpinner?.let {
            val userAdapter = UserListAdapter(requireContext(), teamMembers)
            it.adapter = userAdapter
        }

        if (isYieldVisible && yieldUnit != null) {
            val unit: String = yieldUnit!!;
            showYieldFields(unit)
        }

        selectCurrentUser()

        showCurrentDate()
    }

    /**
     * Picks the first team member whose id equals the account's userId; with no match the spinner
     * keeps its default selection.
     */
    fun selectCurrentUser() {
        val userId = getCurrentUser().userId
        val teamMembers = this.teamMembers
        var selectedIndex = -1
        for ((index, teamMember) in teamMembers.withIndex()){
            if (teamMember.id == userId) {
                selectedIndex = index
                break
            }
        }
        if (selectedIndex != -1) userSpinner?.setSelection(selectedIndex)
    }

    /**
     * Does nothing when the layout has no yield panel. Any area setting other than METRIC shows
     * the per-acre label. setupYieldPrefill is reached only through here, so the two yield fields
     * are linked only when the panel exists.
     */
    fun showYieldFields(unit: String) {
        yieldPanel?.let {
            it.visibility = View.VISIBLE
            yieldLabel!!.text = unit
            totalYieldLabel!!.text = unit
            if (getCurrentUser().areaMeasurementUnits != "METRIC") {
                yieldAreaLabel!!.text = "Yield/ac"
            } else {
                yieldAreaLabel!!.text = "Yield/ha"
            }
            setupYieldPrefill()
        }
    }

    /**
     * Two debounced streams feed each other: a pause in typing in one field rewrites the other.
     * The focus checks stop a loop, because the field written by code does not have focus, so its
     * own listener ignores that change. observeOn is needed because debounce emits off the main
     * thread and setText must run on it.
     */
    fun setupYieldPrefill() {
        // Listen to yieldTotalEditText, compute the yield when it has focus
        RxTextView.textChanges(yieldTotalEdit as TextView)
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .subscribe { totalS ->
                if (getYieldTotalEdit()!!.hasFocus()) {
                    updateYieldFromTotal(totalS)
                }
            }

        // Listen to yieldEdit, compute the total when it has focus
        RxTextView.textChanges(yieldEdit as TextView)
            .debounce(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .subscribe { editS ->
                if (getYieldEdit()!!.hasFocus()) {
                    updateTotalFromYield(editS)
                }
            }

    }

    /**
     * Turns a total into a per-area yield. areaSQM divided by 10000 is treated as hectares and
     * converted with hectaresToAcres when the area setting is IMPERIAL. Example, metric: areaSQM
     * 25000 gives 2.5, and a total of 50 writes "20.0". Non-numeric text writes an empty string,
     * clearing the yield field. A zero area gives Infinity or NaN rather than an exception, since
     * this is float division.
     */
    fun updateYieldFromTotal(text: String) {
        var resultEntry = ""
        try {
            text.toFloatOrNull()?.let { total ->
                val area = job.areaSQM / 10000f
                val ans = if (getCurrentUser().areaMeasurementUnits == "IMPERIAL") {
                    val areaImp = hectaresToAcres(area)
                    total/areaImp
                } else {
                    total/area
                }
                resultEntry = ans.toString()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        yieldEdit?.setText(resultEntry)
    }

    /**
     * The inverse of updateYieldFromTotal: it multiplies by the same area. Example, metric:
     * areaSQM 25000 and a yield of 20 write "50.0" into the total field; non-numeric text clears
     * it.
     */
    fun updateTotalFromYield(text: String) {
        var resultEntry = ""
        try {
            text.toFloatOrNull()?.let { yield ->
                val area = job.areaSQM / 10000f
                val ans = if (getCurrentUser().areaMeasurementUnits == "IMPERIAL") {
                    val areaImp = hectaresToAcres(area)
                    yield * areaImp
                } else {
                    yield * area
                }
                resultEntry = ans.toString()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        yieldTotalEdit?.setText(resultEntry)
    }

    /**
     * Uses the date-time format that parseDate expects, so the prefilled value passes
     * buildJobResult unchanged. Formatting errors are only logged.
     */
    fun showCurrentDate() {
        try {
            completedDateView?.text = formatDate(Date().time, getDateFormat())
        } catch (e: Exception) {
            Timber.tag(logTag).d(e)
        }
    }

    /**
     * Not called by bindViews; a subclass must call it to make the date views clickable. It also
     * resets the completion date to now, overwriting any earlier text.
     */
    fun setupDateListeners() {
        startedDateView?.setOnClickListener {
            showDateTimePicker(it as TextView)
            dateDialog?.show()
        }

        completedDateView?.setOnClickListener {
            showDateTimePicker(it as TextView)
            dateDialog?.show()
        }

        completedDateView?.text = formatCurrentDate()
    }

    /**
     * Both pickers open at the current date and time, not at the value already in the view.
     * Choosing a date writes the date alone, then opens the time picker, which appends the time
     * after a space. Without a context both dialogs stay null and a click shows nothing.
     */
    private fun showDateTimePicker(dateTime: TextView) {
        val cal = Calendar.getInstance()
        dateDialog = context?.let {
            DatePickerDialog(
                it,
                { _, year, monthOfYear, dayOfMonth ->
                    val dateStamp = formatPickedDate(year, monthOfYear, dayOfMonth)
                    dateTime.text = dateStamp
                    // The date dialog is closed before the time dialog opens, so only one picker
                    // is on screen.
                    dateDialog?.cancel()
                    timeDialog?.show()
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
        }
        timeDialog = context?.let {
            TimePickerDialog(
                it,
                { _, hourOfDay, minute ->
                    val format = DateFormats.timeFormat()
                    val timeCal = Calendar.getInstance()
                    timeCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    timeCal.set(Calendar.MINUTE, minute)
                    val timeStamp = format.format(timeCal.time)
                    // Reads back the date text the date callback just wrote, so the final text is
                    // date, a space, then time.
                    val dateStr = dateTime.text.toString()
                    dateTime.text = "$dateStr $timeStamp"
                },
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE), true
            )
        }

    }

    /**
     * Uses the same IMPERIAL test as convertResultUnits, so a speed typed under the Mph label is
     * converted from miles to kilometres on save.
     */
    fun showWindSpeedUnit() {
        if (getCurrentUser().lengthMeasurementUnits == "IMPERIAL") {
            windSpeedUnitLabel!!.text = "Mph"
        } else {
            windSpeedUnitLabel!!.text = "Km/h"
        }
    }

    /**
     * Any unit other than CELSIUS shows °F. The same preference string is later passed to
     * convertPreferredToCelsius.
     */
    fun showTemperatureUnit(accountPreferences : AccountPreferences) {
        if (accountPreferences.temperatureMeasurementUnit == "CELSIUS") {
            temperatureLabel!!.text = "°C"
        } else {
            temperatureLabel!!.text = "°F"
        }
    }

    /**
     * On save, buildJobResult runs first and may already have shown its own toast on a bad date or
     * missing member; a null result then adds the generic toast as well. A valid result is saved,
     * markCompleted ticks the checkbox and dismisses, and the given dialog is dismissed too.
     * Cancel unticks the checkbox and closes both the same way.
     */
    fun bindConfirmButtons(view: View, saveBtnId: Int, cancelBtnId: Int, dialog: DialogFragment){
        view.findViewById<TextView>(saveBtnId).setOnClickListener {
            val result = buildJobResult()
            if (!hasSelectedUser()) return@setOnClickListener // return early if no user was selected
            if (result == null) {
                Toast.makeText(
                    requireContext(),
                    "There was a problem saving this job. Please contact support",
                    Toast.LENGTH_LONG
                )
                    .show()
                return@setOnClickListener
            }
            saveResult(result)
            markCompleted()
            dialog.dismiss()
        }
        view.findViewById<TextView>(cancelBtnId).setOnClickListener {
            cancelCompletion()
            dialog.dismiss()
        }
    }

    /**
     * The completion date is required and parsed from the view; the start date is optional. A
     * start later than completion is rejected, but equal timestamps pass. startDate is stored as
     * the millisecond value written as text. The stored and returned result has already been
     * converted to metric and Celsius units.
     */
    fun buildJobResult() : CompleteFieldJobResult? {
        val completedDate: Long
        var startedDate: Long?
        try {
            completedDate = parseDate(completedDateView!!)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "Please provide a valid completion date", Toast.LENGTH_SHORT).show()
            return null
        }

        try {
            startedDate = parseDate(startedDateView!!)
        }catch (e: Exception){
            Timber.tag(logTag).d(e)
            startedDate = null
        }

        if (startedDate != null && startedDate > completedDate) {
            Toast.makeText(requireContext(), "Start date is after completed date", Toast.LENGTH_LONG).show()
            return null
        }

        val partialResult = collectPartialResult()

        // completedBy comes from the selected team member's id; this check stops the non-null
        // assertion below from failing.
        if (partialResult.completedBy == null) {
            Toast.makeText(
                this.requireContext(),
                getString(R.string.error_select_team_member),
                Toast.LENGTH_LONG
            ).show()
            return null
        }

        // A missing view gives the text "null", which toFloatOrNull turns into null, the same as
        // blank or non-numeric input.
        val yieldTotal: Float?
        val yieldPerAcre: Float?

        yieldTotal = getYieldTotalEdit()?.text.toString().toFloatOrNull()
        yieldPerAcre = getYieldEdit()?.text.toString().toFloatOrNull()

        val result = CompleteFieldJobResult(
                direction = partialResult.direction,
                windSpeed = partialResult.windSpeed?.toFloatOrNull(),
                completedDate = completedDate,
                temperature = partialResult.temperature,
                weather = partialResult.weather,
                completedBy = partialResult.completedBy!!,
                startDate = startedDate?.toString(),
                yield = yieldPerAcre,
                yieldTotal = yieldTotal,
                teamMember = getSelectedUser()
        )

        jobResult = result

        // jobResult was just assigned, so this always runs. The conversion changes the same object
        // in place.
        if (jobResult != null) {
            jobResult = convertResultUnits(jobResult!!)
        }

        return jobResult
    }

    /**
     * Mutates the result's var fields and returns that same object. Wind speed becomes kilometres
     * when length units are IMPERIAL, and the per-area yield goes through hectaresToAcres when
     * area units are IMPERIAL. Temperature is always passed through convertPreferredToCelsius with
     * the stored unit. yieldTotal is left unchanged.
     */
    fun convertResultUnits(result: CompleteFieldJobResult) : CompleteFieldJobResult {
        val acctPrefs = getCurrentUser()

        if (acctPrefs.lengthMeasurementUnits == "IMPERIAL") {
            if (result.windSpeed != null) {
                result.windSpeed = milesToKilometers(result.windSpeed!!)
            }
        }

        if (acctPrefs.areaMeasurementUnits == "IMPERIAL") {
            if (result.yield != null) {
                result.yield = hectaresToAcres(result.yield!!)
            }
        }

        if (result.temperature != null) {
            result.temperature =
                    convertPreferredToCelsius(result.temperature!!, acctPrefs.temperatureMeasurementUnit)
        }

        return result
    }

    /**
     * Uses the adapter's id for the selected row as an index into teamMembers, so those ids must
     * equal positions. A missing spinner throws from the assertion, and an empty team list throws
     * on indexing.
     */
    fun getSelectedUser(): UserModel {
        val position = userSpinner?.selectedItemId?.toInt()
        return teamMembers[position!!]
    }

    fun formatDate(dateStamp : Long, formatter : SimpleDateFormat): String {
        return formatter.format(Date(dateStamp))
    }

    /**
     * month is zero-based, as DatePickerDialog reports it. The time of day stays at the current
     * time but is not part of the formatted date.
     */
    fun formatPickedDate(year : Int, month : Int, day : Int) : String {
        val cal = Calendar.getInstance()
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, day)
        cal.set(Calendar.YEAR, year)
        val dueFormat = DateFormats.dateFormat()
        return dueFormat.format(cal.time).toString()
    }

    fun formatCurrentDate() = getDateFormat().format(Date())

    /**
     * Both formatting and parsing go through this formatter, so text written by formatCurrentDate
     * and showCurrentDate parses back in parseDate.
     */
    fun getDateFormat() = DateFormats.dateTimeFormat()

    /**
     * Throws ParseException when the text does not match the date-time pattern; buildJobResult
     * catches any exception here.
     */
    @Throws(ParseException::class)
    fun parseDate(view: TextView): Long {
        val startedString = view.text.toString()
        return getDateFormat().parse(startedString).time
    }


    /**
     * A missing spinner or an empty selection yields the text "null".
     */
    fun getWindDirectionText(): String {
        return windDirectionSpinner?.selectedItem.toString()
    }

    /**
     * Wind speed stays as raw text and is parsed later in buildJobResult. Temperature uses
     * toFloat, so blank or non-numeric input throws and is caught as null. The weather label is
     * mapped through WeatherFormatter.fromLabel before storing.
     */
    fun collectPartialResult() : CompleteFieldJobPartialResult {
        val windSpeed = windSpeedEdit?.text.toString()
        var temperature: Float?
        try {
            temperature = temperatureEdit?.text.toString().toFloat()
        } catch (e: Exception) {
            temperature = null
        }
        val weather = weatherSpinner?.selectedItem.toString()
        val direction = getWindDirectionText()
        val completedBy = getSelectedUser().id
        return CompleteFieldJobPartialResult(
                windSpeed,
                temperature,
                WeatherFormatter.fromLabel(weather),
                direction,
                completedBy
        )
    }

    /**
     * Writes out the equality and hashing a data class would generate: all five properties,
     * compared one by one.
     */
    data class CompleteFieldJobPartialResult(
            val windSpeed : String?,
            val temperature : Float?,
            val weather : String?,
            val direction : String?,
            val completedBy: Int?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as CompleteFieldJobPartialResult

            if (windSpeed != other.windSpeed) return false
            if (temperature != other.temperature) return false
            if (weather != other.weather) return false
            if (direction != other.direction) return false
            if (completedBy != other.completedBy) return false

            return true
        }

        /**
         * Combines each property's hash with the usual multiply-by-31 step, using 0 for null.
         */
        override fun hashCode(): Int {
            var result = windSpeed?.hashCode() ?: 0
            result = 31 * result + (temperature?.hashCode() ?: 0)
            result = 31 * result + (weather?.hashCode() ?: 0)
            result = 31 * result + (direction?.hashCode() ?: 0)
            result = 31 * result + (completedBy?.hashCode() ?: 0)

            return result
        }
    }

    /**
     * windSpeed, temperature, yield and yieldTotal are vars so convertResultUnits can change them
     * in place. Because equals and hashCode read those fields, a result's hash changes after
     * conversion; don't keep it in a hash-based collection across that step.
     */
    data class CompleteFieldJobResult(
        val direction : String?,
        var windSpeed : Float?,
        val completedDate : Long,
        var temperature : Float?,
        val weather : String?,
        val completedBy: Int,
        val startDate : String?,
        var yield : Float?,
        var yieldTotal : Float?,
        val teamMember : UserModel?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as CompleteFieldJobResult

            if (direction != other.direction) return false
            if (windSpeed != other.windSpeed) return false
            if (completedDate != other.completedDate) return false
            if (temperature != other.temperature) return false
            if (weather != other.weather) return false
            if (completedBy != other.completedBy) return false
            if (startDate != other.startDate) return false
            if (yield != other.yield) return false
            if (yieldTotal != other.yieldTotal) return false
            if (teamMember != other.teamMember) return false

            return true
        }

        override fun hashCode(): Int {
            var result = direction?.hashCode() ?: 0
            result = 31 * result + (windSpeed?.hashCode() ?: 0)
            result = 31 * result + completedDate.hashCode()
            result = 31 * result + (temperature?.hashCode() ?: 0)
            result = 31 * result + (weather?.hashCode() ?: 0)
            result = 31 * result + completedBy.hashCode()
            result = 31 * result + (startDate?.hashCode() ?: 0)
            result = 31 * result + (yield?.hashCode() ?: 0)
            result = 31 * result + (yieldTotal?.hashCode() ?: 0)
            result = 31 * result + (teamMember?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * True only after buildJobResult has stored a result whose completedBy is not 0.
     */
    fun hasValidJobResult(): Boolean = jobResult?.completedBy != null && jobResult?.completedBy != 0

    fun hasSelectedUser(): Boolean
    {
        val selectedUser = getSelectedUser()
        val validResult = hasValidJobResult()

        return selectedUser != null
    }

    /**
     * Ticking the checkbox fires any change listener on it before this dialog is dismissed.
     */
    fun markCompleted() {
        completionCheckBox?.let {
            it.isChecked = true
        }
        dismiss()
    }

    /**
     * The tag is set before the box is unticked, so a change listener already sees "cancel" when
     * the uncheck fires.
     */
    fun cancelCompletion() {
        completionCheckBox?.let {
            it.tag = "cancel"
            it.isChecked = false
        }
        dismiss()
    }

    /**
     * open so a subclass can supply other preferences; every unit and user check in this class
     * goes through it.
     */
    open fun getCurrentUser() : AccountPreferences = currentUser

    /**
     * These accessors return null until bindViews has run.
     */
    internal fun getWeatherSpinner() : Spinner? = weatherSpinner

    internal fun getWindSpeedEdit() : EditText? = windSpeedEdit

    internal fun getTemperatureEdit() : EditText? = temperatureEdit

    internal fun getWindDirectionSpinner() : Spinner? = windDirectionSpinner

    internal fun getStartedDateView() : TextView? = startedDateView

    fun getYieldEdit() : EditText? = yieldEdit

    fun getYieldTotalEdit() : EditText? = yieldTotalEdit
}
