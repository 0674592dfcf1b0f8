/*
 * Drives the field-limit warning. start subscribes to the upgrade, switch-farm and contact-support
 * clicks, keeping each subscription in subscriptions. Only switch returns a result to the caller.
 * Upgrade and support hand off to the navigator, and the dialog stays open.
 */
package com.welrozo.ui.dialog.farmlimits.fieldlimit

import app.analytics3.Analytics2
import app.mvp.BasePresenter
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import app.prefs.FarmPreferences

class PresenterFieldLimitWarning(
    private val farmStore: FarmPreferences,
    private val dataManager: DataManager,
    private val navigator: Navigator,
    private val errors: ErrorHandler,
    private val analyticsService: Analytics2,
    authStateManager: AuthStateManager,
) : BasePresenter<FieldLimitWarningView>(
    farmStore,
    dataManager,
    navigator,
    errors,
    analyticsService,
    authStateManager
) {

    override fun start() {
        observeUpgradeClick()
        observeSwitchFarmClick()
        observeContactSupport()
    }

    fun observeContactSupport() {
        view.contactSupportClicks()
            .compose(ioTransformer())
            .subscribe {
                navigator.openSupport()
            }
            .let { subscriptions.add(it) }
    }

    fun observeSwitchFarmClick() {
        view.switchFarmClicks()
            .compose(ioTransformer())
            .subscribe {
                finishWithResult("switch")
            }
            .let { subscriptions.add(it) }
    }

    fun observeUpgradeClick() {
        view.upgradeClicks()
            .compose(ioTransformer())
            .subscribe {
                // Upgrade is handled here through the navigator with the current farm and data
                // manager. It doesn't return an upgrade result the way the farm-limit dialog does.
                navigator.handleFarmUpgrade(farm, dataManager)
            }
            .let { subscriptions.add(it) }
    }

    /**
     * Only ever called with switch; the view publishes the result after it closes.
     */
    fun finishWithResult(result: String) {
        view.dismissDialog()
        view.publishResult(result)
    }
}
