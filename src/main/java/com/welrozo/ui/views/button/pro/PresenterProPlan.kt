/*
 * Keeps the display state for one plan button and pushes it to the view whenever it changes. The
 * host calls bind with a shared PublishSubject, the package and whether the action is allowed, and
 * bind works out the info text and button label from the package identifier. start subscribes to
 * the view's action clicks: annual packages go to the navigator, and other packages are emitted
 * into the shared subject for the host to handle. refreshState renders only while the view is
 * attached, so setters called earlier only update state, and start draws it.
 */
package com.welrozo.ui.views.button.pro

import app.analytics3.Analytics2
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.revenuecat.purchases.Package
import app.analytics2.ErrorHandler
import app.prefs.FarmPreferences
import app.ui.base.BaseMvpPresenter
import app.navigation.Navigator
import rx.subjects.PublishSubject

class PresenterProPlan constructor(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BaseMvpPresenter<ProPlanView>( 
    farmStore,
    dataManager,
    navigator,
    errors,
    analytics,
    authStateManager
) {

    /**
     * Stays null until bind runs, so a click before bind emits nothing.
     */
    private var packageSubject : PublishSubject<Package>? = null

    data class State
            (var currentPackage: Package? = null,
             var packageDetails: Package? = null,
             var title: String? = null,
             var allowAction : Boolean? = true,
             var actionResId : Int = R.string.pro_upgrade_choose,
             var infoResId : Int? = null,
             var backgroundResId: Int? = null
            )

    protected val state = State()

    /**
     * Returns true only when the identifier contains pro_month, plus_month or plus_annual and the
     * product has a free-trial option. For example, "plus_annual" with no trial returns false, and
     * missing details also return false.
     */
    private fun hasFreeTrial() : Boolean {
        val identifier : String = state.packageDetails?.identifier ?: return false
        if (identifier.contains("pro_month", ignoreCase = true)
            || identifier.contains("plus_month", ignoreCase = true)
            || identifier.contains("plus_annual", ignoreCase = true)) {
            return state.packageDetails?.product?.subscriptionOptions?.freeTrial != null
        }
        return false
    }

    private fun isAnnualPackage() : Boolean {
        // Uses a case-insensitive substring match, so "plus_annual" does not count because it
        // lacks "pro_annual".
        return state.packageDetails?.identifier?.contains("pro_annual", ignoreCase = true) ?: false
    }

    private fun observeActionClick() {
        // The disposable goes into subscriptions with the presenter's other subscriptions.
        val disposable = view.observeActionClick().compose(this.ioTransformer())
            .subscribe {
                // Annual plans are purchased through the website instead of in-app
                if (isAnnualPackage()) {
                    navigator.openPlanPurchase(
                        farm,
                        dataManager
                    )
                } else {
                    packageSubject?.onNext(state.packageDetails)
                }
            }
        subscriptions.add(disposable)
    }

    private fun refreshState() {
        if (isViewAttached && view.isAttached) {
           view.render(state)
        }
    }

    fun bind(handler: PublishSubject<Package>,
             packageDetails: Package, allowAction: Boolean) {
        packageSubject = handler
        state.packageDetails = packageDetails
        state.allowAction = allowAction
        // The trial check comes after the annual labels so it can override them. For example,
        // "plus_month" with a trial gets no info text and the start-trial label.
        state.infoResId = if (isAnnualPackage()) R.string.pro_upgrade_website_prompt else null
        state.actionResId = if (isAnnualPackage()) R.string.pro_upgrade_website else R.string.pro_upgrade_choose
        if (hasFreeTrial()) {
            state.actionResId = R.string.pro_upgrade_start_trial
        }
        refreshState()
    }

    fun setInfoResId(infoResId: Int?) {
        // The value is stored as backgroundResId, which render applies as the card's background
        // drawable.
        state.backgroundResId = infoResId
        refreshState()
    }

    fun setCurrentPackage(currentPack: Package?) {
        state.currentPackage = currentPack
        refreshState()
    }

    fun setTitle(proPlanButtonTitle: String?) {
        state.title = proPlanButtonTitle
        refreshState()
    }

    override fun start() {
        observeActionClick()
        refreshState()
    }
}
