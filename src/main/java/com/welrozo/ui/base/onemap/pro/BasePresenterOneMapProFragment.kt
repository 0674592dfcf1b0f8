package com.welrozo.ui.base.onemap.pro

import analytics.Analytics
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import prefs.FarmPreferences
import app.ui.base2.BasePresenterImpl

import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager

abstract class BasePresenterOneMapProFragment<T : OneMapFarmsUpdatedSource>(
  farmStore: FarmPreferences,
  dataManager: DataManager,
  navigator: Navigator,
  errors: ErrorHandler,
  analytics: Analytics,
  authStateManager: AuthStateManager
) : BasePresenterImpl<T>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

  /**
   * Each signal reloads the farm, then calls onFarmsUpdated. Stream errors are passed to
   * handleError.
   */
  private fun observeFarmsUpdated() {
    subscriptions.a(
      view.getFarmsUpdated().c(ioTransformer())
        .Y({
          loadFarm()
          onFarmsUpdated()
        }
      ) { handleError(it) })
  }

  /**
   * Listening for farm updates begins when the presenter starts.
   */
  override fun start() {
    observeFarmsUpdated()
  }

  abstract fun onFarmsUpdated()
}
