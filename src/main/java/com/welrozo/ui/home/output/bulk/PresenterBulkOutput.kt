/*
 * Drives a two-step screen that creates several operation outputs at once, one for each field
 * usage the user picks. In selection mode the user ticks field usages and edits each entry's name
 * and unit, which are held as a Triplet of usage, name and unit in selectedItems. The first save
 * click switches to confirmation mode and shows only those entries. A second save click sends one
 * create request per entry; once all of them succeed, it saves them locally, logs analytics and
 * dismisses the screen. Closing during confirmation returns to selection and keeps the edits.
 */
package com.welrozo.ui.home.output.bulk

import app.analytics3.Analytics2
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.data.model.touples.Triplet
import app.analytics2.ErrorHandler
import app.mvp.BasePresenter
import app.navigation.Navigator
import app.prefs.FarmPreferences
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit

class PresenterBulkOutput(
        farmStore: FarmPreferences,
        dataManager: DataManager,
        navigator: Navigator,
        errors: ErrorHandler,
        analytics: Analytics2,
        authStateManager: AuthStateManager)
    : BasePresenter<PresenterBulkOutputView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {
    /**
     * The screen is in selection mode while the user picks entries, and in confirmation mode after
     * the first save click; the save and close handlers branch on this.
     */
    private val MODE_SELECTION = 1
    private val MODE_CONFIRMATION = 2
    /**
     * Entries the user has checked, in the order they were checked, with their edited name
     * (second) and unit (third).
     */
    private var selectedItems = mutableListOf<Triplet<FieldUsageModel, String, String>>()
    private var mode = MODE_SELECTION

    /**
     * Delivers view events on the Android main thread, so handlers read and change selectedItems
     * and the view from one thread.
     */
    private fun <T> mainScheduler() = Observable.Transformer<T, T> { it.observeOn(AndroidSchedulers.mainThread()) }

    override fun start() {
        observeSaveClicks()
        observeCloseClicks()
        observeUnitChanges()
        observeCheckboxChanges()
        observeUiChanges()
        bindUi()
    }

    /**
     * Saving needs at least one entry, and each entry needs a non-empty name and unit; a freshly
     * loaded item starts with an empty unit, so save stays disabled until a unit is set.
     */
    private fun canSave(): Boolean {
        if (selectedItems.isEmpty()) return false

        return !selectedItems.any { it.second.isEmpty() || it.third.isEmpty() }
    }

    /**
     * Each call builds a new output with a random UUID under the session's farm; its name and unit
     * come from one selected entry.
     */
    private fun createOutputModel(name: String, unit: String): OperationOutputModel {
        return OperationOutputModel().apply {
            uuid = UUID.randomUUID().toString()
            archived = false
            farmUuid = session.getFarmUuid()
            this.name = name
            this.unit = unit
            serverState = 1
            actionState = 5
        }
    }

    private fun dismissView() {
        view.dismiss()
    }

    /**
     * First save click: switches to confirmation and hands the view the selected entries to
     * review; nothing is sent yet.
     */
    private fun saveOutputs() {
        mode = MODE_CONFIRMATION
        view.showSaving()
        view.setSelectedItems(selectedItems)
    }

    /**
     * Second save click: disables save so the requests are not started twice, then builds one
     * createOutput request per selected entry.
     */
    private fun handleSave() {
        if (view?.isActive == true) {
            view?.setSaveEnabled(false)
            val requests = ArrayList<Observable<OperationOutputModel>>()
            selectedItems.forEach {
                val request = createOutputModel(it.second, it.third)
                requests.add(dataManager.createOutput(request.farmUuid, request))
            }

            // zip emits only after every request has emitted, so saveModels receives all created
            // models together; if any request fails, the error goes to onSaveError and no model is
            // saved locally.
            val observable = Observable.zip(requests) { saveModels(it) }

            observable
                    .compose(ioTransformer())
                    .subscribe(
                            { onSaveResult(it) },
                            { onSaveError(it) }
                    )
        } else {
            view?.showErrorMessage(errorTranslator.getMessage("error-add_output_offline"))
        }
    }

    /**
     * Zip combiner: the models arrive as Any in request order, are cast back, then stored through
     * dataManager and reported to analytics one by one; it returns Unit because only completion
     * matters.
     */
    private fun saveModels(models: Array<out Any>): Unit {
        models.forEach {
            val model = it as OperationOutputModel
            dataManager.saveOperationOutputs(model)
            val farmUuid = farm.uuid
            val outputUuid = model.uuid
            analytics.createOutput(farmUuid, outputUuid)
        }

        return Unit
    }

    private fun onSaveResult(result: Unit) {
        if (isViewAttached) {
            view?.setLoadingVisible(false)
            view?.dismiss()
        }
    }

    private fun onSaveError(e: Throwable) {
        handleError(e)
        // Re-enables save only if the selection still qualifies, so the user can retry.
        view?.setSaveEnabled(canSave())
        view?.showErrorMessage(view?.viewContext?.getString(R.string.changes_could_not_be_saved))
    }

    private fun bindUi() {
        view.setItems(loadSelectableItems())
        view.setSaveEnabled(canSave())
    }

    private fun observeCheckboxChanges() {
        subscriptions.add(view.checkboxChecked()
                .compose(mainScheduler())
                .subscribe { onCheckboxChanged(it) })
        subscriptions.add(view.checkboxUnchecked()
                .compose(mainScheduler())
                .subscribe { onCheckboxUnchecked(it) })
    }

    private fun onCheckboxChanged(it: Triplet<FieldUsageModel, String, String>) {
        it.first.isSelected = true
        selectedItems.add(it)
    }

    private fun onCheckboxUnchecked(it: Triplet<FieldUsageModel, String, String>) {
        // Removes every entry with the unchecked usage's uuid, so duplicates left by repeated
        // checks go as well.
        selectedItems.removeIf { saved -> saved.first.uuid == it.first.uuid }
    }

    private fun observeCloseClicks() {
        subscriptions.add(view.closeClicks()
                .compose(mainScheduler())
                .subscribe { onCloseClick() })
    }

    private fun onCloseClick() {
        if (mode == MODE_SELECTION) {
            dismissView()
        } else {
            resetSelection()
        }
    }

    private fun observeSaveClicks() {
        subscriptions.add(view.saveClicks()
                .compose(mainScheduler())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { onSaveClick() })
    }

    private fun onSaveClick() {
        if (mode == MODE_SELECTION) {
            saveOutputs()
        } else {
            handleSave()
        }
    }

    /**
     * Re-checks whether save can be enabled after any checkbox or unit event; start subscribes
     * this after the handlers that update selectedItems.
     */
    private fun observeUiChanges() {
        subscriptions.add(Observable.merge(listOf(
                view.checkboxChecked(), view.checkboxUnchecked(), view.unitChanged()))
                .compose(mainScheduler())
                .subscribe { onUiChanged() })
    }

    private fun onUiChanged() {
        view.setSaveEnabled(canSave())
    }

    private fun observeUnitChanges() {
        subscriptions.add(Observable.merge(view.unitChanged(), view.selectedUnitChanged())
                .compose(mainScheduler())
                .subscribe { onUnitChanged(it) })
    }

    /**
     * Copies the new name and unit onto the selected entry for the same field usage; edits to
     * unchecked items are not kept here.
     */
    private fun onUnitChanged(it: Triplet<FieldUsageModel, String, String>) {
        selectedItems.forEach { t ->
            if (t.first.equals(it.first)) {
                t.second = it.second
                t.third = it.third
            }
        }
    }

    fun loadSelectableItems(): ArrayList<Triplet<FieldUsageModel, String, String>> {
        // Blocks the calling thread until the first list of field usages is emitted.
        val fieldUsages = dataManager.observeFieldUsages(farm.uuid).toBlocking().first()
        val result = ArrayList<Triplet<FieldUsageModel, String, String>>()
        // Each usage starts with its formatted name as the output name and an empty unit.
        fieldUsages.forEach { result.add(Triplet(it, it.formattedName, "")) }

        return result
    }

    fun getSelectedItems(): MutableList<Triplet<FieldUsageModel, String, String>> {
        return selectedItems
    }

    fun getMode(): Int {
        return mode
    }

    /**
     * Returns from confirmation: reloads all items and puts each selected entry back at its
     * usage's position, so edited names and units show again; for example, loaded [A, B, C] with
     * B' selected gives toReAdd {1: B'} and items [A, B', C].
     */
    fun resetSelection() {
        mode = MODE_SELECTION
        view.showLoading()
        val items = loadSelectableItems()
        // Swap the freshly loaded entries for the ones the user had already selected
        val toReAdd = LinkedHashMap<Int, Triplet<FieldUsageModel, String, String>>()

        items.forEachIndexed { index, item ->
            selectedItems.forEach {
                if (item.first.uuid.equals(it.first.uuid)) {
                    toReAdd[index] = it
                }
            }
        }

        toReAdd.forEach {
            // Removing and then inserting at the same index keeps the list's size and order, so
            // the remaining keys still point at the right positions.
            items.removeAt(it.key)
            items.add(it.key, it.value)
        }

        view.setItems(items)
    }

    /**
     * Errors are dropped while the view is detached; otherwise the loading indicator is hidden
     * before the base handling runs.
     */
    override fun handleError(throwable: Throwable) {
        if (isViewAttached) {
            view?.setLoadingVisible(false)
            super.handleError(throwable)
        }
    }
}
