package com.welrozo.ui.home.onemap.operations.view

import android.util.Log
import app.analytics3.Analytics2
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.common.kotlin.isHarvest
import com.welrozo.common.kotlin.isSilage
import com.welrozo.data.DataManager
import com.welrozo.data.model.PushNotificationModel
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.note.NoteFieldModel
import com.welrozo.data.model.note.NoteModel
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.user.AccountPreferences
import com.welrozo.services.sync.SyncIntents
import com.welrozo.ui.home.onemap.fields.view.utils.AssociatedFieldsTransformer
import com.welrozo.ui.home.onemap.fields.view.utils.AssociationSync
import com.welrozo.ui.home.onemap.notes.view.utils.LoadAssociatedFieldsForNoteTask
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityRecorder
import com.welrozo.ui.home.onemap.operations.create.BaseCreateOperationFragment
import com.welrozo.ui.home.onemap.operations.dialogs.BaseCompletionDialog
import com.welrozo.ui.home.onemap.operations.view.utils.LoadAssociatedInputsForOperationTask
import com.welrozo.ui.home.onemap.operations.view.utils.LoadAssociatedOperationFieldsTask
import com.welrozo.ui.home.onemap.operations.view.utils.LoadAssociatedOutputsForOperationTask
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer
import app.analytics2.ErrorHandler
import app.prefs.FarmPreferences
import app.list.FieldListItem
import app.navigation.Navigator
import okhttp3.ResponseBody
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import app.util.AppUtils
import app.util.WalkthroughState
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Passes every dependency straight to BasePresenterOperationDetails; the note, farm, view and
 * subscriptions used below come from that base class.
 */
class PresenterOperationDetails(
    session: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenterOperationDetails<OperationDetailsView2>(session, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * Set by any handler that changes which fields are attached or whether they are complete.
     * updateCompletionStatus only writes a new status while this is true, and setAssociatedFields
     * clears it after each load. As a result, a plain reload never flips the operation's status.
     */
    private var fieldsDirty = false
    /**
     * Holds the running input load so the next call to loadAssociatedInputs can cancel it before
     * starting another.
     */
    private var associatedInputsTask: LoadAssociatedInputsForOperationTask? = null
    /**
     * Holds the running output load so the next call to loadAssociatedOutputs can cancel it before
     * starting another.
     */
    private var associatedOutputsTask: LoadAssociatedOutputsForOperationTask? = null

    /**
     * Empty interface; an anonymous instance of it is handed to showOperationDetails when a
     * field's completion dialog is opened.
     */
    interface ToggleCallback

    /**
     * Calls super.start() first, because every observer below reads view, farm, note or
     * subscriptions as set up by the base presenter.
     */
    override fun start() {
        super.start()
        observeFieldClick()
        observeEditFieldWorkAreaClick()
        observeRemoveFieldClick()
        observeShowFieldsClick()
        observeFieldsMapVisible()
        observeFieldsSelected()
        observeEditedWorkArea()
        observeEditedFieldCompletedDate()
        observeFieldCompleteToggle()
        observeRefreshFields()
        observeOperatorView()
        observeAddInputClick()
        observeOperationRecordingClick()
        observeEditOperationRecordingClick()
        observeRemoveOperationRecordingClick()
        observeEditedInputRates()
        observeAddOutputClick()
        observeOutputRateClick()
        observeOutputSelected()
        observeFieldOutputSelected()
        observeEditOperationTypeClick()
        observeEditedOperationType()
        observeIndividualToggle()
        // The step-10 walkthrough is shown, marked seen and recorded as progress only when
        // needsPrompt returns false for this user.
        if (!WalkthroughState.needsPrompt(session, accountPreferences.userId, WalkthroughState.getStep10())) {
            WalkthroughState.markSeen(session, accountPreferences.userId, WalkthroughState.getStep10())
            view?.showWalkthrough()
            WalkthroughState.setProgress(session, WalkthroughState.getStep10())
        }
    }

    override fun observeCompleteClicks() {
        // The 250 ms debounce turns a burst of clicks into one confirmation dialog, fired by the
        // last click in the burst. Errors go to handleError instead of ending the app.
        subscriptions.add(view.observeYearClicks()
            .debounce(250, TimeUnit.MILLISECONDS)
            .compose(ioTransformer())
            .subscribe(
                { observeCompleteConfirmation() },
                { handleError(it) })
        )
    }

    override fun createFieldsLoadTask(callback: (LoadAssociatedFieldsForNoteTask.AggregateResult) -> Unit): LoadAssociatedFieldsForNoteTask {
        // Loads the fields for this note against the farm's defaulted year, so field data is
        // resolved for that year only.
        return LoadAssociatedOperationFieldsTask(dataManager, note, farm.defaultedFarmYear, callback)
    }

    override fun getNoteSource(): String = "operations"

    /**
     * Operations have no due-date follow-up, so this hook does nothing.
     */
    override fun onDueDateSet() = Unit

    override fun logNoteEdited() {
        analytics.taskOrNoteUpdated(farmUuid, note.uuid, note.task)
    }

    override fun logNoteCompleted() {
        analytics.fieldOperationCompleted(farmUuid, note.uuid)
    }

    override fun logCommentAdded() {
        analytics.fieldOperationCommentAdded(farmUuid, note.uuid)
    }

    override fun logMediaAdded() {
        analytics.fieldOperationPhotoAdded(farmUuid, note.uuid)
    }

    override fun logNoteReopened() {
        analytics.fieldOperationReopened(farmUuid, note.uuid)
    }

    /**
     * A newly loaded model arrives without the inputs and output that loadAssociatedInputs and
     * loadAssociatedOutputs store on the note. They are copied over so the list keeps them until
     * those tasks run again. If the current note is not an OperationModel, both become null.
     */
    override fun setNote(model: NoteModel) {
        if (model is OperationModel) {
            model.associatedInputs = (note as? OperationModel)?.associatedInputs
        }
        if (model is OperationModel) {
            model.operationOutput = (note as? OperationModel)?.operationOutput
        }
        super.setNote(model)
    }

    override fun getFailedSyncLabel(model: NoteModel): Int = R.string.label_operation_failed_sync

    override fun getCommentsFailedLabel(model: NoteModel): Int = R.string.label_operation_comments_failed_sync

    /**
     * Reads the operation with its fields from the local store using the uuid the view holds; a
     * null view passes a null uuid.
     */
    override fun loadNoteFromCache(): NoteModel? {
        return dataManager.getOperationWithFields(view?.noteUuid)
    }

    /**
     * Order matters here. updateCompletionStatus must run while fieldsDirty still holds the value
     * set by the triggering handler, and only afterwards is the flag cleared. Inputs and outputs
     * are loaded only when the first item is an OperationFieldListItemContainer, and they use its
     * workAreaSqm.
     */
    override fun setAssociatedFields(list: List<FieldListItem>?) {
        super.setAssociatedFields(list)
        updateCompletionStatus()
        val firstItem = list?.firstOrNull()
        if (firstItem is OperationFieldListItemContainer) {
            val area = firstItem.workAreaSqm
            loadAssociatedInputs(area)
            loadAssociatedOutputs(area)
        }
        fieldsDirty = false
    }

    // Sets the operation DONE or TODO from the completion state of its fields
    private fun updateCompletionStatus() {
        // A null list of UI models falls back to note.isCompleted, so the computed status matches
        // the current one and nothing is written.
        val associatedUIModels = (note as? OperationModel)?.associatedFieldUIModels
        val allComplete: Boolean = if (associatedUIModels != null) {
            associatedUIModels.isEmpty() ||
                associatedUIModels.none { element ->
                    val association = (element as OperationFieldListItemContainer).association
                    association != null && !association.isCompleted
                }
        } else {
            note.isCompleted
        }
        val status = if (allComplete) "DONE" else "TODO"
        // Writes only when a handler marked the fields dirty and the status actually changes. For
        // example, if the status is already DONE and all items are complete, nothing is saved or
        // logged.
        if (fieldsDirty && status != note.status) {
            note.status = status
            // Completion stamps the current time in milliseconds and the current user; reopening
            // clears both.
            note.completedDate = if (allComplete) Date().time else null
            note.completedByUserId = if (allComplete) currentUserId else null
            if (allComplete) {
                // Passes a null field name, so this entry is recorded for the operation as a whole
                // rather than for one field.
                NoteActivityRecorder.recordOperationCompleted(currentUserId, note, dataManager, null)
            }
            note.resolveAuxModels(dataManager)
            // The list refresh is posted to the main thread because this method is also reached
            // from stream handlers.
            AppUtils.runOnMainThread {
                view?.refreshList()
            }
            if (allComplete) {
                logNoteCompleted()
            } else {
                logNoteReopened()
            }
            // The changed status, date and user are persisted last, after the activity entry and
            // the log call.
            saveNoteChanges()
        }
    }

    /**
     * Matches on the notification's operationUuid; a null notification or a null note gives false.
     */
    override fun isNotificationForNote(notif: PushNotificationModel?): Boolean {
        return note != null && note.uuid == notif?.operationUuid
    }

    fun observeRefreshFields() {
        subscriptions.add(view.refreshClicks()
            .compose(ioTransformer())
            .subscribe { view.refreshList() })
    }

    /**
     * Looks up the job linking this note to the field and hands it to
     * AssociationSync.persistAssociations. If no job exists, that step is skipped but the reload
     * still runs. fieldsDirty is set first so the next setAssociatedFields can reopen or complete
     * the operation.
     */
    private fun removeField(field: FieldModel) {
        val operationField = dataManager.getOperationField(note.uuid, field.uuid)
        if (operationField != null) {
            AssociationSync.persistAssociations(listOf(operationField), dataManager)
        }
        fieldsDirty = true
        loadAssociatedFields()
        loadNote()
    }

    /**
     * Saves the recording with action state 4 and server state 1, whereas the edit paths in this
     * class use action state 5. It then reloads the fields and the note so the inputs are rebuilt.
     */
    private fun removeOperationRecording(recording: OperationRecordingModel) {
        recording.actionState = 4
        recording.serverState = 1
        dataManager.saveOperationRecording(recording)
        loadAssociatedFields()
        loadNote()
    }

    /**
     * Casts the note to OperationModel, so it assumes an operation is loaded. The unit comes from
     * the first job's output, and an empty unit is used when there are no jobs or no output. Every
     * call adds a new subscription to the completion dialog's result.
     */
    fun observeCompleteConfirmation() {
        val team = dataManager.listUsersForFarm(farm.uuid)
        val operation = note as OperationModel
        var unit = ""
        val operationFieldModels = dataManager.listOperationFieldsByNote(operation.uuid)
        if (operationFieldModels.size > 0) {
            unit = getOutputUnit(operationFieldModels[0])
        }
        // The harvest-or-silage flag tells the dialog whether the operation is a yield operation.
        val completionSubject = view.createCompletionSubject(
            team,
            AccountPreferences.getDefaultedLocalAccountPreferences(dataManager),
            isHarvest(operation.type) || isSilage(operation.type),
            unit,
            operationFieldModels,
            dataManager
        )
        // On confirmation, the result is merged into every job of the operation. The jobs are then
        // reloaded with fieldsDirty set, so the operation status can follow the jobs.
        subscriptions.add(completionSubject
            .compose(ioTransformer())
            .subscribe { result ->
                operationFieldModels.forEach { mergeCompletionResult(it, result) }
                fieldsDirty = true
                loadAssociatedFields()
            })
    }

    private fun observeRemoveFieldClick() {
        // Each field model from fieldStream is removed from this operation via removeField.
        subscriptions.add(view.fieldStream()
            .compose(ioTransformer())
            .subscribe { model -> removeField(model) })
    }

    private fun observeShowFieldsClick() {
        // Handles deleteClicks by hiding the map buttons; nothing is deleted here.
        subscriptions.add(view.deleteClicks()
            .compose(ioTransformer())
            .subscribe {
                view?.hideMapButtons()
            })
    }

    private fun observeFieldsSelected() {
        // Subscribes without ioTransformer, so handleFieldsSelected runs wherever
        // inputValuesStream emits. That method moves its own work to Schedulers.io.
        subscriptions.add(view.inputValuesStream()
            .subscribe(
                { associations -> handleFieldsSelected(associations) },
                { handleError(it) })
        )
    }

    /**
     * With completed true, every job is marked complete. With false, each job is flipped: a
     * completed job is reopened and an open one is completed. The activity entry follows the job's
     * state after the toggle and names the field.
     */
    private fun setFieldsCompleted(fields: List<OperationFieldModel>, completed: Boolean) {
        for (field in fields) {
            val shouldComplete = if (completed) true else !field.isCompleted
            field.toggleComplete(shouldComplete, currentUserId, dataManager)
            if (field.isCompleted) {
                Log.d("FJI", "NoteLastActivityUtils.setActivityOperationCompleted")
                NoteActivityRecorder.recordOperationCompleted(currentUserId, note, dataManager, field.field.displayName)
            } else {
                Log.d("FJI", "NoteLastActivityUtils.setActivityOperationTodo")
                NoteActivityRecorder.recordFieldTodo(currentUserId, note, dataManager, field.field.displayName)
            }
        }
        // All jobs are saved in one call. Then fieldsDirty is set so that updateCompletionStatus,
        // called right after, may change the operation status at once. Finally, related entities
        // are queued for sync.
        dataManager.saveNoteFields(*fields.toTypedArray())
        this.fieldsDirty = true
        updateCompletionStatus()
        SyncIntents.sendRelatedEntitiesSync(view.viewContext)
    }

    /**
     * The map is passed to fetchAssociations as is, and note!! throws if no note is loaded. This
     * subscription is not held in subscriptions, so both callbacks check isViewAttached before
     * touching the view.
     */
    private fun handleFieldsSelected(map: HashMap<String, String>) {
        view.setLoadingVisible(true)
        AssociationSync.fetchAssociations(map, farm, note!!, dataManager)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data: List<NoteFieldModel> ->
                    if (isViewAttached) {
                        // The new associations are saved and the fields and note are reloaded with
                        // fieldsDirty set, so attaching an open field can reopen a DONE operation.
                        fieldsDirty = true
                        view.setLoadingVisible(false)
                        dataManager.saveNoteFields(*data.toTypedArray())
                        loadAssociatedFields()
                        loadNote()
                    }
                },
                { error ->
                    if (isViewAttached) {
                        view.setLoadingVisible(false)
                        handleError(error)
                    }
                }
            )
    }

    private fun handleOpenFieldSelector() {
        // Builds the selection map from the fields already attached to the note, on Schedulers.io.
        // The map filter is then applied on the main thread, with the localized done label as the
        // button text.
        AssociatedFieldsTransformer.createFieldMapObservable(note?.associatedFields)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { map ->
                    if (isViewAttached) {
                        trackEventName("attach_fields_operation")
                        view.listDataSource.applyMapFilter(
                            map,
                            view.viewContext.getString(R.string.other_done),
                            0,
                            false
                        )
                    }
                },
                { error ->
                    if (isViewAttached) {
                        handleError(error)
                    }
                }
            )
    }

    private fun observeFieldClick() {
        // Looks up the field's usage for the farm's defaulted year; a missing usage passes a null
        // uuid. A note that is not an OperationModel is shown as not a yield operation.
        subscriptions.add(view.fieldSelections()
            .compose(ioTransformer())
            .subscribe { model ->
                val fieldUsage = model.field.yearFieldUsages[farm.defaultedFarmYear.year]
                view.showFieldDialog(
                    model, (note as? OperationModel)?.isYield ?: false, fieldUsage?.uuid
                )
            })
    }

    /**
     * The triple carries area, note uuid and field uuid, in the same order as
     * getOperationField(note.uuid, field.uuid) elsewhere. If no job matches, the edit is dropped
     * without a reload.
     */
    private fun updateFieldWorkArea(triple: Triple<Float, String, String>) {
        val model = dataManager.getOperationField(triple.second, triple.third)
        if (model != null) {
            model.areaSQM = triple.first
            model.actionState = 5
            model.serverState = 1
            dataManager.saveNoteFields(model)
            loadAssociatedFields()
            loadNote()
        }
    }

    private fun observeEditedWorkArea() {
        subscriptions.add(view.areaYieldTriples()
            .compose(ioTransformer())
            .subscribe { triple -> updateFieldWorkArea(triple) })
    }

    private fun observeFieldsMapVisible() {
        // Handles closeClicks by showing the note on the map, with true passed to showNoteOnMap.
        subscriptions.add(view.closeClicks()
            .compose(ioTransformer())
            .subscribe { showNoteOnMap(true) })
    }

    private fun observeEditFieldWorkAreaClick() {
        // Opens the work-area editor for the selected field, keyed by this note's uuid and the
        // field's uuid.
        subscriptions.add(view.selectedFieldStream()
            .compose(ioTransformer())
            .subscribe { model -> navigator.openWorkAreaRange(note.uuid, model.uuid) })
    }

    private fun observeFieldCompleteToggle() {
        // Debounced by 250 ms, so rapid taps on the same checkbox give one action. A job with
        // neither a completing user nor a completed date opens the completion details dialog. If
        // either value is set, setFieldsCompleted is called with false, which flips the job.
        subscriptions.add(view.underlyingCheckedCheckboxes()
            .debounce(250, TimeUnit.MILLISECONDS)
            .compose(ioTransformer())
            .subscribe { pair ->
                if (isViewAttached) {
                    if (pair.first.completedByUserId == null && pair.first.completedDate == null) {
                        // The output unit is only looked up for harvest or silage operations;
                        // other types get an empty unit.
                        val isYieldOperation = isYieldOperation(pair.first)
                        val outputUnit = if (isYieldOperation) getOutputUnit(pair.first) else ""
                        val users = dataManager.listUsersForFarm(farm.uuid)
                        val account = dataManager.getAccountPreferencesById(currentUserId)
                        view.showOperationDetails(
                            users,
                            account,
                            pair.first,
                            object : ToggleCallback {},
                            isYieldOperation,
                            outputUnit,
                            pair.second,
                            dataManager
                        )
                    } else {
                        analytics.fieldOperationCompleted(farm.uuid, pair.first.noteUuid)
                        setFieldsCompleted(listOf(pair.first), false)
                        fetchNoteRemote()
                    }
                }
            })
    }

    override fun startLocationEdit() {
        view?.setLoadingVisible(true)
        subscriptions.add(dataManager
            .observeNotDeletedFields(farm.uuid)
            .compose(ioToMainTransformer())
            .subscribe(
                { fields: List<FieldModel> ->
                    view?.setLoadingVisible(false)
                    if (fields.isNotEmpty()) {
                        handleOpenFieldSelector()
                    } else {
                        view?.showAlertDialog(
                            R.string.create_task_error_no_fields_title,
                            R.string.create_task_error_no_fields
                        )
                    }
                },
                { error ->
                    view?.setLoadingVisible(false)
                    handleError(error)
                }
            ))
    }

    override fun startTitleEdit() {
        view.listDataSource.openNoteCreator(
            BaseCreateOperationFragment.EditType.TITLE, note
        )
    }

    /**
     * Each model from fieldDeletions is saved with action state 5 and server state 1 and then
     * queued for sync. Nothing is reloaded locally in this handler.
     */
    private fun observeEditedFieldCompletedDate() {
        subscriptions.add(view.fieldDeletions()
            .compose(ioTransformer())
            .subscribe { model ->
                model.actionState = 5
                model.serverState = 1
                dataManager.saveNoteFields(model)
                SyncIntents.sendRelatedEntitiesSync(view.viewContext)
                fetchNoteRemote()
            })
    }

    private fun observeIndividualToggle() {
        // Debounced by 250 ms. Each emitted job is forced complete by passing true to
        // setFieldsCompleted, whatever its current state, and the note is then reloaded.
        subscriptions.add(view.fieldUpdates()
            .debounce(250, TimeUnit.MILLISECONDS)
            .compose(ioTransformer())
            .subscribe { model ->
                if (isViewAttached) {
                    val area = if (isYieldOperation(model)) {
                        view.getWorkAreaSqm()
                    } else {
                        0f
                    }
                    val user = dataManager.getUserById(model.completedByUserId)
                    BaseCompletionDialog.CompleteFieldJobResult(
                        model.direction,
                        model.windSpeed,
                        model.completedDate,
                        model.temperature,
                        model.fieldWeather,
                        model.completedByUserId,
                        model.startDate,
                        area,
                        0f,
                        user
                    )
                    analytics.fieldOperationCompleted(farm.uuid, model.noteUuid)
                    setFieldsCompleted(listOf(model), true)
                    fetchNoteRemote()
                    loadNote()
                }
            }
        )
    }

    private fun observeAddInputClick() {
        // submitClicks open the input editor for this operation.
        subscriptions.add(view.submitClicks()
            .compose(ioTransformer())
            .subscribe {
                openInputEditor()
            })
    }

    private fun observeOperationRecordingClick() {
        subscriptions.add(view.recordingSelections()
            .compose(ioTransformer())
            .subscribe { recording ->
                view.selectRecording(recording)
            })
    }

    private fun observeEditOperationRecordingClick() {
        // Attaches the current note to the recording as its operation before opening the rate
        // editor. The cast throws if the note is not an OperationModel.
        subscriptions.add(view.recordingUpdates()
            .compose(ioTransformer())
            .subscribe { recording ->
                navigator.openInputRate(recording.apply { operation = note as OperationModel })
            })
    }

    private fun observeRemoveOperationRecordingClick() {
        subscriptions.add(view.recordingChanges()
            .compose(ioTransformer())
            .subscribe { model -> removeOperationRecording(model) })
    }

    private fun observeEditedInputRates() {
        // The pair is a reopen flag plus the edited recordings. Each recording is saved with
        // action state 5 and server state 1, and one sync is queued after the loop. When the flag
        // is true, the input editor opens again afterwards.
        subscriptions.add(
            view.recordingsWithFlag()
                .compose(ioTransformer())
                .subscribe { touple ->
                    for (rate in touple.second) {
                        rate.actionState = 5
                        rate.serverState = 1
                        dataManager.saveOperationRecording(rate)
                    }
                    SyncIntents.sendRelatedEntitiesSync(view.viewContext)
                    fetchNoteRemote()
                    if (touple.first) {
                        openInputEditor()
                    }
                }
        )
    }

    private fun openInputEditor() {
        // Passes null when the note is not an OperationModel, along with whether pro reporting is
        // available for the farm.
        navigator.openInputs(farm.proReportingAvailable(), note as? OperationModel)
    }

    /**
     * Cancels any task still held, then starts a new one for this area and keeps it for the next
     * call. Only an attached view receives the recordings, and they are stored on the note before
     * the list is redrawn.
     */
    private fun loadAssociatedInputs(areaSqm: Float) {
        associatedInputsTask?.cancel()
        associatedInputsTask = LoadAssociatedInputsForOperationTask(
            areaSqm,
            note.uuid,
            dataManager
        ) { result ->
            if (isViewAttached) {
                (note as OperationModel).associatedInputs = result.recordings
                view.refreshList()
            }
        }.also { it.start() }
    }

    fun observeOperatorView() {
        // The third value is resolved to a field usage. Its uuid is passed on when found, and null
        // otherwise; the first two values are forwarded unchanged.
        subscriptions.add(view.nameTriples()
            .compose(ioTransformer())
            .subscribe { triple ->
                val fieldUsage = dataManager.getFieldUsage(triple.third)
                if (fieldUsage != null) {
                    navigator.openOperatorView(triple.first, triple.second, fieldUsage.uuid)
                } else {
                    navigator.openOperatorView(triple.first, triple.second, null)
                }
            })
    }

    private fun observeAddOutputClick() {
        // saveClicks open the output picker with false.
        subscriptions.add(
            view.saveClicks()
                .compose(ioTransformer())
                .subscribe { navigator.openOutputs(false) }
        )
    }

    private fun observeOutputRateClick() {
        subscriptions.add(view.yieldClicks()
            .compose(ioTransformer())
            .subscribe { handleOutputRateClick() })
    }

    private fun observeOutputSelected() {
        // A null selection clears both the output and its uuid. After saving, the fields are
        // reloaded so the output-dependent data is rebuilt.
        subscriptions.add(view.outputStream()
            .compose(ioTransformer())
            .subscribe { selection ->
                (note as? OperationModel)?.operationOutput = selection
                (note as? OperationModel)?.operationOutputUUID = selection?.uuid
                analytics.addOutput(farm.uuid, selection?.uuid, note?.uuid)
                saveNoteChanges()
                view.refreshList()
                loadAssociatedFields()
            }
        )
    }

    private fun observeFieldOutputSelected() {
        // Saves the emitted jobs directly, with no change to their sync states here, and reloads
        // the fields and note. It subscribes without ioTransformer, so this work runs on the
        // emitting thread.
        subscriptions.add(
            view.associatedFieldStream()
                .subscribe(
                    { associations ->
                        dataManager.saveNoteFields(*associations.toTypedArray())
                        loadAssociatedFields()
                        loadNote()
                    },
                    { throwable ->
                        handleError(throwable)
                    }
                )
        )
    }

    /**
     * With no output chosen, farms without pro yield recording get showProgress and the others get
     * the output-missing message. Once an output exists, the operation detail is drawn instead.
     */
    private fun handleOutputRateClick() {
        val operation = (note as? OperationModel)
        if (operation?.operationOutput == null) {
            if (!farm.proYieldRecordingAvailable()) {
                view?.showProgress()
            } else {
                view?.setBadgeCount(R.string.output_rate_error_output)
            }
        } else {
            view?.listDataSource?.drawOperationDetail(note as OperationModel)
        }
    }

    /**
     * Reads the operation from the local store on every call. Harvest and silage types count as
     * yield; a null type does not.
     */
    fun isYieldOperation(operationFieldModel: OperationFieldModel): Boolean {
        val operation = dataManager.getOperationWithFields(operationFieldModel.noteUuid)
        return operation.type != null && (isHarvest(operation.type) || isSilage(operation.type))
    }

    private fun observeEditOperationTypeClick() {
        // cancelClicks open the type picker, preselected with the text for the current type; a
        // note that is not an OperationModel passes a null type.
        subscriptions.add(view.cancelClicks()
            .compose(ioTransformer())
            .subscribe {
                navigator.openOperationTypePicker(OperationModel.getTypeText((note as? OperationModel)?.type), false)
            })
    }

    private fun observeEditedOperationType() {
        // The picked type text is mapped back to the enum and saved. The fields are then reloaded,
        // since the yield handling above depends on the type.
        subscriptions.add(view.noteNameStream()
            .compose(ioTransformer())
            .subscribe {
                (note as? OperationModel)?.type = OperationModel.getTypeEnum(it)
                saveNoteChanges()
                view.refreshList()
                loadAssociatedFields()
            })
    }

    /**
     * Mirrors loadAssociatedInputs: a previous output task is cancelled, and the result is stored
     * on the note only while the view is attached. The note is cast to OperationModel when the
     * task is built.
     */
    private fun loadAssociatedOutputs(areaSqm: Float) {
        associatedOutputsTask?.cancel()
        associatedOutputsTask = LoadAssociatedOutputsForOperationTask(
            areaSqm,
            note as OperationModel,
            dataManager
        ) { result ->
            if (isViewAttached) {
                (note as OperationModel).operationOutput = result.output
                view.refreshList()
            }
        }.also { it.start() }
    }

    /**
     * Follows the job's note uuid to the operation and then to its output. For example, an
     * operation whose output has unitAbbreviation "t" gives "t", and one with no output uuid gives
     * "".
     */
    fun getOutputUnit(operationFieldModel: OperationFieldModel): String {
        val outputUuid = dataManager.getOperationWithFields(operationFieldModel.noteUuid).operationOutputUUID
        return if (outputUuid != null) {
            dataManager.getOperationOutput(outputUuid).unitAbbreviation
        } else {
            ""
        }
    }

    /**
     * The format string receives three arguments, with the old year in both the first and third
     * positions.
     */
    override fun getYearChangePrompt(oldYear: Int, newYear: Int): String =
        view.viewContext.getString(R.string.activity_log_year_change_prompt_operation, oldYear, newYear, oldYear)

    override fun getYearChangedMessage(newYear: Int): String =
        view.viewContext.getString(R.string.activity_log_year_changed_operation, newYear)

    /**
     * Overwrites the job's completion data with the dialog result, including null values. Yield
     * total and yield rate are replaced only when the result carries them. The job is then marked
     * as modified for sync and saved, and one completion event is logged.
     */
    fun applyCompletionResult(
        job: OperationFieldModel,
        result: BaseCompletionDialog.CompleteFieldJobResult
    ): OperationFieldModel {
        job.completedByUserId = result.completedBy
        job.fieldWeather = result.weather
        job.temperature = result.temperature
        job.direction = result.direction
        job.startDate = result.startDate
        job.direction = result.direction
        job.windSpeed = result.windSpeed
        job.completedDate = result.completedDate
        if (result.yieldTotal != null) {
            job.yieldTotal = result.yieldTotal!!
        }
        if (result.yield != null) {
            job.yieldRateHa = result.yield!!
        }
        job.setSyncModify()
        dataManager.saveOperationField(job)
        analytics.fieldOperationCompleted(farm.uuid, note.uuid)
        return job
    }

    fun mergeCompletionResult(
        job: OperationFieldModel,
        result: BaseCompletionDialog.CompleteFieldJobResult
    ): OperationFieldModel {
        // Both branches leave the job's completing user equal to result.completedBy. For example,
        // a job completed by user 7 and a result naming user 9 ends up with user 9.
        val userIdInt = result.completedBy
        val completedByUserId = job.completedByUserId
        if (completedByUserId == null || userIdInt != completedByUserId) {
            job.completedByUserId = result.completedBy
        }
        // Weather, temperature, direction, start date and wind speed are filled in only where the
        // job has no value and the result has one. For example, a job at 12 degrees keeps 12 when
        // the result says 15.
        if (job.fieldWeather == null && result.weather != null) {
            job.fieldWeather = result.weather
        }
        if (job.temperature == null && result.temperature != null) {
            job.temperature = result.temperature
        }
        if (job.direction == null && result.direction != null) {
            job.direction = result.direction
        }

        if (job.startDate == null && result.startDate != null) {
            job.startDate = result.startDate
        }
        if (job.direction == null && result.direction != null) {
            job.direction = result.direction
        }
        if (job.windSpeed == null && result.windSpeed != null) {
            job.windSpeed = result.windSpeed
        }
        // An existing completion date is kept; a missing one is taken from the result, even if
        // that is also null.
        if (job.completedDate == null) {
            result.completedDate
            job.completedDate = result.completedDate
        }
        job.yieldTotal
        job.yieldRateHa
        // Yield values are left unchanged by a merge. The job is marked modified, saved, and
        // logged as completed, once per merged job.
        job.setSyncModify()
        dataManager.saveOperationField(job)
        analytics.fieldOperationCompleted(farm.uuid, note.uuid)
        return job
    }

    /**
     * Builds the call to markNoteAsRead for this farm's and note's uuids.
     */
    override fun fetchNoteRemote(): Observable<ResponseBody> {
        return dataManager
            .markNoteAsRead(farm.uuid, note.uuid)
    }
}
