package com.welrozo.ui.home.onemap.dashboard.utils

import android.graphics.drawable.Drawable
import com.welrozo.R
import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.note.NoteModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.touples.Touple
import timber.log.Timber
import app.util.ColorUtils
import app.util.DrawableUtils

/**
 * Background task that collects local items which are still waiting to sync or whose
 * sync failed, and passes both lists to a [Callback].
 *
 * Items whose server state is 2 are reported as failed; every other item found is pending.
 *
 * Sources:
 *  1. Notes, tasks and operations
 *  2. Herds
 *  3. Locally recorded events that have not been synced yet
 */
public class LoadSyncStatusTask(
    private val dataManager: DataManager,
    private val callback: Callback?,
    private val farmUuid: String,
) : CoroutineTask<Void, Any?>() {

    /**
     * A single pending or failed sync item, carrying what is needed to show it
     * as a row in a list.
     *
     * @property iconResId    Drawable resource for the item's icon, if any.
     * @property iconDrawable Drawable for the item's icon, used when there is no resource.
     * @property type         Kind of item.
     * @property itemUuid     UUID of the item.
     * @property itemName     Name or title of the item.
     */
    public data class PendingSyncItem(
        val iconResId: Int?,
        val iconDrawable: Drawable?,
        val type: Type,
        val itemUuid: String,
        val itemName: String
    ) {
        /** The kind of item a [PendingSyncItem] represents. */
        enum class Type {
            NOTE,
            OPERATION,
            FEATURE,
            FIELD,
            FIELD_USAGE,
            HERD,
            SYNC_ITEM,
        }
    }

    /**
     * Callback interface for the completed sync-status scan.
     */
    public interface Callback {
        /**
         * Called after the background scan completes.
         *
         * @param pendingItems Items still waiting to sync.
         * @param failedItems  Items whose sync failed.
         */
        public fun onComplete(
            pendingItems: List<PendingSyncItem>,
            failedItems: List<PendingSyncItem>
        )
    }

    /**
     * Returns the drawable res for a note or operation based note/operation and task
     * @return the drawable res for the model
     */
    private fun getNoteIconRes(model: NoteModel): Int {
        // Operation is checked before task, so a note that is both gets the operation icon.
        return if (model.isOperation) {
            R.drawable.ic_field_operation_dark
        } else if (model.task) {
            R.drawable.ic_action_task_dark
        } else {
            R.drawable.ic_activity_note_dark
        }
    }

    /**
     * The colour string is converted by ColorUtils and drawn as a filled rectangle icon.
     */
    private fun createColourDrawable(colour: String): Drawable {
        return DrawableUtils.getRectangleDrawable(ColorUtils.parseColorOrGray(colour))
    }

    /**
     * Scans notes, operations, and tasks for pending or failed sync state.
     * Notes that are not unsynced themselves but have unsynced related records
     * are looked up and added as well.
     *
     * @return A [Touple] of (pendingItems, failedItems), or [null] if the
     *         task is cancelled.
     */
    private fun collectActivityItems(): Touple<List<PendingSyncItem>, List<PendingSyncItem>>? {
        val startTime = System.currentTimeMillis()
        val pendingItems = ArrayList<PendingSyncItem>()
        val failedItems = ArrayList<PendingSyncItem>()

        val noteSyncMap = LoadJalnoLorTask.buildActivityLogMap(dataManager)
        val tagErrorMap = LoadJalnoLorTask.buildUserTagMap(dataManager)
        val operationRecordingMap = LoadJalnoLorTask.buildOperationRecordingMap(dataManager, farmUuid)
        val noteFieldMap = LoadJalnoLorTask.buildNoteFieldMapFromSources(dataManager, farmUuid)
        // Every note that has an entry in any of the four maps is a candidate. Notes already
        // listed from the operations stream are removed from this set in the loop below.
        var notesToFind = HashSet((noteSyncMap.keys union tagErrorMap.keys) union operationRecordingMap.keys union noteFieldMap.keys)

        val activityItems:List<OperationModel>? = dataManager.observeOperations(farmUuid).toBlocking().first()!!
        activityItems?.forEach { note ->
            if (isCancelled()) {
                return null
            }

            val pendingItem =
                PendingSyncItem(getNoteIconRes(note), null, if (note.isOperation) PendingSyncItem.Type.OPERATION else PendingSyncItem.Type.NOTE, note.uuid, note.note!!)

            // Track which notes have direct sync state
            if (note.serverState == null || note.serverState != 2) {
                pendingItems.add(pendingItem)
            } else {
                failedItems.add(pendingItem)
            }
            // Mark this note as already having direct sync state(whether active or error)
            notesToFind.remove(pendingItem.itemUuid)
        }

        var missingNotes = ArrayList<NoteModel>()

        for(toFind in notesToFind) {
            // A uuid that no longer resolves to a local note or operation is skipped without a
            // row.
            dataManager.getNoteOrOperation(toFind)?.let {
                missingNotes.add(it)
            }
        }

        missingNotes.forEach{ missingNote ->
            val tmp =
                PendingSyncItem(getNoteIconRes(missingNote), null, if (missingNote.isOperation) PendingSyncItem.Type.OPERATION else PendingSyncItem.Type.NOTE, missingNote.uuid, missingNote.note!!)

            // For these notes, failure is decided by their related records in the maps, not by the
            // note's own server state.
            if( LoadJalnoLorTask.hasErrorState(noteSyncMap, operationRecordingMap, noteFieldMap, missingNote.uuid)) {
                failedItems.add( tmp )
            }
            else{
                pendingItems.add( tmp )
            }
        }

        // The time logged is the elapsed milliseconds for this section only.
        Timber.tag(logTag()).d("Processing Activity took %sms on thread " + Thread.currentThread().name, System.currentTimeMillis() - startTime)
        return Touple(pendingItems, failedItems)
    }

    /**
     * Reports no field items; both returned lists are empty.
     *
     * @return A [Touple] of (pendingItems, failedItems).
     */
    private fun collectFieldItems(): Touple<List<PendingSyncItem>, List<PendingSyncItem>>? {
        val startTime = System.currentTimeMillis()
        val pendingItems = ArrayList<PendingSyncItem>()
        val failedItems = ArrayList<PendingSyncItem>()
        
        Timber.tag(logTag()).d("Processing Fields took %sms", System.currentTimeMillis() - startTime)
        return Touple(pendingItems, failedItems)
    }

    /**
     * Scans herds for pending or failed sync state. Herds that are not unsynced
     * themselves but have unsynced locations are added as well; they count as
     * failed when their locations have errors.
     *
     * @return A [Touple] of (pendingItems, failedItems), or [null] if the
     *         task is cancelled.
     */
    private fun collectHerdItems(): Touple<List<PendingSyncItem>, List<PendingSyncItem>>? {
        val pendingItems = ArrayList<PendingSyncItem>()
        val failedItems = ArrayList<PendingSyncItem>()
        val startTime = System.currentTimeMillis()

        val locationMap = LoadJalnoLorTask.buildHerdLocationMap(dataManager, farmUuid)
        // Herds with location entries are candidates even if the herd itself is synced. Each one
        // left after the loop below gets its own row.
        val herdToCheck = locationMap.keys.toHashSet()
        val itemsList:List<HerdModel>? = dataManager.observeNotSyncedHerds(farmUuid).toBlocking().first()!!

        itemsList?.forEach { item ->
            if (isCancelled()) {
                return null
            }

            val tmp =
                PendingSyncItem(item.icon, null, PendingSyncItem.Type.HERD, item.uuid, item.name)

            // Track which items have direct sync state (whether active or error)
            if (item.serverState == null || item.serverState != 2) {
                pendingItems.add(tmp)
            } else {
                failedItems.add(tmp)
            }
            // Mark this item as already having direct sync state (whether active or error)
            herdToCheck.remove(tmp.itemUuid)
        }

        for(toCheck in herdToCheck) {
            val model = dataManager.getHerd(toCheck)
            val pendingItem =
            PendingSyncItem(model.icon, null, PendingSyncItem.Type.HERD, toCheck, model.name)

            // The failed or pending split here comes only from the herd's location entries.
            if (LoadJalnoLorTask.hasHerdLocationErrors(locationMap,toCheck)) {
                failedItems.add( pendingItem )
            } else {
                pendingItems.add( pendingItem )

            }
        }
        
        Timber.tag(logTag()).d("Processing Fields took %sms", System.currentTimeMillis() - startTime)
        return Touple(pendingItems, failedItems)
    }

    override fun onPostExecute(result: Any?) {
        // The cast assumes doInBackground produced the result. A null result, from a cancelled
        // task, reaches deliverResult and is dropped there.
        deliverResult(result as Touple<List<PendingSyncItem>, List<PendingSyncItem>>?)
    }


    override fun doInBackground(): Touple<List<PendingSyncItem>, List<PendingSyncItem>>? {
        // Combined results from all sources
        val pendingItems = ArrayList<PendingSyncItem>()
        val failedItems = ArrayList<PendingSyncItem>()

        if (isCancelled()) {
            return null
        }
        // A null from any section means the task was cancelled. The whole scan stops and partial
        // lists are never returned.
        val activityItems = collectActivityItems() ?: return null
        pendingItems.addAll(activityItems.first)
        failedItems.addAll(activityItems.second)

        if (isCancelled()) {
            return null
        }
        val fieldItems = collectFieldItems() ?: return null
        pendingItems.addAll(fieldItems.first)
        failedItems.addAll(fieldItems.second)

        // Locally recorded events that have not been synced yet are reported as pending.
        pendingItems.addAll(collectUnsyncedEventItems())

        if (isCancelled()) {
            return null
        }
        val herdItems = collectHerdItems() ?: return null
        pendingItems.addAll(herdItems.first)
        failedItems.addAll(herdItems.second)

        if (isCancelled()) {
            return null
        }

        // The check runs again right before returning, so a cancel that arrives after the last
        // section still yields null.
        return if (!isCancelled()) {
            Touple(pendingItems, failedItems)
        } else null
    }

    /** Logs the item counts and passes [result] to [callback]. */
    public fun deliverResult(result: Touple<List<PendingSyncItem>, List<PendingSyncItem>>?) {
        // A null result means the scan was cancelled, and the callback is never invoked.
        if (result != null) {
            Timber.tag(logTag()).d("Finished: %d (pending items) %d (failed items)", result.first.size, result.second.size)
            callback?.onComplete(result.first, result.second)
        }
    }

    /**
     * Returns the locally recorded events that have not been synced yet as
     * [PendingSyncItem] rows. Events of other aggregate types, and events whose
     * entity cannot be read, are skipped. Duplicate rows are removed.
     */
    public fun collectUnsyncedEventItems(): List<PendingSyncItem> {
        val items = ArrayList<PendingSyncItem>()

        dataManager.listBoundaryLikeRecords(farmUuid).forEach { event ->
            try {
                when {
                    // Aggregate types are matched by exact, case-sensitive string. Any type not
                    // listed here adds no row.
                    event.aggregateType.equals("FEATURE_TYPE") -> {
                        val name = dataManager.getFeatureType(event.recordId).name
                        items.add(PendingSyncItem(R.drawable.ic_shape_point, null, PendingSyncItem.Type.FEATURE, event.recordId, name))
                    }
                    event.aggregateType.equals("FEATURE") -> {
                        val title = dataManager.getFeature(event.recordId).title
                        items.add(PendingSyncItem(R.drawable.ic_shape_point, null, PendingSyncItem.Type.FEATURE, event.recordId, title))
                    }
                    event.aggregateType.equals("NOTE") -> {
                        val note = dataManager.getNoteAggregate(event.recordId)
                        // The fallback label keeps a row visible when the note aggregate cannot be
                        // found locally or has no text.
                        val label = note?.note ?: "Note"
                        items.add(PendingSyncItem(R.drawable.ic_activity_note_dark, null, PendingSyncItem.Type.NOTE, event.recordId, label))
                    }

                    event.aggregateType.equals("FIELD") -> {
                        val field = dataManager.getField(event.recordId)
                        val label = field?.name ?: "Field"
                        items.add(PendingSyncItem(R.drawable.ic_shape_area, null, PendingSyncItem.Type.FIELD, event.recordId, label))
                    }

                    event.aggregateType.equals("FIELD_USAGE") -> {
                        val fieldUsage = dataManager.getFieldUsage(event.recordId)
                        val label = fieldUsage?.formattedName ?: "Field Usage"
                        val colour = fieldUsage?.colour
                        // Without a colour, both the resource and the drawable are null, so the
                        // row has no icon.
                        val iconDrawable = if (colour != null) createColourDrawable(colour) else null
                        items.add(PendingSyncItem(null, iconDrawable, PendingSyncItem.Type.FIELD_USAGE, event.recordId, label))
                    }
                }
            } catch (e: Exception) {
                Timber.tag(logTag()).e(e)
            }
        }

        // Duplicates are judged by data-class equality over all five fields. For example, two
        // FEATURE events for the same id and title collapse into one row.
        return items.filterNotNull().distinct()
    }

    override fun logTag(): String = "LoadSyncStatusTask"
}
