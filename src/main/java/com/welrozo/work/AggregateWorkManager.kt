/*
 * Replays the stored sync event pairs for the current farm into local models as a background job.
 * doWork first loads lookup maps of years, fields and deleted-note timestamps. It hands these maps
 * to a SyncEventHandler, parses each pair's payload as an Event protobuf for that handler, and
 * then saves. It then links field models onto operation fields and herd locations, and broadcasts
 * start and completion actions. Dependencies must be injected before any data access.
 */
package com.welrozo.work

import android.content.Context
import android.content.Intent
import androidx.work.WorkerParameters
import com.welrozo.data.model.YearModel
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.protobuf.events.`EventProtos$Event`
import app.sync.handler.SyncEventHandler

class AggregateWorkManager(appContext: Context, workerParams: WorkerParameters) : BaseWorkManager(appContext, workerParams) {

    override fun getWorkName(): String = workTag

    companion object {
        val workTag = "AggregateWork"
        val workNameKey = "AggregateWorkName"
    }

    override fun doWork(): Result {
        // This must run first, because dataManager and farmStore are lateinit and reading them
        // before injection throws.
        injectDependencies()
        logMessage("Started AggregateWorkManager")

        val startTimeMillis = System.currentTimeMillis()
        val userId = dataManager.getAccountPreferences().getUserId()
        // The farm UUID is read once so every lookup uses the same farm, and it is compared again
        // after processing to detect a farm switch.
        val currentFarmUuid = farmStore.getFarmUuid()
        val yearsCache = loadYearsByNumber(currentFarmUuid)
        val fieldsCache = loadFieldsByUuid(currentFarmUuid)
        val deletedNoteCache = loadDeletedNoteEvents(currentFarmUuid)

        val eventHandler = SyncEventHandler(dataManager, userId, yearsCache,
            fieldsCache, deletedNoteCache)
        val unprocessedEvents = dataManager.listPairsByHerd(currentFarmUuid)
        val toResyncEvent = dataManager.listPairsByNote(currentFarmUuid)
        // Both lists are handled in a single pass: the herd-based pairs come first, then the
        // note-based pairs, each in the order its list returned them.
        unprocessedEvents.addAll(toResyncEvent)

        logMessage("Processing ${unprocessedEvents.size} events")

        // With nothing to process, the worker reports success and sends the no-changes broadcast
        // without saving or attaching fields.
        if (unprocessedEvents.size == 0) {
            applicationContext.sendBroadcast(Intent().apply { action = "com.welrozo.action_aggregate_complete_no_changes" })
            return Result.success()
        } else {
            applicationContext.sendBroadcast(Intent().apply { action = "com.welrozo.action_aggregate_started" })
        }

        var changes = 0

        try {
            for (pair in unprocessedEvents) {
                val eventable = `EventProtos$Event`.parseFrom(pair.payload)
                eventHandler.handleEvent(eventable, pair)
            }
            // Each count passed to the callback is added to changes, so callbacks of 3 and 2 give
            // 5.
            eventHandler.saveAll { changes += it }
            attachFieldsToOperations(currentFarmUuid)
            attachFieldsToHerdLocations(currentFarmUuid)

        } catch (e: Exception) {
            logMessage("Error: ${e.message}")
            return Result.failure()
        }

        // If the selected farm changed during the run, the work still succeeds but skips the
        // timing log and the completion broadcast.
        if (isFarmChanged(currentFarmUuid)) {
            logMessage("Farm has switched... abort")
            return Result.success()
        }

        val totalTime = System.currentTimeMillis() - startTimeMillis
        logMessage("Completed in ${totalTime}ms")
        logMessage("Processed $changes changes")
        // Even when events were processed, a total of 0 changes sends the no-changes action.
        applicationContext.sendBroadcast(Intent().apply { action = if (changes > 0) "com.welrozo.action_aggregate_complete" else "com.welrozo.action_aggregate_complete_no_changes" })

        dataManager.listPairsByField(farmStore.getFarmUuid())

        return Result.success()
    }

    /**
     * Maps record id to timestamp, and when record ids repeat, the later entry in the list wins.
     */
    fun loadDeletedNoteEvents(farmUuid: String): HashMap<String, Long> {
        val deletedNoteEvents = hashMapOf<String, Long>()
        dataManager.listNoteHerdAggregates(farmUuid)
                .forEach { syncEvent -> deletedNoteEvents[syncEvent.recordId] = syncEvent.timestamp }
        return deletedNoteEvents
    }

    /**
     * Keyed by uuid, so a repeated uuid keeps the last field listed.
     */
    fun loadFieldsByUuid(farmUuid: String): HashMap<String, FieldModel> {
        val fieldsCache = hashMapOf<String, FieldModel>()
        dataManager.listFieldsByFarm(farmUuid)
                .forEach { fieldModel -> fieldsCache[fieldModel.uuid] = fieldModel }
        return fieldsCache
    }

    fun loadYearsByNumber(farmUuid: String): HashMap<Int, YearModel> {
        val years = hashMapOf<Int, YearModel>()
        dataManager.listYears(farmUuid)
                .forEach { yearModel -> years[yearModel.year] = yearModel }
        return years
    }

    /**
     * Fields are reloaded here after saveAll rather than reused from doWork, and only operations
     * whose field uuid is found in that map are updated and saved.
     */
    private fun attachFieldsToOperations(farmUuid: String) {
        val operations = dataManager.listOperationFieldsByFarm(farmUuid)
        val opsToUpdate = arrayListOf<OperationFieldModel>()

        val fieldsCache = hashMapOf<String, FieldModel>()
        dataManager.listFieldsByFarm(farmUuid)
                .forEach { field -> fieldsCache[field.getUuid()] = field }

        // With no operations this returns before saving, although the field list has already been
        // read.
        if (operations.isEmpty()) {
            return
        }

        operations.forEach { operationFieldModel ->
            val field = fieldsCache[operationFieldModel.getFieldUuid()]
            if (field != null) {
                operationFieldModel.setField(field)
                opsToUpdate.add(operationFieldModel)
            }
        }
        dataManager.saveOperationFields(opsToUpdate)
    }

    private fun attachFieldsToHerdLocations(farmUuid: String) {
        // Blocks the worker thread until the observable emits its first value.
        val allItems = dataManager.observeFarmHerdLocations(farmUuid)
                .toBlocking().first()

        val fieldsCache = hashMapOf<String, FieldModel>()
        dataManager.listFieldsByFarm(farmUuid)
                .forEach { field -> fieldsCache[field.getUuid()] = field }

        allItems
                .filter { it.getFieldUuid() != null && it.getField() == null }
                .forEach { it.setField(fieldsCache.get(it.getFieldUuid())) }

        // Every loaded item is saved, including those that were not changed.
        dataManager.saveHerdLocations(*allItems.toTypedArray())
    }
}
