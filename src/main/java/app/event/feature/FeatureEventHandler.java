/*
 * Applies incoming sync events for features and feature types to the in-memory maps held by a
 * shared SyncEventHandler. Most handlers follow the same order: check that the target exists or is
 * allowed, parse the protobuf payload from the event data, change the model, put it back into
 * aggregate.features or aggregate.featureTypes, and only then queue the event as applied. A failed
 * check records a sync error and stops. A payload that cannot be parsed is only logged, so the
 * event is neither queued nor recorded as an error. Feature archiving and feature type deletion
 * are rejected every time.
 */
package app.event.feature;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.protobuf.AuditingProtos$Auditing;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.EventProtos$EventAuditing;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureCreatedEvent;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureTypeArchivedEvent;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureTypeCreatedEvent;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureTypeUpdatedEvent;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureUpdatedEvent;
import com.google.protobuf.InvalidProtocolBufferException;

import app.sync.events.SyncEvent;
import app.sync.handler.SyncEventHandler;

public class FeatureEventHandler {

    /**
     * Shared state holder: every handler reads and writes its features and featureTypes maps and
     * reports through its logging and error methods.
     */
    private SyncEventHandler aggregate;

    public FeatureEventHandler(SyncEventHandler aggregate){
        this.aggregate = aggregate;
    }

    /**
     * Performs no state change; the event is always logged and recorded as a sync error.
     */
    public void onFeatureArchived(EventProtos$Event protoEvent, SyncEvent event) {
        aggregate.logError("Attempting to ARCHIVE a FEATURE");
        aggregate.recordSyncError(event, "Attempting to ARCHIVE a FEATURE");
    }

    public void onFeatureCreated(EventProtos$Event protoEvent, SyncEvent event) {
        // When rejectIfMissingNote returns true, the error is recorded and parsing is skipped; the
        // recorded text is passed separately from the message given to the check.
        if (aggregate.rejectIfMissingNote(event, "Attempting to CREATE a DELETED aggregate.")) {
            aggregate.recordSyncError(event, "Attempting to CREATE a DELETED aggregate.");
            return;
        }
        try {
            FeatureEventProtos$FeatureCreatedEvent createEvent = FeatureEventProtos$FeatureCreatedEvent
                    .parseFrom(protoEvent.getData().getValue());
            // The payload carries the area as a JSON string, which Gson converts into an
            // AreaGeoJson.
            AreaGeoJson geoJson = aggregate.getGson().fromJson(createEvent.getGeojson(), AreaGeoJson.class);
            FeatureModel model = new FeatureModel();
            // The uuid comes from the sync event's record id, not from the protobuf payload.
            model.setUuid(event.getRecordId());
            model.setFarmUuid(event.getFarmUuid());
            model.setTitle(createEvent.getName());
            model.setGeoJson(geoJson);
            model.setFeatureTypeUuid(createEvent.getFeatureTypeUuid());
            // Auditing is optional; without it the dates, version and user ids stay at their
            // FeatureModel defaults. Dates are stored as whole seconds, and the version is
            // narrowed to int by a cast.
            if (event.getAuditingData() != null) {
                AuditingProtos$Auditing auditing = AuditingProtos$Auditing.parseFrom(event.getAuditingData());
                model.setCreatedDate(auditing.getCreatedDate().getSeconds());
                model.setLastModifiedDate(auditing.getLastModifiedDate().getSeconds());
                model.setVersion((int) auditing.getVersion());
                model.setCreatedByUserId(auditing.getCreatedByUserId());
                model.setLastModifiedByUserId(auditing.getLastModifiedByUserId());
            }
            // put replaces any feature already stored under the same uuid, so a repeated create
            // overwrites the earlier model.
            aggregate.features.put(model.getUuid(), model);
            aggregate.queueAppliedEvent(event);
        } catch (InvalidProtocolBufferException e) {
            // Only logged: no sync error is recorded and the event is not queued as applied.
            aggregate.logParseError(e);
        }
    }

    public void onFeatureDeleted(EventProtos$Event protoEvent, SyncEvent event) {
        FeatureModel model = aggregate.getFeature(event.getRecordId());
        if (model == null) {
            aggregate.logError("Attempting to UPDATE an unknown aggregate");
            aggregate.recordSyncError(event, "Attempting to UPDATE an unknown aggregate");
            return;
        }
        String uuid = event.getRecordId();
        // The record is removed through the aggregate first and then dropped from the features map
        // before the event is queued.
        aggregate.deleteByUuid(uuid);
        aggregate.features.remove(uuid);
        aggregate.queueAppliedEvent(event);
    }

    public void onFeatureTypeArchived(EventProtos$Event protoEvent, SyncEvent event) {
        // This lookup uses the protobuf aggregate id, while the other handlers use the sync
        // event's record id.
        FeatureTypeModel model = aggregate.getFeatureType(protoEvent.getAggregateId());
        if (model == null) {
            aggregate.logError("Attempting to ARCHIVE an unknown aggregate");
            aggregate.recordSyncError(event, "Attempting to ARCHIVE an unknown aggregate");
            return;
        }
        if (aggregate.rejectIfMissingNote(event, "Attempting to DELETE a FEATURE TYPE")) {
            aggregate.recordSyncError(event, "Attempting to archive a deleted feature type");
            return;
        }
        try {
            FeatureEventProtos$FeatureTypeArchivedEvent archivedEvent = FeatureEventProtos$FeatureTypeArchivedEvent
                    .parseFrom(protoEvent.getData().getValue());
            // The flag is copied from the payload, so an event carrying false clears the archived
            // state.
            model.setArchived(archivedEvent.getArchived());
            aggregate.featureTypes.put(model.getUuid(), model);
            aggregate.queueAppliedEvent(event);
        } catch (InvalidProtocolBufferException e) {
            aggregate.logParseError(e);
        }
    }

    public void onFeatureTypeCreated(EventProtos$Event protoEvent, SyncEvent event) {
        aggregate.logInfo("Feature Type Created");
        if (aggregate.rejectIfMissingNote(event, "Attempting to DELETE a FEATURE TYPE")) {
            aggregate.recordSyncError(event, "Attempting to create a previously deleted feature type");
            return;
        }
        try {
            FeatureEventProtos$FeatureTypeCreatedEvent createdEvent = FeatureEventProtos$FeatureTypeCreatedEvent
                    .parseFrom(protoEvent.getData().getValue());
            FeatureTypeModel model = new FeatureTypeModel();
            model.setColor(createdEvent.getColour());
            model.setName(createdEvent.getName());
            // The payload's legacy id becomes the model id, and the sync record id becomes its
            // uuid.
            model.setId(createdEvent.getLegacyId());
            model.setUuid(event.getRecordId());
            model.setFarmUuid(event.getFarmUuid());
            // New feature types always start unarchived.
            model.setArchived(false);
            aggregate.featureTypes.put(model.getUuid(), model);
            aggregate.queueAppliedEvent(event);
        } catch (InvalidProtocolBufferException e) {
            aggregate.logParseError(e);
        }
    }

    public void onFeatureTypeDeleted(EventProtos$Event protoEvent, SyncEvent event) {
        // Recorded as a sync error every time; nothing is removed.
        aggregate.recordSyncError(event, "Attempting to delete a feature type");
    }

    public void onFeatureTypeUpdated(EventProtos$Event protoEvent, SyncEvent event) {
        FeatureTypeModel model = aggregate.getFeatureType(event.getRecordId());
        if (model == null) {
            aggregate.logError("Attempting to UPDATE an unknown aggregate");
            aggregate.recordSyncError(event, "Attempting to UPDATE an unknown aggregate");
            return;
        }
        if (aggregate.rejectIfMissingNote(event, "Attempting to DELETE a FEATURE TYPE")) {
            aggregate.recordSyncError(event, "Attempting to update a deleted feature type. Aggregate ID: " + event.getRecordId());
            return;
        }
        try {
            FeatureEventProtos$FeatureTypeUpdatedEvent updatedEvent = FeatureEventProtos$FeatureTypeUpdatedEvent
                    .parseFrom(protoEvent.getData().getValue());
            // Protobuf string getters return "" rather than null for unset fields, so an empty
            // value means "leave unchanged". For example, name "" with colour "red" keeps the old
            // name and sets the colour.
            if (updatedEvent.getName() != null &&
                    !updatedEvent.getName().isEmpty()) {
                model.setName(updatedEvent.getName());
            }
            if (updatedEvent.getColour() != null &&
                    !updatedEvent.getColour().isEmpty()) {
                model.setColor(updatedEvent.getColour());
            }
            aggregate.featureTypes.put(model.getUuid(), model);
            aggregate.queueAppliedEvent(event);
        } catch (InvalidProtocolBufferException e) {
            aggregate.logParseError(e);
        }
    }

    public void onFeatureUpdated(EventProtos$Event protoEvent, SyncEvent event) {
        FeatureModel model = aggregate.getFeature(event.getRecordId());
        if (model == null) {
            aggregate.logError("Attempting to UPDATE an unknown aggregate");
            aggregate.recordSyncError(event, "Attempting to UPDATE an unknown aggregate");
            return;
        }
        if (aggregate.rejectIfMissingNote(event, "Attempting to UPDATE an unknown aggregate")) {
            aggregate.recordSyncError(event, "Attempting to UPDATE an unknown aggregate");
            return;
        }
        try {
            FeatureEventProtos$FeatureUpdatedEvent updatedEvent = FeatureEventProtos$FeatureUpdatedEvent
                    .parseFrom(protoEvent.getData().getValue());
            // Each field is replaced only when the payload supplies a non-empty value, so a
            // partial update leaves the other fields as they are.
            if (updatedEvent.getGeojson() != null &&
                    !updatedEvent.getGeojson().isEmpty()) {
                model.setGeoJson(aggregate.getGson().fromJson(updatedEvent.getGeojson(), AreaGeoJson.class));
            }
            if (updatedEvent.getFeatureTypeUuid() != null &&
                    !updatedEvent.getFeatureTypeUuid().isEmpty()) {
                model.setFeatureTypeUuid(updatedEvent.getFeatureTypeUuid());
            }
            // The title is written only when the new name differs from the current title.
            if (updatedEvent.getName() != null &&
                    !updatedEvent.getName().isEmpty() &&
                    !updatedEvent.getName().equals(model.getTitle())) {
                model.setTitle(updatedEvent.getName());
            }
            // Unlike the create handler, the auditing bytes are parsed here as EventAuditing, and
            // only the last modifier's user id is taken; an empty array is skipped.
            if (event.getAuditingData() != null &&
                    event.getAuditingData().length > 0) {
                EventProtos$EventAuditing auditing = EventProtos$EventAuditing.parseFrom(event.getAuditingData());
                model.setLastModifiedByUserId(auditing.getUserId());
            }
            // The model was changed in place; it is put back under its uuid before the event is
            // queued.
            aggregate.features.put(model.getUuid(), model);
            aggregate.queueAppliedEvent(event);
        } catch (InvalidProtocolBufferException e) {
            aggregate.logParseError(e);
        }
    }
}
