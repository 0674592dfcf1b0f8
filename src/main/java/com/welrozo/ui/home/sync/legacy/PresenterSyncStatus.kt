/*
 * Drives a sync status screen. On start it subscribes to the contact, retry and force-sync click
 * streams, then loads pending and failed sync items for the current farm through a
 * LoadSyncStatusTask. The presenter keeps its own copies of the pending and error lists. The task
 * callback replaces them, and the retry handler and the error report read them. View calls check
 * that the view is still attached, because task and log results can arrive after it detaches.
 */
package com.welrozo.ui.home.sync.legacy

import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.mvp.BasePresenter
import app.navigation.Navigator
import app.prefs.FarmPreferences
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.services.sync.SyncIntents
import com.welrozo.ui.home.onemap.activity.navigationdrawer.options.LogFileGenerator
import com.welrozo.ui.home.onemap.dashboard.utils.LoadSyncStatusTask
import rx.Observable
import java.util.ArrayList
import java.util.EnumMap

class PresenterSyncStatus(prefs: FarmPreferences, dataManager: DataManager,
                          navigator: Navigator,
                          errorHandler: ErrorHandler, analytics: Analytics2, authStateManager: AuthStateManager
) : BasePresenter<SyncStatusView>(prefs, dataManager, navigator, errorHandler, analytics, authStateManager) {

    private var currentSyncTask: LoadSyncStatusTask? = null
    private val pendingItems = ArrayList<LoadSyncStatusTask.PendingSyncItem>()
    private val errorItems = ArrayList<LoadSyncStatusTask.PendingSyncItem>()

    /**
     * Adds a comma only between items: appendItem("", "a") gives "a", then appendItem("a", "b")
     * gives "a, b".
     */
    private fun appendItem(body: String, content: String): String {
        return body + (if (body.isNotEmpty()) ", " else "") + content
    }

    /**
     * Groups failed item UUIDs by type, one line per type. EnumMap iterates in enum declaration
     * order. Two errors of one type with UUIDs u1 and u2 give "\nTYPE - u1, u2".
     */
    private fun buildSummary(): String {
        val typeMap = EnumMap<LoadSyncStatusTask.PendingSyncItem.Type, String>(LoadSyncStatusTask.PendingSyncItem.Type::class.java)
        errorItems.forEach {
            val body = typeMap.get(it.type) ?: ""
            typeMap.put(it.type, appendItem(body, it.itemUuid))
        }
        var result = ""
        typeMap.keys.forEach {
            result += "\n${it.name} - ${typeMap.get(it)}"
        }
        return result
    }

    private fun sendErrorReport() {
        if (isViewAttached()) {
            view?.setLoadingVisible(true)
            // Shows loading before log generation and hides it on both success and failure. Each
            // result re-checks attachment because it arrives after the asynchronous work.
            subscriptions.add(LogFileGenerator.generateLogFiles(view!!.getViewContext())
                    .compose(ioToMainTransformer())
                    .subscribe({
                        if (isViewAttached()) {
                            view?.setLoadingVisible(false)
                            val userId = dataManager.getCache().userId
                            navigator.emailSyncFailure(userId, buildSummary(), it.first, it.second)
                        }

                    }, {
                        if (isViewAttached()) {
                            view?.setLoadingVisible(false)
                            handleError(it)
                        }
                    }))
        }
    }



    private fun observeContactClick() {
        subscriptions.add(view!!.getContactClicks()
                .compose(ioTransformer())
                .subscribe {
                    sendErrorReport()
                })
    }

    private fun observeForceSyncClick() {
        // Both force-sync buttons trigger the same full sync request.
        subscriptions.add(Observable.merge(
                        view!!.getForceSyncClicks(),
                        view!!.getForceSyncEmptyClicks())
                .compose(ioTransformer())
                .subscribe {
                    SyncIntents.requestSyncEverything(navigator)
                    navigator.syncAll()
                })
    }

    private fun observeRetryClick() {
        subscriptions.add(view!!.getRetryClicks()
                .compose(ioTransformer())
                .subscribe {
                    // Moves the failed items into the pending list and shows an empty error list,
                    // so the screen reflects the retry at once. The errorItems field itself stays
                    // filled, so an error report sent before the next load still lists those
                    // items.
                    pendingItems.clear()
                    pendingItems.addAll(errorItems)

                    view?.showErrorItems(ArrayList<LoadSyncStatusTask.PendingSyncItem>())
                    view?.showPendingItems(pendingItems)

                    // Rather than retrying items one by one, the whole farm is marked for syncing again.
                    val farm = farm
                    farm.forceSync()
                    dataManager.deleteFarmLocal(farm)

                    SyncIntents.requestSyncEverything(navigator)
                })
    }

    fun loadSyncStatus() {
        if (!isViewAttached()) {
            return
        }

        view?.showEmptyState(false)

        // Each call cancels the previous task before creating a new one for the farm's uuid.
        if (currentSyncTask != null) {
            currentSyncTask?.cancel()
        }

        currentSyncTask = LoadSyncStatusTask(dataManager, object : LoadSyncStatusTask.Callback {
            // Copies the results into the presenter's own lists rather than keeping the
            // references. The empty state shows only when both lists are empty.
            override fun onComplete(pendingItems: List<LoadSyncStatusTask.PendingSyncItem>, errorItems: List<LoadSyncStatusTask.PendingSyncItem>) {
                if (isViewAttached()) {
                    this@PresenterSyncStatus.pendingItems.clear()
                    this@PresenterSyncStatus.pendingItems.addAll(pendingItems)
                    view?.showPendingItems(this@PresenterSyncStatus.pendingItems)

                    this@PresenterSyncStatus.errorItems.clear()
                    this@PresenterSyncStatus.errorItems.addAll(errorItems)
                    view?.showErrorItems(this@PresenterSyncStatus.errorItems)

                    view?.showEmptyState(this@PresenterSyncStatus.pendingItems.isEmpty() && this@PresenterSyncStatus.errorItems.isEmpty())
                }
            }
        }, farm.uuid)

        currentSyncTask?.start()
    }

    /**
     * Click observers are registered before the first load, so they are active while items load.
     */
    override fun start() {
        observeContactClick()
        observeRetryClick()
        observeForceSyncClick()
        loadSyncStatus()
    }


}
