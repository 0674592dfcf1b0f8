/*
 * Connects the team-limit dialog's upgrade clicks to the navigator's farm-upgrade flow. Once start
 * runs, each click that TeamLimitWarningView.getUpgradeClicks emits passes through ioTransformer
 * and then calls navigator.handleFarmUpgrade with farm and dataManager, and the subscription is
 * kept in subscriptions.
 */
package com.welrozo.ui.dialog.farmlimits.teamlimit

import app.analytics3.Analytics2
import app.mvp.BasePresenter
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import app.prefs.FarmPreferences

class PresenterTeamLimitWarning(farmStore: FarmPreferences,
                                dataManager: DataManager,
                                navigator: Navigator,
                                errors: ErrorHandler,
                                analyticsService: Analytics2,
                                authStateManager: AuthStateManager)
    : BasePresenter<TeamLimitWarningView>(farmStore, dataManager, navigator, errors, analyticsService, authStateManager) {
    private val farmStore = farmStore
    private val dataManager = dataManager
    private val navigator = navigator
    private val errors = errors
    private val analyticsService = analyticsService

    /**
     * Needs attachView to have run first, since observeContactClick reads view;
     * TeamLimitWarningDialog attaches itself right before calling start.
     */
    override fun start() {
        observeContactClick()
    }

    fun observeContactClick() {
        subscriptions.add(
                view.getUpgradeClicks()
                        .compose(ioTransformer())
                        .subscribe({ navigator.handleFarmUpgrade(farm, dataManager) }))
    }
}
