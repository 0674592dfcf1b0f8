/*
 * Shows the current farm's pending sync events in the view and opens the detail screen for a
 * tapped event. start runs observeDB. If a view is attached, observeDB has the view build its list
 * and sends it the observePairs result for the farm. It then polls that same query every five
 * seconds, until the view detaches. Each uuid the view emits on eventSubject goes to the
 * navigator.
 */
package com.welrozo.ui.home.sync.newsync.eventlist

import app.analytics3.Analytics2
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import app.analytics2.ErrorHandler
import app.mvp.BasePresenter
import app.navigation.Navigator
import app.prefs.FarmPreferences
import rx.Observable
import rx.Subscription
import java.util.concurrent.TimeUnit

class FeaturePresenterSyncListStatus(
    session: FarmPreferences?,
    dataManager: DataManager?,
    farmStore: Navigator?,
    errorHandler: ErrorHandler?,
    analytics: Analytics2?,
    authStateManager: AuthStateManager
) : BasePresenter<SyncStatusView>(session, dataManager, farmStore, errorHandler, analytics, authStateManager) {

    /**
     * Keeps the polling stream so that calling observeDB again cancels the old poll before
     * starting a new one.
     */
    private var pollSubscription: Subscription? = null

    private fun observeDB() {
        if (isViewAttached) {
            view.setupListView(dataManager)

            dataManager.observePairs(session.farmUuid)
                .compose(ioTransformer())
                .subscribe { events ->
                    if (isViewAttached) {
                        view.showPendingItems(events)
                    }
                }
        }
        // Every five seconds the pending events are read again from the database
        pollSubscription?.unsubscribe()
        // takeWhile ends the poll at the first tick after the view detaches. switchMap drops any
        // read still running when the next tick comes, so only the newest result reaches the view.
        pollSubscription = Observable.interval(5, TimeUnit.SECONDS)
            .takeWhile { isViewAttached }
            .switchMap {
                dataManager.observePairs(session.farmUuid)
                    .compose(ioTransformer())
            }
            .subscribe { events ->
                if (isViewAttached) {
                    view.showPendingItems(events)
                }
            }

    }


    /**
     * Reads view.eventSubject directly, so the view must already be attached when start is called.
     */
    override fun start() {
        observeDB()
        // Each tapped row's uuid opens that event's detail.
        view.eventSubject.subscribe { uuid ->
            navigator.openSyncDetail(uuid)
        }
    }

}
