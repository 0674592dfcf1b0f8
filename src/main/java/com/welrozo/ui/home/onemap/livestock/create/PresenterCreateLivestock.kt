/*
 * Drives the create/edit livestock screen. onFarmLoaded either loads the herd whose uuid the view
 * supplies or builds a new HerdModel. start wires the view's streams and, when editing with the
 * herd loaded, fills the form. Field edits re-check isInputValid to toggle the save button and
 * flag unsaved changes, which close clicks consult. A throttled save click copies the form into
 * the herd, and only valid input is saved, synced, reported and followed by closing.
 */
package com.welrozo.ui.home.onemap.livestock.create

import android.text.TextUtils
import android.widget.Toast
import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.ui.base2.BasePresenterImpl
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.services.sync.SyncIntents
import com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import rx.Observable

class PresenterCreateLivestock(farmStore: FarmPreferences, dataManager: DataManager, navigator: Navigator, errors: ErrorHandler, analytics: Analytics2, authStateManager: AuthStateManager) : BasePresenterImpl<CreateLivestockView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * Set only in onFarmLoaded; it is null before that, or when the requested uuid is not found.
     */
    private var herd: HerdModel? = null

    /**
     * Set true by type edits and by name or size edits after the first two; never reset here.
     */
    private var hasUnsavedChanges: Boolean = false

    override fun start() {
        observeCloseClicks()
        observeSaveClicks()
        observeUIChanges()

        if (isEditing() && herd != null) {
            view?.populate(herd!!)
            view?.setSaveEnabled(true)
        }
    }

    private fun onCloseRequested() {
        // With unsaved changes a prompt message is shown and the screen stays open.
        if (hasUnsavedChanges) {
            view?.showMessage(R.string.message_prompt_create_operation_input_close)
        } else {
            view?.close()
        }
    }

    private fun observeCloseClicks() {
        subscriptions.add(view!!.observeCloseClicks()
                .compose(ioTransformer())
                .subscribe { onCloseRequested() })
    }

    private fun observeSaveClicks() {
        subscriptions.add(view!!.observeSaveClicks()
                .compose(ioTransformer())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Catching here, for example a NumberFormatException from the size, keeps the
                    // error from terminating the save-click subscription.
                    try {
                        saveLivestock()
                    } catch (e: Exception) {
                        handleError(e)
                    }
                })
    }

    /**
     * The merged name and size stream ignores its first two emissions, whichever field sent them,
     * so only the third and later ones toggle save and mark changes.
     */
    private fun observeUIChanges() {
        // when the livestock type changes
        subscriptions.add(view!!.observeTypeChanges()
                .compose(ioTransformer())
                .subscribe {
                    view?.setSaveEnabled(isInputValid)
                    view?.clearValidationError()
                    hasUnsavedChanges = true
                })

        // when the livestock name or size changes
        subscriptions.add(Observable.merge(
                view!!.observeNameChanges(),
                view!!.observeSizeChanges())
                .compose(ioTransformer())
                .skip(2)
                .subscribe {
                    view?.setSaveEnabled(isInputValid)
                    hasUnsavedChanges = true
                })

        // when the type button is clicked
        subscriptions.add(view!!.observeTypeClicks()
                .compose(ioTransformer())
                .subscribe { view!!.showTypeSelector() })

        // when the colour button is clicked
        subscriptions.add(view!!.observeColourClicks()
                .compose(ioTransformer())
                .subscribe { view!!.showColourSelector() })
    }

    /**
     * True only when size parses as an Int and name and type are non-empty: "12" passes, while "",
     * "1.5" and "99999999999" (Int overflow) fail; colour is not checked.
     */
    val isInputValid: Boolean
        get() {
            val size = view!!.getSize()

            if (TextUtils.isEmpty(size)) {
                return false
            }

            try {
                Integer.parseInt(size)
            } catch (e: NumberFormatException) {
                return false
            }

            return !TextUtils.isEmpty(view!!.getName()) && !TextUtils.isEmpty(view!!.getType())
        }

    override fun onFarmLoaded() {
        super.onFarmLoaded()

        var herdUuid: String? = null

        if (isEditing()) {
            herdUuid = view!!.getHerdUuid()
        }

        if (herdUuid != null) {
            herd = dataManager.getHerd(herdUuid)

            // For an unknown uuid, herd stays null and the screen closes after a toast.
            if (herd == null) {
                Toast.makeText(view!!.getViewContext(),
                        "Unable to edit livestock",
                        Toast.LENGTH_SHORT).show()
                view?.close()
            }

        } else {
            herd = HerdModel()
            herd!!.uuid = UUID.randomUUID().toString()
            herd!!.createdByUserId = dataManager.getCache().userId
            herd!!.createdDate = DateTime.now().millis
            herd!!.farmUuid = session.farmUuid
        }
    }

    private fun saveLivestock() {
        // Fields are copied before validation; an unparsable size throws here and nothing below
        // runs.
        herd?.setSize(Integer.parseInt(view!!.getSize()))
        herd?.name = view!!.getName()
        herd?.archived = false
        herd?.liveStockType = view!!.getType()
        herd?.lastModifiedByUserId = dataManager.getCache().userId
        herd?.lastModifiedDate = DateTime.now().millis
        herd?.colour = view!!.getColour()
        herd?.archived = false
        herd?.serverState = 1
        herd?.actionState = 5

        // Invalid input leaves the copied values only in memory and the screen open.
        if (isInputValid) {
            dataManager.saveHerd(herd)
            SyncIntents.sendRelatedEntitiesSync(view!!.getViewContext())

            if (isEditing()) {
                analytics.herdUpdated(farmUuid, herd?.uuid)
            } else {
                analytics.herdCreated(farmUuid, herd?.uuid)

                // if creating, jump to detail fragment
                view?.listDataSource?.showLivestockDetails(
                        LivestockDetailsFragment.Factory.HerdArgsBuilder()
                                .setHerd(herd!!))
            }

            view?.close()
        }
    }

    private fun isEditing(): Boolean {
        return view?.getHerdUuid() != null
    }
}
