/*
 * Runs a background job that sends locally stored unsynced events to the server, pages through the
 * server's replies, then uploads pending media. doWork reads the farm and the sync cursors from
 * farmStore, builds the first request with loadUnsyncedEvents and buildSyncRequestWithEvents, and
 * passes it to performSync, which loops until the server flags the last batch. Each returned event
 * becomes a SyncEventRecord in the shared savedEvents list. doWork hands that list to dataManager
 * only after the media upload and two checks that the farm is unchanged, then stores the new
 * cursors and broadcasts the event count.
 */
package com.welrozo.work

import android.content.Context
import android.content.Intent

import androidx.work.WorkerParameters

import timber.log.Timber
import rx.schedulers.Schedulers
import app.sync.events.SyncEvent
import app.sync.events.SyncEventRecord

import com.welrozo.data.ErrorMap
import com.welrozo.data.TimestampConverter
import com.welrozo.data.model.MediaAggregate
import com.welrozo.data.sync.EventSource
import com.welrozo.data.sync.SyncStatus
import com.welrozo.protobuf.events.`EventProtos$Event` as Event
import com.welrozo.protobuf.events.`EventSyncProtos$EventSyncRequest` as EventSyncRequest

import com.google.protobuf.InvalidProtocolBufferException

class EventWorkManager(appContext: Context, workerParams: WorkerParameters) : BaseWorkManager(appContext, workerParams)  {
    override fun getWorkName() = workTag

    companion object {
        val workTag = "EventWork"
        private val patchTag = "EventPatch"

        val syncTag = "EventWork"
    }

    override fun doWork(): Result {
        super.injectDependencies()

        sendSyncStartBroadcast()

        val currentFarmUuid = farmStore.getFarmUuid()
        val debugStartTime = System.currentTimeMillis()

        logMessage("Started EventWorkManager")
        logMessage("Server index: ${farmStore.getLatestIndex()}")
        logMessage("Sync index: ${farmStore.getSyncId()}")

        // A sync ID of zero marks the undelete patch as applied without running it; any other
        // value lets runUndeletePatch run it, and it only acts while the flag is unset.
        if (farmStore.getSyncId() == 0L) {
            farmStore.enablePatchesUndelete()
        } else {
            runUndeletePatch(currentFarmUuid)
        }

        // The triple holds the server index, the sync ID and an unused zero.
        val syncValues = Triple(farmStore.getLatestIndex(), farmStore.getSyncId(), 0)

        val newIntent = Intent()
        newIntent.action = "com.welrozo.action_sync_events_finished"

        // Any exception while loading, building or syncing ends the work as a failure, after
        // sending the finished broadcast without an EVENT_COUNT extra.
        val triple = try {
            performSync(currentFarmUuid, buildSyncRequestWithEvents(currentFarmUuid, syncValues.second.toInt(), loadUnsyncedEvents(currentFarmUuid)), syncValues.first)
        } catch (ex: Exception) {
            logMessage("Error finishing work")
            applicationContext.sendBroadcast(newIntent)
            return Result.failure()
        }

        // If the active farm changed during the sync, the work returns early, so savedEvents are
        // not handed to dataManager and the cursors stay as they were.
        if (isFarmChanged(currentFarmUuid)) {
            logMessage("Farm has switched... abort")
            return Result.success()
        }

        try {
            performMediaSync()
        } catch (ex : Exception) {
            Timber.tag(workTag).e(ex)
        }

        if (isFarmChanged(currentFarmUuid)) {
            logMessage("Farm has switched... abort")
            return Result.success()
        }

        // Records reach dataManager only here, after both farm checks have passed.
        dataManager.deleteRealmPairs(savedEvents)

        // performSync returns the server index first and the sync ID second, so the order is
        // swapped when storing them.
        farmStore.setSyncId(triple.second)
        farmStore.setLatestIndex(triple.first)

        newIntent.putExtra("EVENT_COUNT", triple.third)

        logMessage("Finished the work at  ${System.currentTimeMillis() - debugStartTime}ms")
        logMessage("Server index:${farmStore.getLatestIndex()} Sync ID:${farmStore.getSyncId()}")

        applicationContext.sendBroadcast(newIntent)

        return Result.success()
    }

    /**
     * Builds a record from a server event: the given sequence becomes serverIndex, and the record
     * is marked as a synced PENDING-source event. It also stores the raw event and audit bytes,
     * plus a lastModified derived from the event timestamp.
     */
    fun buildLocalEvent(event: Event, sequence: Long, syncId: Long, farmUuid: String) : SyncEventRecord {
        val syncEventRecord = SyncEventRecord()
        syncEventRecord.eventId = event.eventId
        syncEventRecord.serverIndex = sequence
        syncEventRecord.aggregateId = event.aggregateId
        syncEventRecord.aggregateType = event.aggregateType
        syncEventRecord.aggregateAction = event.eventType
        syncEventRecord.syncId = syncId
        syncEventRecord.eventSource = EventSource.PENDING.name
        syncEventRecord.syncStatus = SyncStatus.SYNCED.name
        syncEventRecord.farmUuid = farmUuid
        syncEventRecord.event = event.toByteArray()
        syncEventRecord.audit = event.auditing.toByteArray()
        syncEventRecord.lastModified =  TimestampConverter.fromTimestamp(event.timestamp)

        return syncEventRecord
    }

    fun sendSyncStartBroadcast() {
        val newIntent = Intent()

        newIntent.action = "com.welrozo.ACTION_START_FULL_EVENT_SYNC"
        applicationContext.sendBroadcast(newIntent)
    }

    /**
     * Filled by performSync and read by doWork.
     */
    var savedEvents: ArrayList<SyncEventRecord> = ArrayList()

    /**
     * serverIndex starts at initialSequenceIn and rises by one for every returned event, failed
     * ones included. Starting at 10, a reply with 3 events and 2 failures gives indexes 11 to 15
     * and newEvents 5. Only the first request carries local events.
     */
    fun performSync(farmUuid: String, initialRequest: EventSyncRequest, initialSequenceIn: Long) : Triple<Long, Long, Int> {
        var done = false

        var currentRequest = initialRequest
        var serverIndex = initialSequenceIn
        var newEvents = 0

        logMessage("Performing sync with ID ${currentRequest.syncId} startingIndex: ${serverIndex}")

        // Keep requesting until the server reports the last batch
        while (!done) {
            sendSyncStartBroadcast()

            // toBlocking().first() blocks the worker until the first response arrives, after the
            // doOnNext handler has run on it.
            val eventList = dataManager.performEventSync(farmUuid, currentRequest)
                    .doOnNext { response ->
                        logMessage("Got response: ${response.eventsCount} for sync ID: ${response.syncId}")

                        // A conversion error is logged and the loop moves on; records added before
                        // the error stay in savedEvents.
                        try {
                            response.eventsList.forEachIndexed { index, event ->
                                ++serverIndex
                                ++newEvents

                                savedEvents.add(buildLocalEvent(event, serverIndex, currentRequest.syncId.toLong(), farmUuid))
                            }

                            response.eventsFailedList.forEachIndexed { index, eventWithMessage ->
                                ++serverIndex
                                ++newEvents
                                savedEvents.add(
                                        applyError(
                                                buildLocalEvent(
                                                        eventWithMessage.event,
                                                        serverIndex,
                                                        currentRequest.syncId.toLong(),
                                                        farmUuid),
                                                eventWithMessage.messagesMap
                                        )
                                )
                            }

                        } catch (ex : Exception) {
                            Timber.tag(workTag).e(ex)
                        }

                        //Build the next request from the returned sync ID
                        currentRequest = buildSyncRequest(farmUuid, response.syncId)
                    }.toBlocking().first()

            // The server's last flag ends the loop; otherwise the request built in doOnNext is
            // sent next.
            done = eventList.last
        }

        return Triple(serverIndex, currentRequest.syncId.toLong(), newEvents)
    }

    /**
     * Uploads each media aggregate from dataManager one at a time. The pending state is set to
     * SYNC_UPLOADED on success or SYNC_FAILED on error, and saved each time.
     */
    fun performMediaSync() {
        val itemsToSync = dataManager.listMediaAggregates()

        itemsToSync.forEach { aggregate ->
            aggregate.multipartFile(applicationContext).build()
            // A failed upload is logged here, so one bad aggregate does not stop the rest or the
            // event sync result.
            try {
                dataManager.uploadAggregateMedia(aggregate.farmUuid, aggregate.aggregateType, aggregate.parentUuid, aggregate.createdByUserId.toString(), aggregate.uuid, aggregate.multipartFile(applicationContext).build())
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io()).doOnNext {
                            logMessage("Setting ${aggregate.uuid} to SYNC_UPLOADED")

                            aggregate.pending = "SYNC_UPLOADED"

                            dataManager.saveMediaAggregate(aggregate)
                        }.doOnError {
                            logMessage("Setting ${aggregate.uuid} to SYNC_FAILED")

                            aggregate.pending = "SYNC_FAILED"

                            dataManager.saveMediaAggregate(aggregate)
                        }.toBlocking().first()
            } catch (ex : Exception) {
                Timber.tag(workTag).e(ex)
            }
        }
    }

    /**
     * Runs at most once per flag: it lists records with listPairsByField, marks each as PENDING
     * and deletes them, then sets the flag so later runs skip it.
     */
    fun runUndeletePatch(farmUuid: String) {
        if (!farmStore.isPatchesUndelete()) {
            Timber.tag(patchTag).i("Running undelete patch")

            val events = dataManager.listPairsByField(farmUuid)

            events.forEach { event ->
                if (!event.source.equals(EventSource.PENDING)) {
                    event.source = EventSource.PENDING
                }
            }

            if (events.size > 0) {
                Timber.tag(patchTag).i("Events: ${events.size}")
                dataManager.deletePairs(events as ArrayList<SyncEvent>)
            }

            farmStore.enablePatchesUndelete()
        }
    }

    /**
     * Turns a built record into a failed one, keeping the server messages in encoded form in its
     * errors field.
     */
    fun applyError(event: SyncEventRecord, errorMap: Map<String, String>): SyncEventRecord {
        event.eventSource = EventSource.ERROR.name
        event.syncStatus = SyncStatus.FAILED.name
        event.errors = ErrorMap.Codec.encode(errorMap)

        return event
    }

    /**
     * Builds a request with only the farm and sync ID, for the pages after the first.
     */
    fun buildSyncRequest(farmUuid: String, syncId: Int) : EventSyncRequest {
        return EventSyncRequest.newBuilder()
            .setFarmUuid(farmUuid)
            .setSyncId(syncId)
            .build()
    }

    /**
     * Builds the first request, carrying the local unsynced events.
     */
    fun buildSyncRequestWithEvents(farmUuid: String, syncId: Int, events: Iterable<Event>) : EventSyncRequest {
        return EventSyncRequest.newBuilder()
                .setFarmUuid(farmUuid)
                .setSyncId(syncId)
                .addAllEvents(events)
                .build()
    }

    /**
     * Each stored payload is parsed as an Event protobuf. A malformed payload throws here, which
     * doWork turns into a failed result.
     */
    @Throws(InvalidProtocolBufferException::class)
    fun loadUnsyncedEvents(farmUuid: String): List<Event> {
        val unsyncedEvents = dataManager.listBoundaryLikeRecords(farmUuid)

        val events = arrayListOf<Event>()

        unsyncedEvents.forEach { item ->
            events.add(Event.parseFrom(item.payload))
        }

        logMessage("Got ${events.size} unsynced events")
        return events
    }

}
