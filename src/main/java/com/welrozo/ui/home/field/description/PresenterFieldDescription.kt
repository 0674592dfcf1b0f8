/*
 * Drives the field-description edit screen. start loads the field named by the view's UUID and
 * pre-fills the text box with any non-blank description. It then subscribes to text changes to
 * toggle the save button, and to save clicks to store the text. Saving writes the description onto
 * the loaded FieldModel, passes an update event to the data manager, logs analytics, starts event
 * sync and closes the view. fieldModel is shared between loading and saving, so saving relies on
 * start having loaded it first.
 */
package com.welrozo.ui.home.field.description

import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.field.FieldModel
import app.analytics2.ErrorHandler
import app.feature.events.FieldEventBuilder
import app.mvp.BasePresenter
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.analytics3.Analytics2

class PresenterFieldDescription(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenter<FieldDescriptionView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * Set by loadField and asserted non-null by saveDescription.
     */
    private var fieldModel: FieldModel? = null

    private fun saveDescription() {
        val description = view.description

        fieldModel!!.let {
            it.description = description
            dataManager.deletePair(
                FieldEventBuilder.updateDescriptionEvent(fieldModel, session, accountPreferences.userId.toInt()))

            farm.let {
                analytics.fieldUpdated(it.uuid, fieldModel?.uuid)
            }

            navigator.startEventSync()

            view.back()
        }


    }

    private fun observeSaveClicks() {
        subscriptions.add(
            view.saveClicks()
                .compose(ioTransformer())
                .subscribe {
                    saveDescription()
                }
        )
    }

    private fun observeUiState() {
        subscriptions.add(
            view.observeNameChanges()
                .compose(ioTransformer())
                .subscribe {
                    try {
                        // Any non-empty text enables saving, even text of spaces only: "a" or " "
                        // enables it and "" disables it. An exception also disables it.
                        val value = it.toString().length != 0
                        if (value) {
                            view.enableSaveButton()
                        } else {
                            view.disableSaveButton()
                        }
                    } catch (e: Exception) {
                        view.disableSaveButton()
                    }
                }
        )
    }

    private fun loadField() {
        val fieldUuid = view?.fieldUuid
        if (fieldUuid == null) {
            view?.back()
        }
        fieldModel = dataManager.getField(fieldUuid)
        // Throws IllegalStateException when the data manager returns no field for the UUID. A null
        // or blank stored description leaves the text box as it was laid out.
        fieldModel?.also {
            it.description?.let { desc ->
                if (!desc.isBlank()) {
                    view.setFieldName(desc)
                }
            }
        } ?: throw IllegalStateException("Could not find field.")
    }

    /**
     * Order matters here: fieldModel has to be loaded before save clicks can reach
     * saveDescription.
     */
    override fun start() {
        loadField()
        observeSaveClicks()
        observeUiState()
    }

}
