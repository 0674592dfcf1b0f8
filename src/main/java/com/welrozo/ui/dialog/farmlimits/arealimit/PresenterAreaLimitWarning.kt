/*
 * Presents the area limit warning. Once started, each upgrade click from the view goes to the
 * navigator's farm upgrade handling, along with the current farm and the data manager.
 */
package com.welrozo.ui.dialog.farmlimits.arealimit

import app.analytics3.Analytics2
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import app.mvp.BasePresenter
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import app.prefs.FarmPreferences

class PresenterAreaLimitWarning(
  farmStore: FarmPreferences,
  dataManager: DataManager,
  navigator: Navigator,
  errors: ErrorHandler,
  analyticsService: Analytics2,
  authStateManager: AuthStateManager
) : BasePresenter<AreaLimitWarningView>(farmStore, dataManager, navigator, errors, analyticsService, authStateManager) {

  private val injectedFarmStore = farmStore
  private val injectedDataManager = dataManager
  private val injectedNavigator = navigator
  private val injectedErrors = errors
  private val analyticsService = analyticsService

  /**
   * Needs an attached view, since it uses view!!. The subscription is kept in subscriptions.
   */
  fun observeContactClick() {
    view!!
      .upgradeClicks()
      .compose(ioTransformer())
      .subscribe({ navigator.handleFarmUpgrade(farm, dataManager) })
      .also(subscriptions::add)
  }

  override fun start() {
    observeContactClick()
  }
}
