/*
 * Runs a step-by-step wizard that builds a new field job for the current farm, moving through
 * type, field selection, inputs or yield, due date and user tags before saving. start() wires
 * every view event stream and loads fields, inputs, outputs and users, then creates the
 * OperationModel that most methods read and change, often through !!. The stage and stepCode
 * fields record where the wizard is, and navigateNext and navigateBack move between stages. Field
 * picks from the list, the map or whole usage groups all go through setFieldSelected or
 * toggleFieldUsage into toggleSelectedField, which keeps the selection maps and the job's
 * associated fields in step. Saving attaches tag records, then resets a counter, saves the field
 * associations on a background thread and bumps the counter; the counter reaching 1 triggers
 * saveAndSyncJob, which saves recordings and the job and starts a related-entities sync.
 */
package com.welrozo.ui.home.onemap.operations.build

import app.analytics3.Analytics2
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.common.kotlin.isHarvest
import com.welrozo.common.kotlin.isSilage
import com.welrozo.common.rx.BehaviorValue
import com.welrozo.data.DataManager
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.field.FieldShapeModel
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.data.model.livestock.HerdShapeModel
import com.welrozo.data.model.note.NoteFieldModel
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationInputModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.touples.Touple
import com.welrozo.data.model.user.UserModel
import com.welrozo.data.model.user.UserTagToSync
import com.welrozo.services.sync.SyncIntents
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment
import com.welrozo.ui.bottomsheets.InputFiltersSheet
import com.welrozo.ui.home.input.utils.LoadInputsTask
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment
import com.welrozo.ui.home.onemap.fields.select.utils.FieldSearchTask
import com.welrozo.ui.home.onemap.fields.select.utils.LoadFieldSelectorFieldsTask
import com.welrozo.ui.home.onemap.fields.select.utils.LoadFieldSelectorFieldsTask.FieldSelectionState
import com.welrozo.ui.home.onemap.fields.view.utils.AssociationSync
import com.welrozo.ui.home.onemap.notes.view.utils.LoadAssociatedFieldsForNoteTask.AggregateResult
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityRecorder
import com.welrozo.ui.home.onemap.operations.build.BaseBuildFieldJobFragment.Stage
import com.welrozo.ui.home.onemap.operations.view.utils.LoadAssociatedOperationFieldsTask
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer
import com.welrozo.ui.home.renderers.fields.select.SelectFieldListItem
import app.analytics2.ErrorHandler
import app.list.FieldListItem
import timber.log.Timber
import app.navigation.Navigator
import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import app.prefs.FarmPreferences
import app.util.KeyboardUtils
import util.ListFilter
import java.text.Format
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * T is the view that supplies every click and text stream subscribed to below and receives every
 * display call. The constructor arguments go unchanged to the base presenter.
 */
class BasePresenterBuildFieldJob<T : BuildFieldView>(
        farmStore: FarmPreferences,
        dataManager: DataManager,
        navigator: Navigator,
        errors: ErrorHandler,
        analytics: Analytics2,
        authStateManager: AuthStateManager
) : BasePresenterOneMapProFragment<T>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {
    /**
     * Starts false, so observeSearch ignores the first filter-text emission. Every emission sets
     * it to true, so all later ones filter the user list.
     */
    private var farmsUpdated = false
    /**
     * Null until start() calls showTypeSelection. For a null stage, navigateNext and navigateBack
     * fall into their empty else branch and do nothing.
     */
    private var stage: Stage? = null
    /**
     * Flipped by navigateNextMap; true means the map is shown and the keyboard is hidden.
     */
    private var editing = false
    /**
     * Set only by createOperation, near the end of start(). Methods that use operation!! or
     * get_op_model()!! throw if they run before that.
     */
    private var operation: OperationModel? = null
    /**
     * Null until the first loadFields callback. searchFields is called only when this is set,
     * while toggleFieldUsage and setFieldSelected read its usage groups and summaries.
     */
    private var fieldSelectorResult: FieldSelectionState? = null
    /**
     * The running task is kept here so that the next loadFields can cancel it before it starts a
     * new one.
     */
    private var fieldsLoadTask: LoadFieldSelectorFieldsTask? = null
    /**
     * Kept so that each new query cancels the search still in progress.
     */
    private var searchTask: FieldSearchTask? = null
    /**
     * Kept so that a filter change cancels the input load still in progress.
     */
    private var inputsLoadTask: LoadInputsTask? = null
    /**
     * Set only when loadLocalInputs runs with updateCount true, which happens only from start(). A
     * filtered reload therefore keeps the count from the unfiltered first load.
     */
    private var inputCount = 0
    /**
     * Step number passed to the view: TYPE 1, SELECT_FIELD 2, ADD_INPUT 3, ADD_DUE_DATE 4, TAG 5.
     * showYieldSet and setStage leave it as it was.
     */
    private var stepCode = 1
    /**
     * Sent to the view with each stage change. observeTypeSelected sets it to 5 for every type.
     */
    private var inputThreshold = 5
    /**
     * Used as a set, with each field uuid mapped to itself. Its keys decide which map shapes
     * loadFields marks as selected.
     */
    private val selectedFieldUuids = HashMap<String, String>()
    /**
     * Replaced by the loader's selectedItems on each load. Its values are the rows and areas shown
     * by updateFieldSummary.
     */
    private var selectedFieldItems = HashMap<String, SelectFieldListItem>()
    /**
     * Passed to the load and search tasks. In setFieldSelected and the map handlers, a field whose
     * uuid is listed here goes to the "new-field-size-group" summary.
     */
    private val associatedFieldUuids = ArrayList<String>()
    private val fieldUuidFilter = ArrayList<String>()
    /**
     * Current input filter. It starts as ALL, is replaced when the filter sheet is applied, and is
     * reused when a created input triggers a reload.
     */
    private var inputFilterType = InputFiltersSheet.FilterType.ALL
    /**
     * Passed to LoadInputsTask. It is true only for the first call made while the view is
     * attached.
     */
    private var firstInputLoad = true

    // Counts finished association steps; reaching 1 saves and syncs the job
    private val searchActive = BehaviorValue(0)
    /**
     * Held so that observeSyncStatus can unsubscribe from the previous save's counter before it
     * subscribes again.
     */
    private var syncStatusSubscription: Subscription? = null

    /**
     * Emits once per detachView. The bind transformers below end their streams on that emission.
     */
    private val detached = PublishSubject.create<Unit>()

    override fun detachView() {
        // The signal is sent before super.detachView(), so the streams end before the base class
        // detaches the view.
        detached.onNext(Unit)
        super.detachView()
    }

    /** Ends a view stream when the view detaches (the fragment's view goes with it). */
    private fun <V> bindUntilDetach() = Observable.Transformer<V, V> { it.takeUntil(detached) }
    /**
     * Identical to bindUntilDetach, so streams composed with either one end at view detach.
     */
    private fun <V> bindUntilDestroy() = bindUntilDetach<V>()

    /**
     * Has an empty body.
     */
    fun onViewDestroyed() {}

    /** The farm was reloaded: its active users are the tag list. */
    override fun onFarmsUpdated() {
        loadTagUsers()
    }

    /**
     * Has an empty body. runThenSync and the association error path call it.
     */
    fun dismissProgress() {}

    /**
     * The view must already be attached, because many steps call getView() without a null check.
     * Observers are wired before the loads start, and createOperation runs after them. The wizard
     * ends at the TYPE stage with the continue control hidden, because setSearchVisible(false)
     * matches what updateContinueButton shows for a job that is not yet valid.
     */
    override fun start() {
        super.start()
        observeSaveClick()
        observeCancelClicked()
        observeContinueClicked()
        observeNextClicked()
        observeBackClicked()
        observeDiscardJobClicks()
        observeUpgradeClicked()
        observeTypeClick()
        observeTypeSelected()
        observeTitleChange()
        observeTitleFocused()
        observeListFieldClicks()
        observeListFieldUsageClicks()
        observeFieldSelectorMapFabClick()
        observeMapFieldClicks()
        observeSearchFields()
        observeFilterInputsClicked()
        observeFilterInputsApplied()
        observeCreateInputClicks()
        observeEditedInputRates()
        observeInputClicks()
        observeAddInputCancelled()
        observeOnAddInputClicked()
        observeOnInputCreated()
        loadOutputs()
        observeOutputSelected()
        observeAddOutputClick()
        observeOutputCreated()
        observeSetUpOutputs()
        observeYieldSet()
        observeYieldSetCancelled()
        observeDateSelected()
        observeTimeSelected()
        observeDueDateCleared()
        observeTagUserClicked()
        observeSearch()
        loadFields()
        loadLocalInputs(inputFilterType, true)
        loadTagUsers()
        checkInputs()
        trackScreen("create_field_operation")
        createOperation()
        getView().setSearchVisible(false)
        showTypeSelection()
    }

    private fun observeOnAddInputClicked() {
        // A long click scrolls the list to the current step and threshold. It does not change the
        // stage.
        subscriptions.add(getView().observeLongClicks()
                .compose(bindUntilDestroy())
                .subscribe { getView()?.setListPosition(getStepCode(), getInputThreshold()) })
    }

    fun getStepCode(): Int {
        return stepCode
    }

    /**
     * Filters the farm's active users by a case-insensitive substring of their name or email. An
     * empty string shows all of them. The first emission is skipped through farmsUpdated, and
     * errors go to handleError.
     */
    private fun observeSearch() {
        subscriptions.add(getView().observeFilterText()
                .subscribe({ searchStr: CharSequence ->
                    val str = searchStr.toString()
                    if (farmsUpdated) {
                        if (!TextUtils.isEmpty(str)) {
                            val filter = ListFilter<UserModel, String>().filter(farm.farmUsersActive,
                                    { user: UserModel, text: String -> matchUser(user, text) }, str)
                            getView().showUsers(filter as List<UserModel>)
                        } else {
                            getView().showUsers(farm.farmUsersActive)
                        }
                    }
                    farmsUpdated = true
                }, { throwable: Throwable -> handleError(throwable) }))
    }

    /**
     * The continue control is shown only while isJobValid holds, which needs a type and a
     * non-blank title.
     */
    fun updateContinueButton() {
        getView().setSearchVisible(canContinue())
    }

    /**
     * Expects the caller to have already flipped item.isSelected. A selected field is recorded in
     * both maps. If it is new to the job, it is appended, an OperationFieldModel is rebuilt for
     * every associated field, and the UI models are refreshed asynchronously. A cleared field is
     * removed from the maps, the fields and the UI models. The early return also skips
     * updateInputWorkAreas, but associatedFields is unchanged on that path, so the total area is
     * too.
     */
    private fun toggleSelectedField(selectFieldListItem: SelectFieldListItem) {
        val field = selectFieldListItem.item
        if (selectFieldListItem.isSelected) {
            selectedFieldUuids[field.uuid] = field.uuid
            selectedFieldItems[field.uuid] = selectFieldListItem
            // The field is already attached to the job
            if (operation?.associatedFields?.contains(selectFieldListItem.fieldModel) == true) {
                return
            }
            operation?.associatedFields?.add(selectFieldListItem.fieldModel)
            val operationFields: MutableList<OperationFieldModel> = ArrayList()
            val associatedFields = operation?.associatedFields
            if (associatedFields != null) {
                for (fieldModel in associatedFields) {
                    val operationField = OperationFieldModel()
                    operationField.field = fieldModel
                    operationField.fieldUuid = fieldModel.uuid
                    operationField.noteUuid = operation?.uuid
                    operationField.note = operation
                    // Each association carries that field's worked area for the farm's default
                    // year, as a Float.
                    operationField.areaSQM = fieldModel.getWorkedAreaForYear(farm.defaultedFarmYear).toFloat()
                    operationFields.add(operationField)
                }
            }
            // The callback may run later, so it reads the job again through get_op_model() instead
            // of capturing it. The whole list of UI models is then replaced.
            LoadAssociatedOperationFieldsTask(operationFields, operation!!, farm.defaultedFarmYear) { result: AggregateResult ->
                val job = get_op_model()
                if (job != null) {
                    // Entries whose item is null are dropped, so only rows backed by a field are
                    // kept.
                    job.associatedFieldUIModels = result.fieldItems.filterTo(ArrayList()) { it.item != null }
                }
            }.start()
            syncStatusLog("Adding field to job: " + selectFieldListItem.fieldModel.name)
        } else {
            selectedFieldUuids.remove(field.uuid)
            selectedFieldItems.remove(field.uuid)
            operation?.associatedFields?.remove(selectFieldListItem.fieldModel)
            operation?.associatedFieldUIModels?.removeIf { it.item?.uuid == field.uuid }
            syncStatusLog("Removing field from job: " + selectFieldListItem.fieldModel.name)
            // If the only entry left after the removal has no field, the list is cleared, so no
            // field-less row survives on its own.
            if (operation?.associatedFieldUIModels?.size == 1) {
                if (operation!!.associatedFieldUIModels[0].item == null) {
                    operation?.associatedFieldUIModels!!.clear()
                }
            }
        }
        // Runs after both selecting and clearing, so that every input's area follows the new field
        // set.
        updateInputWorkAreas()
    }

    /**
     * Gives every associated input the same total. For example, fields of 2000 and 3500 sqm give
     * each input totalWorkAreaSqm 5500.
     */
    fun updateInputWorkAreas() {
        val associatedInputs = operation?.associatedInputs
        if (associatedInputs != null) {
            for (inputModel in associatedInputs) {
                inputModel.totalWorkAreaSqm = getTotalWorkArea()
            }
        }
    }

    /**
     * Sums each associated field's worked area for the farm's default year. It returns 0 when no
     * job exists or no fields are attached.
     */
    fun getTotalWorkArea(): Float {
        var workedArea = 0f
        val associatedFields = operation?.associatedFields
        if (associatedFields != null) {
            for (fieldModel in associatedFields) {
                workedArea = workedArea + fieldModel.getWorkedAreaForYear(farm.defaultedFarmYear).toFloat()
            }
        }
        return workedArea
    }

    /**
     * The work starts as soon as this is called, not when the returned Observable is subscribed.
     * The association fetch runs on io and the result is handled on the main thread. On success,
     * with the view attached, the note fields are saved through runThenSync. On failure, progress
     * is dismissed and handleError runs.
     */
    private fun doFieldAssociations(withSync: Boolean): Observable<Subscription> {
        val associations = AssociationSync.fetchAssociations(selectedFieldIdMap(), farm, operation!!, dataManager)
        val extraAssociations = emptyAssociations()
        // zip pairs each association list with the single null from emptyAssociations. Because
        // that source emits one item, at most one tuple is produced, so only the first association
        // list is saved.
        val combined = Observable.zip(associations, extraAssociations) { noteFields: List<NoteFieldModel>, extra: Void? ->
            Touple(noteFields, extra)
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        return Observable.just(combined.subscribe({ touple: Touple<List<NoteFieldModel>, Void?> ->
            if (isViewAttached()) {
                runThenSync(withSync) { dataManager.saveNoteFields(*touple.first.toTypedArray()) }
            }
        }, { throwable: Throwable ->
            if (isViewAttached()) {
                dismissProgress()
                handleError(throwable)
            }
        }))
    }

    /**
     * Built from the job's associatedFields, not from selectedFieldUuids. Each uuid is mapped to
     * itself.
     */
    fun selectedFieldIdMap(): HashMap<String, String> {
        val fieldIdMap = HashMap<String, String>()
        val associatedFields = operation?.associatedFields
        if (associatedFields != null) {
            for (fieldModel in associatedFields) {
                fieldIdMap[fieldModel.uuid] = fieldModel.uuid
            }
        }
        return fieldIdMap
    }

    fun emptyAssociations(): Observable<Void> {
        // RxJava 1 accepts a null item, so this emits exactly one null and then completes.
        return Observable.just<Void>(null)
    }

    /**
     * Called once per finished association run. Each save starts the count again from 0, so it
     * reaches 1 once per save.
     */
    private fun incrementSyncCounter() {
        searchActive.value = searchActive.value + 1
    }

    fun navigateNext() {
        // The order is TYPE, SELECT_FIELD, then SET_YIELD for yield jobs or ADD_INPUT otherwise,
        // then ADD_DUE_DATE and TAG. At TAG, a valid job is saved instead of moving on.
        // showSelectField can refuse, which leaves the stage at TYPE.
        when (stage) {
            Stage.TYPE -> showSelectField()
            Stage.SELECT_FIELD -> {
                if (operation?.isYield == true) {
                    showYieldSet()
                } else {
                    showInputSelection()
                }
            }
            Stage.ADD_INPUT -> showDueDate()
            Stage.ADD_DUE_DATE -> showTagSelection()
            Stage.SET_YIELD -> showDueDate()
            Stage.TAG -> {
                if (isJobValid()) {
                    saveJob()
                }
            }
            else -> {
            }
        }
    }

    fun navigateBack() {
        syncStatusLog("Navigate backwards from $stage")
        // Mirrors navigateNext. ADD_DUE_DATE returns to SET_YIELD or ADD_INPUT depending on
        // isYield, and TYPE or a null stage does nothing.
        when (stage) {
            Stage.SELECT_FIELD -> showTypeSelection()
            Stage.ADD_INPUT -> showSelectField()
            Stage.ADD_DUE_DATE -> {
                if (operation?.isYield == true) {
                    showYieldSet()
                } else {
                    showInputSelection()
                }
            }
            Stage.TAG -> showDueDate()
            Stage.SET_YIELD -> showSelectField()
            else -> {
            }
        }
    }

    /**
     * Asks the data manager on every call; the result is not cached.
     */
    private fun hasNoOutputs(): Boolean {
        return dataManager.listOperationOutputsForFarm(farm.uuid).size == 0
    }

    private fun loadTagUsers() {
        getView().showUsers(farm.farmUsersActive)
    }

    private fun observeTagUserClicked() {
        // Each click toggles the user: an id already tagged is removed and the user is unmarked,
        // otherwise the id is added and the user is marked. Nothing happens while no job exists.
        subscriptions.add(getView().observeUserSelection().compose(bindUntilDestroy())
                .subscribe { user: UserModel ->
                    val job = get_op_model()
                    if (job != null) {
                        if (job.taggedUserIds != null && job.taggedUserIds?.contains(user.id) == true) {
                            syncStatusLog("Removing tagged user: $user")
                            user.setSelected(false)
                            job.taggedUserIds.remove(user.id)
                        } else {
                            syncStatusLog("Adding tagged user: $user")
                            user.setSelected(true)
                            job.taggedUserIds.add(user.id)
                        }
                        getView()?.showError()
                    }
                })
    }

    /**
     * Saves one UserTagToSync per tagged id, each with a fresh random uuid, the job uuid, the
     * current user as creator and the current time. saveJob calls this before the association sync
     * starts.
     */
    fun attachTagUsers() {
        val job = operation
        if (job != null) {
            val taggedUserIds = job.taggedUserIds
            if (taggedUserIds != null) {
                for (id in taggedUserIds) {
                    val userTag = UserTagToSync(UUID.randomUUID().toString(), job.uuid, id, id.toString(), accountPreferences.userId, Date().time, false)
                    dataManager.saveUserTag(userTag)
                }
            }
        }
    }

    private fun observeDateSelected() {
        // The Triple is year, month and day. The month goes straight into Calendar.MONTH, which
        // counts from 0. The hour, minute and seconds come from the existing due date, or from now
        // when there is none, so a 14:30 due time stays at 14:30 on the new day.
        subscriptions.add(getView().observeDates().compose(bindUntilDestroy())
                .subscribe { dateInfo: Triple<Int, Int, Int> ->
                    val old: Date = if (get_op_model()!!.dueDate != null) {
                        Date(get_op_model()!!.dueDate)
                    } else {
                        Date.from(Instant.now())
                    }
                    val calendar = Calendar.getInstance()
                    calendar.time = old
                    calendar[Calendar.YEAR] = dateInfo.first
                    calendar[Calendar.MONTH] = dateInfo.second
                    calendar[Calendar.DAY_OF_MONTH] = dateInfo.third
                    get_op_model()!!.dueDate = calendar.timeInMillis
                    // SimpleDateFormat uses the default locale here, and the result is only
                    // written to the debug log.
                    val sdf: Format = SimpleDateFormat("dd/MM/yyyy")
                    syncStatusLog("Setting date to " + sdf.format(get_op_model()!!.dueDate))
                })
    }

    private fun observeTimeSelected() {
        // The Pair is hour of day (0–23) and minute. The date, seconds and milliseconds are kept
        // from the old due date, or taken from now when there is none.
        subscriptions.add(getView().observePageRange().compose(bindUntilDestroy())
                .subscribe { time: Pair<Int, Int> ->
                    val old: Date = if (get_op_model()!!.dueDate != null) {
                        Date(get_op_model()!!.dueDate)
                    } else {
                        Date.from(Instant.now())
                    }
                    val calendar = Calendar.getInstance()
                    calendar.time = old
                    calendar[Calendar.HOUR_OF_DAY] = time.first
                    calendar[Calendar.MINUTE] = time.second
                    get_op_model()!!.dueDate = calendar.timeInMillis
                    val sdf: Format = SimpleDateFormat("HH:mm")
                    syncStatusLog("Setting due time to " + sdf.format(get_op_model()!!.dueDate))
                })
    }

    fun observeNextClicked() {
        // Unlike the continue stream, these clicks call navigateNext without checking canContinue
        // first.
        subscriptions.add(getView().observeRedoClicks().compose(bindUntilDestroy())
                .subscribe({ navigateNext() }, { throwable: Throwable -> handleError(throwable) }))
    }

    private fun observeCancelClicked() {
        // Clicks from observeSaveClicks only clear the view's search, through cancelBuild.
        subscriptions.add(getView().observeSaveClicks()
                .compose(bindUntilDestroy())
                .subscribe({ cancelBuild() }, { throwable: Throwable -> handleError(throwable) }))
    }

    fun observeBackClicked() {
        subscriptions.add(getView().onBackClicked().compose(bindUntilDestroy())
                .subscribe({ navigateBack() }, { throwable: Throwable -> handleError(throwable) }))
    }

    fun observeContinueClicked() {
        // Advances only while canContinue is true. A click on an invalid job is ignored silently.
        subscriptions.add(getView().observeAddClicks()
                .compose(bindUntilDestroy())
                .subscribe({
                    if (canContinue()) {
                        navigateNext()
                    }
                }, { throwable: Throwable -> handleError(throwable) }))
    }

    fun observeSaveClick() {
        // throttleFirst lets through the first emission in each one-second window. Two emissions
        // 300 ms apart give a single save attempt. The save runs at whatever stage the wizard is
        // in, as long as the job is valid.
        subscriptions.add(getView().observeTitle().compose(bindUntilDestroy())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe({ _: String? ->
                    if (isJobValid()) {
                        saveJob()
                    }
                }, { throwable: Throwable -> handleError(throwable) }))
    }

    /**
     * Validity does not depend on the stage, so the same type and title check gates every step.
     */
    fun canContinue(): Boolean {
        return isJobValid()
    }

    fun hasNote(): Boolean {
        // True only for a note with at least one non-whitespace character. A null note or "  "
        // gives false.
        if (operation?.note != null) {
            val note = operation?.note
            if (!note!!.isBlank()) {
                return true
            }
        }
        return false
    }

    fun hasType(): Boolean {
        return operation?.type != null
    }

    /**
     * A job is valid only with a type and a non-blank title. Fields, inputs and the due date are
     * not checked here.
     */
    fun isJobValid(): Boolean {
        if (!hasType()) {
            return false
        }
        if (!hasNote()) {
            return false
        }
        return true
    }

    /**
     * Throws IllegalStateException when no job exists. Before the association sync starts, it
     * records the job as the farm's last created note in the session, stamps the creation time and
     * creator, and saves the tag records. The returned true is ignored by every caller shown here.
     */
    protected fun saveJob(): Boolean {
        val job = operation ?: throw IllegalStateException("Job is null")
        session.setLastCreatedNote(farmUuid, job.uuid)
        job.createdDate = System.currentTimeMillis()
        job.createdByUserId = accountPreferences.userId
        attachTagUsers()
        syncOperation()
        return true
    }

    private fun observeDiscardJobClicks() {
        // Closes the fragment through the view's list data source. The view must be a Fragment, or
        // the cast throws.
        subscriptions.add(getView().observeBackClicks().compose(bindUntilDestroy())
                .subscribe { getView().listDataSource.closeFragment(getView() as Fragment) })
    }

    private fun observeUpgradeClicked() {
        // Cancel clicks start the farm upgrade flow for the current farm.
        subscriptions.add(getView().observeCancelClicks().compose(bindUntilDestroy())
                .subscribe { navigator.handleFarmUpgrade(farm, dataManager) })
    }

    private fun observeTitleFocused() {
        // Refreshes the list only while the job has no type or an empty one. Once a type is set,
        // focus events do nothing.
        subscriptions.add(getView().observeFilterClicks().compose(bindUntilDestroy())
                .subscribe {
                    if (get_op_model()?.type != null && get_op_model()?.type?.isEmpty() != true) {
                        return@subscribe
                    }
                    getView().refreshList()
                })
    }

    private fun observeTypeClick() {
        // The keyboard is hidden before the picker is shown. The picker receives the current type
        // through showMessage.
        subscriptions.add(getView().observeApplyClicks()
                .compose(bindUntilDestroy())
                .subscribe {
                    KeyboardUtils.hideKeyboard(getView().viewContext)
                    showTypePicker()
                })
    }

    private fun showTypePicker() {
        getView().showMessage(operation?.type)
    }

    private fun observeCreateInputClicks() {
        // A null argument asks the navigator to edit a new input rather than an existing one.
        subscriptions.add(getView().observeDoneClicks()
                .compose(bindUntilDestroy())
                .subscribe { navigator.editInput(null) })
    }

    private fun observeSearchFields() {
        // throttleWithTimeout emits a query only after 500 ms without a newer one, so typing "nor"
        // quickly gives a single search. Queries that arrive before the first field load are
        // dropped.
        subscriptions.add(getView().observeQueryChanges().throttleWithTimeout(500L, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .compose(bindUntilDestroy())
                .subscribe { str: String? ->
                    if (fieldSelectorResult != null) {
                        searchFields(str)
                    }
                })
    }

    /**
     * Save is enabled by validity. When fields are selected, a container holding their total
     * worked area is put first, so fields of 1000 and 2500 sqm show a 3500 row above the two field
     * rows. With nothing selected, an empty list is shown.
     */
    private fun updateFieldSummary() {
        getView().setSaveEnabled(isJobValid())
        val selectFieldListItems = ArrayList<FieldListItem>(selectedFieldItems.values)
        if (selectFieldListItems.isNotEmpty()) {
            var totalArea = 0f
            for (fieldItem in selectFieldListItems) {
                val workedArea = fieldItem.item.getWorkedAreaForYear(farm.defaultedFarmYear)
                totalArea = totalArea + workedArea.toFloat()
            }
            selectFieldListItems.add(0, FieldListItemContainer(null, totalArea, null))
        }
        getView().showInputs(selectFieldListItems)
        getView().hideLoading()
    }

    private fun observeMapFieldClicks() {
        // A herd tap resolves its field through the herd location, and herds without a fieldUuid
        // are skipped. Any error ends that stream for good and shows the default message.
        subscriptions.add(getView().listDataSource.observeHerdShapes()
                .compose(bindUntilDestroy())
                .subscribe({ shape: HerdShapeModel ->
                    if (shape.herd.location!!.fieldUuid != null) {
                        val model = dataManager.getField(shape.herd.location!!.fieldUuid)
                        setFieldSelected(model, associatedFieldUuids.contains(shape.herd.location!!.fieldUuid))
                    }
                }, { getView().showErrorMessage(getView().viewContext.getString(R.string.error_message_default)) }))
        // A field-shape tap selects the shape's own field, with the same new-field test used for
        // list clicks.
        subscriptions.add(getView().listDataSource.observeFieldShapes()
                .compose(bindUntilDestroy())
                .subscribe({ fieldShapeModel: FieldShapeModel<*> ->
                    val fieldModel = fieldShapeModel.fieldModel
                    setFieldSelected(fieldModel, associatedFieldUuids.contains(fieldShapeModel.fieldModel.uuid))
                }, { getView().showErrorMessage(getView().viewContext.getString(R.string.error_message_default)) }))
    }

    private fun observeFieldSelectorMapFabClick() {
        // Each click on the map FAB toggles between showing and hiding the map.
        subscriptions.add(getView().observeSelectClicks()
                .compose(bindUntilDestroy())
                .subscribe { navigateNextMap() })
    }

    private fun observeListFieldUsageClicks() {
        subscriptions.add(getView().observeUsage()
                .compose(bindUntilDestroy())
                .subscribe { fieldUsageModel: FieldUsageModel -> toggleFieldUsage(fieldUsageModel) })
    }

    /**
     * Does nothing unless the usage group exists and is selectable. The group's selected flag is
     * flipped and that new state is forced onto each enabled field before toggleSelectedField
     * runs, so a field that already matched takes its early-return path. Disabled fields are left
     * alone, and only the changed uuids are sent to the map.
     */
    private fun toggleFieldUsage(fieldUsageModel: FieldUsageModel) {
        val sizeGroup = fieldSelectorResult!!.usageSummaries[fieldUsageModel.uuid]
        if (sizeGroup != null && sizeGroup.selectable) {
            sizeGroup.selected = !sizeGroup.selected
            val fields = fieldSelectorResult!!.usageGroups[fieldUsageModel.uuid]
            if (fields != null) {
                val fieldUuids = HashSet<String>()
                for (fieldItem in fields) {
                    if (!fieldItem.isDisabled()) {
                        val item = fieldItem as SelectFieldListItem
                        item.isSelected = sizeGroup.selected
                        toggleSelectedField(item)
                        fieldUuids.add(item.fieldModel.uuid)
                    }
                }
                getView().listDataSource.selectShapes(fieldUuids, sizeGroup.selected)
            }
            getView().hideLoading()
            updateFieldSummary()
        }
    }

    private fun observeListFieldClicks() {
        // List taps go through the same path as map taps.
        subscriptions.add(getView().observeFieldSelection()
                .compose(bindUntilDestroy())
                .subscribe { fieldModel: FieldModel -> setFieldSelected(fieldModel, associatedFieldUuids.contains(fieldModel.uuid)) })
    }

    /**
     * Fields missing from the loaded selector result are ignored. The row is flipped first, so the
     * group's all-selected check sees the new state. The group key is the field's usage uuid for
     * the default year, else "no-usage-size-group", and a new field always uses
     * "new-field-size-group". A summary must exist for that key, or the !! throws.
     */
    private fun setFieldSelected(fieldModel: FieldModel, isNewField: Boolean) {
        val selectFieldListItem = fieldSelectorResult?.itemsByUuid?.get(fieldModel.uuid) as SelectFieldListItem?
        if (selectFieldListItem != null) {
            selectFieldListItem.isSelected = !selectFieldListItem.isSelected
            var uuid = fieldModel.getFieldUsageUUID(farm.defaultedFarmYear)
            if (uuid == null) {
                uuid = "no-usage-size-group"
            }
            if (isNewField) {
                uuid = "new-field-size-group"
            }
            val group = fieldSelectorResult!!.usageSummaries[uuid]
            group!!.selected = LoadFieldSelectorFieldsTask.areAllSelected(fieldSelectorResult!!.usageGroups[uuid])
            getView().hideLoading()
            toggleSelectedField(selectFieldListItem)
            getView().listDataSource.selectShapes(setOf(fieldModel.uuid), selectFieldListItem.isSelected)
            updateFieldSummary()
        }
    }

    private fun navigateNextMap() {
        // The map state is also recorded in the session for this farm, as shown or hidden.
        editing = !editing
        getView().setLoading(editing)
        if (editing) {
            session.setMapShown(farmUuid)
            getView().hideKeyboard()
        } else {
            session.setMapHidden(farmUuid)
        }
    }

    /**
     * Skipped while no view is attached. The previous load is cancelled, and the view stays busy
     * until the callback runs. The results are shown only if the view is still attached then.
     */
    private fun loadLocalInputs(inputFilterType: InputFiltersSheet.FilterType, updateCount: Boolean) {
        if (isViewAttached()) {
            getView().setBusy(true)
            inputsLoadTask?.cancel()
            val viewContext = getView().viewContext
            inputsLoadTask = LoadInputsTask(viewContext, dataManager, farm, false, firstInputLoad, inputFilterType) { inputs, _ ->
                if (isViewAttached()) {
                    getView().setBusy(false)
                    if (updateCount) {
                        inputCount = inputs.size
                    }
                    showInputsWithLimits(inputs)
                }
            }
            inputsLoadTask!!.start()
            firstInputLoad = false
        }
    }

    private fun showInputsWithLimits(list: List<Any>) {
        // Passes the stored input count and the farm's pro input limit and threshold along with
        // the list.
        getView()?.showRecordings(list, inputCount, farm.proMaxInputs(), farm.proInputsThreshold())
    }

    private fun setInputValueAndRefresh(type: String?) {
        // The view gets the display text for the type, or null when no type is set, plus whether
        // yield recording is available. The empty state is shown only for a non-empty type.
        getView()?.setInputValue(if (type == null) null else OperationModel.getTypeText(type), farm.proYieldRecordingAvailable())
        if (type != null && type.isNotEmpty()) {
            getView()?.showEmptyState()
        }
    }

    /**
     * The order matters: observeSyncStatus resets the counter to 0 and subscribes first, so the
     * association run's single increment to 1 is seen and triggers saveAndSyncJob.
     */
    private fun syncOperation() {
        observeSyncStatus()
        doFieldAssociations(false)
    }

    /**
     * Gives each associated recording and the job the same server and action state values. Each
     * recording is linked to the job and saved before the job itself, then the related-entities
     * sync starts and the view shows the saved job.
     */
    private fun saveAndSyncJob() {
        val job = operation
        if (job != null) {
            val associatedInputs = job.associatedInputs
            if (associatedInputs != null) {
                for (recording in associatedInputs) {
                    recording.setServerState(1)
                    recording.setActionState(5)
                    recording.setOperation(operation)
                    dataManager.saveOperationRecording(recording)
                }
            }
            syncStatusLog("Syncing note")
            job.setServerState(1)
            job.setActionState(5)
            dataManager.saveNote(job)
            syncStatusLog("Starting related entities sync")
            SyncIntents.sendRelatedEntitiesSync(getView().viewContext)
            getView().showOperation(job)
        }
    }

    private fun runThenSync(withSync: Boolean, todo: () -> Unit) {
        dismissProgress()
        todo()
        if (withSync) {
            saveAndSyncJob()
        } else {
            incrementSyncCounter()
        }
    }

    /**
     * Each save starts a fresh subscription on a counter reset to 0. While the view is attached, a
     * value of 1 saves and syncs the job, and 0 or 2 are ignored. A value above 2 throws inside
     * onNext, which RxJava passes to the error callback and so to handleError.
     */
    private fun observeSyncStatus() {
        syncStatusSubscription?.unsubscribe()
        searchActive.value = 0
        syncStatusSubscription = searchActive.subject.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.trampoline())
                .subscribe({ remainingCount: Int ->
                    if (isViewAttached()) {
                        if (remainingCount != 1) {
                            if (remainingCount > 2) {
                                throw IllegalStateException("Syncing associations")
                            }
                        } else {
                            saveAndSyncJob()
                        }
                    }
                }, { throwable: Throwable -> handleError(throwable) })
        subscriptions.add(syncStatusSubscription)
    }

    fun trackScreen(screenName: String) {
        // Logs to the component's tag and sends the screen name with a "version" property of "2".
        Timber.tag(componentName).i("Sent analytics screen event")
        trackEventWithProperty(screenName, "version", "2")
    }

    private fun observeTypeSelected() {
        // The chosen text is converted to the type enum. For types other than harvest and silage
        // the output is cleared. For harvest or silage the inputs are cleared instead, and a
        // loading prompt appears when the farm has no outputs but can record yield. The threshold
        // becomes 5 either way, then the type text, hint, inputs and validity are refreshed.
        subscriptions.add(getView().observeSearchText()
                .compose(bindUntilDestroy())
                .subscribe { s: String ->
                    get_op_model()?.type = OperationModel.getTypeEnum(s)
                    syncStatusLog("Setting job type to " + OperationModel.getTypeEnum(s))
                    if (!isHarvest(s) && !isSilage(s)) {
                        get_op_model()?.operationOutput = null
                        setInputThreshold(5)
                    } else {
                        setInputThreshold(5)
                        get_op_model()?.associatedInputs?.clear()
                        if (hasNoOutputs() && farm.proYieldRecordingAvailable()) {
                            getView()?.showLoading()
                        }
                    }
                    setInputValueAndRefresh(get_op_model()!!.type)
                    getView().setSearchHint(get_op_model()!!.type)
                    getView().resetInputs()
                    getView().setSaveEnabled(isJobValid())
                    updateContinueButton()
                })
    }

    /**
     * Resets to step 1. start() calls it, and so does going back from SELECT_FIELD.
     */
    fun showTypeSelection() {
        stepCode = 1
        stage = Stage.TYPE
        trackScreen("screen_operation_type")
        getView().showTypeStage(stepCode, inputThreshold)
    }

    /**
     * The last stage, where a valid job is saved on the next navigation.
     */
    fun showTagSelection() {
        syncStatusLog("Tag selection")
        stage = Stage.TAG
        stepCode = 5
        trackScreen("users_tag_activity")
        getView().selectRange(stepCode, inputThreshold)
    }

    /**
     * The due date is read with operation!!, so a job must exist. A null due date is passed on to
     * the view as it is.
     */
    fun showDueDate() {
        syncStatusLog("Due date")
        stage = Stage.ADD_DUE_DATE
        stepCode = 4
        trackScreen("create_field_job_due_date")
        getView().showDueDateStage(stepCode, inputThreshold, operation!!.dueDate)
    }

    /**
     * Debug-level log under the component's tag.
     */
    fun syncStatusLog(str: String) {
        Timber.tag(componentName).d(str)
    }

    private fun observeTitleChange() {
        // The title is stored as the job's note, so it drives hasNote and therefore validity.
        subscriptions.add(getView().observeSelectedName().compose(bindUntilDestroy())
                .subscribe { s: String? ->
                    get_op_model()?.setNote(s)
                    syncStatusLog("Setting job title to $s")
                    getView().setSaveEnabled(isJobValid())
                    updateContinueButton()
                })
    }

    fun showSelectField() {
        // Harvest or silage jobs without an output stop here. The stage and step stay as they
        // were, and the view shows an error.
        syncStatusLog("Select field)")
        if (!validateOutputs()) {
            return
        }
        stepCode = 2
        stage = Stage.SELECT_FIELD
        trackScreen("attach_fields_operation")
        getView().setSelection(stepCode, inputThreshold)
    }

    /**
     * Sets ADD_INPUT with step 3, then gives the view the job and scrolls it to that step.
     */
    fun showInputSelection() {
        syncStatusLog("Input selection")
        trackScreen("add_input")
        stage = Stage.ADD_INPUT
        stepCode = 3
        getView()?.updateOperation(stepCode, inputThreshold, operation!!)
        getView()?.setListPosition(stepCode, inputThreshold)
    }

    /**
     * Sets SET_YIELD without changing stepCode. It collects the associations behind each field UI
     * model, where every entry must be an OperationFieldListItemContainer for the cast to succeed.
     * It then draws the job on the map, passing null when the job has no UI models.
     */
    fun showYieldSet() {
        syncStatusLog("Set yield")
        trackScreen("set_yield")
        stage = Stage.SET_YIELD
        val operationFieldListItemContainers = operation?.associatedFieldUIModels
        var noteFieldModels: ArrayList<OperationFieldModel>? = null
        if (operationFieldListItemContainers != null) {
            noteFieldModels = ArrayList()
            for (fieldItem in operationFieldListItemContainers) {
                val association = (fieldItem as OperationFieldListItemContainer).association
                if (association != null) {
                    noteFieldModels.add(association)
                }
            }
        }
        val oneMapView = getView().listDataSource
        oneMapView?.drawOperation(operation!!, noteFieldModels, true)
    }

    private fun observeFilterInputsClicked() {
        // Opens the filter sheet with the filter currently applied.
        subscriptions.add(getView().observeUndoClicks()
                .compose(bindUntilDetach())
                .subscribe { getView().showInputFilters(inputFilterType) })
    }

    private fun observeFilterInputsApplied() {
        // The new filter is stored, then the inputs are reloaded with updateCount false, so
        // inputCount keeps its first value.
        subscriptions.add(getView().observeFilterType()
                .compose(bindUntilDetach())
                .subscribe { filterType: InputFiltersSheet.FilterType ->
                    inputFilterType = filterType
                    loadLocalInputs(inputFilterType, false)
                })
    }

    private fun observeInputClicks() {
        // Builds a recording from the job and the tapped input and opens the rate editor for it.
        subscriptions.add(getView().observeInputs().compose(bindUntilDestroy())
                .subscribe { inputModel: OperationInputModel ->
                    navigator.openInputRate(OperationRecordingModel.build(get_op_model(), inputModel))
                })
    }

    private fun cancelBuild() {
        getView().clearSearch()
    }

    /**
     * The loading indicator shows until the callback, which the view only handles while attached.
     * The callback stores the result, replaces selectedFieldItems, shows the items (with
     * refreshing on when there are none), updates the summary, marks the selected shapes on the
     * map and then applies the fields argument.
     */
    private fun loadFields() {
        getView().setLoadingVisible(true)
        fieldsLoadTask?.cancel()
        fieldsLoadTask = LoadFieldSelectorFieldsTask(dataManager, farm, FieldSelectorFragment.FieldSelectorType.NORMAL, selectedFieldUuids, associatedFieldUuids, fieldUuidFilter, false) { result: FieldSelectionState ->
            if (isViewAttached()) {
                fieldSelectorResult = result
                selectedFieldItems = result.selectedItems
                getView().setLoadingVisible(false)
                val selection = fieldSelectorResult
                if (selection != null) {
                    getView().showFilteredItems(selection.items)
                    getView().setRefreshing(selection.items.isEmpty())
                }
                updateFieldSummary()
                getView().notifyDataChanged()
                getView().listDataSource.selectShapes(selectedFieldUuids.keys, true)
                selectPreviouslySelected(result)
            }
        }
        fieldsLoadTask!!.start()
    }

    /**
     * If the view's fields argument names a loaded field, that field goes through setFieldSelected
     * with isNewField false. A null or empty argument does nothing.
     */
    fun selectPreviouslySelected(result: FieldSelectionState) {
        val view = getView()
        if (view != null) {
            val uuid = view.getFieldsArgument()
            if (uuid != null && uuid.isNotEmpty()) {
                for (fieldItem in result.items) {
                    if (fieldItem.item?.uuid == uuid) {
                        setFieldSelected(fieldItem.item, false)
                    }
                }
            }
        }
    }

    private fun searchFields(str: String?) {
        // A null query is searched as an empty string. Any earlier search is cancelled before the
        // new one starts.
        val query = str ?: ""
        searchTask?.cancel()
        searchTask = FieldSearchTask(query, fieldSelectorResult!!, associatedFieldUuids, farm) { filtered: List<FieldListItem> ->
            if (isViewAttached()) {
                getView().showFilteredItems(filtered)
                getView().setRefreshing(filtered.isEmpty())
            }
        }
        searchTask!!.start()
    }

    private fun observeYieldSet() {
        // Confirming the yield moves forward to the due date.
        subscriptions.add(getView().observeYieldSet().compose(bindUntilDestroy())
                .subscribe { navigateNext() })
    }

    private fun observeYieldSetCancelled() {
        // Cancelling the yield moves back to field selection.
        subscriptions.add(getView().observeYieldSetCancelled().compose(bindUntilDestroy())
                .subscribe { navigateBack() })
    }

    private fun observeAddInputCancelled() {
        // These clicks move forward, as from the input stage to the due date.
        subscriptions.add(getView().observeDeleteClicks()
                .compose(bindUntilDestroy())
                .subscribe { navigateNext() })
    }

    private fun observeAddOutputClick() {
        // A null argument asks the navigator to edit a new output.
        subscriptions.add(getView().observeHeaderClicks()
                .compose(bindUntilDestroy())
                .subscribe { navigator.editOutput(null) })
    }

    /**
     * Compares the name first and then the email, both lower-cased with the default locale. "ann"
     * matches a full name such as "Joanne" even when the email does not contain it.
     */
    private fun matchUser(user: UserModel, search: String): Boolean {
        val lcName = user.fullName.lowercase(Locale.getDefault())
        val lcSearch = search.lowercase(Locale.getDefault())
        return if (lcName.contains(lcSearch)) {
            true
        } else {
            val lcEmail = user.email.lowercase(Locale.getDefault())
            lcEmail.contains(search.lowercase(Locale.getDefault()))
        }
    }

    /**
     * Returns the input uuid of each associated recording. observeEditedInputRates uses it to
     * avoid adding a second recording for the same input.
     */
    fun listAssociatedInputUuids(): List<String> {
        val arrayList = ArrayList<String>()
        val associatedInputs = operation?.associatedInputs
        if (associatedInputs != null) {
            for (inputModel in associatedInputs) {
                arrayList.add(inputModel.input.uuid)
            }
        }
        return arrayList
    }

    /**
     * Only harvest and silage jobs need an output. A job without one gets an error message and
     * false, and any other job passes.
     */
    fun validateOutputs(): Boolean {
        val job = operation
        if (job != null && (isHarvest(job.type) || isSilage(job.type)) && job.operationOutput == null) {
            getView().showErrorMessage(getView().viewContext.getString(R.string.output_rate_error_output))
            return false
        }
        return true
    }

    fun checkInputs() {
        // Hides the input filters when the farm has no inputs at all.
        if (dataManager.listOperationInputsByFarm(farm.uuid).size == 0) {
            getView().hideFilters()
        }
    }

    /**
     * Renders the farm's outputs at start and again after an output is created.
     */
    private fun loadOutputs() {
        val outputs = dataManager.listOperationOutputsForFarm(farm.uuid)
        getView()?.renderOutputs(outputs)
    }

    fun createOperation() {
        operation = OperationModel()
        operation!!.archived = false
        operation?.uuid = UUID.randomUUID().toString()
        operation?.createdByUserId = accountPreferences.userId
        operation?.farmUuid = farmUuid
        operation?.status = "TODO"
        operation?.year = farm.defaultedFarmYear.year
        operation?.lastModifiedDate = System.currentTimeMillis()
        operation?.lastModifiedByUserId = accountPreferences.userId
        operation?.read = true
        val id: Int = accountPreferences.userId.toInt()
        NoteActivityRecorder.recordNewNote(id, operation!!, dataManager)
    }

    private fun observeOnInputCreated() {
        // A newly created input reloads the list with the current filter. inputCount keeps its
        // value.
        subscriptions.add(getView().observeInputSelection()
                .compose(bindUntilDestroy())
                .subscribe { loadLocalInputs(inputFilterType, false) })
    }

    private fun observeOutputSelected() {
        // Stores both the output object and its uuid on the job. Nothing happens while no job
        // exists.
        subscriptions.add(getView().observeOutputSelection()
                .compose(bindUntilDestroy())
                .subscribe { output: OperationOutputModel ->
                    val job = get_op_model()
                    if (job != null) {
                        job.operationOutput = output
                        job.operationOutputUUID = output.uuid
                        syncStatusLog("Output set to " + output.name)
                    }
                })
    }

    private fun observeOutputCreated() {
        // The view is marked busy with the loading-outputs text, the outputs are re-read and
        // rendered, and then loading is hidden.
        subscriptions.add(getView().observeOutputs()
                .compose(bindUntilDestroy())
                .subscribe {
                    getView()?.setBusy(true, getView().viewContext.getString(R.string.loading_outputs))
                    loadOutputs()
                    getView()?.setLoadingVisible(false)
                })
    }

    private fun observeSetUpOutputs() {
        // Opens the outputs screen and tells it whether yield recording is available.
        subscriptions.add(getView().observeSetupOutputs()
                .compose(bindUntilDestroy())
                .subscribe {
                    syncStatusLog("Setting up outputs ")
                    navigator.openOutputs(farm.proYieldRecordingAvailable())
                })
    }

    private fun observeDueDateCleared() {
        // Clearing sets the due date to null, so the next date or time pick starts from now.
        subscriptions.add(getView().observeClearClicks()
                .compose(bindUntilDestroy())
                .subscribe {
                    val job = get_op_model()
                    if (job != null) {
                        job.dueDate = null
                        getView()?.clearFocus()
                    }
                })
    }

    private fun observeEditedInputRates() {
        // Adds only recordings whose input is not yet on the job, each with the current total work
        // area; recordings for inputs already present are not replaced. With first true,
        // showInputSelection also scrolls and tracks the screen. Otherwise only the stage is set
        // and the job is redrawn.
        subscriptions.add(getView().observeRecordings()
                .compose(bindUntilDestroy())
                .subscribe { editedRates: Touple<Boolean, List<OperationRecordingModel>> ->
                    for (operationRecordingModel in editedRates.second) {
                        if (!listAssociatedInputUuids().contains(operationRecordingModel.input.uuid)) {
                            get_op_model()?.associatedInputs?.add(operationRecordingModel)
                            operationRecordingModel.totalWorkAreaSqm = getTotalWorkArea()
                        }
                    }
                    if (editedRates.first) {
                        showInputSelection()
                    } else {
                        setStage(Stage.ADD_INPUT)
                        val job = get_op_model()
                        if (job != null) {
                            getView().updateOperation(getStepCode(), getInputThreshold(), job)
                        }
                    }
                })
    }

    /**
     * Sets the stage only; stepCode stays as it was.
     */
    fun setStage(stage: Stage?) {
        this.stage = stage
    }

    /**
     * The value is passed unchanged to the view on each later stage change.
     */
    fun setInputThreshold(inputThreshold: Int) {
        this.inputThreshold = inputThreshold
    }

    fun getInputThreshold(): Int {
        return inputThreshold
    }

    /**
     * Returns null until createOperation has run.
     */
    fun get_op_model(): OperationModel? {
        return operation
    }

    fun getFarmModel(): Farm {
        return farm
    }
}
