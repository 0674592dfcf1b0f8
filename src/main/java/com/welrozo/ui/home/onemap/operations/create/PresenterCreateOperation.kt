/*
 * Runs the screen that creates or edits an operation note: it subscribes to many view event
 * streams and turns each event into a data-manager write, a navigator call or a view refresh. The
 * chosen operation type and output live in presenter fields until prepareNoteForSave copies them
 * onto the note. Field associations are loaded by a task whose callback hands the field list to
 * the view and then starts a second task that loads inputs, using the work area of the first field
 * item. Harvest and silage types add output selection and a yield-total check before submit.
 * markDirty also runs the walkthrough check.
 */
package com.welrozo.ui.home.onemap.operations.create

import android.util.Log
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.common.kotlin.isHarvest
import com.welrozo.common.kotlin.isSilage
import com.welrozo.data.DataManager
import com.welrozo.data.model.note.NoteModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.ui.home.onemap.fields.view.utils.AssociationSync
import com.welrozo.ui.home.onemap.notes.view.utils.LoadAssociatedFieldsForNoteTask
import com.welrozo.ui.home.onemap.operations.view.utils.LoadAssociatedInputsForOperationTask
import com.welrozo.ui.home.onemap.operations.view.utils.LoadAssociatedOperationFieldsTask
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer
import app.analytics2.ErrorHandler
import java.util.concurrent.TimeUnit
import app.navigation.Navigator
import app.prefs.FarmPreferences
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import app.analytics3.Analytics2
import app.util.WalkthroughState
import app.util.KeyboardUtils

/**
 * All constructor arguments go straight to the base presenter; this subclass keeps only the
 * selection, walkthrough and load-task state below.
 */
class PresenterCreateOperation(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenterCreateOperation<RecordingOperationView>(
    farmStore,
    dataManager,
    navigator,
    errors,
    analytics,
    authStateManager
) {
    /**
     * Output picked for a harvest or silage operation; it is cleared when a different type is
     * selected and written to the note's operationOutputUUID on save.
     */
    private var operationOutput: OperationOutputModel? = null
    /**
     * Both tasks are kept so that starting a new load can cancel the one still pending.
     */
    private var fieldsLoadTask: LoadAssociatedFieldsForNoteTask? = null
    private var inputsLoadTask: LoadAssociatedInputsForOperationTask? = null
    /**
     * Type value from OperationModel.getTypeEnum; it stays null until a type is chosen or loaded,
     * and hasNoteTitle requires it to be non-null.
     */
    private var operationType: String? = null
    private var fieldsHighlighted = false
    private var inputsHighlighted = false
    private var walkthroughFinished = false
    /**
     * When false, the next markDirty skips checkWalkthrough and sets this back to true.
     */
    private var walkthroughCheckEnabled = true
    /**
     * True only after a harvest or silage type is chosen; it decides the walkthrough branch and is
     * passed to view.showInputs.
     */
    private var typeSelected = false


    override fun observeSaveEvents() {
        // throttleFirst keeps the first save in each one-second window, so a double tap submits
        // once. A non-harvest, non-silage type submits at once; for harvest or silage, saving
        // stops when no field has a positive yield total.
        subscriptions.add(
            view.observeNoteName().compose(ioTransformer())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    if (!isHarvest(operationType) && !isSilage(operationType)) {
                        trySubmit()
                    } else if (hasNoYieldTotals()) {
                        view.hideLoading()
                    } else {
                        trySubmit()
                    }
                }) { handleError(it) })
    }

    private fun observeSetupOutputsClick() {
        // Each emission of the view's finish() stream opens the bulk outputs screen.
        subscriptions.add(
            view.finish().compose(ioTransformer())
                .subscribe {
                    navigator.openBulkOutputs()
                }
        )
    }

    private fun observeTypeClick() {
        subscriptions.add(
            view.saveRecordings().compose(ioTransformer())
                .subscribe {
                    // The keyboard is hidden before updateView calls reloadData.
                    KeyboardUtils.hideKeyboard(view.viewContext)
                    updateView()
                })
    }

    private fun observeTypeSelected() {
        subscriptions.add(
            view.loadComment().compose(ioTransformer())
                .subscribe {
                    // The type is stored on both the presenter and the note so later reads agree.
                    operationType = OperationModel.getTypeEnum(it)
                    (getNote() as OperationModel).type = operationType
                    if (isHarvest(it) || isSilage(it)) {
                        // Choosing harvest or silage deletes the note's existing operation
                        // recordings before the fields are reloaded and the farm's outputs are
                        // listed.
                        dataManager.deleteOperationRecordings(getNote()?.uuid)
                        loadAssociatedFields()
                        showOutputs()
                        typeSelected = true
                        if (hasNoOutputs()) {
                            // showSyncing is shown only when the farm has no operation outputs at
                            // all.
                            view.showSyncing()
                        }
                    } else {
                        // Clearing the output here means a later save writes a null output uuid.
                        operationOutput = null
                        typeSelected = false
                        loadAssociatedFields()
                    }
                    updateView()
                })
    }

    private fun observeUpdatedOutputs() {
        subscriptions.add(
            view.confirmReset().compose(ioTransformer())
                .subscribe {
                    showOutputs()
                }
        )
    }

    private fun hasNoOutputs() = run {
        dataManager.listOperationOutputsForFarm(farm.uuid).size == 0
    }

    private fun observeYieldClick() {
        // Taps from either stream need a selected output: the output is copied onto the note and
        // the view gets the non-null associations of its field UI models. Each UI model must be an
        // OperationFieldListItemContainer. When no output is set, an error message is shown
        // instead.
        subscriptions.add(
            Observable.merge(view.markComplete(), view.clearRecordings())
                .compose(ioTransformer())
                .subscribe {
                    (getNote() as? OperationModel)?.let { operation ->
                        operationOutput?.let {
                            operation.operationOutput = operationOutput
                            operation.operationOutputUUID = operationOutput?.uuid
                            view.showOperation(
                                operation,
                                operation.associatedFieldUIModels
                                    .map { (it as OperationFieldListItemContainer).association }
                                    .filter { it != null }.requireNoNulls(),
                                false
                            )
                        } ?: run {
                            view.showErrorMessage("Please select an output.")
                        }
                    }
                }
        )
    }

    private fun handleSaveYields(triple: Triple<Float, String, String>) {
        // The float becomes the field's areaSQM, and the two strings look up the operation field.
        // When no field is found, nothing is saved or reloaded.
        dataManager.getOperationField(triple.second, triple.third)?.let {
            it.areaSQM = triple.first
            dataManager.saveNoteFields(it)
            loadAssociatedFields()
        }
    }

    /**
     * Advances the walkthrough step that matches the current type, field and input selection.
     */
    private fun checkWalkthrough() {
        // Branches are tried in order: a finished walkthrough returns; with a harvest or silage
        // type only step 9 is handled; otherwise step 8 runs until fieldsHighlighted, then step 9.
        // A step is marked seen only when needsPrompt returns false for it.
        var helper = WalkthroughState.Companion
        if (walkthroughFinished) {
            return
        } else if (typeSelected) {
            if (!inputsHighlighted) {
                Log.d(
                    helper.getWalkthroughKey(),
                    "Walkthrough is not complete and harvesting is selected"
                )
                if (!helper.needsPrompt(
                        session,
                        accountPreferences.userId,
                        helper.getStep9()
                    )
                ) {
                    helper.markSeen(
                        session,
                        accountPreferences.userId,
                        helper.getStep9()
                    )
                    view.hideProgress()
                    // Setting the flag stops step 9 from running again; the step 8 branch sets no
                    // flag, so it repeats until observeFieldsHighlighted fires.
                    inputsHighlighted = true
                }
            }
        } else if (!fieldsHighlighted) {
            if (!helper.needsPrompt(
                    session,
                    accountPreferences.userId,
                    helper.getStep8()
                )
            ) {
                Log.d(
                    helper.getWalkthroughKey(),
                    "Walkthrough is not complete and fields have not been selected"
                )
                helper.markSeen(
                    session,
                    accountPreferences.userId,
                    helper.getStep8()
                )
                view.hideProgress()
            }
        } else if (!inputsHighlighted) {
            if (!helper.needsPrompt(session, accountPreferences.userId, helper.getStep9())) {
                Log.d(
                    helper.getWalkthroughKey(),
                    "Walkthrough is not complete and inputs have not been selected"
                )
                helper.markSeen(session, accountPreferences.userId, helper.getStep9())
                view.showEmpty()
            }
        }
    }

    /**
     * Passing save = true refreshes the output and status but skips reloadData; onFarmsUpdated and
     * output edits use that form.
     */
    private fun updateView(save: Boolean = false) {
        view?.selectOutput(operationOutput)
        view?.setStatus(operationType?.let { OperationModel.getTypeText(it) }, farm.proYieldRecordingAvailable())
        if (!save) {
            view?.reloadData()
        }
    }

    override fun onFarmsUpdated() {
        updateView(true)
    }

    private fun loadAssociatedFields() {
        // Any pending fields task is cancelled before a new one starts. The callback acts only
        // while the view is attached.
        fieldsLoadTask?.cancel()
        fieldsLoadTask = LoadAssociatedOperationFieldsTask(
            dataManager,
            getNote()!!,
            farm.defaultedFarmYear
        ) {
            if (isViewAttached) {
                (getNote() as OperationModel).associatedFieldUIModels = it.fieldItems
                (getNote() as OperationModel).associatedFields = it.fieldItems.mapNotNull { it.item }
                // The first field item is left out of the list for every type. For example, items
                // [A, B, C] give [B, C] for other types and [B, C, A] for harvest or silage.
                if (isSilage(operationType) || isHarvest(operationType)) {
                    // The first item is moved to the end of the list
                    view.showInputs(it.fieldItems.subList(1, it.fieldItems.size) + it.fieldItems.first(), typeSelected, true)
                }  else {
                    view.showInputs(it.fieldItems.subList(1, it.fieldItems.size), typeSelected, true)
                }
                (it.fieldItems.first() as OperationFieldListItemContainer).let {
                    // The first item's work area is used to load the inputs, so the inputs always
                    // follow a completed fields load.
                    loadAssociatedInputs(it.workAreaSqm)
                }
            }
        }
        fieldsLoadTask?.start()
    }

    private fun loadAssociatedInputs(workAreaSqm: Float) {
        // The note's uuid and the work area feed the inputs task; its recordings become the note's
        // associatedInputs before the view gets the note.
        inputsLoadTask?.cancel()
        inputsLoadTask = LoadAssociatedInputsForOperationTask(
            workAreaSqm,
            getNote()!!.uuid,
            dataManager
        ) {
            if (isViewAttached) {
                (getNote() as OperationModel).associatedInputs = it.recordings
                view?.setOperation(getNote() as? OperationModel)
            }
        }
        inputsLoadTask?.start()
    }

    private fun showOutputs() {
        val outputs = dataManager.listOperationOutputsForFarm(farm.uuid)
        view?.setOutputs(outputs)
    }

    private fun observeAddInputClick() {
        subscriptions.add(
            view.deleteRecording().compose(ioTransformer())
                .subscribe {
                    navigateToAddInput()
                }
        )
    }

    private fun observeAddOutputClick() {
        subscriptions.add(
            view.saveDraft().compose(ioTransformer())
                .subscribe {
                    navigator.editOutput(null)
                })
    }

    private fun observeDeleteInputClick() {
        subscriptions.add(
            view.loadPreviousRecording().compose(ioTransformer())
                .subscribe {
                    // The recording is saved back with actionState 4 and serverState 1, then
                    // fields are reloaded so the list is rebuilt from stored data.
                    dataManager.saveOperationRecording(it.apply { actionState = 4; serverState = 1 })
                    loadAssociatedFields()
                })
    }

    private fun observeEditInputClick() {
        subscriptions.add(
            view.loadRecording().compose(ioTransformer())
                .subscribe {
                    // The current note is attached to the recording before the input rate screen
                    // opens.
                    navigator.openInputRate(it.apply { operation = getNote() as OperationModel })
                })
    }

    override fun createNewNote(): NoteModel {
        return OperationModel()
    }

    private fun observeEditWorkAreaClick() {
        subscriptions.add(
            view.observeField().compose(ioTransformer())
                .subscribe {
                    // The note uuid and the emitted field's uuid are passed on; getNote() must not
                    // be null here.
                    navigator.openWorkAreaRange(getNote()!!.uuid, it.uuid)
                }
        )
    }

    private fun observeEditedInputRates() {
        subscriptions.add(
            view.loadRecordingsState().compose(ioTransformer())
                .subscribe {
                    // The pair's first value says whether to open the add-input screen afterwards;
                    // every recording in the second value is saved with actionState 7 before the
                    // reload.
                    val add = it.first
                    it.second.forEach {
                        it.actionState = 7
                        dataManager.saveOperationRecording(it)
                    }
                    loadAssociatedFields()
                    if (add) {
                        navigateToAddInput()
                    }
                    markDirty()
                })
    }

    private fun observeEditedOutput() {
        subscriptions.add(
            view.loadOutput().compose(ioTransformer())
                .subscribe {
                    // The output may be null; analytics are sent only for a non-null output, and
                    // updateView(true) avoids a full reload.
                    operationOutput = it
                    it?.let { analytics.addOutput(farm.uuid,  it.uuid, getNote()?.uuid) }
                    updateView(true)
                    markDirty()
                }
        )
    }

    private fun observeEditedWorkArea() {
        subscriptions.add(
            view.loadMeasurement().compose(ioTransformer())
                .subscribe {
                    handleSaveYields(it)
                }
        )
    }

    private fun observeFieldClick() {
        subscriptions.add(
            view.loadSelectedField().compose(ioTransformer())
                .subscribe {
                    view?.setField(it)
                }
        )
    }

    private fun observeInputClick() {
        subscriptions.add(
            view.loadLatestRecording().compose(ioTransformer())
                .subscribe {
                    view?.showRecording(it)
                }
        )
    }

    private fun observeProUpgradeOutputClick() {
        subscriptions.add(
            view.saveAndExit().compose(ioTransformer())
                .subscribe { navigator.handleFarmUpgrade(farm, dataManager) }
        )
    }

    /**
     * Submits without the yield-total check used by observeSaveEvents, under the same one-second
     * throttle.
     */
    fun observeSaveWithoutYields() {
        subscriptions.add(
            view.clearSelection().compose(ioTransformer())
            .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    trySubmit()
                }) { handleError(it) }
        )
    }

    override fun observeFieldRemovalsAbstract() {
        subscriptions.add(
            view.fieldsSelectedObservable().compose(ioTransformer())
                .subscribe({
                    // The screen is marked busy before the new field selection is stored in the
                    // base class's fieldsState.
                    setBusy(true)
                    fieldsState.value = it
                    markDirty()
                }) { handleError(it) }
        )
    }

    override fun showFields(byUuid: HashMap<String, String>) {
        // Associations are fetched for the given field uuids, stamped on the io scheduler, and
        // saved together on the main thread, followed by a fields reload. Results and errors are
        // ignored once the view is detached.
        Observable.just(
            AssociationSync.fetchAssociations(
                byUuid,
                farm,
                getNote()!!,
                dataManager,
                true
            )
                .flatMapIterable { it }
                .map {
                    // The stamp goes only on associations for a getNote() that was not loaded for
                    // editing. Edited notes keep theirs.
                    if (!isNoteLoaded()) {
                        it.actionState = 7
                    }
                    return@map it
                }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                if (isViewAttached) {
                    dataManager.saveNoteFields(*it.toTypedArray())
                    loadAssociatedFields()
                }
            }) {
            if (isViewAttached) {
                handleError(it)
            }
        })
    }

    fun observeFieldsHighlighted() {
        subscriptions.add(
            view.refreshRecordings().compose(ioTransformer())
                .subscribe {
                    // Once this flag is set, checkWalkthrough moves past step 8.
                    fieldsHighlighted = true
                })
    }

    fun observeInputsHighlighted() {
        subscriptions.add(
            view.confirmDelete().compose(ioTransformer())
                .subscribe {
                    inputsHighlighted = true
                })
    }

    override fun loadNoteForEdit() {
        // super runs first so getNote() is loaded before its type and output uuid are read.
        super.loadNoteForEdit()
        (getNote() as OperationModel).let {
            this.operationType = it.type
            this.operationOutput = dataManager.getOperationOutput(it.operationOutputUUID)
        }
    }

    fun observeYieldRecorded() {
        subscriptions.add(
            view.loadNoteFields().compose(ioTransformer())
                .subscribe {
                    // Keys and values are both field uuids, so duplicate note fields collapse into
                    // one entry before showFields.
                    val highlightNotes = HashMap<String, String>()
                    it.forEach {
                        highlightNotes[it.fieldUuid] = it.fieldUuid
                    }
                    showFields(highlightNotes)
                }
        )
    }

    override fun prepareNoteForSave() {
        super.prepareNoteForSave()
        // geoJson is cleared on every save, after the base preparation.
        getNote()?.geoJson = null
        (getNote() as? OperationModel)?.let {
            // The presenter's type and output override whatever the getNote() held, so the latest
            // selections win.
            it.type = this.operationType
            it.operationOutputUUID = operationOutput?.uuid
        }
        // Analytics only if not editing an existing getNote().
        if (!isNoteLoaded()) {
            analytics.fieldOperationCreated(farmUuid, getNote()?.uuid)
        }
    }

    override fun observeFieldSyncResult(): Observable<Void> {
        // The callable runs only when subscribed. Each associated input is then saved with
        // serverState 1 and actionState 5, and the stream emits null. A null input list saves
        // nothing.
        return Observable.fromCallable<Void> {
            (getNote() as OperationModel).associatedInputs?.forEach {
                it.serverState = 1
                it.actionState = 5
                dataManager.saveOperationRecording(it)
            }
            null
        }
    }

    override fun getSelectedCount(): Int {
        // Returns the string resource for the close prompt as the Int result.
        return R.string.create_operation_close_prompt
    }

    fun navigateToAddInput() {
        navigator.openInputs(farm.proReportingAvailable(), getNote() as? OperationModel)
    }

    /**
     * A title alone is not enough: an operation type must also be set.
     */
    override fun hasNoteTitle() = super.hasNoteTitle() && operationType != null

    override fun markDirty() {
        super.markDirty()
        if (!walkthroughCheckEnabled) {
            walkthroughCheckEnabled = true
        } else {
            checkWalkthrough()
        }
    }

    /**
     * True when no field association has a yield total above zero; a missing association or total
     * counts as 0. For example, totals [0, null] give true, [0, 12.5] give false, and an empty
     * list gives true.
     */
    fun hasNoYieldTotals() =
        (getNote() as OperationModel).associatedFieldUIModels
            .map { (it as OperationFieldListItemContainer).association?.yieldTotal ?: 0f }
            .filter { it > 0f }
            .none()

    override fun resetSession() {
        // Resets walkthrough progress for the whole session, not just for this screen.
        WalkthroughState.resetProgress(session)
    }

    override fun start() {

        // The base start runs first, then every view stream is subscribed.
        super.start()

        observeFieldClick()
        observeEditWorkAreaClick()
        observeEditedWorkArea()
        observeInputClick()
        observeAddInputClick()
        observeEditedInputRates()
        observeEditInputClick()
        observeDeleteInputClick()
        observeProUpgradeOutputClick()
        observeAddOutputClick()
        observeEditedOutput()
        observeYieldClick()
        observeSetupOutputsClick()
        observeTypeClick()
        observeTypeSelected()
        observeFieldsHighlighted()
        observeInputsHighlighted()
        observeUpdatedOutputs()
        observeYieldRecorded()
        observeSaveWithoutYields()

        // Determine whether walkthrough is finished
        walkthroughFinished = WalkthroughState.isDone(session)
    }

    override fun onDueDateChanged(it: Long?) {
        super.onDueDateChanged(it)
        // After the base handling, the new due date, which may be null, is passed to
        // view.setRecordingId.
        view?.setRecordingId(it)
    }
}
