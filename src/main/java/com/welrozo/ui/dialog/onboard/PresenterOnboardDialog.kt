/*
 * Drives the onboarding dialog from its two click streams. An instructions click shows progress,
 * requests the instructions email through dataManager, then shows a success message and closes the
 * dialog. A learn-more click opens an external article and closes. Every subscription goes into
 * subscriptions, and errors also clear the loading state.
 */
package com.welrozo.ui.dialog.onboard

import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.mvp.BasePresenter

class PresenterOnboardDialog(
        farmStore: FarmPreferences, dataManager: DataManager,
        navigator: Navigator, errors: ErrorHandler, analyticsService: Analytics2, authStateManager: AuthStateManager
) : BasePresenter<OnboardDialogView>(farmStore, dataManager,
        navigator, errors, analyticsService, authStateManager) {

    private fun requestRpaInstructions() {
        view.setLoading(true)
        subscriptions.add(dataManager.sendInstructionsEmail()
                .compose(ioToMainTransformer())
                .subscribe({
                  // The request may finish after the dialog is gone, so the view is touched only
                  // while it is still attached.
                  if (isViewAttached) {
                    view.setLoading(false)
                    view.setBadgeCount(R.string.try_web_instructions_success)
                    view.close()
                  }
                }, { e: Throwable ->
                    handleError(e)
        }) )
    }

    private fun observeRpaInstructionsClick() {
        subscriptions.add(view.observeRpaInstructionsClick()
                .compose(ioTransformer())
                .subscribe { requestRpaInstructions() }
         )
    }

    private fun observeSubfieldsLearnMoreClick() {
        subscriptions.add(view.observeSubfieldsLearnMoreClick()
                .compose(ioTransformer())
                .subscribe {
                    // Opens a fixed article about sub-fields before closing the dialog.
                    navigator.openUrl("https://blog.example/2021/04/21/introducing-sub-fields/")
                    view.close()
                }
        )
    }

    override fun start() {
        observeRpaInstructionsClick()
        observeSubfieldsLearnMoreClick()
    }

    override fun handleError(e: Throwable) {
      // Base handling runs first; the button is then restored only if a view is still attached.
      super.handleError(e)
      if (isViewAttached) {
          view.setLoading(false)
      }
    }
}
