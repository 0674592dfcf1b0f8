/*
 * When the presenter starts, it subscribes to the tap stream of each of the five shortcut buttons.
 * Each tap runs its map action through listDataSource or navigator and then closes the shortcut
 * screen. All subscriptions go into the shared subscriptions holder.
 */
package com.welrozo.ui.home.onemap.mapshortcuts

import app.analytics3.Analytics2
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.ui.home.onemap.livestock.create.CreateLivestockFragment
import app.analytics2.ErrorHandler
import app.ui.base2.BasePresenterImpl
import app.navigation.Navigator
import app.prefs.FarmPreferences
import java.util.concurrent.TimeUnit

class PresenterMapShortcuts(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
): BasePresenterImpl<MapShortcutsView>(
    farmStore, dataManager, navigator, errors, analytics, authStateManager
) {

    override fun start() {
        observeNewFieldClick()
        observeNewLivestockClick()
        observeNewFeatureClick()
        observeSetUsageClick()
        observeLayersClick()
    }

    /**
     * A new-field tap checks isOverFieldAreaLimit first. If the limit is exceeded, only the
     * warning is shown and the screen stays open.
     */
    private fun observeNewFieldClick() {
        // throttleFirst passes the first tap and drops any others for one second. For taps at 0
        // ms, 400 ms and 1200 ms, the taps at 0 and 1200 run and the tap at 400 is dropped.
        subscriptions.add(view.newFieldClicks()
            .compose(ioTransformer<Void>())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { _: Void? ->
                if (isOverFieldAreaLimit) {
                    view.showAreaLimitWarning()
                    // Returning here skips the close call below, so the user can read the warning
                    // over the shortcuts.
                    return@subscribe
                }
                view?.listDataSource?.hideLegend()
                view?.close()
            })
    }

    private fun observeNewLivestockClick() {
        subscriptions.add(view.newLivestockClicks()
            .compose(ioTransformer<Void>())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { _: Void? ->
                view?.listDataSource?.showLivestockCreator(CreateLivestockFragment.Factory.Properties2())
                view?.close()
            })
    }

    private fun observeNewFeatureClick() {
        subscriptions.add(view.newFeatureClicks()
            .compose(ioTransformer<Void>())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { _: Void? ->
                view?.listDataSource?.hideMapOverlay()
                view?.close()
            })
    }

    private fun observeSetUsageClick() {
        subscriptions.add(view.setUsageClicks()
            .compose(ioTransformer<Void>())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { _: Void? ->
                view?.listDataSource?.drawFieldOutlines(ArrayList())
                view?.close()
            })
    }

    private fun observeLayersClick() {
        subscriptions.add(view.layersClicks()
            .compose(ioTransformer<Void>())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { _: Void? ->
                navigator.openLayers()
                view?.close()
            })
    }
}
