package com.welrozo.ui.home.pro.upgrade

import android.app.Activity
import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.mvp.BasePresenter
import app.navigation.Navigator
import app.prefs.FarmPreferences
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.StoreTransaction
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.pro.PresenterUpgradeNavigationDrawerHeader

/**
 * Loads the store's plans for the upgrade screen, switches between monthly and annual ones and
 * buys the chosen plan for the current farm.
 */
class PresenterProUpgrade(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenter<ProUpgradeView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * What the screen draws. checked = the annual plans are shown; packages = bronze, silver, gold.
     */
    data class UpgradeState(
        var loading: Boolean = true,
        var error: Throwable? = null,
        var features: List<ProFeature>? = null,
        var farmName: String? = null,
        var planNameRes: Int? = null,
        var taxTextRes: Int? = null,
        var checked: Boolean = false,
        var packages: List<Package>? = null,
        var selectedPackage: Package? = null
    )

    private val state = UpgradeState()
    private var allPackages: List<Package> = emptyList()

    override fun start() {
        farm?.let {
            state.farmName = it.name
            state.planNameRes = PresenterUpgradeNavigationDrawerHeader.getPlanLabelResId(it.proDefaultedPlan())
        }
        view?.render(state)
        observeDurationChanges()
        observeBuyClicks()
        loadPackages()
    }

    private fun loadPackages() {
        dataManager.fetchOfferings(object : ReceiveOfferingsCallback {
            override fun onReceived(offerings: Offerings) {
                allPackages = offerings.current?.availablePackages ?: emptyList()
                state.loading = false
                state.error = null
                showPackages()
            }

            override fun onError(error: PurchasesError) {
                state.loading = false
                state.error = Throwable(error.message)
                view?.render(state)
            }
        })
    }

    private fun showPackages() {
        // Annual packages name themselves so; the switch picks which set the three plan views get.
        state.packages = allPackages.filter { it.identifier.contains("annual", true) == state.checked }
            .takeIf { it.size >= 3 }
        view?.render(state)
    }

    private fun observeDurationChanges() {
        subscriptions.add(view.durationChanges()
            .subscribe { annual ->
                state.checked = annual
                showPackages()
            })
    }

    private fun observeBuyClicks() {
        subscriptions.add(view.buyClicks()
            .subscribe { pkg -> buy(pkg) })
    }

    private fun buy(pkg: Package) {
        val farm = farm ?: return
        state.selectedPackage = pkg
        analytics.proPlanClicked(farm.uuid)
        dataManager.purchaseFarm(view.viewContext as Activity, farm, pkg, object : PurchaseCallback {
            override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
                analytics.proPlanStarted(farm.uuid)
                view?.showProPurchasedDialog(pkg.identifier)
            }

            override fun onError(error: PurchasesError, userCancelled: Boolean) {
                state.selectedPackage = null
                view?.render(state)
                if (!userCancelled) {
                    view?.showMessage(error.message)
                }
            }
        })
    }
}
