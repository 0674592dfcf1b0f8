/*
 * A screen for one field operation that shows its weather readings (weather type, temperature,
 * wind direction and speed), its dates, field details, the user who completed it and a list of
 * input recordings, with a read-only mode and an edit mode chosen by setEditable. It implements
 * OnemapOperatorView for an injected presenter. The presenter pushes values in through
 * setter-style methods, reads form values back through getter-style methods, and listens to Rx
 * observables built from toolbar and button clicks and from PublishSubjects. getOperationName
 * emits the intent's ids on the subject returned by loadCredentials, so the presenter must
 * subscribe to that first. Most view lookups go through findViewCached.
 */
package com.welrozo.ui.home.onemap.operator

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.recycler.MultiTypeAdapter
import weather.WeatherFormatter

import com.welrozo.R
import com.welrozo.data.DataManager
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.user.AccountPreferences
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.home.onemap.operations.dialogs.IndividualCompleteDialog
import com.welrozo.ui.home.onemap.operations.dialogs.UserListAdapter
import com.welrozo.ui.home.renderers.inputs.OperationInputRateAdapter
import com.welrozo.ui.views.ToolbarButton

import com.jakewharton.rxbinding.view.RxView

import rx.Observable
import rx.subjects.PublishSubject

import app.mvp.BasePresenter
import units.*
import timber.log.Timber

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import mvp.MvpActivity

class OperatorViewActivity : MvpActivity(), OnemapOperatorView {

    /**
     * Holds views already found by id. findViewCached fills it, and nothing here clears it. Ids
     * that resolve to null are not stored, so those lookups run again on every call.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Calls findViewById only the first time an id is seen and answers later calls from viewCache.
     * Casts at the call sites throw if the id is absent from the layout, except where they use a
     * nullable cast.
     */
    fun findViewCached(@IdRes id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Set by component.inject in injectDependencies. Reading it before then throws
     * UninitializedPropertyAccessException, as it does for any lateinit property.
     */
    @Inject
    lateinit var mPresenter: PresenterOperatorView

    /**
     * Created in initViews, so it is null until then; displayRecording relies on it being set.
     */
    private var inputsAdapter: MultiTypeAdapter<OperationRecordingModel>? = null
    private var inputHeaders: LinearLayout? = null
    private var inputsList: RecyclerView? = null
    override fun getMvpComponentName() = "operator_view"

    /**
     * The toolbar_edit view, also reached through findViewCached by the toolbar methods. The
     * dialog callback, finishOperation and hideLoading change its visibility.
     */
    private var editToggle: TextView? = null
    private var userAdapter: UserListAdapter? = null

    private var completedBySpinner: Spinner? = null
    private var weatherSpinner: Spinner? = null
    private var rateLabel: TextView? = null

    /**
     * Carries the field and operation ids taken from the intent by getOperationName, and is
     * exposed through loadCredentials. A PublishSubject does not replay, so an emission made
     * before anyone subscribes is lost.
     */
    private val fieldAndOperationIds = PublishSubject.create<Pair<String?, String?>>()
    /**
     * Emits false when the back arrow shown in edit mode is tapped; checkPermission exposes it.
     */
    private val editSwitchSubject = PublishSubject.create<Boolean>()

    /**
     * Copies the selected wind-direction spinner entry into the windDirectionValue label and
     * returns that label's text. As a result, the read-only label matches the spinner after every
     * call.
     */
    override fun getOperatorName(): String {
        val text  = (findViewCached(R.id.windDirectionEdit) as Spinner).selectedItem.toString()
        val operatedByText = findViewCached(R.id.windDirectionValue) as TextView
        operatedByText.text = text
        return operatedByText.text.toString()
    }

    /**
     * Parses the recorded-date label with units.parseDate. Any exception, including a failed
     * parse, gives null instead of propagating.
     */
    override fun getRecordedDate(): Date? {
        return try {
            val textView = findViewCached(R.id.operatorViewRecordedDate) as TextView
            textView.text.toString().parseDate()
        } catch (e: Exception) {
            null
        }

    }

    /**
     * Shows the completion dialog. Its callback hands the result to the presenter and shows the
     * edit toggle again. The result is asserted non-null, so a null result throws inside the
     * callback.
     */
    override fun uploadOperations(users: List<UserModel>, accountPreferences: AccountPreferences, operationFieldModel: OperationFieldModel, addUpload: Boolean, unitCode: String, dataManager: DataManager) {
        val dialog = IndividualCompleteDialog.create({ result ->
            mPresenter.onCompletionConfirmed(result!!)
            editToggle?.visibility = View.VISIBLE
        }, users, accountPreferences, operationFieldModel, addUpload, unitCode, null, dataManager)
        dialog.show(supportFragmentManager, "TAG")
    }

    /**
     * Each tap on btnComplete becomes an emission. The button is looked up when this is called, so
     * the layout must already be set.
     */
    override fun submitOperation(): Observable<Void> {
        val button = findViewCached(R.id.btnComplete) as Button
        return RxView.clicks(button)
    }

    /**
     * The two states mirror each other. When visible is true, btnComplete shows and the four field
     * groups are gone; when it is false, the groups show and the button is gone.
     */
    override fun setProgressVisible(visible: Boolean) {
        (findViewCached(R.id.completionFields) as FrameLayout).visibility = if (visible) View.GONE else View.VISIBLE
        (findViewCached(R.id.weatherFields) as FrameLayout).visibility = if (visible) View.GONE else View.VISIBLE
        (findViewCached(R.id.temperatureFields) as FrameLayout).visibility = if (visible) View.GONE else View.VISIBLE
        (findViewCached(R.id.windFields) as FrameLayout).visibility = if (visible) View.GONE else View.VISIBLE
        (findViewCached(R.id.btnComplete) as Button).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun finishOperation() {
        editToggle?.visibility = View.VISIBLE
    }

    /**
     * Produces the same layout as setProgressVisible(false): all four field groups visible and
     * btnComplete gone.
     */
    override fun dismissDialog() {
        (findViewCached(R.id.temperatureFields) as FrameLayout).visibility = View.VISIBLE
        (findViewCached(R.id.weatherFields) as FrameLayout).visibility = View.VISIBLE
        (findViewCached(R.id.windFields) as FrameLayout).visibility = View.VISIBLE
        (findViewCached(R.id.completionFields) as FrameLayout).visibility = View.VISIBLE
        (findViewCached(R.id.btnComplete) as Button).visibility = View.GONE
    }


    /**
     * Backed by editSwitchSubject, so it emits only false, and only when the edit-mode back arrow
     * is tapped.
     */
    override fun checkPermission(): Observable<Boolean> {
        return editSwitchSubject
    }

    /**
     * Resolved on first use with no locking (LazyThreadSafetyMode.NONE), so it should only be read
     * from the main thread. clearForm and updateOutput both hide it.
     */
    private val fieldContainer by lazy(LazyThreadSafetyMode.NONE) { findViewCached(R.id.operatorViewFieldContainer) as LinearLayout }
    override fun clearForm() {
        fieldContainer.visibility = View.GONE
    }

    /**
     * Clicks on the far-right toolbar button, which showEditState shows and showRegularToolbar
     * hides.
     */
    override fun refreshData(): Observable<Void> {
        return RxView.clicks((findViewCached(R.id.toolbar_far_right_bttn) as ToolbarButton))
    }

    /**
     * Selects the given user in the completed-by spinner at the position userAdapter reports for
     * it. Nothing happens while userAdapter is null, that is, before showUsers has received a
     * list.
     */
    override fun addUser(user: UserModel) {
        user ?: return
        userAdapter?.getPosition(user)?.let {
            (findViewCached(R.id.completedByEdit) as Spinner).setSelection(it)
        }
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    /**
     * Returns the selected weather-spinner entry as text.
     */
    override fun getRecordingId(): String {
        return (findViewCached(R.id.weatherEdit) as Spinner).selectedItem.toString()
    }

    /**
     * Reads the temperature EditText. Text that is not a number, including empty text, gives null
     * through toFloatOrNull; for example, "12.5" gives 12.5f and "abc" gives null.
     */
    override fun getThreshold(): Float? {
        return try {
            val text  = (findViewCached(R.id.tempEdit) as EditText).text.toString()
            text.toFloatOrNull()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Parses the wind-speed EditText in the same way as getThreshold.
     */
    override fun getAccuracy(): Float? {
        return try {
            (findViewCached(R.id.windSpeedEdit) as EditText).text.toString().toFloatOrNull()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Matches the completed-by spinner's selected UserModel against the farm's users by fullName
     * and returns the first match's id as text, or null when none matches. The non-null cast
     * throws if the spinner has no selection.
     */
    override fun buildFileName(dataManager: DataManager, farmUuid: String): String? {
        val name = (findViewCached(R.id.completedByEdit) as Spinner).selectedItem as UserModel
        val users = dataManager.listUsersForFarm(farmUuid)
        users.forEach { user ->
            if (user.fullName == name.fullName) {
                return user.id.toString()
            }
        }
        return null
    }

    /**
     * Parses the completed-date label in the same way as getRecordedDate, with null on any
     * exception.
     */
    override fun getCompletedDate(): Date? {
        return try {
            (findViewCached(R.id.completedDateValue) as TextView).text.toString().parseDate()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Writes the text into the wind-direction label. If the text equals an entry of
     * R.array.windDirection, the spinner selects that entry. Text with no matching entry leaves
     * the selection unchanged. Each match calls setSelection, so with duplicate entries the last
     * one wins.
     */
    override fun showSaveError(error: String) {
        (findViewCached(R.id.windDirectionValue) as TextView).text = error
        val operators = resources.getStringArray(R.array.windDirection)
        operators.forEachIndexed { i, operator ->
            if (operator == error) {
                (findViewCached(R.id.windDirectionEdit) as Spinner).setSelection(i)
            }
        }
    }

    /**
     * A null list leaves any existing adapter in place. A non-null list replaces it, so addUser
     * then uses the new adapter's positions.
     */
    override fun showUsers(users: List<UserModel>?) {
        users?.let {
            userAdapter = UserListAdapter(viewContext, it)
            (findViewCached(R.id.completedByEdit) as Spinner).adapter = userAdapter
        }
    }

    /**
     * Puts value into both the wind-speed label and its EditText, and shows the unit only beside a
     * non-empty value. For example, an empty value with unit "m/s" shows no unit.
     */
    override fun putFieldValue(value: String, unit: String) {
        (findViewCached(R.id.windSpeedValue) as TextView).text = value
        (findViewCached(R.id.windSpeedUnit) as TextView).text = unit
        (findViewCached(R.id.windSpeedEdit) as EditText).setText(value)
        (findViewCached(R.id.windSpeedUnit) as TextView).visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Puts the shown values back into the edit fields.
     */
    override fun resetEdits() {
        (findViewCached(R.id.tempEdit) as EditText).setText((findViewCached(R.id.tempValue) as TextView).text)
        (findViewCached(R.id.windSpeedEdit) as EditText).setText((findViewCached(R.id.windSpeedValue) as TextView).text)
    }

    /**
     * Returns cancelEditSubject. It is declared lower down, but property initialisers run at
     * construction, before any method can be called.
     */
    override fun deleteOperation(): Observable<Void> {
        return cancelEditSubject
    }

    fun onPresenterReady() {

    }

    override fun assignUser(username: UserModel) {

    }

    /**
     * Replaces the output usage label text with the R.string.yield_ha resource.
     */
    override fun showEmptyState() {
        val textView = findViewCached(R.id.outputFieldUsageLbl) as TextView
        textView.text = resources.getString(R.string.yield_ha)
    }

    /**
     * Hides the edit toggle; the completion dialog callback and finishOperation show it again.
     */
    override fun hideLoading() {
        editToggle?.visibility = View.GONE
    }


    /**
     * Adds the recording only if the adapter holds no equal item, as judged by
     * OperationRecordingModel.equals, so repeated calls do not duplicate rows. The !! throws if
     * this runs before initViews has created inputsAdapter.
     */
    override fun displayRecording(recording: OperationRecordingModel) {
        if (!inputsAdapter?.items?.contains(recording)!!) {
            inputsAdapter?.addItem(recording)
            inputsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Edit mode swaps the read-only value labels for Spinner and EditText inputs and makes the
     * date labels open pickers. Read-only mode reverses this. The unit labels show in edit mode,
     * and otherwise beside a recorded value only.
     */
    override fun setEditable(editable: Boolean) {

        if (editable) {
            (findViewCached(R.id.weatherEdit) as Spinner).isClickable = true
            (findViewCached(R.id.windDirectionEdit) as Spinner).isClickable = true

            // Puts the toolbar into edit state: the refresh button shows, the edit toggle hides,
            // and the navigation arrow emits false on editSwitchSubject.
            showEditState()
            (findViewCached(R.id.weatherValue) as TextView).visibility = View.GONE
            (findViewCached(R.id.tempValue) as TextView).visibility = View.GONE
            (findViewCached(R.id.windDirectionValue) as TextView).visibility = View.GONE
            (findViewCached(R.id.windSpeedValue) as TextView).visibility = View.GONE
            (findViewCached(R.id.weatherEdit) as Spinner).visibility = View.VISIBLE
            (findViewCached(R.id.weatherEdit) as Spinner).isEnabled = true
            (findViewCached(R.id.tempEdit) as EditText).visibility = View.VISIBLE
            (findViewCached(R.id.windDirectionEdit) as Spinner).visibility = View.VISIBLE
            (findViewCached(R.id.windSpeedEdit) as EditText).visibility = View.VISIBLE
            (findViewCached(R.id.windSpeedUnit) as TextView).visibility = View.VISIBLE
            (findViewCached(R.id.tempUnit) as TextView).visibility = View.VISIBLE
            // This is the same view as completedByEdit, cached in initViews, which leaves it
            // disabled.
            completedBySpinner?.isEnabled = true

            // Gives the date labels a rounded background and makes a tap on either open the
            // date-then-time picker.
            enableEditFields()

            (findViewCached(R.id.weatherFields) as FrameLayout).setBackgroundColor(Color.WHITE)
            (findViewCached(R.id.temperatureFields) as FrameLayout).setBackgroundColor(Color.WHITE)
            (findViewCached(R.id.windFields) as FrameLayout).setBackgroundColor(Color.WHITE)
            (findViewCached(R.id.weatherLayout) as LinearLayout).setBackgroundColor(Color.WHITE)

            // Gives windSpeedValue weight 2 and right gravity while the EditText is showing.
            alignWindLabel(true)

        } else {
            (findViewCached(R.id.weatherEdit) as Spinner).isClickable = false
            (findViewCached(R.id.windDirectionEdit) as Spinner).isClickable = false

            // Restores the close icon, which finishes the activity, and shows the edit toggle
            // again.
            showRegularToolbar()
            (findViewCached(R.id.weatherValue) as TextView).visibility = View.VISIBLE
            (findViewCached(R.id.tempValue) as TextView).visibility = View.VISIBLE
            (findViewCached(R.id.windDirectionValue) as TextView).visibility = View.VISIBLE
            (findViewCached(R.id.windSpeedValue) as TextView).visibility = View.VISIBLE
            completedBySpinner?.isEnabled = false
            (findViewCached(R.id.weatherEdit) as Spinner).isEnabled = false
            (findViewCached(R.id.weatherEdit) as Spinner).visibility = View.GONE
            (findViewCached(R.id.tempEdit) as EditText).visibility = View.GONE
            (findViewCached(R.id.windDirectionEdit) as Spinner).visibility = View.GONE
            (findViewCached(R.id.windSpeedEdit) as EditText).visibility = View.GONE
            (findViewCached(R.id.windSpeedUnit) as TextView).visibility = if ((findViewCached(R.id.windSpeedValue) as TextView).text.isEmpty()) View.GONE else View.VISIBLE

            // Clears the date-label backgrounds and swaps their click listeners for no-ops, so a
            // tap no longer opens the picker.
            bindDateFields()

            (findViewCached(R.id.weatherFields) as FrameLayout).setBackgroundColor(Color.TRANSPARENT)
            (findViewCached(R.id.temperatureFields) as FrameLayout).setBackgroundColor(Color.TRANSPARENT)
            (findViewCached(R.id.windFields) as FrameLayout).setBackgroundColor(Color.TRANSPARENT)
            (findViewCached(R.id.weatherLayout) as LinearLayout).setBackgroundColor(Color.TRANSPARENT)

            // Returns windSpeedValue to wrap width with left gravity and no weight.
            alignWindLabel(false)

        }
    }

    /**
     * Writes the given text into the field-size label.
     */
    override fun showToast(calculateSizeSqm: String) {
        (findViewCached(R.id.fieldSizeValue) as TextView).text = calculateSizeSqm
    }

    /**
     * Writes the given text into the field-perimeter label.
     */
    override fun showError(calculatePerimeterM: String) {
        (findViewCached(R.id.fieldPerimeterValue) as TextView).text = calculatePerimeterM
    }

    /**
     * The nullable cast and safe call skip a missing view instead of throwing; the three setters
     * below do the same.
     */
    override fun openDetail(fieldUsage: String) {
        (findViewCached(R.id.fieldUsageValue) as TextView?)?.text = fieldUsage
    }

    override fun showWarning(name: String) {
        (findViewCached(R.id.fieldNameValue) as TextView?)?.text = name
    }

    override fun displayNote(dateFormatted: String) {
        (findViewCached(R.id.completedDateValue) as TextView?)?.text = dateFormatted
    }

    override fun showDeleteConfirm(text: String) {
        (findViewCached(R.id.operatorViewRecordedDate) as TextView?)?.text = text
    }

    /**
     * Switches from the inputs view to the output view. It hides the field container and input
     * headers, shows outputContainer, and titles the yield column "Yield/" plus the account's area
     * unit name. The total is usage formatted in those units. A null model keeps the previous
     * outputName text.
     */
    override fun updateOutput(model: OperationOutputModel?, usage: Float) {
        fieldContainer.visibility = View.GONE
        inputHeaders?.visibility = View.GONE
        (findViewCached(R.id.outputContainer) as LinearLayout).visibility = View.VISIBLE
        model?.let {
            (findViewCached(R.id.outputName) as TextView).text = it.name
        }
        (findViewCached(R.id.outputYieldHeader) as TextView).text = "Yield/" + getAreaUnitName(0f, this, getPresenter().accountPreferences.areaMeasurementUnits)
        (findViewCached(R.id.outputTotalLbl) as TextView).text = getString(R.string.total)
        (findViewCached(R.id.outputFieldUsageLbl) as TextView).text = getString(R.string.usage)
        (findViewCached(R.id.outputTotalValue) as TextView).visibility = View.VISIBLE
        (findViewCached(R.id.outputTotalValue) as TextView).text = formatAreaWithUnit(usage, this, getPresenter().accountPreferences.areaMeasurementUnits)
    }

    /**
     * Works like putFieldValue for temperature, except that tempValue is made visible in either
     * mode, so in edit mode it shows alongside tempEdit.
     */
    override fun saveOperationNote(text: String, unit: String) {
        (findViewCached(R.id.tempValue) as TextView).text = text
        (findViewCached(R.id.tempEdit) as EditText).setText(text)
        (findViewCached(R.id.tempUnit) as TextView).text = unit
        (findViewCached(R.id.tempValue) as TextView).visibility = View.VISIBLE
        (findViewCached(R.id.tempUnit) as TextView).visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The label uses WeatherFormatter's display label when isEnabled and its short label
     * otherwise.
     */
    override fun setNoteEnabled(value: String, isEnabled: Boolean) {
        if (isEnabled) {
            (findViewCached(R.id.weatherValue) as TextView).text = WeatherFormatter.toDisplayLabel(value)
        } else {
            (findViewCached(R.id.weatherValue) as TextView).text = WeatherFormatter.toShortLabel(value)
        }
        // An empty value, or any empty entry in R.array.weatherTypes, resets the selection to 0.
        // Otherwise, only when isEnabled, every entry that contains value (ignoring case) is
        // selected in turn, so the last such entry wins, and an empty entry later in the array
        // overrides it. For example, "rain" against "Light rain" then "Heavy rain" ends on the
        // second.
        val recordings = resources.getStringArray(R.array.weatherTypes)
        recordings.forEachIndexed { i, recording ->
            if (value == "" || recording == "") {
                (findViewCached(R.id.weatherEdit) as Spinner).setSelection(0)
            } else {
                if (isEnabled) {
                    if (recording.contains(value, ignoreCase = true)) {
                        (findViewCached(R.id.weatherEdit) as Spinner).setSelection(i)
                    }
                }
            }
        }
    }

    /**
     * Exposes fieldAndOperationIds; subscribe before getOperationName runs, or its emission is
     * missed.
     */
    override fun loadCredentials(): Observable<Pair<String?, String?>> {
        return fieldAndOperationIds
    }

    /**
     * Clicks on the toolbar_edit view, which shows only in read-only mode.
     */
    override fun syncRecordings(): Observable<Void> {
        return RxView.clicks(findViewCached(R.id.toolbar_edit) as TextView)
    }

    /**
     * Reads the ids and the field usage from the intent extras. A missing id logs an error and
     * calls finish, which only schedules the activity to close, so this method goes on to emit and
     * return.
     */
    override fun getOperationName(): String? {

        val farmId = intent.getStringExtra("field_uuid")
        val operationId = intent.getStringExtra("EXTRA_OPERATION_ID")
        val fieldUsage = intent.getStringExtra("EXTRA_FIELD_USAGE")

        if (farmId == null) {
            Timber.e("FieldUUID is null on OperatorViewActivity")
            finish()
        } else if (operationId == null) {
            Timber.e("operationUUID is null on OperatorViewActivity")
            finish()
        }

        // The pair may hold a null id when finish was called above, so subscribers must handle
        // null members.
        fieldAndOperationIds.onNext(farmId to operationId)

        return fieldUsage
    }
    private val stringSubject = PublishSubject.create<String>()

    override fun getLayoutResId(): Int {
        return R.layout.activity_operator_view
    }

    /**
     * Base injection runs first, then this activity is injected so mPresenter is set. initViews
     * reads the presenter, so it depends on this having run.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        component.inject(this)
    }

    /**
     * Builds the toolbar in read-only state, the inputs list and the rate label.
     * getPresenter().accountPreferences is read here, so injection must already be done.
     */
    override fun initViews() {
        setupToolbar()
        showRegularToolbar()

        // Rows render through OperationInputRateRenderer, which receives the account preferences
        // and reports row clicks to onInputRowClick.
        inputsAdapter = MultiTypeAdapter<OperationRecordingModel>(
                viewContext,
                OperationInputRateAdapter.OperationInputRateRenderer(
                    { onInputRowClick(it) },
                    getPresenter().accountPreferences,
                    true
                )
        )

        // These lookups bypass findViewCached and go straight to findViewById, so the cache gains
        // these views only if a later findViewCached call asks for them.
        inputsList = findViewById<View>(R.id.inputsList) as RecyclerView?
        inputHeaders = findViewById<View>(R.id.inputHeaders) as LinearLayout?
        editToggle = findViewById<View>(R.id.toolbar_edit) as TextView?

        inputsList?.layoutManager = LinearLayoutManager(viewContext)
        inputsList?.adapter = inputsAdapter


        // Starts disabled; only setEditable(true) enables it.
        completedBySpinner = findViewById<View>(R.id.completedByEdit) as Spinner?
        completedBySpinner?.isEnabled = false

        weatherSpinner = findViewById(R.id.editWeather)
        // Must come after inputHeaders is found, because setupRateLabel searches for rateLbl
        // inside it.
        setupRateLabel()
    }

    /**
     * Color.parseColor throws IllegalArgumentException on text it cannot parse, while "#3F51B5"
     * parses. The !! throws if fieldUsageColour is absent from the layout.
     */
    override fun showNetworkError(colorHex: String) {
        findViewCached(R.id.fieldUsageColour)!!.setBackgroundColor(Color.parseColor(colorHex))
    }

    // Setup the app bar
    private fun setupToolbar() {
        // The nullable cast lets setSupportActionBar receive null if the toolbar is absent, and
        // the safe calls that follow then do nothing.
        val toolbar = findViewCached(R.id.operatorViewToolbar) as Toolbar?
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    private fun showEditState() {
        (findViewCached(R.id.toolbar_far_right_bttn) as ToolbarButton).visibility = View.VISIBLE
        (findViewCached(R.id.toolbar_edit) as TextView).visibility = View.GONE

        // In edit state, the back arrow leaves edit mode through the presenter instead of closing
        // the screen.
        setToolbarNavigation(R.drawable.ic_arrow_back_white_24dp) {
            editSwitchSubject.onNext(false)
        }
        setToolbarTitle(getString(R.string.edit))
    }

    fun showRegularToolbar() {
        (findViewCached(R.id.toolbar_far_right_bttn) as ToolbarButton).visibility = View.GONE
        (findViewCached(R.id.toolbar_edit) as TextView).visibility = View.VISIBLE
        // In read-only state, the close icon ends the activity directly.
        setToolbarNavigation(R.drawable.ic_close_white_24dp) {
            finish()
        }
        setToolbarTitle(getString(R.string.operator_view))
    }

    // Setup toolbar title
    fun setToolbarTitle(text: String) {
        val title = findViewCached(R.id.operatorViewToolbarTitle) as TextView
        title.text = text
    }

    // Setup navigation button in left top corner
    fun setToolbarNavigation(@DrawableRes id: Int, action: () -> Unit) {
        (findViewCached(R.id.operatorViewToolbar) as Toolbar).setNavigationIcon(id)
        (findViewCached(R.id.operatorViewToolbar) as Toolbar).setNavigationOnClickListener {
            action()
        }
    }

    /**
     * Replaces windSpeedValue's layout params instead of editing them. Weight and gravity only
     * take effect while its parent is a LinearLayout.
     */
    fun alignWindLabel(withWeight: Boolean) {
        val linearLayoutParams: LinearLayout.LayoutParams
        if (withWeight) {
            linearLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 2f)
            linearLayoutParams.gravity = Gravity.RIGHT
            (findViewCached(R.id.windSpeedValue) as TextView).layoutParams = linearLayoutParams
        } else {
            linearLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            linearLayoutParams.gravity = Gravity.LEFT
            (findViewCached(R.id.windSpeedValue) as TextView).layoutParams = linearLayoutParams
        }
    }

    /**
     * Chains two dialogs, both starting at the current date and time. Picking a date writes it
     * into textView, closes the date dialog and opens the time dialog, whose result onTimePicked
     * appends. Cancelling the time dialog leaves only the date in the label.
     */
    private fun showDateTimePicker(textView: TextView) {
        val currentDate = Calendar.getInstance()
        // Both dialogs are declared before either is built, so the date listener can reach the
        // time dialog.
        var datePickerDialog: DatePickerDialog? = null
        var timePicker: TimePickerDialog? = null
        datePickerDialog = DatePickerDialog(viewContext, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            textView.text = formatDate(year, monthOfYear, dayOfMonth)
            datePickerDialog?.cancel()
            timePicker?.show()
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH))
        // The final true selects the 24-hour clock, which matches the HH:mm pattern in
        // onTimePicked.
        timePicker = TimePickerDialog(viewContext, TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
            onTimePicked(textView, view, hourOfDay, minute)
        }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), true)
        datePickerDialog.show()
    }


    /**
     * Starts from the current moment, keeps its time of day, and changes only month, day and year
     * before formatting the date. monthOfYear is zero-based, as Calendar.MONTH is, so month 0 with
     * day 5 prints as "05/01/" followed by the year.
     */
    fun formatDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.YEAR, year)
        // SimpleDateFormat uses the default locale and time zone. getRecordedDate and
        // getCompletedDate parse this text back through units.parseDate.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        return sdf.format(calendar.time)
    }

    /**
     * Read-only binding: no background, and click listeners that do nothing.
     */
    fun bindDateFields() {
        (findViewCached(R.id.completedDateValue) as TextView).background = null
        (findViewCached(R.id.operatorViewRecordedDate) as TextView).background = null
        (findViewCached(R.id.completedDateValue) as TextView).setOnClickListener { ignoreCompletedDateClick(it) }
        (findViewCached(R.id.operatorViewRecordedDate) as TextView).setOnClickListener { ignoreHarvestDateClick(it) }
    }

    /**
     * Edit binding: a rounded background and click listeners that open showDateTimePicker on the
     * tapped label.
     */
    fun enableEditFields() {
        (findViewCached(R.id.completedDateValue) as TextView).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners_transparent)
        (findViewCached(R.id.operatorViewRecordedDate) as TextView).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners_transparent)
        (findViewCached(R.id.completedDateValue) as TextView).setOnClickListener { onCompletedDateClick(it) }
        (findViewCached(R.id.operatorViewRecordedDate) as TextView).setOnClickListener { onHarvestDateClick(it) }
    }

    private fun ignoreCompletedDateClick(v: View){}
    private fun ignoreHarvestDateClick(v: View){}

    /**
     * Appends a space and the time as HH:mm to the label's current text; hour 9, minute 5 appends
     * " 09:05". Each call appends again, so the label must hold only the date before this runs.
     */
    private fun onTimePicked(textView: TextView, v: TimePicker?, hourOfDay: Int, minute: Int) {
        val format = SimpleDateFormat("HH:mm")
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        textView.text = textView.text.toString() + " " + format.format(calendar.time)
      }

    /**
     * Stored as properties and set at construction, so they exist before enableEditFields refers
     * to them.
     */
    private val onCompletedDateClick = { view: View -> showDateTimePicker(view as TextView) }
    private val onHarvestDateClick = { view: View -> showDateTimePicker(view as TextView) }


    private val cancelEditSubject = PublishSubject.create<Void>()

    private fun onInputRowClick(model: OperationRecordingModel) {
    }

    /**
     * Sets rateLbl to the empty-rate string followed directly by the area unit name, with no
     * separator between them. rateLabel stays null if inputHeaders or rateLbl was not found, and
     * the text is then not set.
     */
    fun setupRateLabel() {
        rateLabel = inputHeaders?.findViewById<TextView>(R.id.rateLbl)

        // Default rate label shows the area unit from the user preferences
        val baseUnit = getPresenter().accountPreferences.areaMeasurementUnits
        val dynUnit = getAreaUnitName(0f, this, baseUnit)
        rateLabel?.text = String.format(
                "%s%s",
                getString(R.string.operation_details_input_rate_empty),
                dynUnit
        )
    }

}
