/*
 * Shows the farm's maximum input count and handles the screen's close and upgrade clicks. start
 * wires both click streams, then asks the view to display the count from the inherited farm. Each
 * click subscription goes into the inherited subscriptions collection and passes through
 * ioTransformer before it is handled. An upgrade click logs an analytics event keyed by the farm's
 * uuid, hands the farm and dataManager to the navigator's upgrade flow, and then closes the view.
 */
package com.welrozo.ui.home.pro

import app.analytics3.Analytics2
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import app.analytics2.ErrorHandler
import app.mvp.BasePresenter
import app.navigation.Navigator
import app.prefs.FarmPreferences

class PresenterProInputLocked(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenter<ProInputLockedView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {
    
    private fun showProMaxInputs() {
        view.showMaxInputs(farm.proMaxInputs())
    }

    private fun bindCloseClick() {
        subscriptions.add(
            view.closeClicks()
                .compose(this.ioTransformer<Void>())
                .subscribe { v ->
                    view?.close()
                }
        )
    }

    private fun bindUpgradeClick() {
        subscriptions.add(
            view.upgradeClicks()
                .compose(this.ioTransformer<Void>())
                .subscribe { v ->
                    analytics.inputLockedUpgradeClicked(farm.uuid)
                    // The upgrade flow is started before this screen is closed.
                    navigator.handleFarmUpgrade(farm, dataManager)
                    view.close()
                }
        )
    }

    override fun start() {
        bindCloseClick()
        bindUpgradeClick()
        showProMaxInputs()
    }
}
