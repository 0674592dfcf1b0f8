/*
 * Drives a screen where the user gives a field usage to several groups of fields, one group per
 * row. Three parallel per-row lists hold each row's chosen usage, its map of selected field ids
 * and the list items built from that map, and selectedPosition says which row a click or a
 * returned result applies to. Usage picks come back through onActivityResult, while field picks
 * arrive through observeFieldsSelected and are turned into list items asynchronously. Each change
 * re-checks isReadyToSave to style the save button. Saving writes the usage onto every listed
 * field for the farm's default year and builds one sync event per field.
 */
package com.welrozo.ui.home.onemap.fieldusages

import android.app.Activity
import android.content.Intent
import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.feature.events.FieldEventBuilder
import app.list.FieldListItem
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.ui.base2.BasePresenterImpl
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.common.rx.BehaviorValue
import com.welrozo.data.DataManager
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.protobuf.events.`EventProtos$AggregateTypeEnum` as AggregateTypeEnum
import com.welrozo.protobuf.events.`FieldEventProtos$FieldEventTypeEnum` as FieldEventTypeEnum
import com.welrozo.services.sync.SyncIntents
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment
import com.welrozo.ui.home.onemap.fields.view.utils.AssociatedFieldsTransformer
import rx.schedulers.Schedulers
import org.joda.time.DateTime
import rx.Observable
import rx.subjects.PublishSubject
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Row index i means the same row in fieldUsages, selectedFieldMaps and selectedFieldLists, so any
 * insert or removal must touch all three at the same index.
 */
class PresenterSetMultiFieldUsages(
        session: FarmPreferences,
        dataManager: DataManager,
        navigator: Navigator,
        errors: ErrorHandler,
        analytics: Analytics2,
        authStateManager: AuthStateManager
) : BasePresenterImpl<SetMultiFieldUsagesView>(session, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * Row that the last usage, field or delete click targeted; onActivityResult and the
     * field-selection stream write into this row, so it must be set before those results arrive.
     */
    private var selectedPosition = 0

    /**
     * One usage per row, with null for a row whose usage has not been chosen yet, or for gaps
     * padded in by onActivityResult.
     */
    private val fieldUsages = BehaviorValue<ArrayList<FieldUsageModel?>>(ArrayList())
    /**
     * One map of selected field ids per row; only its keys are read here, as the ids to keep out
     * of other rows.
     */
    private val selectedFieldMaps = ArrayList<HashMap<String, String>>()
    /**
     * Fired after a row's field map changes, so the cached list items for selectedPosition are
     * rebuilt.
     */
    private val fieldsChangedSubject = PublishSubject.create<Void>()

    /**
     * List items per row, built from selectedFieldMaps by AssociatedFieldsTransformer;
     * saveUsageObservable writes to exactly these items.
     */
    private var selectedFieldLists = ArrayList<ArrayList<FieldListItem>>()
    /**
     * Ids handed in by the view through observePreselectedFields, replaced whole on each emission.
     */
    private var preselectedFieldIds = ArrayList<String>()
    /**
     * Lets observeFieldsPreselected inject a field pick into the same stream as user picks from
     * the view.
     */
    private val fieldsSelectedSubject = PublishSubject.create<HashMap<String, String>>()

    /**
     * Gathers the keys of every row's map but currentIndex. For example, maps [{a}, {b, c}, {d}]
     * with currentIndex 1 give [a, d]. Duplicates are kept if two rows share an id.
     */
    private fun otherSelectedFieldIds(currentIndex: Int): ArrayList<String> {
        val otherSelectedIds = ArrayList<String>()

        selectedFieldMaps.forEachIndexed { index, map ->
            if (index != currentIndex) {
                otherSelectedIds.addAll(map.keys)
            }
        }

        return otherSelectedIds
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    private fun fieldIdsPreselected(): ArrayList<String> = preselectedFieldIds

    fun clearState() {}

    /**
     * Usage uuids of all rows but currentIndex, in row order; rows with no usage yet add null
     * rather than being skipped.
     */
    private fun usageUuidsExcept(currentIndex: Int): ArrayList<String?> {
        val uuids = ArrayList<String?>()
        fieldUsages.value.forEachIndexed { index, usage ->
            if (currentIndex != index) {
                uuids.add(usage?.uuid)
            }
        }

        return uuids
    }

    /**
     * The check only asks whether any row map exists, so a list holding nothing but empty padding
     * maps still triggers the discard prompt.
     */
    private fun handleBack() {
        if (hasSelectedFieldMaps()) {
            view?.promptToDiscard()
        } else {
            view?.closeScreen()
        }
    }

    /**
     * Redraws every row, including rows whose usage is null, then re-evaluates the save button.
     */
    private fun refreshUsages() {
        fieldUsages.value.forEachIndexed { index, usage ->
            view?.showUsage(fieldUsages.value[index], index)
        }

        updateSaveButton()
    }

    /**
     * With refreshFields true and at least one map stored, the current row is rebuilt
     * asynchronously, and that load calls back here with false. Otherwise the cached list for
     * selectedPosition is shown if one exists.
     */
    private fun updateSelectedFields(refreshFields: Boolean) {
        if (refreshFields && !selectedFieldMaps.isEmpty()) {
            loadSelectedFields()
        } else {
            // Refresh fields for usage position.
            if (selectedFieldLists.size > selectedPosition) {
                view?.showFieldsForUsage(selectedFieldLists[selectedPosition], selectedPosition)
            }

            updateSaveButton()
        }
    }

    /**
     * The row's current map (or null for a new row) becomes the selector's preselection, and the
     * final list is passed through to the view's data source.
     */
    private fun openFieldSelector(preselectedFields: HashMap<String, String>?, preselectedIds: ArrayList<String>, usageUuids: ArrayList<String>) {
        trackEventName("select_multiple_fields")
        view?.listDataSource?.showFilteredFields(preselectedFields, view!!.viewContext.getString(R.string.other_done), 1, FieldSelectorFragment.FieldSelectorType.MULTI_FIELD_USAGES, preselectedIds, usageUuids)
    }

    /**
     * Runs the write on the io scheduler and returns to the main thread for view updates; the
     * loading indicator is hidden on both success and failure.
     */
    private fun saveUsages() {
        view?.setLoadingVisible(true)
        saveUsageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ aVoid ->
                    analytics.usageSetForMultipleFields()
                    // Starts the related-entities sync only after every row's fields have been
                    // written.
                    SyncIntents.sendRelatedEntitiesSync(view!!.viewContext)
                    view?.setLoadingVisible(false)
                    view?.listDataSource?.clearSelectionOverlay()
                }) { error ->
                    view?.setLoadingVisible(false)
                    handleError(error)
                }
    }

    /**
     * Reads selectedFieldMaps[selectedPosition] without a bounds check; fieldsChangedSubject only
     * fires after observeFieldsSelected has stored a map at that index.
     */
    private fun loadSelectedFields() {
        view?.setLoadingVisible(true)

        val selectedFields = selectedFieldMaps[selectedPosition]

        AssociatedFieldsTransformer
                .buildSelectedFieldsList(selectedFields, dataManager, farm, otherSelectedFieldIds(selectedPosition))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ selectedFieldList ->
                    view?.setLoadingVisible(false)

                    if (selectedFieldLists.size > selectedPosition) {
                        selectedFieldLists[selectedPosition] = selectedFieldList as ArrayList<FieldListItem>
                    } else {
                        // Pads missing rows with empty lists so the new list lands at
                        // selectedPosition. For example, with selectedPosition 2 and no lists yet,
                        // rows 0 and 1 get empty lists and the result becomes row 2.
                        for (i in 0 until selectedPosition) {
                            if (selectedFieldLists.size <= i) {
                                selectedFieldLists.add(ArrayList())
                            }
                        }

                        selectedFieldLists.add(selectedFieldList as ArrayList<FieldListItem>)
                    }

                    updateSelectedFields(false)
                }) { error ->
                    view?.setLoadingVisible(false)
                    handleError(error)
                }
    }

    /**
     * Same build as loadSelectedFields but for an explicit row, so refreshAllSelectedFields can
     * rebuild rows other than the selected one.
     */
    private fun loadSelectedFieldsForPosition(position: Int) {
        // Returns when position is past the last map, i.e. position >= size, so rows with no field
        // pick are skipped.
        if (selectedFieldMaps.size - 1 < position) {
            return
        }

        view?.setLoadingVisible(true)

        val selectedFields = selectedFieldMaps[position]

        AssociatedFieldsTransformer
                .buildSelectedFieldsList(selectedFields, dataManager, farm, otherSelectedFieldIds(position))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ selectedFieldList ->
                    view?.setLoadingVisible(false)

                    if (selectedFieldLists.size > position) {
                        selectedFieldLists[position] = selectedFieldList as ArrayList<FieldListItem>
                    } else {
                        for (i in 0 until position) {
                            if (selectedFieldLists.size <= i) {
                                selectedFieldLists.add(ArrayList())
                            }
                        }

                        selectedFieldLists.add(selectedFieldList as ArrayList<FieldListItem>)
                    }

                    // Redraws selectedPosition rather than position, so a rebuilt row that is not
                    // the selected one is stored but not shown by this call.
                    updateSelectedFields(false)
                }) { error ->
                    view?.setLoadingVisible(false)
                    handleError(error)
                }
    }

    private fun observeBackClick() {
        subscriptions.add(view!!.observeBackClicks()
                .compose(ioTransformer())
                .subscribe { _ -> handleBack() }
        )
    }

    private fun observeDataChanged() {
        // Redraws all usage rows whenever fieldUsages.subject emits.
        subscriptions.add(fieldUsages.subject
                .compose(ioTransformer())
                .subscribe({
                    value -> refreshUsages()
                }) { error -> handleError(error) })

        // Field-pick changes come through here to clear and reload the current row's list items.
        subscriptions.add(fieldsChangedSubject
                .compose(ioTransformer())
                .subscribe({
                    value ->
                    // Clear the current field list and reload.
                    if (selectedFieldLists.size > selectedPosition) {
                        // Empties the row's cached items in place, so while the reload is in
                        // flight a save would write nothing for this row rather than the old
                        // fields.
                        selectedFieldLists[selectedPosition].clear()
                    }

                    updateSelectedFields(true)
                }) { error ->
                    handleError(error)
                })
    }

    /**
     * The deleted row becomes selectedPosition before removal, so later clicks start from that
     * index.
     */
    private fun observeDeleteFieldsClick() {
        subscriptions.add(view!!.observeFieldDeletions()
                .compose(ioTransformer())
                .subscribe { index ->
                    selectedPosition = index
                    removeSelectionAt(selectedPosition)
                    updateSaveButton()
                })
    }

    /**
     * View picks and preselected picks share one handler, so a preselected field is stored exactly
     * like a user pick.
     */
    private fun observeFieldsSelected() {
        subscriptions.add(Observable.merge(view!!.observeFieldsSelected(), fieldsSelectedSubject).compose(ioTransformer())
                .subscribe({ fields ->

                    if (selectedFieldMaps.size > selectedPosition) {
                        selectedFieldMaps[selectedPosition] = fields
                    } else {
                        // Pads earlier rows with empty maps so the picked map lands at
                        // selectedPosition; empty maps count as rows with no fields in
                        // areUsagesConsistent.
                        for (i in 0 until selectedPosition) {
                            if (selectedFieldMaps.size <= i) {
                                selectedFieldMaps.add(HashMap<String, String>())
                            }
                        }

                        selectedFieldMaps.add(fields)
                    }

                    // Only this subject drives the reload; storing the map alone does not rebuild
                    // list items.
                    fieldsChangedSubject.onNext(null)
                }) { error -> handleError(error) })
    }

    /**
     * Clicks while no view is attached are only logged.
     */
    private fun observeSaveClick() {
        subscriptions.add(view!!.observeSaveClicks()
                .compose<Void>(ioTransformer())
                .subscribe({
                    aVoid ->
                    if (isViewAttached) {
                        // If not ready, the user sees an error instead of a save.
                        if (isReadyToSave) {
                            saveUsages()
                        } else {
                            view!!.showErrorMessage(view!!.viewContext.getString(R.string.error_please_complete_all_of_the_fields))
                        }
                    } else {
                        Timber
                                .tag(componentName)
                                .d("Save clicked - view not attached.")
                    }
                }))
    }

    /**
     * A row with a stored map reopens the selector with that map preselected; a new row opens it
     * empty. Other rows' ids are passed either way.
     */
    private fun observeSelectFieldsClick() {
        subscriptions.add(view!!.observeFieldSelections()
                .compose(ioTransformer())
                .subscribe({ index ->
                    selectedPosition = index
                    if (selectedPosition < selectedFieldMaps.size) {
                        val selectedMap = selectedFieldMaps[selectedPosition]
                        openFieldSelector(selectedMap, fieldIdsPreselected(), otherSelectedFieldIds(selectedPosition))
                    } else {
                        openFieldSelector(null, fieldIdsPreselected(), otherSelectedFieldIds(selectedPosition))
                    }
                }))
    }

    /**
     * Opens the usage picker with the row's current usage, or null for a new row, plus the uuids
     * used by other rows. The request code 223 must match the one onActivityResult checks.
     */
    private fun observeSelectUsageClick() {
        subscriptions.add(view!!.observeUsageSelections()
                .compose(ioTransformer())
                .subscribe({ index ->
                    selectedPosition = index
                    if (fieldUsages.value.size > index) {
                        val usage = fieldUsages.value[index]
                        navigator.openFieldUsages(usage, usageUuidsExcept(selectedPosition), 223)
                    } else {
                        navigator.openFieldUsages(null, usageUuidsExcept(selectedPosition), 223)
                    }
                }))
    }

    /**
     * Row index picks both the usage and selectedFieldLists[index], so this relies on
     * isReadyToSave having confirmed that all lists have the same size.
     */
    private fun saveUsageObservable(): Observable<Void> {
        return Observable.fromCallable {
            fieldUsages.value.forEachIndexed { index, fieldUsage ->
                val farmYear = farm.defaultedFarmYear

                selectedFieldLists[index].forEach { listItem ->
                    listItem.item?.let {
                        // A no-usage pick removes the year's usage from the field; any other
                        // value, null included, goes to addUsageForYear.
                        if (fieldUsage != null && fieldUsage.isNoUsage) {
                            it.removeUsageForYear(farmYear)
                        } else {
                            it.addUsageForYear(farmYear, fieldUsage)
                        }

                        // The last-modified date takes the current time; the created date is kept.
                        val now = DateTime.now().millis
                        it.lastModifiedDate = now
                        it.serverState = 1
                        it.actionState = 5
                        // The event carries the usage uuid, or null when the row has no usage or a
                        // no-usage pick, for the farm's default year and the current user's id.
                        val syncEvent = FieldEventBuilder.updateUsageForYear(
                            it,
                            session,
                            FieldEventTypeEnum.FIELD_UPDATED_USAGE,
                            "type.googleapis.com/welrozo.protobuf.events.FieldUpdatedUsageEvent",
                            AggregateTypeEnum.FIELD,
                            view!!.currentUserAccount.id.toInt(),
                            farmYear.year,
                            if (fieldUsage == null || fieldUsage.isNoUsage) {
                                null
                            } else {
                                fieldUsage.uuid
                            }
                        )

                        // Each field's built event is handed to dataManager.deletePair as soon as
                        // that field has been changed.
                        dataManager.deletePair(syncEvent)
                    }
                }

                // Called once per usage row, after that row's fields are done, so a save with
                // three rows starts event sync three times.
                navigator.startEventSync()
            }

            null
        }
    }

    /**
     * True as soon as any row map exists, even an empty one.
     */
    private fun hasSelectedFieldMaps(): Boolean {
        return !selectedFieldMaps.isEmpty()
    }

    fun updateSaveButton() {

        view?.setSaveButtonStyled(isReadyToSave)

    }

    /**
     * For example, 2 maps, 2 lists and 1 usage give false, which also keeps areUsagesConsistent
     * from reading past the end of fieldUsages.
     */
    fun allListsMatch(): Boolean {
        return (selectedFieldMaps.size == selectedFieldLists.size
                && selectedFieldMaps.size == fieldUsages.value.size)
    }

    /**
     * Every row must have both a field pick and a usage, or neither. For example, maps [{a}, {}]
     * with usages [u, null] pass, while [{a}] with [null] fails.
     */
    fun areUsagesConsistent(): Boolean {
        selectedFieldMaps.forEachIndexed { index, fieldMap ->

            if (fieldMap.isEmpty() && fieldUsages.value[index] != null) {
                return false
            } else if (!fieldMap.isEmpty() && fieldUsages.value[index] == null) {
                return false
            }
        }

        return true
    }

    /**
     * All three lists must hold at least one row.
     */
    fun canSave(): Boolean {

        return !fieldUsages.value.isEmpty()
                && !selectedFieldMaps.isEmpty()
                && !selectedFieldLists.isEmpty()

    }

    /**
     * Removes the same index from all three lists, each only if that list is long enough, then
     * drops the row from the view.
     */
    fun removeSelectionAt(selectedPosition: Int) {

        if (fieldUsages.value.size > selectedPosition) {
            fieldUsages.value.removeAt(selectedPosition)
        }

        if (selectedFieldLists.size > selectedPosition) {
            selectedFieldLists.removeAt(selectedPosition)
        }

        if (selectedFieldMaps.size > selectedPosition) {
            selectedFieldMaps.removeAt(selectedPosition)
        }

        view!!.removeInputLayout(selectedPosition)
        // Every remaining row is rebuilt, because each row's list depends on the ids chosen in the
        // other rows.
        refreshAllSelectedFields()
    }

    /**
     * observeFieldsSelected and observeDataChanged are subscribed before observeFieldsPreselected,
     * since the PublishSubjects it fires into would drop items that have no subscriber yet.
     */
    override fun start() {
        observeSaveClick()
        observeBackClick()
        observeSelectUsageClick()
        observeSelectFieldsClick()
        observeFieldsSelected()
        observeDataChanged()
        observeFieldsPreselected()
        observeOnAddAnotherClicked()
        observeDeleteFieldsClick()
        observeOnInstructionsDismissed()
    }

    /**
     * When ids arrive, the last id is looked up so its name can be shown in a created-field
     * message, unless the view says to skip it or returns null.
     */
    fun observeFieldsPreselected() {

        subscriptions.add(view!!.observePreselectedFields()
                .compose<ArrayList<String>>(ioTransformer())
                .subscribe { fields ->
                    preselectedFieldIds = fields

                    if (preselectedFieldIds.size > 0) {
                        val lastField = dataManager.getField(
                                preselectedFieldIds[preselectedFieldIds.size - 1])

                        val skipDialogFirst = view!!.shouldSkipDialog()
                        skipDialogFirst?.let {
                            if (!it && lastField != null) {
                                view!!.showFieldCreatedMessage(lastField.name)
                            }
                        }

                        // A single preselected id is fed in as a pick for the current row, mapped
                        // to itself.
                        if (preselectedFieldIds.size == 1) {
                            // We want to go ahead and select the first field
                            fieldsSelectedSubject.onNext(hashMapOf(
                                    fields[0] to fields[0]))
                        }

                        // The instructions dialog shows until observeOnInstructionsDismissed sets
                        // this flag in session.
                        if (!session.isFieldUsageInstructionsViewed) {
                            // Open up the instructions
                            view!!.showInstructionsDialog()
                        }
                    }
                })

    }

    /**
     * Only adds a new input row in the view; the row's list entries appear when a usage or fields
     * are picked for it.
     */
    fun observeOnAddAnotherClicked() {
        subscriptions.add(view!!.observeSetAnotherClicks()
                .compose(ioTransformer())
                .subscribe { view!!.addInputLayout() })
    }

    fun observeOnInstructionsDismissed() {
        subscriptions.add(view!!.observeInstructionsDismissed()
                .compose(ioTransformer())
                .subscribe { session.isFieldUsageInstructionsViewed = true })
    }

    /**
     * Only results for request code 223 with RESULT_OK are used; the returned usage is stored at
     * selectedPosition.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == 223 && resultCode == Activity.RESULT_OK) {
            val newUsage = data?.getSerializableExtra("EXTRA_FIELD_USAGE") as FieldUsageModel
            if (fieldUsages.value.size > selectedPosition) {
                fieldUsages.value[selectedPosition] = newUsage
            } else {
                // There was a position jump possible.
                for (i in 0 until selectedPosition) {
                    // The user can pick a usage on a row beyond the end of the list. For example,
                    // with size 1 and selectedPosition 3, rows 1 and 2 get null and the usage
                    // becomes row 3.
                    if (fieldUsages.value.size <= i) {
                        fieldUsages.value.add(null)
                    }
                }

                fieldUsages.value.add(newUsage)
            }

            // Assigning a fresh copy goes through the BehaviorValue setter; the in-place edits
            // above pass through no setter.
            val newUsages = ArrayList(fieldUsages.value)
            fieldUsages.value = newUsages
        }
    }


    /**
     * Loops over the usage count, not the map count; loadSelectedFieldsForPosition skips rows that
     * have no map.
     */
    fun refreshAllSelectedFields() {
        val size = fieldUsages.value.size
        for (i in 0 until size) {
            loadSelectedFieldsForPosition(i)
        }
    }

    /**
     * allListsMatch is checked before areUsagesConsistent, so the index reads in the latter stay
     * in range.
     */
    val isReadyToSave: Boolean
        get() = canSave() && allListsMatch() && areUsagesConsistent()

}
