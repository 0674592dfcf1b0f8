/*
 * Holds the usage types the user has toggled and reacts to Next clicks from AppUsageView. start
 * subscribes to nextClicks; each click writes the selected type names to FarmPreferences, resets
 * walkthrough progress and finishes the view. resetSession skips the save.
 */
package com.welrozo.ui.setup.usage

import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.ui.setup.onboarding.OnboardingAllDoneTypeEnum
import app.analytics2.ErrorHandler
import app.prefs.FarmPreferences
import app.navigation.Navigator
import app.mvp.BasePresenter
import app.analytics3.Analytics2
import app.util.WalkthroughState

class AppUsagePresenter(
    session: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errorHandler: ErrorHandler,
    analytics: Analytics2,
    private val authManager: AuthStateManager
) : BasePresenter<AppUsageView>(session, dataManager, navigator, errorHandler, analytics, authManager) {
    /**
     * Never holds duplicates, because toggleSelection removes a type that is already present; the
     * order follows the taps.
     */
    private val selectedTypes = mutableListOf<OnboardingAllDoneTypeEnum>()

    override fun resetSession() {
        WalkthroughState.resetProgress(session)
        view?.finish()
    }

    override fun start() {
        this.observeNextButton()
    }

    /**
     * The subscription goes into subscriptions, which BasePresenter holds.
     */
    fun observeNextButton() {
        subscriptions.add(
            view?.nextClicks()?.subscribe {
                saveSelections()
                WalkthroughState.resetProgress(session)
                view?.finish()
            }
        )
    }

    fun saveSelections() {
        // Names are stored in tap order; for example, toggling LIVESTOCK, MAPPING, LIVESTOCK saves
        // ["MAPPING"].
        session.setAppUsage(selectedTypes.map { it.name })
    }

    fun toggleSelection(selection: OnboardingAllDoneTypeEnum) {
        if (selectedTypes.contains(selection)) {
            selectedTypes.remove(selection)
        } else {
            selectedTypes.add(selection)
        }
    }
}
