package com.welrozo.ui.dialog.farmlimits.limitwarning

import app.analytics3.Analytics2
import app.mvp.BasePresenter
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import app.prefs.FarmPreferences

/**
 * Warns a free farm that it is at its farm limit; upgrade goes through the farm's upgrade path.
 */
class PresenterFreeFarmLimitWarning(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analyticsService: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenter<FreeFarmLimitWarningView>(farmStore, dataManager, navigator, errors, analyticsService, authStateManager) {

    override fun start() {
        analytics.farmLimitWarningSeen(farm.uuid)
        subscriptions.add(view.upgradeClicks()
            .compose(ioTransformer())
            .subscribe { navigator.handleFarmUpgrade(farm, dataManager) })
    }
}
