/*
 * Drives the upgrade header in the navigation drawer. On start, the presenter subscribes to
 * upgrade, manage and plan-features clicks and computes a State from the farm's upgrade status and
 * plan, which it then passes to render. Each click closes the drawer through the controller given
 * to setNavigationDrawerController and opens the matching screen 300 ms later. refreshState starts
 * a farm sync and reloads the farm before reading it, and it does nothing while the view is
 * detached.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.pro

import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.farm.FarmPlanModel
import com.welrozo.services.sync.FarmSync
import app.drawer.NavigationDrawerController
import app.analytics2.ErrorHandler
import app.prefs.FarmPreferences
import app.navigation.Navigator
import ui.base.BaseMvpPresenter
import app.analytics3.Analytics2
import app.util.AppUtils

class PresenterUpgradeNavigationDrawerHeader(
    store: FarmPreferences?,
    dataManager: DataManager?,
    navigator: Navigator?,
    errors: ErrorHandler?,
    analyticsService: Analytics2?,
    authStateManager: AuthStateManager
) : BaseMvpPresenter<UpgradeNavigationDrawerHeaderContract>(store, dataManager, navigator, errors, analyticsService, authStateManager) {

    /**
     * One State is mutated and re-rendered on every refresh, so any field a branch does not set
     * keeps its value from the previous refresh.
     */
    private val state = State()
    /**
     * Stays null until setNavigationDrawerController is called, and until then clicks open screens
     * without closing the drawer.
     */
    private var navigationDrawerController: NavigationDrawerController? = null

    /**
     * Called when user clicks 'manage' link in navigation drawer.
     */
    private fun observeManageClick() {
        subscriptions.add(view!!.manageClicks()
                .compose(ioTransformer())
                .subscribe({
                    navigationDrawerController?.close()

                    // Open the screen after a short delay once the drawer is closing.
                    AppUtils.runOnMainThreadDelayed({
                        navigator.openSubscriptions()
                    }, 300)
                }))
    }

    private fun observePlanFeaturesClick() {
        subscriptions.add(view!!.planFeaturesClicks()
            .compose(ioTransformer())
            .subscribe({
                navigationDrawerController?.close()

                // Open the screen after a short delay once the drawer is closing.
                AppUtils.runOnMainThreadDelayed({
                    // Opens the plan info for the farm's plan name as returned by
                    // proDefaultedPlan.
                    navigator.openPlanInfo(farm!!.proDefaultedPlan().name)
                }, 300)
            }))
    }

    /**
     * Called when user clicks 'upgrade' link in navigation drawer.
     */
    private fun observeUpgradeClick() {
        subscriptions.add(view!!.upgradeClicks()
                .compose(ioTransformer())
                .subscribe({
                    navigationDrawerController?.close()

                    // Open the screen after a short delay once the drawer is closing.
                    AppUtils.runOnMainThreadDelayed({
                        // The upgrade click is recorded in analytics before the upgrade flow
                        // starts, and both run after the delay.
                        analytics.menuUpgradeClicked(farm!!.uuid)
                        navigator.handleFarmUpgrade(farm!!, dataManager)
                    }, 300)
                }))
    }

    fun refreshState() {
        if (!isViewAttached) {
            return
        }

        refreshSyncStatus()
        loadFarm()

        farm?.apply {
            // With a plan, a mapper plan hides the upgrade, manage and view-plan links. For
            // example, if upgrades are allowed on a mapper plan, the header is visible but
            // upgradeAllowed is false.
            plan?.also {
                val status = this.upgradeStatus
                state.visible = status.upgradeAllowed() || status.manageAllowed()
                state.upgradeAllowed = status.upgradeAllowed() && !it.isMapper()
                state.manageAllowed = status.manageAllowed() && !it.isMapper()
                state.viewPlanAllowed = !it.isFree() && !it.isMapper()

            } ?: run {
                val status = this.upgradeStatus
                state.visible = status.upgradeAllowed() || status.manageAllowed()
                state.upgradeAllowed = status.upgradeAllowed()
                state.manageAllowed = status.manageAllowed()
                state.viewPlanAllowed = false
            }
            state.planSummaryResId = getPlanLabelResId(this.proDefaultedPlan())

        } ?: run {
            state.visible = false
        }
        view?.render(state)
    }

    fun setNavigationDrawerController(navigationDrawerController: NavigationDrawerController) {
        this.navigationDrawerController = navigationDrawerController
    }

    fun refreshSyncStatus() {
        // The sync completion callback ignores all of its arguments.
        FarmSync.start(view!!.isActive, true, view!!.viewContext, session, dataManager) { _, _, _ ->
        }
    }

    override fun start() {
        observeUpgradeClick()
        observeManageClick()

        // The state is rendered once on start, between the click subscriptions.
        refreshState()

        observePlanFeaturesClick()
    }


    companion object {
        /**
         * Plan names are matched without regard to case, so "PLUS" maps to the plus label, and any
         * name not listed here falls back to the free label.
         */
        fun getPlanLabelResId(farmPlan: FarmPlanModel): Int {
            return when {
                farmPlan.name.equals("essentials", true) -> R.string.pro_upgrade_menu_essentials
                farmPlan.name.equals("plus", true) -> R.string.pro_upgrade_menu_plus
                farmPlan.name.equals("pro", true) -> R.string.pro_upgrade_menu_pro
                farmPlan.name.equals("mapper", true) -> R.string.pro_upgrade_menu_mapper
                else -> R.string.pro_upgrade_menu_free
            }
        }
    }

    /**
     * These defaults apply only until the first refreshState with a farm overwrites them.
     */
    data class State(
        var visible: Boolean = true,
        var upgradeAllowed: Boolean = true,
        var manageAllowed: Boolean = false,
        var viewPlanAllowed: Boolean = false,
        var planSummaryResId: Int? = null)
}
