/*
 * Loads a field by the uuid the view supplies, shows its current ID, and writes a new ID when save
 * is clicked. start wires three steps in order: loadField sets the field that saveField later
 * changes, then the click and text streams are subscribed and kept in subscriptions. The save
 * button is styled only while the text is non-empty, and an empty ID on save shows an error
 * instead of saving.
 */
package com.welrozo.ui.home.field.id

import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.field.FieldModel
import app.analytics2.ErrorHandler
import app.prefs.FarmPreferences
import app.navigation.Navigator
import app.feature.events.FieldEventBuilder
import app.mvp.BasePresenter
import app.analytics3.Analytics2

class PresenterFieldID(farmStore: FarmPreferences, dataManager: DataManager, navigator: Navigator, errors: ErrorHandler, analytics: Analytics2, authStateManager: AuthStateManager,

) : BasePresenter<FieldIDView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * Set by loadField and asserted non-null in saveField.
     */
    private var field: FieldModel? = null

    override fun start() {
        loadField()
        observeSaveClick()
        observeFieldNameInput()
    }

    private fun loadField() {
        val fieldUuid = view?.getFieldUuid()
        if (fieldUuid == null) {
            view?.finishWithSync()
            return
        }
        field = dataManager.getField(fieldUuid)
        // A uuid with no stored field throws here, so start stops before any subscription is made.
        if (field == null) throw IllegalStateException("Could not find field.")
        field?.fieldId?.let {
            // A blank stored ID leaves the label as the layout has it.
            if (it.isNotBlank()) {
                view.setFieldName(it)
            }
        }
    }

    private fun observeSaveClick() {
        subscriptions.add(view.observeSaveClicks().compose(ioTransformer()).subscribe {
            saveField()
        })
    }

    private fun saveField() {
        val input = view.getFieldName()
        if (input.isEmpty()) {
            view.showErrorMessage(R.string.error_enter_valid_field_id)
            return
        }
        // The loaded model is changed in place, and the pair built from it goes to
        // dataManager.deletePair. Analytics and event sync then run before the screen closes.
        field!!.fieldId = input
        val pair = FieldEventBuilder.updateFieldIdEvent(field, session, accountPreferences.userId.toInt())
        dataManager.deletePair(pair)
        analytics.fieldUpdated(farm.uuid, field?.uuid)
        navigator.startEventSync()
        view.finishWithSync()
    }

    private fun observeFieldNameInput() {
        subscriptions.add(view.observeFieldName().compose(ioTransformer()).subscribe {
            try {
                // Only empty text unstyles the button, so whitespace-only text still styles it,
                // matching the isEmpty check in saveField.
                if (it.toString().isEmpty()) {
                    view.setFarButtonUnstyled()
                } else {
                    view.setFarButtonStyled()
                }
            } catch (e: Exception) {
                view.setFarButtonUnstyled()
            }
        })
    }

}
