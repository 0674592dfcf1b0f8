/*
 * Drives the create-output form. On start it subscribes to save clicks, form edits and close
 * requests, then fills the view from any output being edited and loads field-usage names as
 * autocomplete suggestions. Edits after the first emission mark the form dirty and recompute
 * whether save is enabled, and that dirty flag decides whether closing asks to discard. Saving
 * builds or updates the model, sends it through the data manager, logs an analytics event, stores
 * the result and hands it back to the view, with every subscription added to the base presenter's
 * subscriptions.
 */
package com.welrozo.ui.home.output.create

import android.text.TextUtils
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.note.operation.OperationOutputModel
import java.util.UUID
import java.util.concurrent.TimeUnit
import app.mvp.BasePresenter
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.analytics2.ErrorHandler
import rx.Observable
import app.analytics3.Analytics2

class PresenterCreateOutput(farmStore: FarmPreferences, dataManager: DataManager, navigator: Navigator, errors: ErrorHandler,
                            analytics: Analytics2, authStateManager: AuthStateManager) : BasePresenter<CreateOutputView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {
  /**
   * Set after the first merged emission so that emission is not treated as an edit.
   */
  private var uiChangesSeen = false
  /**
   * Read by handleCloseRequest; once set it stays true for the life of the presenter.
   */
  private var hasChanges = false
  override fun start() {
    observeSaveClick()
    observeUIChanges()
    observeOnCloseScreenClick()
    populateView()
  }

  override fun handleError(throwable: Throwable) {
    view?.setLoadingVisible(false)
    super.handleError(throwable)
  }

  private fun populateView() {
    if (view?.initialOutput != null) {
      view?.showOutput(view.initialOutput!!)
      view?.setSaveEnabled(isFormValid)
    }
    val fieldUsages = dataManager.observeFieldUsages(farm.uuid)
        .toBlocking()
        .first()
    view?.setFieldUsageSuggestions(fieldUsages.map { it.formattedName })
  }

  private fun observeOnCloseScreenClick() {
    val s = view.closeRequests()
        .compose(ioTransformer())
        .subscribe({ aVoid: Void? -> handleCloseRequest() })
    subscriptions.add(s)
  }

  private fun handleCloseRequest() {
    if (hasChanges) {
      view.promptToDiscard(R.string.message_prompt_create_operation_output_close)
    } else {
      view.closeScreen()
    }
  }

  private fun observeSaveClick() {
    val s = view.saveClicks()
        .compose(ioTransformer())
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe({ aVoid: Void? -> handleSave() })
    subscriptions.add(s)
  }

  private fun handleSave() {
    // Checked first because buildOutputModel reads selectedUnit, which asserts a valid spinner
    // position.
    if (!view.isUnitSelected) {
      view.showErrorMessage("Please select an output unit")
      return
    }
    val note = buildOutputModel()
    val v = view
    if (v == null || !v.isActive) {
      view?.showErrorMessage(errorTranslator.getMessage("error-add_output_offline"))
      return
    }
    view.setLoadingVisible(true)
    val s = dataManager.createOutput(note.farmUuid, note)
        .compose(ioToMainTransformer())
        .subscribe({
          // Edit versus create is again decided by whether the screen was opened with an output.
          if (view?.initialOutput != null) {
            analytics.editOutput(farm.uuid, it.getUuid())
          } else {
            analytics.createOutput(farm.uuid, it.getUuid())
          }
          view?.setLoadingVisible(false)
          dataManager.saveOperationOutputs(it)
          view?.returnResult(it)
        }
        ) { throwable: Throwable ->
          handleError(throwable)
          view?.showErrorMessage(view?.viewContext?.getString(R.string.changes_could_not_be_saved))
        }
    subscriptions.add(s)
  }

  private fun buildOutputModel(): OperationOutputModel {
    // In edit mode the model from the intent is changed in place, keeping its uuid, archived flag
    // and farm uuid; only a new model gets a random uuid and the session's farm.
    var output = view.initialOutput
    if (output == null) {
      output = OperationOutputModel()
      output.setUuid(UUID.randomUUID().toString())
      output.setArchived(false)
      output.setFarmUuid(session.getFarmUuid())
    }
    output.setName(view.outputNameText)
    output.setUnit(view.selectedUnit)
    output.setServerState(1)
    output.setActionState(5)
    return output
  }

  private fun observeUIChanges() {
    val s = Observable.merge(view.outputNameChanges(), view.unitSelectedChanges())
        .compose(ioTransformer<CharSequence>())
        .subscribe({ noteChange: CharSequence? ->
          // The first emission is the initial state, not a user change.
          if (uiChangesSeen) {
            view?.setSaveEnabled(isFormValid)
            hasChanges = true
          }
          uiChangesSeen = true
        })
    subscriptions.add(s)
  }

  private val isFormValid: Boolean
    private get() {
      // Valid only when the name is non-empty and the spinner is past position 0.
      return !TextUtils.isEmpty(view.outputNameText) && view.isUnitSelected
    }
}
