package com.welrozo.ui.home.input.pesticides

import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.navigation.Navigator
import app.prefs.FarmPreferences
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.note.operation.OperationInputModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.pesticide.Pesticide
import com.welrozo.data.model.pesticide.suggested.SuggestedPesticideWithUnit
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity
import com.welrozo.ui.bottomsheets.InputFiltersSheet
import com.welrozo.ui.home.input.utils.LoadPesticideInputsTask
import java.util.UUID

/**
 * Presenter for picking a pesticide for a job: the farm's own spray inputs, the suggested ones and
 * the pesticide database searched by name. A picked entry becomes one of the farm's inputs and its
 * rate is set next.
 */
class PresenterPesticideInputs(
    farmStore: FarmPreferences, dataManager: DataManager, navigator: Navigator, errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenterProActivity<PesticideInputsActivity>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    private var loadTask: LoadPesticideInputsTask? = null

    @Volatile
    private var latestQuery: String? = null

    override fun start() {
        super.start()
        subscriptions.add(view.searchChanges().filter { it.isNotBlank() }.compose(ioTransformer()).subscribe({ searchPesticides(it) }, { handleError(it) }))
        subscriptions.add(view.entryClicks().subscribe { onEntryPicked(it) })
        loadCurrentInputs()
        loadSuggested()
    }

    override fun onFarmsUpdated() {
        loadCurrentInputs()
    }

    private fun loadCurrentInputs() {
        loadTask?.cancel()
        loadTask = LoadPesticideInputsTask(view.viewContext, dataManager, farm, InputFiltersSheet.FilterType.SPRAY) { inputs, _ ->
            if (isViewAttached) view.showCurrentInputs(inputs)
        }
        loadTask!!.start()
    }

    private fun loadSuggested() {
        subscriptions.add(dataManager.getSuggestedPesticides()
            .compose(ioToMainTransformer())
            .subscribe({ list -> view.showSuggested(list.map { SuggestedPesticideWithUnit(it, "l/ha") }) }, { handleError(it) }))
    }

    private fun searchPesticides(query: String) {
        latestQuery = query
        subscriptions.add(dataManager.searchPesticides(farm.country, query, farm.uuid)
            .compose(ioToMainTransformer())
            .subscribe({ if (query == latestQuery) view.showPesticides(it) }, { handleError(it) }))
    }

    /**
     * The farm's own inputs go straight to their rate (a locked one to the locked-input screen, as
     * on the inputs list); a suggested entry is saved as a new spray input of the farm first; a
     * database entry goes to its rate as a new spray input, saved there with the unit set there.
     */
    private fun onEntryPicked(entry: Any) {
        when (entry) {
            is OperationInputModel -> if (entry.isLocked) navigator.openProInputLocked() else openRate(entry)
            is SuggestedPesticideWithUnit -> saveInput(OperationInputModel.build(entry.suggestedPesticide, farm.uuid, accountPreferences.userId))
            is Pesticide -> subscriptions.add(dataManager.getPesticideInfo(farm.uuid, entry.code)
                .compose(ioToMainTransformer())
                .subscribe({ product ->
                    val input = OperationInputModel(entry.name)
                    input.uuid = UUID.randomUUID().toString()
                    input.farmUuid = farm.uuid
                    input.createdDate = System.currentTimeMillis()
                    input.createdByUserId = accountPreferences.userId
                    // the product's record (dose units, registration) goes with the input to its rate
                    input.pesticideDB = product
                    input.inputType = InputFiltersSheet.FilterType.SPRAY.name
                    openRate(input)
                }, { handleError(it) }))
        }
    }

    private fun saveInput(input: OperationInputModel) {
        input.inputType = InputFiltersSheet.FilterType.SPRAY.name
        view.setLoadingVisible(true)
        subscriptions.add(dataManager.createInput(farm.uuid, input)
            .compose(ioToMainTransformer())
            .subscribe({
                view.setLoadingVisible(false)
                dataManager.saveOperationInput(it)
                openRate(it)
            }, {
                view.setLoadingVisible(false)
                handleError(it)
            }))
    }

    private fun openRate(input: OperationInputModel) {
        navigator.openInputRate(OperationRecordingModel.build(view.getOperation(), input))
    }
}
