/*
 * Drives a screen for setting output (yield) rates on the fields linked to an operation.
 * associatedItems holds the current field rows: loader tasks and AssociationSync fill it,
 * applyAssociatedFields replaces it, and the observers wired in start edit rows and push totals
 * back to the view. A deep-cloned snapshot taken before field selection lets per-field values
 * survive a reload, merged back by field uuid. mOperation is set in onFarmLoaded, then either gets
 * the rows through syncAssociationsToOperation or is saved as note fields in
 * buildAssociationsAndClose.
 */
package com.welrozo.ui.home.onemap.output

import app.analytics3.Analytics2
import app.ui.base2.BasePresenterImpl
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.common.rx.BehaviorValue
import com.welrozo.data.DataManager
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.ui.home.onemap.fields.view.utils.AssociatedFieldsTransformer
import com.welrozo.ui.home.onemap.fields.view.utils.AssociationSync
import com.welrozo.ui.home.onemap.notes.view.utils.LoadAssociatedFieldsForNoteTask
import com.welrozo.ui.home.onemap.operations.view.utils.LoadAssociatedOperationFieldsTask
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import app.prefs.FarmPreferences
import rx.Observable
import com.rits.cloning.Cloner
import units.*

class PresenterOutputRate(
        farmStore: FarmPreferences,
        dataManager: DataManager,
        navigator: Navigator,
        errors: ErrorHandler,
        analytics: Analytics2,
        authStateManager: AuthStateManager
) : BasePresenterImpl<OperationView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    // Set only by loadOperation; as a lateinit, any read before onFarmLoaded throws.
    private lateinit var mOperation: OperationModel
    // Set to true only through markUnsavedChanges; confirmClose reads it to choose between
    // prompting and saving.
    private var hasUnsavedChanges: Boolean = false

    // Deep copy of the rows taken before the field selector opens, so edited area, rate and total
    // values can be restored after the list is rebuilt.
    private var snapshotItems: ArrayList<OperationFieldListItemContainer>? = null
    // False until the first emission of selectedFieldsSubject has been seen, so that initial empty
    // value does not trigger a fetch.
    private var selectionChanged = false

    // Only the most recent loader is kept; each new load cancels it first, so a stale result
    // cannot overwrite a newer one.
    private var associatedFieldsTask: LoadAssociatedFieldsForNoteTask? = null
    private val selectedFieldsSubject: BehaviorValue<HashMap<String, String>> = BehaviorValue(hashMapOf())
    // Rows shown on screen; every total and average in this presenter is summed from this list.
    private var associatedItems: ArrayList<OperationFieldListItemContainer> = arrayListOf()

    private fun openFieldSelector() {
        val associated = associatedItems.map {
            it.item
        }

        // Builds the field map off the main thread and delivers it on the main thread, where the
        // view can be touched.
        val fieldMapObservable = AssociatedFieldsTransformer.createFieldMapObservable(associated).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.computation())

        subscriptions.add(fieldMapObservable.subscribe (
                { idMap ->
                    if (isViewAttached) {
                        trackEventName("attach_fields_operation")
                        // Filters the list to the current fields and labels the confirm action
                        // with the done string.
                        view.listDataSource.applyMapFilter(idMap, view.viewContext.getString(R.string.other_done), 0, false)
                    }
                },
                { throwable ->
                    handleOpenFieldSelectorError(throwable)
                }
        ))
    }

    private fun handleOpenFieldSelectorError(throwable: Throwable) {
        if (isViewAttached) {
            handleError(throwable)
        }
    }

    // Editable operations get the rows written into mOperation and are shown again; otherwise the
    // rows are saved as note fields before closing.
    private fun saveOperation() {
        view?.setBusy(true, "")

        if (view.isEditable()) {
            syncAssociationsToOperation()
            view?.showOperation(mOperation, true)
        } else {
            buildAssociationsAndClose()
        }
    }

    // With fields supplied by the view, they are the source; otherwise the task loads from
    // dataManager using mOperation. Both paths report to applyAssociatedFields only while the view
    // is attached.
    private fun loadAssociatedFields() {
        view?.setLoadingVisible(true)
        val fields = view.getFields()
        if (fields != null) {
            associatedFieldsTask?.cancel()
            associatedFieldsTask = LoadAssociatedOperationFieldsTask(fields, view.getOperation(), farm.defaultedFarmYear, { result ->
                if (isViewAttached) applyAssociatedFields(result)
            })
            associatedFieldsTask?.start()
        } else {
            associatedFieldsTask?.cancel()
            // Relies on mOperation, so onFarmLoaded must already have run when the view gives no
            // fields.
            associatedFieldsTask = LoadAssociatedOperationFieldsTask(dataManager, mOperation, farm.defaultedFarmYear, { result ->
                if (isViewAttached) applyAssociatedFields(result)
            })
            associatedFieldsTask?.start()
        }
    }

    private fun loadSelectedFields() {
        view?.setLoadingVisible(true)

        val selected = selectedFieldsSubject.value

        // Turns the chosen field ids into association objects for mOperation, then hands them to a
        // fresh loader task.
        val associationsObservable = AssociationSync.fetchAssociations(selected, farm, mOperation, dataManager, false).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.computation())

        subscriptions.add(associationsObservable.subscribe (
                { list ->
                    associatedFieldsTask?.cancel()
                    associatedFieldsTask = LoadAssociatedOperationFieldsTask(list, view.getOperation(), farm.defaultedFarmYear, { result ->
                        if (isViewAttached) applyAssociatedFields(result)
                    })
                    associatedFieldsTask?.start()
                },
                { throwable ->
                    handleLoadSelectedFieldsError(throwable)
                }
        ))
    }

    private fun handleLoadSelectedFieldsError(throwable: Throwable) {
        view?.setLoadingVisible(false)
        handleError(throwable)
    }

    private fun observeAverageRate() {
        subscriptions.add(view.observeDescription().compose(ioTransformer()).subscribe {
            try {
                // The text is a per-hectare rate; a non-numeric value throws and the event is
                // dropped, leaving rows unchanged.
                val desired = it.toString().toFloat()

                // Make sure we convert if imperial vs metric
                val unit = accountPreferences.areaMeasurementUnits
                val yield = convertHectaresToPreferred(desired, unit)

                for (container in associatedItems) {
                    val association = container.association
                    if (association != null) {
                        // Every row gets the same rate; rows without an association are skipped.
                        association.yieldRateHa = yield
                        // Area is in square metres, so dividing by 10000 gives hectares: 25000 m²
                        // at rate 4 gives 2.5 × 4 = 10.
                        association.yieldTotal = association.areaSQM / 10000 * yield
                    }
                }
                showItems()
                updateTotalYield()
            } catch (e: Exception) {}
        })

        subscriptions.add(view.observeTitle().compose(ioTransformer()).subscribe {
            try {
                // This text is a total yield, turned into a rate over the summed area in preferred
                // units, e.g. 10 over 2.5 gives 4.
                val yield = it.toString().toFloat()
                val acreage = calculateTotalArea()
                val totalYieldRate = yield / acreage

                view.setZoom(totalYieldRate)
            } catch (e: Exception) {}
        })
    }

    private fun observeCloseScreenClick() {
        subscriptions.add(view.observeSubmit().compose(ioTransformer()).subscribe { confirmClose() })
    }

    private fun observeDeleteFieldClick() {
        subscriptions.add(view.observeResult().compose(ioTransformer()).subscribe {
            // Removes by equality, so the emitted value must match a row in associatedItems.
            associatedItems.remove(it)
            showItems()
        })
    }

    private fun observeFieldsSelected() {
        subscriptions.add(view.observeValues().compose(ioTransformer()).subscribe {
            // Pushing into the subject triggers observeSelectedFieldsChanged, which fetches the
            // new associations.
            selectedFieldsSubject.value = it
            markUnsavedChanges()
        })
    }

    private fun observeNavigationClick() {
        subscriptions.add(view.observeAddField().compose(ioTransformer()).subscribe {
            syncAssociationsToOperation()
            view?.showOperation(mOperation, false)
        })

        subscriptions.add(view.observeClose().compose(ioTransformer()).subscribe {
            view?.showDetails()
        })
    }

    private fun observeSaveClick() {
        subscriptions.add(view.observeSave().compose(ioTransformer()).subscribe { saveOperation() })
    }

    private fun observeSelectFieldClick() {
        subscriptions.add(view.observeCancel().compose(ioTransformer()).subscribe {
            // The snapshot must be taken before the selector opens, since the selection reloads
            // and replaces every row.
            saveSnapshot()
            openFieldSelector()
        })
    }

    private fun observeSelectedFieldsChanged() {
        subscriptions.add(selectedFieldsSubject.subject.compose(ioTransformer()).subscribe (
                {
                    // The first emission is the initial empty selection
                    if (selectionChanged) loadSelectedFields()
                    // Set after the check, so only the first emission is skipped and each later
                    // one reloads.
                    selectionChanged = true
                },
                { throwable ->
                    handleSelectedFieldsError(throwable)
                }
        ))
    }

    private fun handleSelectedFieldsError(throwable: Throwable) {
        handleError(throwable)
    }

    private fun observeYieldDataChanged() {
        // Recomputes total yield, average rate and total area from the rows after row data
        // changes.
        subscriptions.add(view.observeDelete().compose(ioTransformer()).subscribe {
            updateTotalYield()
            updateYieldRate()
            updateTotalArea()
        })
    }

    private fun mergeSnapshotAssociations() {
        val items = snapshotItems
        if (items != null) {
            for (item in items) {
                for (newItem in associatedItems) {
                    // Rows are matched by field uuid; a new row with no snapshot match keeps its
                    // loaded values, and a match whose snapshot association is null gets 0 for all
                    // three values.
                    if (newItem.fieldModel.uuid == item.fieldModel.uuid) {
                        newItem.association?.areaSQM = item.association?.areaSQM ?: 0f
                        newItem.association?.yieldRateHa = item.association?.yieldRateHa ?: 0f
                        newItem.association?.yieldTotal = item.association?.yieldTotal ?: 0f
                    }
                }
            }
        }
        // Clearing ensures a later reload without a new snapshot does not reapply old values.
        snapshotItems?.clear()
    }

    private fun saveSnapshot() {
        // A deep copy is needed because the rows' association objects are mutated in place by the
        // rate observers.
        snapshotItems = Cloner().deepClone(associatedItems)
    }

    // Subscribes every view stream before the first load so no early event or result is missed.
    override fun start() {
        view.setTitleRes(farm.defaultedFarmYear.year)
        observeSaveClick()
        observeCloseScreenClick()
        observeDeleteFieldClick()
        observeSelectFieldClick()
        observeFieldsSelected()
        observeSelectedFieldsChanged()
        observeYieldDataChanged()
        observeAverageRate()
        observeNavigationClick()
        loadAssociatedFields()
    }

    override fun onFarmLoaded() {
        super.onFarmLoaded()
        loadOperation()
    }

    private fun loadOperation() {
        mOperation = view.getOperation()
    }

    private fun calculateTotalArea(): Float {
        var totalArea = 0f

        for (item in associatedItems) {
            totalArea += item.association?.areaSQM ?: 0f
        }

        // Make sure we convert if imperial vs metric
        val unit = accountPreferences.areaMeasurementUnits
        // The sum is in square metres and is converted to the user's area unit before being shown
        // or divided by.
        totalArea = convertSquareMetersToPreferred(totalArea, unit)
        return totalArea
    }

    fun updateTotalYield() {
        var totalYield = 0f

        for (item in associatedItems) {
            totalYield += item.association?.yieldTotal ?: 0f
        }

        // Yield totals are summed as stored, without unit conversion.
        view.setLongitude(totalYield)
    }

    fun updateTotalArea() {
        view.setLatitude(calculateTotalArea())
    }

    fun updateYieldRate() {
        view.setZoom(calculateAverageYieldRate())
    }

    private fun applyAssociatedFields(task: LoadAssociatedFieldsForNoteTask.AggregateResult) {
        associatedItems.clear()
        // Skips the first entry of fieldItems, so the result must hold at least one entry; the
        // rest are cast to operation rows.
        associatedItems.addAll(task.fieldItems.subList(1, task.fieldItems.size) as List<OperationFieldListItemContainer>)

        view.dismissScreen()

        // Merging comes before display and totals, so restored per-field values are what the user
        // sees and what gets summed.
        mergeSnapshotAssociations()
        showItems()
        updateTotalYield()
        updateTotalArea()
        updateYieldRate()

        view.clearFields()
    }

    private fun confirmClose() {
        if (hasUnsavedChanges) {
            view?.showMessage(R.string.message_prompt_output_rate_close)
        } else {
            view?.save()
        }
    }

    private fun showItems() {
        if (isViewAttached) {
            view?.setLoadingVisible(false)
            // Saving is possible only when at least one field row exists.
            view?.setSaveEnabled(associatedItems.isNotEmpty())
            view?.showFieldItems(associatedItems)
            view?.setLoadingVisible(false)
        }
    }

    fun syncAssociationsToOperation() {
        // Stores both the UI rows and their underlying field items on the operation so the next
        // screen sees the same selection.
        mOperation.associatedFieldUIModels = associatedItems
        mOperation.associatedFields = associatedItems.map {
            it.item
        }
    }

    fun calculateAverageYieldRate(): Float {
        var totalYield = 0.0f
        for (association in associatedItems) {
            totalYield += association.association?.yieldTotal ?: 0f
        }

        // Average rate is total yield over total area in preferred units: totals 6 and 4 over 2.5
        // give 4.
        return totalYield / calculateTotalArea()
    }

    fun buildAssociationsAndClose() {
        val associations = associatedItems.map {
            // Every row must carry an association here; a row without one throws.
            it.association!!
        }

        val mergedObservable = AssociationSync.fetchMergedAssociations(associations, mOperation, dataManager).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.computation())

        Observable.just(mergedObservable.subscribe (
                { list ->
                    if (isViewAttached) {
                        view?.setBusy(false, "")
                        analytics.workAreaYieldSet(farm.uuid, mOperation.uuid)

                        // Persists the merged associations, redraws them in the list, then saves
                        // through the view only while it is attached.
                        dataManager.saveNoteFields(*list.toTypedArray())
                        view?.listDataSource?.drawNoteFields(list)
                        view?.save()
                    }
                },
                { t ->
                    handleSaveError(t)
                }
        ))
    }

    private fun handleSaveError(t: Throwable) {
        if (isViewAttached) {
            handleError(t)
        }
    }

    // Called when the selection changes, making confirmClose show a prompt instead of saving.
    fun markUnsavedChanges() {
        hasUnsavedChanges = true
    }

    fun getOperationOutput(): OperationOutputModel {
        return mOperation.operationOutput
    }
}
