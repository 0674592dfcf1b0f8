/*
 * Drives the inputs list by subscribing to every view stream in start(), keeping each subscription
 * in subscriptions. All list refreshes go through loadLocalInputs, which holds a single
 * LoadInputsTask and shares the filterType, totalCount and firstLoad state across handlers.
 * Tapping an input leads to one of three outcomes: it is picked in select mode, a locked input
 * opens the pro-locked screen, or the rate screen opens. Archiving flips the flag before saving
 * remotely, saves the result locally and reloads. If the save fails, the flag is flipped back.
 */
package com.welrozo.ui.home.input

import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.navigation.Navigator
import app.prefs.FarmPreferences
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.note.operation.OperationInputModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity
import com.welrozo.ui.bottomsheets.InputFiltersSheet
import com.welrozo.ui.home.input.utils.LoadInputsTask

/**
 * Presenter for the list of inputs.
 */
class PresenterInputs(
    farmStore: FarmPreferences, dataManager: DataManager, navigator: Navigator, errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenterProActivity<InputsView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * This value is passed to the task only until the first load starts, then cleared.
     */
    private var firstLoad = true
    /**
     * Updated only by loads with setTotal true: start, farms updated and input added. Filter and
     * archive reloads keep the earlier total.
     */
    private var totalCount: Int = 0
    private var filterType = InputFiltersSheet.FilterType.ALL
    /**
     * Only one task is kept; loadLocalInputs cancels the previous one before replacing it.
     */
    private var loadTask: LoadInputsTask? = null

    private fun observeCreateClick() {
        subscriptions.add(view.createClicks().compose(ioTransformer()).subscribe {
            navigator.editInput(null)
        })
    }

    private fun observePesticideClick() {
        subscriptions.add(view.pesticideClicks().compose(ioTransformer()).subscribe {
            navigator.openPesticideInputs(view.getOperation())
        })
    }

    private fun observeEditClick() {
        subscriptions.add(view.editClicks().compose(ioTransformer()).subscribe {
            observeEditConfirm(it)
        })
    }

    private fun observeProUpgradeClick() {
        subscriptions.add(view.proUpgradeClicks().compose(ioTransformer()).subscribe {
            analytics.inputErrorLimitUpgradeClicked(farm.uuid)
            navigator.handleFarmUpgrade(farm, dataManager)
        })
        subscriptions.add(view.proInfoClicks().compose(ioTransformer()).subscribe {
            analytics.inputWarningLimitUpgradeClicked(farm.uuid)
            navigator.handleFarmUpgrade(farm, dataManager)
        })
    }

    private fun observeToggleArchiveClick() {
        subscriptions.add(view.archiveClicks().compose(ioTransformer()).subscribe {
            handleToggleArchive(it)
        })
    }

    /**
     * Inputs with isFromPesticideDB get a warning and no editor. Other inputs open the editor only
     * after the prompt emits.
     */
    private fun observeEditConfirm(input: OperationInputModel) {
        if (input.isFromPesticideDB)
            view.showPesticideWarning()
        else {
            subscriptions.add(view.showEditPrompt(R.string.create_input_title_edit, R.string.create_note_cancel,
            R.string.inputs_edit_prompt)
                    .compose(ioTransformer()).subscribe {
                navigator.editInput(input)
            })
        }
    }

    private fun observeInputClick() {
        subscriptions.add(view.inputClicks().compose(ioTransformer()).subscribe {
            handleInputSelected(it)
        })
    }

    private fun observeInputAdded() {
        subscriptions.add(view.inputAdds().compose(ioTransformer()).subscribe {
            // A new input changes the total, so setTotal is true. In select mode the added input
            // is not handed to handleInputSelected.
            loadLocalInputs(filterType, true)
            if (!view.isSelectMode)
                handleInputSelected(it)
        })
    }

    private fun observeFilterApplied() {
        subscriptions.add(view.filterChanges().compose(ioTransformer()).subscribe {
            filterType = it
            loadLocalInputs(filterType, false)
        })
    }

    private fun observeFilterClicked() {
        subscriptions.add(view.filterClicks().compose(ioTransformer()).subscribe {
            view.showFilterSheet(filterType)
        })
    }

    /**
     * Example: outside select mode, a locked item opens openProInputLocked, while an unlocked item
     * goes to recordInput.
     */
    private fun handleInputSelected(item: OperationInputModel) {
        if (view?.isSelectMode == true)
            view?.selectInput(item)
        else {
            if (item.isLocked)
                navigator.openProInputLocked()
            else
                recordInput(item)
        }
    }

    /**
     * Both branches build the same OperationRecordingModel from the view's operation and the item;
     * isRecordingMode only picks which navigator screen receives it.
     */
    fun recordInput(item: OperationInputModel) {
        if (view.isRecordingMode)
            navigator.openInputRate(OperationRecordingModel.build(view?.getOperation()!!, item))
        else
            navigator.openInputRateEdit(OperationRecordingModel.build(view?.getOperation()!!, item))
    }

    /**
     * Shows list of inputs found in DB for specified farm.
     *
     * @param inputs List of inputs.
     */
    private fun showInputs(inputs: List<Any>) {
        // In select mode the empty state follows totalCount, not the filtered list. For example, a
        // filter that returns 0 items while totalCount is 5 keeps the empty state hidden.
        if (!view.isSelectMode)
            view?.setEmptyState(inputs.isEmpty())
        else
            view?.setEmptyState(totalCount <= 0)
        view?.showInputs(inputs, totalCount, farm.proMaxInputs(), farm.proInputsThreshold())
    }

    private fun loadLocalInputs(filter: InputFiltersSheet.FilterType, setTotal: Boolean) {
        if (isViewAttached) {
            view.setLoadingVisible(true)
            loadTask?.cancel()
            loadTask = LoadInputsTask(view.viewContext, dataManager, farm, view.isSelectMode, firstLoad, filter) { data, total ->
                if (setTotal)
                    totalCount = total
                // The view is checked again because it may detach while the task runs.
                if (isViewAttached) {
                    showInputs(data)
                    view?.setLoadingVisible(false)
                }
            }
            loadTask!!.start()
            firstLoad = false
        }
    }

    override fun onFarmsUpdated() {
        loadLocalInputs(filterType, true)
    }

    /**
     * The flag is toggled on the shared model before the request so it is sent with the new value.
     * The error branch toggles it back so the model matches what was stored. When isActive() is
     * not true, nothing is sent and a translated error message is shown.
     */
    private fun handleToggleArchive(model: OperationInputModel) {
        if (view?.isActive() == true) {
            model.archived = !model.archived
            view?.setBusy(true, null)
            subscriptions.add(dataManager.createInput(model.farmUuid, model)
                    .compose(ioToMainTransformer())
                    .subscribe({
                        view?.setBusy(false, null)
                        dataManager.saveOperationInput(it)
                        // Reloads with the current filter, keeping totalCount.
                        loadLocalInputs(filterType, false)
                    }, {
                        model.archived = !model.archived
                        view?.setBusy(false, null)
                        handleError(it)
                        view?.showErrorMessage(view?.viewContext?.getString(R.string.changes_could_not_be_saved))
                    }))
        } else {
            view?.showErrorMessage(errorTranslator.getMessage("error-add_input_offline"))
        }
    }

    override fun start() {
        super.start()
        // Subscribe to changes
        observeCreateClick()
        observePesticideClick()
        observeEditClick()
        observeToggleArchiveClick()
        observeInputClick()
        observeProUpgradeClick()
        observeInputAdded()
        observeFilterApplied()
        observeFilterClicked()
        // The initial load runs after all streams are subscribed and sets the total.
        loadLocalInputs(filterType, true)
    }
}
