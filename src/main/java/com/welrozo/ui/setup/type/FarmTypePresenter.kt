/*
 * Holds the farm types the user has toggled and saves them to the session when the view's next
 * button is clicked. start records walkthrough progress at the step given by getStep1 and
 * subscribes to the next clicks. toggleSelection is called by the activity on every button tap.
 * The selection lives only in this presenter until persistSelection writes it as a comma-joined
 * string.
 */
package com.welrozo.ui.setup.type

import android.app.Activity
import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.mvp.BasePresenter
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.util.WalkthroughState
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.ui.setup.onboarding.OnboardingWhatFarmTypeEnum
import ui.ListJoiner

/**
 * Presents farm type selection
 */
class FarmTypePresenter(
        session: FarmPreferences,
        data: DataManager,
        navigator: Navigator,
        analytics: ErrorHandler,
        tracking: Analytics2,
        private val stateManager: AuthStateManager
) : BasePresenter<FarmTypeView>(session, data, navigator, analytics, tracking, stateManager) {

    /**
     * Each type appears at most once, and the order follows when each type was last added.
     */
    private var selectedFarmTypes: ArrayList<OnboardingWhatFarmTypeEnum> = ArrayList()

    override fun start() {
        WalkthroughState.setProgress(session, WalkthroughState.getStep1())
        observeNextButton()
    }

    fun observeNextButton() {
        subscriptions.add(view?.nextClicks?.subscribe { _ ->
            persistSelection()
            // The selection is saved before the view finishes, so the caller sees the stored value
            // when RESULT_OK arrives.
            view?.setResult(Activity.RESULT_OK)
            view?.finish()
        })
    }

    fun persistSelection() {
        session.setWalkthroughFarmType(ListJoiner.join(selectedFarmTypes, ","))
    }

    fun toggleSelection(farmType: OnboardingWhatFarmTypeEnum) {
        // A second tap removes the type, so tapping FRUIT twice leaves the list as it was; if
        // nothing is selected, an empty list is joined.
        if (selectedFarmTypes.contains(farmType)) {
            selectedFarmTypes.remove(farmType)
        } else {
            selectedFarmTypes.add(farmType)
        }
    }
}
