/*
 * Tidies local data at app startup on a background coroutine task, then runs the callback.
 * doInBackground first checks each farm's offline tile area. It then deletes draft notes and
 * operations, fields, features and herds, in that order. Each deletion step blocks on the first
 * emission of its draft query. doInBackground returns true whenever the work completes without
 * throwing, so onPostExecute then invokes the callback.
 */
package app.startup.check

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.CalriVikRepository
import com.welrozo.data.model.feature.FeatureModel
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.note.NoteModel
import com.welrozo.services.sync.FarmSync
import timber.log.Timber
import java.util.Date

class CheckLocalStateAtStartupTask(
    private val dataManager: DataManager,
    private val tileStorage: CalriVikRepository,
    private val callback: () -> Unit
): CoroutineTask<Void, Boolean>() {
    override fun logTag(): String {
        return "CheckLocalStateAtStartupTask"
    }

    override fun doInBackground(): Boolean {
        checkFarmOfflineAreas()
        deleteDraftNotes()
        deleteDraftFields()
        deleteDraftFeatures()
        deleteDraftLivestock()
        return true
    }

    override fun onPostExecute(result: Boolean) {
        notifyFinished(result)
    }

    /**
     * Only farms with the offline area enabled are checked. A farm with no sync time gets one
     * stamped and saved. Otherwise, a farm with no days remaining has its tiles removed, its
     * downloaded tile count reset to zero and its sync time restamped. Farms with days left are
     * not touched.
     */
    private fun checkFarmOfflineAreas() {
        val processingStartTime = System.currentTimeMillis()
        val farms = dataManager.listFarms()
        Timber.tag(logTag()).d("Checking status of local farms")
        for(farm in farms) {
            if(farm.isCalriVikOn == true) {
                Timber.tag(logTag()).d("Farm %s (%s) has offline area downloaded", farm.name, farm.uuid)
                // A value of zero or below counts as never synced, so the expiry check waits until
                // a later run.
                if(farm.calriVikLastSyncTime <= 0) {
                    Timber.tag(logTag()).d("Farm does not have last sync date. Setting it now")
                    farm.calriVikLastSyncTime = Date().time
                    dataManager.saveFarm(farm)
                } else if(farm.calriVikDaysRemaining <= 0) {
                    Timber.tag(logTag()).d("Farm has expired. Clearing tiles")
                    FarmSync.removeLocalTiles(farm.uuid, dataManager, tileStorage)
                    farm.calriVikTilesDownloaded = 0
                    farm.calriVikLastSyncTime = Date().time
                    dataManager.saveFarm(farm)
                }
            }
        }
        Timber.tag(logTag()).d("Processing farms took %sms", System.currentTimeMillis() - processingStartTime)
    }

    private fun deleteDraftLivestock() {
        val processingStartTime = System.currentTimeMillis()
        // toBlocking().first() waits for the first emitted list, which is why this has to run
        // inside doInBackground rather than on the calling thread.
        val herds: List<HerdModel> = dataManager.observeDraftHerds().toBlocking().first()
        for(herd in herds) {
            Timber.tag(logTag()).d("Deleting draft livestock %s", herd.uuid)
            FarmSync.removeLocalHerd(dataManager, herd, false)
        }
        Timber.tag(logTag()).d("Processing draft livestock took %sms", System.currentTimeMillis() - processingStartTime)
    }

    private fun deleteDraftFields() {
        val processingStartTime = System.currentTimeMillis()
        val fields: List<FieldModel> = dataManager.observeDraftFields().toBlocking().first()
        for(field in fields) {
            Timber.tag(logTag()).d("Deleting draft field %s", field.uuid)
            FarmSync.removeLocalFields(dataManager, field, false)
        }
        Timber.tag(logTag()).d("Processing draft fields took %sms", System.currentTimeMillis() - processingStartTime)
    }

    private fun deleteDraftFeatures() {
        val processingStartTime = System.currentTimeMillis()
        val features: List<FeatureModel> = dataManager.observeDraftFeatures().toBlocking().first()
        for(feature in features) {
            Timber.tag(logTag()).d("Deleting draft feature %s", feature.uuid)
            FarmSync.removeLocalFeatures(dataManager, feature, false)
        }
        Timber.tag(logTag()).d("Processing draft features took %sms", System.currentTimeMillis() - processingStartTime)
    }

    private fun deleteDraftNotes() {
        val processingStartTime = System.currentTimeMillis()
        val notes: MutableList<NoteModel> = dataManager.observeDraftNotes().toBlocking().first()
        // Draft operations are merged into the notes list so that both kinds are removed through
        // removeLocalNote; addAll mutates the list the notes query emitted.
        val operations = dataManager.observeDraftOperations().toBlocking().first()
        notes.addAll(operations)
        for(note in notes) {
            Timber.tag(logTag()).d("Deleting draft activity %s", note.uuid)
            FarmSync.removeLocalNote(dataManager, note, false)
        }
        Timber.tag(logTag()).d("Processing draft activity took %sms", System.currentTimeMillis() - processingStartTime)
    }

    /**
     * The callback runs only when finished is true, so a false result ends the task silently apart
     * from logging.
     */
    fun notifyFinished(finished: Boolean) {
        if(finished) {
            Timber.tag(logTag()).d("Finished")
            this.callback.invoke()
        }
    }
}
