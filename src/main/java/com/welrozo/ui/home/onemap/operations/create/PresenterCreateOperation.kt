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
import util.hideKeyboard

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
    private var operationOutput: OperationOutputModel? = null
    private var fieldsLoadTask: LoadAssociatedFieldsForNoteTask? = null
    private var inputsLoadTask: LoadAssociatedInputsForOperationTask? = null
    private var operationType: String? = null
    private var fieldsHighlighted = false
    private var inputsHighlighted = false
    private var walkthroughFinished = false
    private var walkthroughCheckEnabled = true
    private var typeSelected = false


    override fun observeSaveEvents() {
        subscriptions.add(
            view.saveClicks().compose(ioTransformer())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    // Only harvest and silage care about yields. Any other type saves straight
                    // away.
                    if (!isHarvest(operationType) && !isSilage(operationType)) {
                        submitOperation()
                    } else if (hasNoYieldTotals()) {
                        // For harvest or silage with no yield above zero, progress is shown
                        // instead of saving. Saving then goes through the save-without-yields
                        // click.
                        view.showProgress()
                    } else {
                        submitOperation()
                    }
                }) { handleError(it) })
    }

    private fun observeSetupOutputsClick() {
        subscriptions.add(
            view.setupOutputsClicks().compose(ioTransformer())
                .subscribe {
                    navigator.showOutputsSetup()
                }
        )
    }

    private fun observeTypeClick() {
        subscriptions.add(
            view.typeClicks().compose(ioTransformer())
                .subscribe {
                    hideKeyboard(view.viewContext)
                    updateView()
                })
    }

    private fun observeTypeSelected() {
        subscriptions.add(
            view.typeSelections().compose(ioTransformer())
                .subscribe {
                    operationType = OperationModel.getTypeEnum(it)
                    (note as OperationModel).type = operationType
                    // Switching to harvest or silage deletes the note's existing input recordings
                    // before the fields reload, so the reload starts from none.
                    if (isHarvest(it) || isSilage(it)) {
                        dataManager.deleteOperationRecordings(note?.uuid)
                        loadAssociatedFields()
                        showOutputs()
                        typeSelected = true
                        // A farm with no outputs yet gets the syncing state, as there is nothing
                        // to pick from.
                        if (hasNoOutputs()) {
                            view.showSyncing()
                        }
                    } else {
                        // Leaving harvest or silage discards the chosen output, so it is not saved
                        // with a type that has no yields.
                        operationOutput = null
                        typeSelected = false
                        loadAssociatedFields()
                    }
                    updateView()
                })
    }

    private fun observeUpdatedOutputs() {
        subscriptions.add(
            view.outputsUpdates().compose(ioTransformer())
                .subscribe {
                    showOutputs()
                }
        )
    }

    private fun hasNoOutputs() = run {
        dataManager.listOperationOutputsForFarm(farm.uuid).size == 0
    }

    private fun observeYieldClick() {
        subscriptions.add(
            Observable.merge(view.recordYieldClicks(), view.editYieldClicks())
                .compose(ioTransformer())
                .subscribe {
                    (note as? OperationModel)?.let { operation ->
                        operationOutput?.let {
                            // The output and its uuid are written onto the operation before the
                            // yield screen opens, so that screen sees the current choice.
                            operation.operationOutput = operationOutput
                            operation.operationOutputUUID = operationOutput?.uuid
                            view.showRecordYields(
                                operation,
                                operation.associatedFieldUIModels
                                    .map { (it as OperationFieldListItemContainer).association }
                                    .filter { it != null }.requireNoNulls(),
                                false
                            )
                        } ?: run {
                            view.showError("Please select an output.")
                        }
                    }
                }
        )
    }

    /**
     * first is the new area in square metres. second and third look up the operation field, and an
     * unknown pair is ignored.
     */
    private fun handleSaveYields(triple: Triple<Float, String, String>) {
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
        // Branch order matters. A harvest or silage type goes to step9 directly. Otherwise step8
        // (fields) must be passed before step9 (inputs) is offered.
        var helper = WalkthroughState.Companion
        // walkthroughFinished is read once in start(), so finishing the walkthrough elsewhere
        // takes effect on the next start.
        if (walkthroughFinished) {
            return
        } else if (typeSelected) {
            if (!inputsHighlighted) {
                Log.d(
                    helper.walkthroughKey,
                    "Walkthrough is not complete and harvesting is selected"
                )
                if (!helper.isStepComplete(
                        farmStore,
                        userPreferences.userId,
                        helper.step9
                    )
                ) {
                    helper.setStepComplete(
                        farmStore,
                        userPreferences.userId,
                        helper.step9
                    )
                    view.hideProgress()
                    inputsHighlighted = true
                }
            }
        } else if (!fieldsHighlighted) {
            if (!helper.isStepComplete(
                    farmStore,
                    userPreferences.userId,
                    helper.step8
                )
            ) {
                Log.d(
                    helper.walkthroughKey,
                    "Walkthrough is not complete and fields have not been selected"
                )
                helper.setStepComplete(
                    farmStore,
                    userPreferences.userId,
                    helper.step8
                )
                view.hideProgress()
            }
        } else if (!inputsHighlighted) {
            if (!helper.isStepComplete(farmStore, userPreferences.userId, helper.step9)) {
                Log.d(
                    helper.walkthroughKey,
                    "Walkthrough is not complete and inputs have not been selected"
                )
                helper.setStepComplete(farmStore, userPreferences.userId, helper.step9)
                view.showInputsWalkthrough()
            }
        }
    }

    /**
     * save = true skips refreshing recordings, for updates that change only the output or status.
     */
    private fun updateView(save: Boolean = false) {
        view?.setOutput(operationOutput)
        view?.setStatus(operationType?.let { OperationModel.getTypeText(it) }, farm.proYieldRecordingAvailable())
        if (!save) {
            view?.refreshRecordings()
        }
    }

    override fun onFarmsUpdated() {
        updateView(true)
    }

    private fun loadAssociatedFields() {
        // Cancelling the previous task stops an older, slower load from overwriting the note's
        // fields after a newer one.
        fieldsLoadTask?.cancel()
        fieldsLoadTask = LoadAssociatedOperationFieldsTask(
            dataManager,
            note!!,
            farm.defaultedFarmYear
        ) {
            // The callback can arrive after the view has detached, so results are dropped rather
            // than pushed to a missing view.
            if (isViewAttached) {
                (note as OperationModel).associatedFieldUIModels = it.fields
                (note as OperationModel).associatedFields = it.fields.map { it.item }
                // Harvest and silage keep the first entry by moving it to the end of the list;
                // other types drop it. Both forms need at least one field, since subList(1, ...)
                // and first() fail on an empty list.
                if (isSilage(operationType) || isHarvest(operationType)) {
                    // The first item is moved to the end of the list
                    view.setFieldItems(it.fields.subList(1, it.fields.size) + it.fields.first(), typeSelected, true)
                }  else {
                    view.setFieldItems(it.fields.subList(1, it.fields.size), typeSelected, true)
                }
                (it.fields.first() as OperationFieldListItemContainer).let {
                    // The first entry's work area sizes the input recordings, so inputs always
                    // reload after fields, never on their own.
                    loadAssociatedInputs(it.workAreaSqm)
                }
            }
        }
        fieldsLoadTask?.start()
    }

    private fun loadAssociatedInputs(workAreaSqm: Float) {
        // Cancelling here stops stale recordings from an earlier work area replacing the current
        // ones.
        inputsLoadTask?.cancel()
        inputsLoadTask = LoadAssociatedInputsForOperationTask(
            workAreaSqm,
            note!!.uuid,
            dataManager
        ) {
            if (isViewAttached) {
                (note as OperationModel).associatedInputs = it.recordings
                view?.showInputs(note as? OperationModel)
            }
        }
        inputsLoadTask?.start()
    }

    private fun showOutputs() {
        val outputs = dataManager.listOperationOutputsForFarm(farm.uuid)
        view?.showOutputs(outputs)
    }

    private fun observeAddInputClick() {
        subscriptions.add(
            view.addInputClicks().compose(ioTransformer())
                .subscribe {
                    navigateToAddInput()
                }
        )
    }

    private fun observeAddOutputClick() {
        subscriptions.add(
            view.addOutputClicks().compose(ioTransformer())
                .subscribe {
                    navigator.showAddOutput(null)
                })
    }

    private fun observeDeleteInputClick() {
        subscriptions.add(
            view.deleteInputClicks().compose(ioTransformer())
                .subscribe {
                    dataManager.deleteOperationRecording(it.uuid)
                    loadAssociatedFields()
                })
    }

    private fun observeEditInputClick() {
        subscriptions.add(
            view.editInputClicks().compose(ioTransformer())
                .subscribe {
                    navigator.showEditInput(it)
                })
    }

    override fun createNewNote(): NoteModel {
        return OperationModel()
    }

    private fun observeEditWorkAreaClick() {
        subscriptions.add(
            view.editWorkAreaClicks().compose(ioTransformer())
                .subscribe {
                    navigator.showEditWorkArea(note!!.uuid, it.uuid)
                }
        )
    }

    private fun observeEditedInputRates() {
        subscriptions.add(
            view.editedInputRates().compose(ioTransformer())
                .subscribe {
                    // first tells whether the add-input screen should open after the edited rates
                    // are saved.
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
            view.editedOutput().compose(ioTransformer())
                .subscribe {
                    operationOutput = it
                    it?.let { analytics.trackOutputSelected(farm.uuid,  it.uuid, note?.uuid) }
                    updateView(true)
                    markDirty()
                }
        )
    }

    private fun observeEditedWorkArea() {
        subscriptions.add(
            view.editedWorkArea().compose(ioTransformer())
                .subscribe {
                    handleSaveYields(it)
                }
        )
    }

    private fun observeFieldClick() {
        subscriptions.add(
            view.fieldClicks().compose(ioTransformer())
                .subscribe {
                    view?.showField(it)
                }
        )
    }

    private fun observeInputClick() {
        subscriptions.add(
            view.inputClicks().compose(ioTransformer())
                .subscribe {
                    view?.showInput(it)
                }
        )
    }

    private fun observeProUpgradeOutputClick() {
        subscriptions.add(
            view.proUpgradeOutputClicks().compose(ioTransformer())
                .subscribe { navigator.showProUpgrade(farm, dataManager) }
        )
    }

    fun observeSaveWithoutYields() {
        subscriptions.add(
            view.saveWithoutYieldsClicks().compose(ioTransformer())
            .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    submitOperation()
                }) { handleError(it) }
        )
    }

    override fun observeFieldRemovals() {
        subscriptions.add(
            view.fieldsSelected().compose(ioTransformer())
                .subscribe({
                    setFieldsChanged(true)
                    fieldsState.value = it
                    markDirty()
                }) { handleError(it) }
        )
    }

    override fun showFields(byUuid: HashMap<String, String>) {
        Observable.just(
            AssociationSync.fetchAssociations(
                byUuid,
                farm,
                note!!,
                dataManager,
                true
            )
                .flatMapIterable { it }
                .map {
                    // The stamp goes only on associations for a note that was not loaded for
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
                    // All associations are saved in one call, then fields reload so the list shows
                    // them.
                    dataManager.saveNoteFields(*it.toTypedArray())
                    loadAssociatedFields()
                }
            }) {
            // Errors that arrive after the view has detached are dropped.
            if (isViewAttached) {
                handleError(it)
            }
        })
    }

    fun observeFieldsHighlighted() {
        subscriptions.add(
            view.fieldsHighlighted().compose(ioTransformer())
                .subscribe {
                    fieldsHighlighted = true
                })
    }

    fun observeInputsHighlighted() {
        subscriptions.add(
            view.inputsHighlighted().compose(ioTransformer())
                .subscribe {
                    inputsHighlighted = true
                })
    }

    override fun loadNoteForEdit() {
        // super runs first so note is loaded before its type and output uuid are read.
        super.loadNoteForEdit()
        (note as OperationModel).let {
            this.operationType = it.type
            this.operationOutput = dataManager.getOperationOutput(it.operationOutputUUID)
        }
    }

    fun observeYieldRecorded() {
        subscriptions.add(
            view.yieldsRecorded().compose(ioTransformer())
                .subscribe {
                    // Keys and values are both the field uuid, so a field recorded more than once
                    // appears once.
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
        // geoJson is cleared on every save. An operation keeps its location through its field
        // associations instead.
        note?.geoJson = null
        (note as? OperationModel)?.let {
            // The presenter's type and output override whatever the note held, so the latest
            // selections win.
            it.type = this.operationType
            it.operationOutputUUID = operationOutput?.uuid
        }
        // Analytics only if not editing an existing note.
        if (!isNoteLoaded()) {
            analytics.trackOperationCreated(analyticsSource(), note?.uuid)
        }
    }

    override fun saveAssociatedInputs(): Observable<Void> {
        // The work runs when subscribed, not when this method is called. The callable returns null
        // because the stream carries Void.
        return Observable.fromCallable<Void> {
            (note as OperationModel).associatedInputs?.forEach {
                it.serverState = 1
                it.actionState = 5
                dataManager.saveOperationRecording(it)
            }
            null
        }
    }

    override fun getComponentName(): Int {
        return R.string.create_operation_close_prompt
    }

    fun navigateToAddInput() {
        navigator.showAddInput(note as? OperationModel)
    }

    /**
     * A title alone is not enough: a type must be chosen too.
     */
    override fun hasNoteTitle() = super.hasNoteTitle() && operationType != null

    override fun markDirty() {
        super.markDirty()
        // When the flag is false, one markDirty call skips the walkthrough check and re-enables it
        // for the next call.
        if (!walkthroughCheckEnabled) {
            walkthroughCheckEnabled = true
        } else {
            checkWalkthrough()
        }
    }

    /**
     * True when no field has a yield above zero. This includes an empty list and fields whose
     * association is null, which count as 0.
     */
    fun hasNoYieldTotals() =
        (note as OperationModel).associatedFieldUIModels
            .map { (it as OperationFieldListItemContainer).association?.yieldTotal ?: 0f }
            .filter { it > 0f }
            .none()

    override fun clearWalkthrough() {
        WalkthroughState.clear(farmStore)
    }

    override fun start() {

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
        walkthroughFinished = WalkthroughState.isFinished(farmStore)
    }

    override fun onDueDateChanged(it: Long?) {
        super.onDueDateChanged(it)
        view?.setDueDate(it)
    }
}
