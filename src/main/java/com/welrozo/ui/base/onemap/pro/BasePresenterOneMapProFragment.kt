/*
 * Fragment presenter base that mirrors the activity one. start subscribes to the view's
 * farms-updated stream through the io transformer. Each emission reloads the farm first and then
 * runs the subclass hook.
 */
package com.welrozo.ui.base.onemap.pro

import app.analytics3.Analytics2
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.ui.base2.BasePresenterImpl

import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager

abstract class BasePresenterOneMapProFragment<T : OneMapFarmsUpdatedSource>(
  farmStore: FarmPreferences,
  dataManager: DataManager,
  navigator: Navigator,
  errors: ErrorHandler,
  analytics: Analytics2,
  authStateManager: AuthStateManager
) : BasePresenterImpl<T>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

  private fun observeFarmsUpdated() {
    // Errors go to handleError and end the subscription, so later emissions are not handled.
    subscriptions.add(
      view.getFarmsUpdated().compose(ioTransformer())
        .subscribe({
          loadFarm()
          onFarmsUpdated()
        }
      ) { handleError(it) })
  }

  override fun start() {
    observeFarmsUpdated()
  }

  abstract fun onFarmsUpdated()
}
