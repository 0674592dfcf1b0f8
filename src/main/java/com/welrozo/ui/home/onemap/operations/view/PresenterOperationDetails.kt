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
import com.welrozo.ui.home.onemap.notes.view.utils.NoteLastActivityUtils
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

class PresenterOperationDetails(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenterOperationDetails<OperationDetailsView2>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    private var fieldsDirty = false
    private var associatedInputsTask: LoadAssociatedInputsForOperationTask? = null
    private var associatedOutputsTask: LoadAssociatedOutputsForOperationTask? = null

    interface ToggleCallback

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
        if (!WalkthroughState.isStepDone(farmStore, userPreferences.userId, WalkthroughState.step10)) {
            WalkthroughState.markStepDone(farmStore, userPreferences.userId, WalkthroughState.step10)
            (view as OperationDetailsView?)?.showWalkthrough()
            WalkthroughState.resetStep(farmStore, WalkthroughState.step10)
        }
    }

    override fun observeOnTaskCompleted() {
        subscriptions.add((view as OperationDetailsView).taskCompletedEvents()
            .debounce(250, TimeUnit.MILLISECONDS)
            .compose(ioTransformer())
            .subscribe(
                { observeCompleteConfirmation() },
                { handleError(it) })
        )
    }

    override fun createAssociatedFieldsLoader(callback: (List<FieldListItem>?) -> Unit): LoadAssociatedFieldsForNoteTask {
        return LoadAssociatedOperationFieldsTask(dataManager, note, farm.defaultedFarmYear, callback)
    }

    /**
     * Identifies this note source as operations to the base presenter.
     */
    override fun getNoteSource(): String = "operations"

    /**
     * Operations keep no dirty marker of their own, so this hook does nothing.
     */
    override fun markNoteDirty() = Unit

    override fun markNoteModified() {
        analytics.trackNoteModified(farmUuid, note.uuid)
    }

    override fun markNoteViewed() {
        analytics.trackNoteViewed(farmUuid, note.uuid)
    }

    override fun onNoteCreated() {
        analytics.trackNoteCreated(farmUuid, note.uuid)
    }

    override fun markMediaPending() {
        analytics.trackMediaPending(farmUuid, note.uuid)
    }

    override fun markNoteSynced() {
        analytics.trackNoteSynced(farmUuid, note.uuid)
    }

    /**
     * Keeps the inputs and outputs that the load tasks attached to the previous note instance on
     * the newly loaded model. If the current note is not an OperationModel, both become null.
     */
    override fun onNoteLoaded(model: NoteModel) {
        if (model is OperationModel) {
            model.associatedInputs = (note as? OperationModel)?.associatedInputs
        }
        if (model is OperationModel) {
            model.operationOutput = (note as? OperationModel)?.operationOutput
        }
        super.onNoteLoaded(model)
    }

    override fun getFailedSyncLabel(model: NoteModel): Int = R.string.label_operation_failed_sync

    override fun getCommentsFailedLabel(model: NoteModel): Int = R.string.label_operation_comments_failed_sync

    override fun loadNote(): NoteModel? {
        return dataManager.getOperationWithFields((view as OperationDetailsView?)?.selectedUuid)
    }

    override fun setAssociatedFields(list: List<FieldListItem>?) {
        super.setAssociatedFields(list)
        updateCompletionStatus()
        // Inputs and outputs are sized from the first item's work area only. An empty list or a
        // first item of another type skips loading both.
        val firstItem = list?.firstOrNull()
        if (firstItem is OperationFieldListItemContainer) {
            val area = firstItem.workAreaSqm
            loadAssociatedInputs(area)
            loadAssociatedOutputs(area)
        }
        // This is cleared after updateCompletionStatus has run, so the next list load on its own
        // cannot change the status. Each later mutation sets it to true again.
        fieldsDirty = false
    }

    // Sets the operation DONE or TODO from the completion state of its fields
    private fun updateCompletionStatus() {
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
        // The status is only written after a field change has set fieldsDirty, and only when it
        // differs, so a plain load of the field list never rewrites the note.
        if (fieldsDirty && status != note.status) {
            note.status = status
            note.completedDate = if (allComplete) Date().time else null
            note.completedByUserId = if (allComplete) myUserId else null
            if (allComplete) {
                NoteLastActivityUtils.setActivityOperationCompleted(myUserId, note, dataManager, null)
            }
            note.resolveAuxModels(dataManager)
            // The refresh is posted to the main thread so the view is touched there whichever
            // thread the caller runs on.
            AppUtils.runOnMainThread {
                (view as OperationDetailsView?)?.refreshView()
            }
            if (allComplete) {
                markNoteViewed()
            } else {
                markNoteSynced()
            }
            notifyNoteChanged(true)
        }
    }

    override fun isNotificationForNote(notif: PushNotificationModel?): Boolean {
        // This is false while no note is loaded.
        return note != null && note.uuid == notif?.operationUuid
    }

    fun observeRefreshFields() {
        subscriptions.add((view as OperationDetailsView).refreshFieldsEvents()
            .compose(ioTransformer())
            .subscribe { (view as OperationDetailsView).refreshView() })
    }

    /**
     * If no operation field exists for this note and field, nothing is persisted, but the view is
     * still marked dirty and refreshed.
     */
    private fun removeField(field: FieldModel) {
        val operationField = dataManager.getOperationField(note.uuid, field.uuid)
        if (operationField != null) {
            AssociationSync.persistAssociations(listOf(operationField), dataManager)
        }
        fieldsDirty = true
        refreshOperationView()
        showLoading()
    }

    private fun removeOperationRecording(recording: OperationRecordingModel) {
        // This is the same state pair that removeField's counterpart paths do not use, so the
        // saved recording is distinguished from an edit (5, 1).
        recording.actionState = 4
        recording.serverState = 1
        dataManager.saveOperationRecording(recording)
        refreshOperationView()
        showLoading()
    }

    fun observeCompleteConfirmation() {
        val team = dataManager.listUsersForFarm(farm.uuid)
        val operation = note as OperationModel
        var unit = ""
        val operationFieldModels = dataManager.listOperationFieldsByNote(operation.uuid)
        // The output unit comes from the first operation field only, and stays empty when the
        // operation has no fields.
        if (operationFieldModels.size > 0) {
            unit = getOutputUnit(operationFieldModels[0])
        }
        val completionSubject = (view as OperationDetailsView).createCompletionSubject(
            team,
            AccountPreferences.getDefaultedLocalAccountPreferences(dataManager),
            operation.type.isHarvest || operation.type.isSilage,
            unit,
            operationFieldModels,
            dataManager
        )
        subscriptions.add(completionSubject
            .compose(ioTransformer())
            .subscribe {
                (view as OperationDetailsView?)?.createCompletionSubject(
                    team,
                    AccountPreferences.getDefaultedLocalAccountPreferences(dataManager),
                    operation.type.isHarvest || operation.type.isSilage,
                    unit,
                    operationFieldModels,
                    dataManager
                )
            })
    }

    private fun observeRemoveFieldClick() {
        subscriptions.add((view as OperationDetailsView).removeFieldClicks()
            .compose(ioTransformer())
            .subscribe { model -> removeField(model) })
    }

    private fun observeShowFieldsClick() {
        subscriptions.add((view as OperationDetailsView).showFieldsClicks()
            .compose(ioTransformer())
            .subscribe {
                (view as OperationDetailsView?)?.showFields()
            })
    }

    private fun observeFieldsSelected() {
        subscriptions.add((view as OperationDetailsView).fieldsSelections()
            .subscribe(
                { associations -> handleFieldsSelected(associations) },
                { handleError(it) })
        )
    }

    private fun setFieldsCompleted(fields: List<OperationFieldModel>, completed: Boolean) {
        for (field in fields) {
            val shouldComplete = if (completed) true else !field.isCompleted
            field.toggleComplete(shouldComplete, myUserId, dataManager)
            if (field.isCompleted) {
                Log.d("FJI", "NoteLastActivityUtils.setActivityOperationCompleted")
                NoteLastActivityUtils.setActivityOperationCompleted(myUserId, note, dataManager, field.field.displayName)
            } else {
                Log.d("FJI", "NoteLastActivityUtils.setActivityOperationTodo")
                NoteLastActivityUtils.setActivityOperationTodo(myUserId, note, dataManager, field.field.displayName)
            }
        }
        dataManager.saveNoteFields(*fields.toTypedArray())
        this.fieldsDirty = true
        updateCompletionStatus()
        SyncIntents.sendRelatedEntitiesSync((view as OperationDetailsView).viewContext)
    }

    private fun handleFieldsSelected(map: HashMap<String, String>) {
        (view as OperationDetailsView).setLoadingVisible(true)
        // This throws if no note is loaded.
        AssociationSync.fetchAssociations(map, farm, note!!, dataManager)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data: List<NoteFieldModel> ->
                    if (isViewAttached) {
                        fieldsDirty = true
                        (view as OperationDetailsView).setLoadingVisible(false)
                        dataManager.saveNoteFields(*data.toTypedArray())
                        refreshOperationView()
                        showLoading()
                    }
                },
                { error ->
                    if (isViewAttached) {
                        (view as OperationDetailsView).setLoadingVisible(false)
                        handleError(error)
                    }
                }
            )
    }

    private fun handleOpenFieldSelector() {
        AssociatedFieldsTransformer.toSelectionMap(note?.associatedFields)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { map ->
                    if (isViewAttached) {
                        trackEvent("attach_fields_operation")
                        (view as OperationDetailsView).mapView().openFieldSelector(
                            map,
                            (view as OperationDetailsView).viewContext.getString(R.string.other_done),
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
        subscriptions.add((view as OperationDetailsView).fieldClicks()
            .compose(ioTransformer())
            .subscribe { model ->
                val fieldUsage = model.field.yearFieldUsages[farm.defaultedFarmYear.year]
                (view as OperationDetailsView).showFieldDialog(
                    model, (note as? OperationModel)?.isYield ?: false, fieldUsage?.uuid
                )
            })
    }

    /**
     * The triple holds the new area in square metres, then the note uuid, then the field uuid,
     * matching the getOperationField(note uuid, field uuid) lookup. An unknown pair is ignored.
     */
    private fun updateFieldWorkArea(triple: Triple<Float, String, String>) {
        val model = dataManager.getOperationField(triple.second, triple.third)
        if (model != null) {
            // Edits in this file mark records with actionState 5 and serverState 1, while removals
            // use actionState 4 with serverState 1.
            model.areaSQM = triple.first
            model.actionState = 5
            model.serverState = 1
            dataManager.saveNoteFields(model)
            refreshOperationView()
            showLoading()
        }
    }

    private fun observeEditedWorkArea() {
        subscriptions.add((view as OperationDetailsView).editedWorkAreas()
            .compose(ioTransformer())
            .subscribe { triple -> updateFieldWorkArea(triple) })
    }

    private fun observeFieldsMapVisible() {
        subscriptions.add((view as OperationDetailsView).fieldsMapVisibleEvents()
            .compose(ioTransformer())
            .subscribe { showNoteOnMap(true) })
    }

    private fun observeEditFieldWorkAreaClick() {
        subscriptions.add((view as OperationDetailsView).editWorkAreaClicks()
            .compose(ioTransformer())
            .subscribe { model -> navigation.openFieldWorkArea(note.uuid, model.uuid) })
    }

    private fun observeFieldCompleteToggle() {
        subscriptions.add((view as OperationDetailsView).fieldCompleteToggles()
            .debounce(250, TimeUnit.MILLISECONDS)
            .compose(ioTransformer())
            .subscribe { pair ->
                if (isViewAttached) {
                    // A field with neither a completer nor a completion date is treated as not
                    // done, so the details dialog is shown to collect them. Otherwise the field is
                    // toggled straight back without a dialog.
                    if (pair.first.completedByUserId == null && pair.first.completedDate == null) {
                        val isYieldOperation = isYieldOperation(pair.first)
                        val outputUnit = if (isYieldOperation) getOutputUnit(pair.first) else ""
                        val users = dataManager.listUsersForFarm(farm.uuid)
                        val account = dataManager.getAccountPreferencesById(myUserId)
                        (view as OperationDetailsView).showOperationDetails(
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
                        analytics.trackNoteViewed(farm.uuid, pair.first.noteUuid)
                        setFieldsCompleted(listOf(pair.first), false)
                        fetchNoteRemote()
                    }
                }
            })
    }

    override fun handleEditLocations() {
        (view as OperationDetailsView?)?.setLoadingVisible(true)
        subscriptions.add(dataManager
            .getFieldsInBoundary(farm.uuid)
            .compose(ioToMainTransformer())
            .subscribe(
                { fields: List<FieldModel> ->
                    (view as OperationDetailsView?)?.setLoadingVisible(false)
                    // The field selector only opens when the farm has fields inside its boundary.
                    // Otherwise an alert explains that there are none.
                    if (fields.isNotEmpty()) {
                        handleOpenFieldSelector()
                    } else {
                        (view as OperationDetailsView?)?.showAlertDialog(
                            R.string.create_task_error_no_fields_title,
                            R.string.create_task_error_no_fields
                        )
                    }
                },
                { error ->
                    (view as OperationDetailsView?)?.setLoadingVisible(false)
                    handleError(error)
                }
            ))
    }

    override fun startTitleEdit() {
        (view as OperationDetailsView).mapView().openNoteCreator(
            BaseCreateOperationFragment.EditType.TITLE, note
        )
    }

    private fun observeEditedFieldCompletedDate() {
        subscriptions.add((view as OperationDetailsView).editedCompletedDates()
            .compose(ioTransformer())
            .subscribe { model ->
                model.actionState = 5
                model.serverState = 1
                dataManager.saveNoteFields(model)
                SyncIntents.sendRelatedEntitiesSync((view as OperationDetailsView).viewContext)
                // Re-fetches the note after the sync request so the edited date is reloaded from
                // the server copy.
                fetchNoteRemote()
            })
    }

    private fun observeIndividualToggle() {
        // Rapid toggles within 250 ms collapse into one, so only the last toggle is applied.
        subscriptions.add((view as OperationDetailsView).individualToggles()
            .debounce(250, TimeUnit.MILLISECONDS)
            .compose(ioTransformer())
            .subscribe { model ->
                if (isViewAttached) {
                    // Work area is only taken from the view for harvest or silage operations.
                    // Every other type uses 0.
                    val area = if (isYieldOperation(model)) {
                        (view as OperationDetailsView).workAreaSqm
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
                    analytics.trackNoteViewed(farm.uuid, model.noteUuid)
                    setFieldsCompleted(listOf(model), false)
                    fetchNoteRemote()
                    showLoading()
                }
            }
        )
    }

    private fun observeAddInputClick() {
        subscriptions.add((view as OperationDetailsView).addInputClicks()
            .compose(ioTransformer())
            .subscribe {
                openInputEditor()
            })
    }

    private fun observeOperationRecordingClick() {
        subscriptions.add((view as OperationDetailsView).recordingClicks()
            .compose(ioTransformer())
            .subscribe { recording ->
                (view as OperationDetailsView).selectRecording(recording)
            })
    }

    private fun observeEditOperationRecordingClick() {
        subscriptions.add((view as OperationDetailsView).editRecordingClicks()
            .compose(ioTransformer())
            .subscribe { recording ->
                navigation.openRecordingEditor(recording)
            })
    }

    private fun observeRemoveOperationRecordingClick() {
        subscriptions.add((view as OperationDetailsView).removeRecordingClicks()
            .compose(ioTransformer())
            .subscribe { model -> removeOperationRecording(model) })
    }

    private fun observeEditedInputRates() {
        subscriptions.add(
            (view as OperationDetailsView).editedInputRates()
                .compose(ioTransformer())
                .subscribe { touple ->
                    for (rate in touple.second) {
                        rate.actionState = 5
                        rate.serverState = 1
                        dataManager.saveOperationRecording(rate)
                    }
                    SyncIntents.sendRelatedEntitiesSync((view as OperationDetailsView).viewContext)
                    fetchNoteRemote()
                    // When the first flag is true, the input editor is reopened after the rates
                    // are saved.
                    if (touple.first) {
                        openInputEditor()
                    }
                }
        )
    }

    private fun openInputEditor() {
        navigation.openInputEditor(note as? OperationModel)
    }

    private fun loadAssociatedInputs(areaSqm: Float) {
        // Cancels any earlier load so a result computed for an older area cannot overwrite the
        // newer one.
        associatedInputsTask?.cancel()
        associatedInputsTask = LoadAssociatedInputsForOperationTask(
            areaSqm,
            note.uuid,
            dataManager
        ) { result ->
            if (isViewAttached) {
                (note as OperationModel).associatedInputs = result.recordings
                (view as OperationDetailsView).refreshView()
            }
        }.also { it.start() }
    }

    fun observeOperatorView() {
        subscriptions.add((view as OperationDetailsView).operatorViewClicks()
            .compose(ioTransformer())
            .subscribe { triple ->
                val fieldUsage = dataManager.getFieldUsage(triple.third)
                // A field usage that cannot be found is passed on as null rather than aborting
                // navigation.
                if (fieldUsage != null) {
                    navigation.openOperatorView(triple.first, triple.second, fieldUsage.uuid)
                } else {
                    navigation.openOperatorView(triple.first, triple.second, null)
                }
            })
    }

    private fun observeAddOutputClick() {
        subscriptions.add(
            (view as OperationDetailsView).addOutputClicks()
                .compose(ioTransformer())
                .subscribe { navigation.openOutputEditor(false) }
        )
    }

    private fun observeOutputRateClick() {
        subscriptions.add((view as OperationDetailsView).outputRateClicks()
            .compose(ioTransformer())
            .subscribe { handleOutputRateClick() })
    }

    private fun observeOutputSelected() {
        subscriptions.add((view as OperationDetailsView).outputSelections()
            .compose(ioTransformer())
            .subscribe { selection ->
                (note as? OperationModel)?.operationOutput = selection
                (note as? OperationModel)?.operationOutputUUID = selection?.uuid
                analytics.trackOutputSelected(farm.uuid, selection?.uuid, note?.uuid)
                (view as OperationDetailsView).refreshView()
                refreshOperationView()
            }
        )
    }

    private fun observeFieldOutputSelected() {
        subscriptions.add(
            (view as OperationDetailsView).fieldOutputSelections()
                .subscribe(
                    { associations ->
                        dataManager.saveNoteFields(*associations.toTypedArray())
                        refreshOperationView()
                        showLoading()
                    },
                    { throwable ->
                        handleError(throwable)
                    }
                )
        )
    }

    private fun handleOutputRateClick() {
        val operation = (note as? OperationModel)
        // Without an output selected the detail list is not drawn. Which message appears depends
        // on whether pro yield recording is available.
        if (operation?.operationOutput == null) {
            if (!farm.proYieldRecordingAvailable()) {
                (view as OperationDetailsView?)?.showProgress()
            } else {
                (view as OperationDetailsView?)?.setBadgeCount(R.string.output_rate_error_output)
            }
        } else {
            (view as OperationDetailsView?)?.mapView()?.drawOperationDetailList(note as OperationModel)
        }
    }

    fun isYieldOperation(operationFieldModel: OperationFieldModel): Boolean {
        val operation = dataManager.getOperationWithFields(operationFieldModel.noteUuid)
        // A null type counts as a non-yield operation. Only harvest and silage count as yield.
        return operation.type != null && (operation.type.isHarvest || operation.type.isSilage)
    }

    private fun observeEditOperationTypeClick() {
        subscriptions.add((view as OperationDetailsView).editTypeClicks()
            .compose(ioTransformer())
            .subscribe {
                navigation.openTypePicker(OperationModel.getTypeText((note as? OperationModel)?.type), false)
            })
    }

    private fun observeEditedOperationType() {
        subscriptions.add((view as OperationDetailsView).editedOperationTypes()
            .compose(ioTransformer())
            .subscribe {
                (note as? OperationModel)?.type = OperationModel.getTypeEnum(it)
                (view as OperationDetailsView).refreshView()
                refreshOperationView()
            })
    }

    private fun loadAssociatedOutputs(areaSqm: Float) {
        // Cancels any earlier load so a stale output for a previous area is not applied after a
        // newer request.
        associatedOutputsTask?.cancel()
        associatedOutputsTask = LoadAssociatedOutputsForOperationTask(
            areaSqm,
            note as OperationModel,
            dataManager
        ) { result ->
            if (isViewAttached) {
                (note as OperationModel).operationOutput = result.output
                (view as OperationDetailsView).refreshView()
            }
        }.also { it.start() }
    }

    fun getOutputUnit(operationFieldModel: OperationFieldModel): String {
        // An empty string is returned when the operation has no output selected.
        val outputUuid = dataManager.getOperationWithFields(operationFieldModel.noteUuid).operationOutputUUID
        return if (outputUuid != null) {
            dataManager.getLocalOperationOutput(outputUuid).unitAbbreviation
        } else {
            ""
        }
    }

    override fun getYearChangePrompt(oldYear: Int, newYear: Int): String =
        (view as OperationDetailsView).viewContext.getString(R.string.activity_log_year_change_prompt_operation, oldYear, newYear, oldYear)

    override fun getYearChangedMessage(newYear: Int): String =
        (view as OperationDetailsView).viewContext.getString(R.string.activity_log_year_changed_operation, newYear)

    /**
     * Overwrites every completion value on the job with the dialog result. Yield total and rate
     * are replaced only when the result supplies them, so a null keeps the stored figure. The job
     * is saved and the view is tracked before returning.
     */
    fun applyCompletionResult(
        job: OperationFieldModel,
        result: BaseCompletionDialog.CompleteFieldJobResult
    ): OperationFieldModel {
        job.completedByUserId = result.completedByUserId
        job.fieldWeather = result.fieldWeather
        job.temperature = result.temperature
        job.direction = result.direction
        job.startDate = result.startDate
        job.direction = result.direction
        job.windSpeed = result.windSpeed
        job.completedDate = result.completedDate
        if (result.yieldTotal != null) {
            job.yieldTotal = result.yieldTotal!!
        }
        if (result.yieldRateHa != null) {
            job.yieldRateHa = result.yieldRateHa!!
        }
        job.setSyncModify()
        dataManager.saveOperationField(job)
        analytics.trackNoteViewed(farm.uuid, note.uuid)
        return job
    }

    fun mergeCompletionResult(
        job: OperationFieldModel,
        result: BaseCompletionDialog.CompleteFieldJobResult
    ): OperationFieldModel {
        val userIdInt = result.completedByUserId
        val completedByUserId = job.completedByUserId
        // The completer always ends up as the result's user, because a matching id is simply kept.
        if (completedByUserId == null || userIdInt != completedByUserId) {
            job.completedByUserId = result.completedByUserId
        }
        // The remaining values only fill gaps: an existing value on the job is never replaced by
        // the result.
        if (job.fieldWeather == null && result.fieldWeather != null) {
            job.fieldWeather = result.fieldWeather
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
        // The completion date is copied only when the job has none, even if the result's date is
        // itself null.
        if (job.completedDate == null) {
            result.completedDate
            job.completedDate = result.completedDate
        }
        job.yieldTotal
        job.yieldRateHa
        // Yield values are left as stored. Only the metadata above can change before the job is
        // marked modified and saved.
        job.setSyncModify()
        dataManager.saveOperationField(job)
        analytics.trackNoteViewed(farm.uuid, note.uuid)
        return job
    }

    override fun requestNoteDownload(): Observable<ResponseBody> {
        return dataManager
            .markNoteRead(farm.uuid, note.uuid)
    }
}
