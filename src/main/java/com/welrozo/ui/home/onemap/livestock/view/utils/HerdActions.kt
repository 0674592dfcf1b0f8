/*
 * Performs archive, unarchive and delete on a herd off the calling thread, and decides who may do
 * them. Each public action defers a private Observable and subscribes it on the io scheduler. A
 * herd already on the server is flagged with state values and saved, while a local-only herd is
 * handled directly through FarmSync. Every action then requests a related-entities sync.
 */
package com.welrozo.ui.home.onemap.livestock.view.utils

import android.content.Context
import com.welrozo.data.DataManager
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.services.sync.FarmSync
import com.welrozo.services.sync.SyncIntents
import rx.Observable
import rx.schedulers.Schedulers

object HerdActions {

    // Farm owners may modify any herd, other users only the herds they created
    fun canModifyHerd(farm: Farm, dataManager: DataManager, herd: HerdModel?) = dataManager.cache.userId.let { userId ->
        farm.isOwner(userId) || herd?.createdByUserId?.let { it == userId } ?: false
    }

    /**
     * This is fire-and-forget: the returned Subscription is dropped, so callers can neither cancel
     * the work nor learn when it finishes. defer builds the callable only when it is subscribed.
     */
    fun archiveHerd(context: Context, dataManager: DataManager, herd: HerdModel) {
        Observable.defer { archiveObservable(herd, dataManager, context) }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    fun deleteHerd(context: Context, dataManager: DataManager, herd: HerdModel) {
        Observable.defer { deleteObservable(herd, dataManager, context) }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    fun unarchiveHerd(context: Context, dataManager: DataManager, herd: HerdModel) {
        Observable.defer { unarchiveObservable(herd, dataManager, context) }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    private fun archiveObservable(herd: HerdModel, dataManager: DataManager, context: Context) =
        Observable.fromCallable { herd.archived = true
            if (herd.existsOnServer()) {
                // Archive and unarchive write the same state values; only delete uses a different
                // actionState.
                herd.serverState = 1
                herd.actionState = 5
                dataManager.saveHerd(herd)
            } else {
                FarmSync.storeHerd(dataManager, herd)
            }
            // This runs after either branch, so a sync is requested even when the change was only
            // local.
            SyncIntents.sendRelatedEntitiesSync(context)
            null
        }

    private fun deleteObservable(herd: HerdModel, dataManager: DataManager, context: Context) =
        Observable.fromCallable { if (herd.existsOnServer()) {
            herd.serverState = 1
            herd.actionState = 4
            dataManager.saveHerd(herd)
        } else {
            // A herd that is not on the server is removed locally at once instead of being
            // flagged.
            FarmSync.removeLocalHerd(dataManager, herd, false)
        }
            SyncIntents.sendRelatedEntitiesSync(context)
            null
        }

    private fun unarchiveObservable(herd: HerdModel, dataManager: DataManager, context: Context) =
        Observable.fromCallable { herd.archived = false
            if (herd.existsOnServer()) {
                herd.serverState = 1
                herd.actionState = 5
                dataManager.saveHerd(herd)
            } else {
                // The local path here goes through saveHerd, whereas archive uses storeHerd.
                FarmSync.saveHerd(dataManager, herd)
            }
            SyncIntents.sendRelatedEntitiesSync(context)
            null
        }

}
