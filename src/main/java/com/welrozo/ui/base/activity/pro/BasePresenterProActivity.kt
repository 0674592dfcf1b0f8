/*
 * Base presenter for screens whose view exposes a farms-updated stream. start subscribes to that
 * stream through the io transformer. On each emission it reloads the farm first and then calls the
 * subclass hook onFarmsUpdated.
 */
package com.welrozo.ui.base.activity.pro

import android.util.Log

import app.analytics3.Analytics2
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import app.prefs.FarmPreferences

import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager

import app.mvp.BasePresenter

abstract class BasePresenterProActivity<T : FarmsUpdatedSource>(
  farmStore: FarmPreferences,
  dataManager: DataManager,
  navigator: Navigator,
  errors: ErrorHandler,
  analytics: Analytics2,
  authStateManager: AuthStateManager
) : BasePresenter<T>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

  private fun observeFarmsUpdated() {
    // An error goes to handleError and, under Rx rules, ends this subscription, so later farm
    // updates are no longer delivered.
    subscriptions.add(
      view.getFarmsUpdated().compose<Void>(ioTransformer())
        .subscribe({
          Log.d("TEST", "onFarmsUpdated")
          loadFarm()
          onFarmsUpdated()
        }) { throwable ->
          handleError(
            throwable
          )
        })
  }

  override fun start() {
    observeFarmsUpdated()
  }

  abstract fun onFarmsUpdated()
}
