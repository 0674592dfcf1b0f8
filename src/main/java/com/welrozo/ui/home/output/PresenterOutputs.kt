/*
 * Runs the outputs screen. On start it subscribes to each of the view's event streams, adding each
 * subscription to the shared subscriptions, and then loads the farm's outputs from local storage.
 * Every reload cancels the previous LoadOutputsTask before starting a new one, so only the latest
 * load reaches the view. Archive toggling flips the flag first, sends the output through
 * dataManager.createOutput, stores the result locally and reloads, and it reverts the flag if the
 * call fails.
 */
package com.welrozo.ui.home.output

import app.analytics3.Analytics2
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity
import com.welrozo.ui.home.output.utils.LoadOutputsTask
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import app.prefs.FarmPreferences

class PresenterOutputs(farmStore: FarmPreferences, dataManager: DataManager, navigator: Navigator, errors: ErrorHandler, analytics: Analytics2, authStateManager: AuthStateManager) :
        BasePresenterProActivity<OutputView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {
    /**
     * The load in flight, kept so the next reload can cancel it.
     */
    private var loadTask: LoadOutputsTask? = null
    /**
     * True only until the first load has started; it is passed to the task as its first-load flag.
     */
    private var firstLoad = true

    /**
     * The event subscriptions are set up before the first load.
     */
    override fun start() {
        super.start()
        observeCreateClick()
        observeEditClick()
        observeToggleArchiveClick()
        observeOutputClick()
        observeUpgradeClick()
        observeOutputAdded()
        loadLocalOutputs()
    }

    private fun observeCreateClick() {
        subscriptions.add(view.observeCreateRequests()
                .compose(ioTransformer())
                .subscribe { navigator.editOutput(null) })
    }

    private fun observeEditClick() {
        subscriptions.add(
                view.observeOutputChanged()
                        .compose(ioTransformer())
                        .subscribe { confirmEdit(it) })
    }

    /**
     * Each value the dialog emits opens the editor for this output; the emitted Int itself is not
     * inspected.
     */
    private fun confirmEdit(operationOutputModel: OperationOutputModel) {
        subscriptions.add(view.showConfirmDialog(R.string.create_output_title_edit, R.string.create_note_cancel, R.string.outputs_edit_prompt)
                .compose(ioTransformer())
                .subscribe { navigator.editOutput(operationOutputModel) })
    }

    private fun observeOutputAdded() {
        subscriptions.add(view.observeOutputAdded()
                .compose(ioTransformer())
                .subscribe {
                    // Reloads so the new output appears. In pick mode it is also treated as
                    // tapped, which through showOutput returns it to the caller right away.
                    loadLocalOutputs()

                    if (!view.isOutputSelected)
                        handleOutputClick(it)
                })
    }

    private fun observeOutputClick() {
        subscriptions.add(view.observeOutputUnitChanged()
                .compose(ioTransformer()).subscribe { handleOutputClick(it) })
    }

    private fun observeToggleArchiveClick() {
        subscriptions.add(view.observeOutputRemoved()
                .compose(ioTransformer())
                .subscribe { toggleArchive(it) })
    }

    /**
     * In manage mode the tap opens the edit/archive sheet; in pick mode the output becomes the
     * screen's result.
     */
    private fun handleOutputClick(it: OperationOutputModel) {
        if (view?.isOutputSelected == true) {
            view?.updateOutput(it)
        } else {
            view?.showOutput(it)
        }
    }

    private fun observeUpgradeClick() {
        subscriptions.add(view.observeBackRequests()
                .compose(ioTransformer())
                .subscribe { navigator.handleFarmUpgrade(farm, dataManager) })
    }

    private fun showOutputsList(outputs: List<Any>, count: Int) {
        view?.showOutputs(outputs, count, farm.proYieldRecordingAvailable())
    }

    /**
     * Works only while the view reports itself active, otherwise it shows the offline message. The
     * flag changes before the call (false becomes true) and goes back to false on error, so the
     * local object matches what was last saved.
     */
    private fun toggleArchive(it: OperationOutputModel) {
        if (view?.isActive == true) {
            it.archived = !it.archived

            view?.setBusy(true, null)
            subscriptions.add(dataManager.createOutput(it.farmUuid, it)
                    .compose(ioTransformer())
                    .subscribe({ result ->
                        view?.setBusy(false, null)
                        // The server result is stored before the reload so that the reload reads
                        // the new archive state.
                        dataManager.saveOperationOutputs(result)
                        loadLocalOutputs()
                    }, { e ->
                        it.archived = !it.archived
                        view?.setBusy(false, null)
                        handleError(e)

                        view?.showErrorMessage(view?.viewContext?.getString(R.string.changes_could_not_be_saved))
                    }))
        } else {
            view?.showErrorMessage(errorTranslator.getMessage("error-add_output_offline"))
        }
    }

    /**
     * Does nothing while no view is attached. The callback checks attachment again because the
     * view can detach while the task runs.
     */
    private fun loadLocalOutputs() {
        if (isViewAttached()) {
            view.setLoadingVisible(true)

            loadTask?.cancel()

            loadTask = LoadOutputsTask(view.viewContext, dataManager, farm, view.isOutputSelected, firstLoad, { data, result ->
                if (isViewAttached()) {
                    showOutputsList(data, result)
                    view?.setLoadingVisible(false)
                }
            })

            loadTask?.start()
            firstLoad = false
        }
    }

    /**
     * Farm changes can alter both the list and pro access, so the outputs are reloaded.
     */
    override fun onFarmsUpdated() {
        loadLocalOutputs()
    }
}
