/*
 * Runs a paged event sync with the server for the current farm. A value on syncRequests goes
 * through requestSync, which refuses to start while a sync is running or when the farm has no
 * years. It then calls performSync2, which sends the locally listed unsynced events with the
 * stored sync id. Each response uploads pending media, records failed events, queues returned
 * events as SYNCED entities and stores the new sync id. A page that is not the last re-enters
 * performSync2 through paginatedSyncRequests; the last page, an empty page or an error calls
 * finishSync, which resets the syncing flag, savedEvents and pendingEvents.
 */
package com.welrozo.services.protosync.services.serverevents;

import android.content.Context;

import app.loading.LoadableView;
import app.prefs.FarmPreferences;
import app.sync.events.SyncEvent;
import app.util.AppUtils;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.MediaAggregate;
import com.welrozo.data.model.response.MediaUploadResponse;
import com.welrozo.data.sync.EventSource;
import com.welrozo.data.sync.SyncStatus;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.EventSyncProtos$EventSyncRequest;
import com.welrozo.protobuf.events.EventSyncProtos$EventSyncResponse;
import com.welrozo.protobuf.events.EventSyncProtos$EventWithMessages;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Subscriber;
import rx.subjects.PublishSubject;

import rx.schedulers.Schedulers;
import timber.log.Timber;

public class ServerEventsSyncCoordinator {

    /**
     * External trigger for a full sync; the emitted value is ignored and the stored sync id is
     * used instead.
     */
    PublishSubject<Long> syncRequests = PublishSubject.create();
    PublishSubject<Void> destroySignal = null;
    /**
     * Fed only from onNext when a response is not the last page, so the next page starts without
     * requestSync's checks while syncing is still true.
     */
    PublishSubject<Long> paginatedSyncRequests = PublishSubject.create();
    private ArrayList<EventProtos$Event> pendingEvents = new ArrayList<>();
    /**
     * Entities built from server events accumulate here across every page of one sync and are
     * handed to the data manager in finishSync or onDestroy.
     */
    ArrayList<SyncEvent> savedEvents = new ArrayList<>();
    Long syncStartTime = 0L;
    int eventCount = 0;
    private boolean syncing = false;
    Context context;


    DataManager dataManager;
    FarmPreferences farmSession;
    LoadableView syncView;

    public ServerEventsSyncCoordinator(
            DataManager dataManager,
            FarmPreferences farmSession,
            LoadableView syncView,
            Context context,
            PublishSubject<Void> destroySignal) {
        this.context = context;
        this.dataManager = dataManager;
        this.farmSession = farmSession;
        this.syncView = syncView;
        this.destroySignal = destroySignal;
        // Must run after the fields are assigned, because it subscribes to destroySignal and the
        // handlers use dataManager, farmSession and syncView; a null destroySignal makes this
        // throw.
        bindSubjects();
    }

    private void saveEvents() {
        log("#### Saved " + savedEvents.size() + " events");
        // Passes the whole queue without clearing it; finishSync clears it afterwards, and
        // onDestroy leaves it as is.
        this.dataManager.deletePairs(savedEvents);
    }

    private void queueSyncedEvents(EventSyncProtos$EventSyncResponse response) {
        log("#### Saving " + response.getEventsCount() + " events");
        eventCount += response.getEventsCount();
        for (EventProtos$Event event : response.getEventsList()) {
            try {
                SyncEvent entity = toSyncedEntity(event, response);
                savedEvents.add(entity);
            } catch (Exception ex) {
                Timber.tag("ServerEventsService").e(ex);
                // A failed conversion drops that event, logs it and calls decrementLatestIndex;
                // the loop still converts the remaining events.
                farmSession.decrementLatestIndex();
            }
        }
        log("#### Added " + savedEvents.size() + " events to save queue");
    }

    private void updateFailedEvents(EventSyncProtos$EventSyncResponse response) {
        if (response.getEventsFailedCount() < 1) return;
        log("saveEventsWithErrors Event Count: " + response.getEventsFailedCount());
        // With exactly one failed event its messages are never logged; only when two or more fail
        // does the loop at the end log every message of every failed event.
        boolean isMultipleErrors = response.getEventsFailedCount() > 1;
        for (EventSyncProtos$EventWithMessages event : response.getEventsFailedList()) {
            // An event id that is already stored locally is updated in place; otherwise a new
            // FAILED entity is built from the response.
            SyncEvent syncEvent = this.dataManager.getPairByKey(event.getEvent().getEventId());
            if (syncEvent == null) {
                log("We've never seen this event before");
                saveFailedEvent(event, response);
            } else {
                log("We HAVE seen this event before: " + event.getEvent().getEventId());
                syncEvent.setSyncStatus(SyncStatus.FAILED);
                syncEvent.setAttributes(copyMessages(event.getMessagesMap()));
                this.dataManager.deletePair(syncEvent);
            }
        }
        if (isMultipleErrors) {
            log("There are multiple errors:");
            response.getEventsFailedList().forEach(event ->
                    event.getMessagesMap().forEach(this::logError)
            );
        }
    }

    private void saveFailedEvent(EventSyncProtos$EventWithMessages event, EventSyncProtos$EventSyncResponse response) {
        Long serverIndex = farmSession.nextIndex();
        log("Saving failed event: " + event.getEvent().getEventType() + " ID: [" + event.getEvent().getEventId() + " with serverIndex " + serverIndex);
        // Unlike toSyncedEntity, the payload here is the bytes of the whole EventWithMessages
        // wrapper, messages included, and the source is ERROR.
        SyncEvent eventEntity = new SyncEvent()
                .setUuid(event.getEvent().getEventId())
                .setTimestamp(serverIndex)
                .setRecordId(event.getEvent().getAggregateId())
                .setAggregateType(event.getEvent().getAggregateType())
                .setEntityType(event.getEvent().getEventType())
                .setServerId((long) response.getSyncId())
                .setFarmUuid(response.getFarmUuid())
                .setSyncStatus(SyncStatus.FAILED)
                .setPayload(event.toByteArray())
                .setAuditingData(event.getEvent().getAuditing().toByteArray())
                .setSequence(event.getEvent().getTimestamp().getSeconds())
                .setSource(EventSource.ERROR)
                .setAttributes(copyMessages(event.getMessagesMap()));

        this.dataManager.deletePair(eventEntity);
    }

    private SyncEvent toSyncedEntity(EventProtos$Event event, EventSyncProtos$EventSyncResponse response) {
        // Each synced event takes its own index from farmSession.nextIndex, stored as the entity's
        // timestamp; sequence comes from the event's timestamp seconds.
        Long serverIndex = farmSession.nextIndex();
        return new SyncEvent()
                .setUuid(event.getEventId())
                .setTimestamp(serverIndex)
                .setRecordId(event.getAggregateId())
                .setAggregateType(event.getAggregateType())
                .setEntityType(event.getEventType())
                .setServerId((long) response.getSyncId())
                .setFarmUuid(response.getFarmUuid())
                .setSyncStatus(SyncStatus.SYNCED)
                .setPayload(event.toByteArray())
                .setAuditingData(event.getAuditing().toByteArray())
                .setSource(EventSource.PENDING)
                .setSequence(event.getTimestamp().getSeconds());
    }

    private void updateSyncId(EventSyncProtos$EventSyncResponse response) {
        Long newSyncId = (long) response.getSyncId();
        log("Setting new sync ID: " + newSyncId);
        // getLatestSyncId reads this value back, so the next page request carries the id from the
        // previous response.
        farmSession.setSyncId(newSyncId);
    }

    private void markSyncStarted() {
        this.syncing = true;
    }

    private LinkedHashMap<String, String> copyMessages(Map<String, String> messages) {
        // A LinkedHashMap copy keeps the messages in the source map's iteration order.
        return new LinkedHashMap<>(messages);
    }

    private void finishSync() {
        this.syncing = false;
        syncView.hideContent();
        eventCount = 0;
        // The queue is handed to the data manager before its size is captured and it is cleared.
        saveEvents();
        int count = savedEvents.size();
        savedEvents.clear();
        pendingEvents.clear();
        // Elapsed time uses integer division, so 2,500 ms logs as 2s.
        log("ServerEventsService Sync finished. Event count: " + count + " Time: " + ((System.currentTimeMillis() - syncStartTime) / 1000) + "s");
        // The count is applied to the view one second later on the main thread, after the list has
        // been cleared.
        AppUtils.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                syncView.setProgress(count);
            }
        }, 1000);
    }

    private ArrayList<EventProtos$Event> loadUnsyncedEvents() {
        ArrayList<EventProtos$Event> events = new ArrayList<>();
        // A payload that fails to parse is skipped. The other events are still returned.
        for (SyncEvent eventEntity : this.dataManager.listBoundaryLikeRecords(farmSession.getFarmUuid())) {
            try {
                events.add(EventProtos$Event.parseFrom(eventEntity.getPayload()));
                log("Unsynced event: " + eventEntity.getEntityType() + " ID: [" + eventEntity.getUuid() + " with serverIndex " + eventEntity.getTimestamp());
            } catch (InvalidProtocolBufferException ex) {
                ex.printStackTrace();
                Timber.tag("ServerEventsService").e(ex);
            }
        }
        return events;
    }


    private boolean processResponse(EventSyncProtos$EventSyncResponse response) {
        // Returns false only when both the returned and failed lists are empty; the caller then
        // finishes without updating the sync id.
        if (!response.getEventsList().isEmpty() || !response.getEventsFailedList().isEmpty()) {
            // Failures are handled before the returned events are queued, so each group takes its
            // indices from nextIndex in that order.
            updateFailedEvents(response);
            queueSyncedEvents(response);
            return true;
        }
        return false;
    }

    private void onSyncRequested(Long lastSequence) {
        log("observePaginatedSyncRequest: performSync(" + getLatestSyncId() + ")");
        // The emitted value is ignored; the stored sync id is always used.
        requestSync(getLatestSyncId());
    }

    private void onPaginatedSyncRequested(Long lastSequence) {
        this.performSync2(getLatestSyncId());
    }

    private void onDestroy(Void v) {
        log("Destroying ServerEventsService");
        saveEvents();
    }

    private void onMediaUploaded(MediaAggregate mediaAggregate, MediaUploadResponse response) {
        Timber.tag("ServerEventsServiceMedia").d("Setting " + mediaAggregate.getUuid() + " to SYNC_UPLOADED");
        // Success and failure both write the aggregate back through saveMediaAggregate with a new
        // pending state.
        mediaAggregate.setPending("SYNC_UPLOADED");
        this.dataManager.saveMediaAggregate(mediaAggregate);
    }

    private void onMediaUploadFailed(MediaAggregate mediaAggregate, Throwable error) {
        Timber.tag("ServerEventsServiceMedia").d("Setting " + mediaAggregate.getUuid() + " to SYNC_FAILED");
        Timber.tag("ServerEventsServiceMedia").e(error);
        mediaAggregate.setPending("SYNC_FAILED");
        this.dataManager.saveMediaAggregate(mediaAggregate);
    }

    private void logError(String error, String message) {
        log("Error [" + error + "] -> [" + message + "]");
    }

    private void log(String message) {
        Timber.tag("ServerEventsService").i(message);
    }

    private void bindSubjects() {
        syncRequests
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(i -> onSyncRequested(i));

        paginatedSyncRequests.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(i -> onPaginatedSyncRequested(i));

        destroySignal.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(i -> onDestroy(i));

    }

    void performSync2(Long syncId) {
        if (this.farmSession == null || this.farmSession.getFarmUuid() == null) {
            log("Farm has not been loaded - cannot sync yet.");
        } else {
            log("Syncing. Sync id: " + syncId + " on thread " + Thread.currentThread().getName());
            // Set before any request is made, so requestSync rejects new triggers until finishSync
            // runs from the last page, an empty page or an error.
            markSyncStarted();
            // Unsynced events are re-read on every page, so each page request carries whatever the
            // store lists at that moment.
            ArrayList<EventProtos$Event> events = loadUnsyncedEvents();
            pendingEvents.addAll(events);
            EventSyncProtos$EventSyncRequest request = EventSyncProtos$EventSyncRequest.newBuilder()
                    .setFarmUuid(farmSession.getFarmUuid())
                    .setSyncId(syncId.intValue())
                    .addAllEvents(events)
                    .build();

            this.syncView.setSubscription(
                    dataManager.performEventSync(this.farmSession.getFarmUuid(), request)
                            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<EventSyncProtos$EventSyncResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.tag("ServerEventsService").e(e);
                            finishSync();
                        }

                        @Override
                        public void onNext(EventSyncProtos$EventSyncResponse response) {
                            syncView.isLoading();
                            try {
                                // Media upload runs before the response is processed and blocks
                                // this thread for about a second; any exception is logged so
                                // processing continues.
                                uploadMedia();
                            } catch (Exception ex) {
                                Timber.tag("ServerEventsServiceMedia").e(ex);
                            }
                            if (processResponse(response)) {
                                updateSyncId(response);
                                // Example: a first response with events and getLast false stores
                                // its sync id and emits it, so performSync2 runs again with that
                                // id; a later response with getLast true ends the sync.
                                if (!response.getLast()) { // if not last, post to paginatedSyncRequests subject.
                                    paginatedSyncRequests.onNext(getLatestSyncId());
                                } else {
                                    finishSync();
                                }
                            } else {
                                finishSync();
                            }
                        }
                    })
            );
        }
    }

    void requestSync(Long afterId) {
        // Set before the checks, so a rejected request also resets the start time used by the
        // finish log.
        syncStartTime = System.currentTimeMillis();
        if (syncing) {
            log("Could not sync, already syncing.");
        } else if (dataManager.listYears(farmSession.getFarmUuid()).size() == 0) {
            log("Could not sync, local farm years is null.");
        } else {
            syncView.showContent();
            performSync2(afterId);
        }
    }

    Long getLatestSyncId() {
        return this.farmSession.getSyncId();
    }

    public void uploadMedia() {
        // upload media
        List<MediaAggregate> mediaAggregates = this.dataManager.listMediaAggregates();
        // With no aggregates it returns at once without the one-second pause.
        if(mediaAggregates.size() == 0) return;
        Timber.tag("ServerEventsServiceMedia").d("Got media aggregates: " + mediaAggregates.size());
        for(final MediaAggregate ma : mediaAggregates) {
            // Each aggregate builds its own multipart part from the Android context.
            MultipartBody.Part multipartBody = ma.multipartFile(this.context).build();
            Timber.tag("ServerEventsServiceMedia").d("Uploading " + ma.getUuid());
            this.dataManager
                    .uploadAggregateMedia(
                            ma.getFarmUuid(),
                            ma.getAggregateType(),
                            ma.getParentUuid(),
                            Integer.toString(ma.getCreatedByUserId().intValue()),
                            ma.getUuid(),
                            multipartBody)
                    .observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                    .subscribe(r -> this.onMediaUploaded(ma, r),
                            t -> this.onMediaUploadFailed(ma, t));
        }
        if(mediaAggregates.size() > 0) {
            try {
                // Pauses the calling thread for one second after all uploads are started; an
                // interrupt during the pause is swallowed.
                Thread.sleep(1000);
            } catch(InterruptedException ex) {
            }
        }
    }

}
