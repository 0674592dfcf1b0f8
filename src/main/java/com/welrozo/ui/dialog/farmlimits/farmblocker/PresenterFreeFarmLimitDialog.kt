/*
 * Handles the farm-limit dialog's four buttons. start subscribes to each click stream, keeping
 * each subscription in subscriptions, relabels the delete button for non-owners and logs that the
 * warning was seen. Upgrade, switch and delete-or-leave clicks close the dialog and pass a result
 * string to the parent. The support button opens support directly.
 */
package com.welrozo.ui.dialog.farmlimits.farmblocker

import app.analytics3.Analytics2
import app.mvp.BasePresenter
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import app.prefs.FarmPreferences

class PresenterFreeFarmLimitDialog(
    private val farmStore: FarmPreferences,
    private val dataManager: DataManager,
    private val navigator: Navigator,
    private val errors: ErrorHandler,
    private val analyticsService: Analytics2,
    private val authStateManager: AuthStateManager,
) : BasePresenter<FreeFarmLimitView>(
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
        observeDeleteOrLeaveFarm()
        observeContactSupport()

        // Non-owners see the leave label, matching the result that button sends.
        if (!farm.isOwner(dataManager.cache.userId)) {
            view.showLeaveLabel()
        }

        // Logged on each start, after all subscriptions are set up.
        analyticsService.farmLimitWarningSeen(farm.uuid)
    }

    fun observeContactSupport() {
        view.contactSupportClicks()
            .compose(ioTransformer())
            .subscribe { navigator.openSupport() }
            .let { subscriptions.add(it) }
    }

    fun observeDeleteOrLeaveFarm() {
        view.deleteOrLeaveClicks()
            .compose(ioTransformer())
            .subscribe {
                // Ownership is checked again at click time against the cached user id: the owner
                // gets delete, anyone else gets leave.
                if (farm.isOwner(dataManager.cache.userId)) {
                    finishWithResult("delete")
                } else {
                    finishWithResult("leave")
                }
            }
            .let { subscriptions.add(it) }
    }

    fun observeSwitchFarmClick() {
        view.switchFarmClicks()
            .compose(ioTransformer())
            .subscribe { finishWithResult("switch") }
            .let { subscriptions.add(it) }
    }

    fun observeUpgradeClick() {
        view.upgradeClicks()
            .compose(ioTransformer())
            .subscribe {
                finishWithResult("upgrade")
            }
            .let { subscriptions.add(it) }
    }

    fun finishWithResult(result: String) {
        // The dialog is dismissed first, then the result is set.
        view.dismissDialog()
        view.setResult(result)
    }
}
