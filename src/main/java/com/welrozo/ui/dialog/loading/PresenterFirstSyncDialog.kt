/*
 * Passes the first-sync view's own status and progress streams back into its display methods.
 * start opens one subscription per stream, each composed with ioTransformer and kept in
 * subscriptions. The view must be attached before start, because both observers read view when
 * they subscribe and again inside each callback.
 */
package com.welrozo.ui.dialog.loading

import app.analytics3.Analytics2
import app.mvp.BasePresenter
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import app.analytics2.ErrorHandler
import app.navigation.Navigator
import app.prefs.FarmPreferences

class PresenterFirstSyncDialog( farmStore: FarmPreferences,
                                dataManager: DataManager,
                                navigator: Navigator,
                                errors: ErrorHandler,
                                analyticsService: Analytics2,
                                authStateManager: AuthStateManager)
    : BasePresenter<FirstSyncDialogView>(farmStore, dataManager, navigator, errors, analyticsService, authStateManager) {
    private val farmStore = farmStore
    private val dataManager = dataManager
    private val navigator = navigator
    private val errors = errors
    private val analyticsService = analyticsService

    /**
     * Calling start twice would add a second subscription per stream, so every update would be
     * shown twice.
     */
    override fun start() {
        observeStatus()
        observeProgress()
    }

    fun observeStatus() {
        subscriptions.add(
                view.statusUpdates
                        .compose(ioTransformer())
                        .subscribe({ status -> view.showStatus(status) })
        )
    }

    fun observeProgress() {
        subscriptions.add(
                view.progressUpdates
                        .compose(ioTransformer())
                        .subscribe({ progress -> view.showProgress(progress) })
        )
    }
}
