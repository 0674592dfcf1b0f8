/*
 * Wires the tutorial screen's two click streams to outcomes. The positive button simply asks the
 * view to close with success. The negative button first resets the walkthrough progress stored in
 * the session, then asks the view to cancel. start subscribes to both, and each subscription is
 * kept in the shared subscriptions container from BasePresenter.
 */
package com.welrozo.ui.setup.tutorialintro

import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.mvp.BasePresenter
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.util.WalkthroughState
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager

/**
 * Presents progress of tutorial
 */
class TutorialProgressPresenter(
    session: FarmPreferences,
    data: DataManager,
    navigator: Navigator,
    analytics: ErrorHandler,
    tracking: Analytics2,
    private val stateManager: AuthStateManager
) : BasePresenter<TutorialProgressView>(session, data, navigator, analytics, tracking, stateManager) {

    fun observeNegativeButton() {
        subscriptions.add(view?.negativeClicks?.subscribe { _ ->
            WalkthroughState.resetProgress(session)
            // The reset happens before the view finishes with RESULT_CANCELED.
            view?.onNegativeClicked()
        })
    }

    fun observeNextButton() {
        subscriptions.add(view?.positiveClicks?.subscribe { _ ->
            view?.onPositiveClicked()
        })
    }

    override fun start() {
        observeNextButton()
        observeNegativeButton()
    }
}
