/*
 * Runs the create/edit input screen. start subscribes to each view stream, and every subscription
 * ends when detachView fires the detached subject. Type, unit and name changes re-check whether
 * saving is allowed, and type changes also swap the field sets and record the type that decides
 * whether nutrients are built. A throttled save click builds a model from the view's values, sends
 * it through the data manager and reports analytics. The changed flag decides whether closing
 * prompts first.
 */
package com.welrozo.ui.home.input.create

import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.note.operation.OperationInputModel
import com.welrozo.data.model.note.operation.input.MicronutrientModel
import com.welrozo.data.model.note.operation.input.NutrientModel
import app.analytics2.ErrorHandler
import app.mvp.BasePresenter
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.analytics3.Analytics2
import rx.Observable
import rx.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit

class PresenterCreateInput(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenter<CreateInputView>(
    farmStore,
    dataManager,
    navigator,
    errors,
    analytics,
    authStateManager
) {

    /**
     * Set only by a name change after the first emission; handleClose prompts instead of closing
     * while it is true.
     */
    private var changed = false
    private var nameTouched = false
    /**
     * Starts as Fertilizer and follows the last emitted type; buildModel reads this, not the
     * view's inputType, to decide whether nutrients are built.
     */
    private var inputType = "Fertilizer"
    /**
     * Emits on each detach; detachTrigger's takeUntil completes every stream composed with it,
     * including a pending save request.
     */
    private val detached = PublishSubject.create<Unit>()

    override fun detachView() {
        detached.onNext(Unit)
        super.detachView()
    }

    /** Ends a view stream when the view detaches; the screen's save call ends with it too (destroyTrigger). */
    private fun <T> detachTrigger() = Observable.Transformer<T, T> { it.takeUntil(detached) }
    private fun <T> destroyTrigger() = detachTrigger<T>()

    /**
     * Each subscription below dereferences view with !!, so start must run while a view is
     * attached; restoring an existing input comes after all streams are subscribed.
     */
    override fun start() {
        observeMicronutrientsToggle()

        // User input
        observeSaveClicks()
        observeNameChanged()
        observeTypeChanged()
        observeUnitSelected()
        observeCloseClicks()

        // UI
        restoreExistingInput()
    }

    override fun handleError(throwable: Throwable) {
        // Hides the loading indicator that handleSave shows before the base class handles the
        // error.
        view?.setLoadingVisible(false)
        super.handleError(throwable)
    }

    fun observeMicronutrientsToggle() {
        subscriptions.add(
            view!!.showHideMicronutrientsClicks
                .compose<Void>(detachTrigger())
                .subscribe { view!!.toggleMicronutrients() }
        )
    }

    private fun observeCloseClicks() {
        subscriptions.add(
            view!!.closeClicks
                .compose<Void>(detachTrigger())
                .subscribe { handleClose() }
        )
    }

    fun observeUnitSelected() {
        subscriptions.add(
            view!!.unitSelections
                .compose<String>(detachTrigger())
                .subscribe {
                    // isFormBlank is true only when name, unit and type are all non-empty, so
                    // saving is enabled just then; this is re-checked on every selection.
                    view?.setSaveEnabled(isFormBlank())
                }
        )
    }

    fun observeTypeChanged() {
        subscriptions.add(
            view!!.typeChanges
                .compose<String>(detachTrigger())
                .subscribe { type ->
                    view?.setSaveEnabled(isFormBlank())
                    // Case-insensitive, so FERTILIZER or fertilizer also shows the fertilizer
                    // fields.
                    if (type.equals("Fertilizer", ignoreCase = true)) {
                        view!!.showFertilizerFields()
                    } else {
                        view!!.showNonFertilizerFields()
                    }
                    // Stored after the fields are switched; any type other than Fertilizer makes
                    // buildModel skip nutrients.
                    inputType = type
                }
        )
    }

    private fun observeNameChanged() {
        subscriptions.add(
            view!!.nameChanges
                .compose<CharSequence>(detachTrigger())
                .subscribe {
                    // Ignore the first emission; only later name changes mark the form as changed
                    if (nameTouched) {
                        view?.setSaveEnabled(isFormBlank())
                        changed = true
                    }
                    nameTouched = true
                }
        )
    }

    private fun observeSaveClicks() {
        subscriptions.add(
            view!!.saveClicks
                .compose<Void>(detachTrigger())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { handleSave() }
        )
    }

    private fun handleSave() {
        val model = buildModel()

        // Only an active view starts the request; otherwise the translated error for that key is
        // shown and nothing is sent.
        if (view?.isActive() == true) {
            view!!.setLoadingVisible(true)

            subscriptions.add(
                dataManager
                    .createInput(model.farmUuid, model)
                    .compose(destroyTrigger())
                    .subscribe(
                        { model ->
                            if (view?.existingInput != null) {
                                analytics.inputEdited(farm.uuid, model.uuid)
                            } else if (model.isFromPesticideDB) {
                                analytics.inputCreatedEvent(farm.uuid, model.uuid)
                            } else {
                                analytics.inputCreated(farm.uuid, model.uuid)
                            }
                            view?.setLoadingVisible(false)
                            // Passes the emitted model, which shadows the built one, to
                            // saveOperationInputs before the view is told the save finished.
                            dataManager.saveOperationInputs(model)
                            view?.onInputSaved(model)
                        },
                        { throwable -> onSaveError(throwable) }
                    )
            )
        } else {
            view?.showErrorMessage(errorTranslator.getMessage("error-add_input_offline"))
        }
    }

    private fun onSaveError(throwable: Throwable) {
        // handleError hides the loading indicator first; the generic could-not-be-saved string is
        // shown after it.
        handleError(throwable)
        view?.showErrorMessage(view?.viewContext?.getString(R.string.changes_could_not_be_saved))
    }

    private fun handleClose() {
        // Only name edits after the first emission set changed; type, unit or nutrient edits alone
        // close without the prompt.
        if (changed) {
            view?.showMessage(R.string.message_prompt_create_operation_input_close)
        } else {
            view?.close()
        }
    }

    private fun restoreExistingInput() {
        // Does nothing for a new input; when editing, fills the form and then sets the save state
        // from the filled fields.
        view?.existingInput?.let {
            view?.showInput(it)
            view?.setSaveEnabled(isFormBlank())
        }
    }

    private fun buildModel(): OperationInputModel {
        // An existing input keeps its uuid, archived flag and farm; only a new one gets a random
        // UUID and the session's farm.
        var inputModel = view!!.existingInput
        if (inputModel == null) {
            inputModel = OperationInputModel()
            inputModel.uuid = UUID.randomUUID().toString()
            inputModel.archived = false
            inputModel.farmUuid = session.farmUuid
        }

        inputModel.name = view!!.inputNameText
        inputModel.inputType = view!!.inputType
        inputModel.inputUnit = view!!.inputUnit

        // Example: a type stored as fertilizer matches and both nutrient sets are rebuilt from the
        // view; for any other type the model's nutrient fields are not assigned here.
        if (inputType.equals("Fertilizer", ignoreCase = true)) {
            inputModel.nutrients = buildNutrients(inputModel.uuid)
            inputModel.micronutrients = buildMicronutrients(inputModel.uuid)
        }

        // Both states are set on every save, whether the model is new or edited.
        inputModel.serverState = 1
        inputModel.actionState = 5

        return inputModel
    }

    private fun buildNutrients(inputUuid: String): NutrientModel {
        val nutrients = NutrientModel()

        nutrients.inputUUID = inputUuid
        // A value of exactly 0.0 is stored as null, so a zeroed field saves as absent; nitrogen
        // 0.0 becomes null, 12.5 stays 12.5.
        nutrients.nitrogen = if (view!!.nitrogen == 0.0) null else view!!.nitrogen
        nutrients.phosphorus = if (view!!.phosphorus == 0.0) null else view!!.phosphorus
        nutrients.potassium = if (view!!.potassium == 0.0) null else view!!.potassium
        nutrients.magnesium = if (view!!.magnesium == 0.0) null else view!!.magnesium
        nutrients.sulphur = if (view!!.sulphur == 0.0) null else view!!.sulphur
        nutrients.sodium = if (view!!.sodium == 0.0) null else view!!.sodium

        return nutrients
    }

    private fun buildMicronutrients(inputUuid: String): MicronutrientModel {
        val micronutrients = MicronutrientModel()

        micronutrients.inputUUID = inputUuid
        // Same zero-to-null rule as buildNutrients, applied to the eight micronutrients under the
        // same input uuid.
        micronutrients.boron = if (view!!.boron == 0.0) null else view!!.boron
        micronutrients.calcium = if (view!!.calcium == 0.0) null else view!!.calcium
        micronutrients.copper = if (view!!.copper == 0.0) null else view!!.copper
        micronutrients.iron = if (view!!.iron == 0.0) null else view!!.iron
        micronutrients.manganese = if (view!!.manganese == 0.0) null else view!!.manganese
        micronutrients.molybdenum = if (view!!.molybdenum == 0.0) null else view!!.molybdenum
        micronutrients.selenium = if (view!!.selenium == 0.0) null else view!!.selenium
        micronutrients.zinc = if (view!!.zinc == 0.0) null else view!!.zinc

        return micronutrients
    }

    /**
     * Returns true only when name, unit and type are all non-empty; a filled name and type with an
     * empty unit gives false, which disables saving.
     */
    private fun isFormBlank(): Boolean {
        return !view!!.inputNameText.isNullOrEmpty()
                && !view!!.inputUnit.isNullOrEmpty()
                && !view!!.inputType.isNullOrEmpty()
    }

}
