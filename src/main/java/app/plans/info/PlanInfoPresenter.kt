/*
 * On start, picks an info page from the view's plan name and opens it in the view. A name matching
 * no known plan opens nothing.
 */
package app.plans.info

import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.mvp.BasePresenter
import app.navigation.Navigator
import app.prefs.FarmPreferences
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager

class PlanInfoPresenter(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager,
) : BasePresenter<PlanInfoView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    fun openPlanInfo() {
        val planName = view!!.planName
        // Checks run in this order and ignore case, so the first match wins: "Pro Plus" contains
        // "plus" and opens the plus page, not the pro page.
        val url = when {
            planName.contains("essentials", true) == true -> "https://plans.example/essentials-info/"
            planName.contains("plus", true) == true -> "https://plans.example/plus-info/"
            planName.contains("pro", true) == true -> "https://plans.example/pro-info/"
            else -> null
        }
        if (url != null) {
            view!!.openUrl(url)
        }
    }

    override fun start() {
        openPlanInfo()
    }

}
