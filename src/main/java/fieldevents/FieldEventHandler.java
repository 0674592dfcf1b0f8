/*
 * Applies field, subfield, boundary and field-usage sync events to the local store held by
 * SyncEventHandler. Most handlers decode a protobuf payload from the event's data bytes, look up
 * the affected model through the store, mutate or build it, and write it back with putField or
 * putFieldUsage. An event is queued as applied only when its handler reaches the end without
 * error; otherwise recordSyncError is called and the event is not queued. handleFieldUpdate routes
 * by the sync event's entity type to private handlers for boundaries, subfields and usages. Some
 * handlers also read and write store maps such as boundaries and yearModels directly.
 */
package fieldevents;

import android.util.Log;

import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.YearFieldSubfield;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.FieldEventProtos$FieldArchivedEvent;
import com.welrozo.protobuf.events.FieldEventProtos$FieldCreatedEvent;
import com.welrozo.protobuf.events.FieldEventProtos$FieldEventTypeEnum;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUpdatedBoundaryEvent;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUpdatedEvent;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUpdatedUsageEvent;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUsageArchivedEvent;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUsageCreatedEvent;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUsageUpdatedEvent;
import com.welrozo.protobuf.events.FieldEventProtos$SubFieldCreatedEvent;
import com.welrozo.protobuf.events.FieldEventProtos$SubFieldUpdatedEvent;
import com.google.protobuf.InvalidProtocolBufferException;

import app.converter.YearFieldUsageHolder;

import app.sync.events.SyncEvent;

import app.sync.handler.SyncEventHandler;

public class FieldEventHandler {

    /**
     * The single dependency for lookups, writes, error recording and the Gson instance used for
     * GeoJSON, so every handler's effects land here.
     */
    private SyncEventHandler store;

    public FieldEventHandler(SyncEventHandler store) {
        this.store = store;
    }

    /**
     * The boundary takes the sync record id as both its own uuid and its field uuid, so each new
     * boundary for a field replaces the previous entry under the same key in store.boundaries.
     * Both dates are set from the sync sequence rather than the event timestamp. If the GeoJSON
     * fails to parse, the exception reaches the generic catch in handleBoundaryUpdate.
     */
    private BoundaryModel buildBoundary(FieldEventProtos$FieldUpdatedBoundaryEvent event, EventProtos$Event metaEvent, SyncEvent syncEvent) {
        String geoJsonString = event.getGeojsonPolygon().getValue();
        var boundary = new BoundaryModel();
        boundary.setUuid(syncEvent.getRecordId());
        boundary.setFarmUUID(syncEvent.getFarmUuid());
        boundary.setFieldUUID(syncEvent.getRecordId());
        boundary.setCreatedByUserId(metaEvent.getAuditing().getUserId());
        boundary.setCreatedDate(syncEvent.getSequence());
        boundary.setLastModifiedDate(syncEvent.getSequence());
        boundary.setLastModifiedByUserId(metaEvent.getAuditing().getUserId());

        var polygon = this.store.getGson().fromJson(geoJsonString, GeometryModel.class);

        boundary.setGeoJsonPolygon(polygon);
        boundary.setPrimary(Boolean.TRUE);

        return boundary;
    }

    /**
     * The creator comes from the event's own auditing, while the last modifier comes from
     * parseAuditing on the sync event. That parseAuditing call is what can throw
     * InvalidProtocolBufferException here. New fields always start not deleted.
     */
    private FieldModel buildField(EventProtos$Event event, SyncEvent syncEvent, String name) throws InvalidProtocolBufferException {
        var fieldModel = new FieldModel();
        fieldModel.setName(name);
        fieldModel.setUuid(event.getAggregateId());
        fieldModel.setCreatedByUserId(event.getAuditing().getUserId());
        fieldModel.setCreatedDate(event.getTimestamp().getSeconds());
        fieldModel.setFarmUuid(syncEvent.getFarmUuid());
        fieldModel.setLastModifiedByUserId(syncEvent.parseAuditing().getUserId());
        fieldModel.setDeleted(false);

        return fieldModel;
    }

    /**
     * Catches its own errors, so a parse failure here is recorded as "INVALID PROTOBUF" and never
     * reaches handleFieldUpdate's catch blocks.
     */
    private void handleBoundaryUpdate(EventProtos$Event event, SyncEvent syncEvent) {
        try {
            var e = FieldEventProtos$FieldUpdatedBoundaryEvent.parseFrom(event.getData().getValue());
            var fieldModel = this.store.getField(event.getAggregateId());

            if (fieldModel == null) {
                this.store.recordSyncError(syncEvent, "Could not find FieldModel " + event.getAggregateId());
                return;
            }

            // A payload with no polygon changes nothing, but the event is still queued as applied.
            if (e.hasGeojsonPolygon()) {
                var boundary = buildBoundary(e, event, syncEvent);
                fieldModel.setPrimaryBoundary(boundary);
                // The boundary is put into the map before the field is saved, so the saved field's
                // primary boundary is already present in store.boundaries.
                this.store.boundaries.put(boundary.getUuid(), boundary);

                this.store.putField(fieldModel);
            }

            this.store.queueAppliedEvent(syncEvent);
        } catch (InvalidProtocolBufferException e) {
            this.store.recordSyncError(syncEvent, "INVALID PROTOBUF");
        } catch (Exception e) {
            this.store.recordSyncError(syncEvent, e.getClass().getName());
        }
    }

    /**
     * Declares InvalidProtocolBufferException instead of catching it, so parse errors are recorded
     * by handleFieldUpdate. The usage lookup may return null, and on both branches that null is
     * stored as the field's usage.
     */
    private void handleUsageUpdate(EventProtos$Event event, SyncEvent syncEvent) throws InvalidProtocolBufferException {
        var e = FieldEventProtos$FieldUpdatedUsageEvent.parseFrom(event.getData().getValue());
        var fieldUuid = event.getAggregateId();
        var field = this.store.getField(fieldUuid);

        if (field != null) {
            if (syncEvent.getRecordId().equals("69fe4317-3bcd-461a-98a8-f1b7f930d0c6")) {
                Log.d("Test", "Setting field usage");
            }
            var usageModel = this.store.getFieldUsage(e.getFieldUsageUuid().getValue());
            var year = e.getYear().getValue();

            // Fields without a parent store their usage per year
            if (field.getParentFieldUUID() == null) {
                // The holder is built and its id computed before the year check below. It is only
                // stored after that check passes, so a rejected event leaves the field and its
                // year links unchanged.
                var relationship = new YearFieldUsageHolder();
                relationship.setFieldUsage(usageModel);
                relationship.setYear(year);
                relationship.setFieldUuid(fieldUuid);
                relationship.computeId();

                // For example, an event for 2031 when yearModels has no 2031 key is recorded as an
                // error and returns before any write.
                if (!this.store.yearModels.containsKey(year)) {
                    this.store.recordSyncError(syncEvent, "Year does not exist: " + year);
                    return;
                }

                field.addUsageForYear(this.store.yearModels.get(year), usageModel);

                this.store.putYearFieldUsage(relationship);

                this.store.putField(field);
            } else {
                field.setYear(year);
                if (usageModel == null) {
                    field.setFieldUsageUUID(null);
                    field.setFieldUsage(null);
                } else {
                    field.setFieldUsageUUID(usageModel.getUuid());
                    field.setFieldUsage(usageModel);
                }

                this.store.putField(field);
            }

            // Unlike the other handlers, this one uses the map-aware queue method.
            this.store.queueAppliedEventWithMap(syncEvent);
        } else {
            this.store.recordSyncError(syncEvent, "Attempting to update unknown field model: " + fieldUuid);
        }
    }

    /**
     * Declares InvalidProtocolBufferException, which handleFieldUpdate catches. The field is
     * fetched by aggregate id and updated in place.
     */
    private void handleSubFieldUpdate(EventProtos$Event event, SyncEvent syncEvent) throws InvalidProtocolBufferException {
        var e = FieldEventProtos$SubFieldUpdatedEvent.parseFrom(event.getData().getValue());

        var fieldModel = this.store.getField(event.getAggregateId());

        if (e.getName() != null && !e.getName().getValue().isBlank()) {
            fieldModel.setName(e.getName().getValue());
        }

        // A year of 0 is treated as absent, so an event carrying 0 keeps the existing year.
        if (e.getYear() != null && e.getYear().getValue() != 0) {
            fieldModel.setYear(e.getYear().getValue());
        }

        // A description that is present but empty still overwrites the stored one.
        if (e.hasDescription()) {
            fieldModel.setDescription(e.getDescription().getValue());
        }

        // A blank parent uuid is ignored. Otherwise the parent object is resolved from the store
        // and may be null if that field is not loaded.
        if (e.hasParentFieldUuid() && !e.getParentFieldUuid().getValue().isBlank()) {
            fieldModel.setParentFieldUUID(e.getParentFieldUuid().getValue());
            fieldModel.setParentField(this.store.getField(e.getParentFieldUuid().getValue()));
        }

        if (e.hasName() && !e.getName().getValue().isBlank()) {
            fieldModel.setName(e.getName().getValue());
        }

        // The worked area is recorded against the field's current year, which may be the year just
        // set above. Applying the year first lets one event set both together.
        if (e.hasWorkedArea()) {
            // The worked area is only tracked once the year is known
            if (fieldModel.getYear() != null) {
                fieldModel.addYearWorkedAreas(fieldModel.getYear(), e.getWorkedArea().getValue());
            }
        }

        this.store.putField(fieldModel);
        this.store.queueAppliedEvent(syncEvent);
    }

    /**
     * Looks up the field by the sync record id, not the aggregate id. The archived flag is copied
     * as sent, so this event can also unarchive a field.
     */
    public void handleFieldArchived(EventProtos$Event event, SyncEvent syncEvent) {
        try {
            var e = FieldEventProtos$FieldArchivedEvent.parseFrom(event.getData().getValue());
            var field = this.store.getField(syncEvent.getRecordId());
            if (field == null) {
                this.store.recordSyncError(syncEvent, "Attempting to archive unknown field " + syncEvent.getRecordId());
                return;
            }

            field.setArchived(e.getArchived());
            this.store.putField(field);
            this.store.queueAppliedEvent(syncEvent);
        } catch (InvalidProtocolBufferException e) {
            this.store.recordSyncError(syncEvent, "INVALID PROTOBUF");
        } catch (Exception e) {
            this.store.recordSyncError(syncEvent, e.getClass().getName());
        }
    }

    public void handleFieldCreated(EventProtos$Event event, SyncEvent syncEvent) {
        try {
            // The branch is chosen by the protobuf event type; the other create handlers use
            // different inputs.
            if (event.getEventType().equals(FieldEventProtos$FieldEventTypeEnum.FIELD_CREATED_SUB_FIELD.name())) {
                var e = FieldEventProtos$SubFieldCreatedEvent.parseFrom(event.getData().getValue());

                // An existing field is reused, so replaying a subfield creation updates the stored
                // field instead of building a second one.
                var fieldModel = this.store.getField(syncEvent.getRecordId());
                if (fieldModel == null) {
                    fieldModel = buildField(event, syncEvent, e.getName());
                }

                fieldModel.setYear(e.getYear());
                fieldModel.setParentFieldUUID(e.getParentFieldUuid());
                var parentFieldUuid = this.store.getField(e.getParentFieldUuid());
                fieldModel.setParentField(parentFieldUuid);
                fieldModel.setDescription(e.getDescription());

                // Only a positive worked area is recorded, so 0 leaves that year without an entry.
                if (e.getWorkedArea() > 0) {
                    fieldModel.addYearWorkedAreas(e.getYear(), e.getWorkedArea());
                }

                YearFieldSubfield yearFieldSubfield = new YearFieldSubfield();
                yearFieldSubfield.setSubfield(fieldModel);
                yearFieldSubfield.setSubfieldUuid(fieldModel.getUuid());
                // If the parent field is not in the store, this dereference throws and the generic
                // catch records the exception class name, so the event is not queued.
                yearFieldSubfield.setFieldUuid(parentFieldUuid.getUuid());
                yearFieldSubfield.setYear(e.getYear());
                yearFieldSubfield.generatePrimaryKey();

                // The parent registers the subfield under the event's year, and both the subfield
                // and its parent are saved.
                parentFieldUuid.addSubfieldForYear(e.getYear(), fieldModel);

                this.store.putField(fieldModel);
                this.store.putField(parentFieldUuid);
            } else {
                var e = FieldEventProtos$FieldCreatedEvent.parseFrom(event.getData().getValue());

                // A top-level creation always builds a new model, so it replaces any stored field
                // with the same uuid.
                var field = buildField(event,
                        syncEvent,
                        e.getName());

                field.setYearWorkedAreas(e.getYearWorkedAreaMap());
                field.setFieldId(e.getFieldId());
                field.setDescription(e.getDescription());

                this.store.putField(field);
            }

            // Reached from both branches, and only when neither threw.
            this.store.queueAppliedEvent(syncEvent);
        } catch (InvalidProtocolBufferException e) {
            this.store.recordSyncError(syncEvent, "INVALID PROTOBUF");
        } catch (Exception e) {
            this.store.recordSyncError(syncEvent, e.getClass().getName());
        }
    }

    public void handleFieldDeleted(EventProtos$Event event, SyncEvent syncEvent) {
        // Existence is checked with the event's aggregate id, while the delete call passes the
        // sync event's record id. No payload is decoded here.
        var aggregateId = event.getAggregateId();
        var currentField = this.store.getField(aggregateId);

        if (currentField != null) {
            this.store.deleteFieldByUuid(syncEvent.getRecordId());
            this.store.queueAppliedEvent(syncEvent);
        } else {
            this.store.recordSyncError(syncEvent, "Attempting to delete unknown field model.");
        }
    }

    /**
     * Only the deleted flag is cleared; all other field state is kept as stored.
     */
    public void handleFieldUndeleted(EventProtos$Event event, SyncEvent syncEvent) {
        var fieldModel = this.store.getField(event.getAggregateId());

        if (fieldModel != null) {
            fieldModel.setDeleted(false);
            this.store.putField(fieldModel);
            this.store.queueAppliedEvent(syncEvent);
        } else {
            this.store.recordSyncError(syncEvent, "Attempting to undelete unknown field model.");
        }
    }

    public void handleFieldUpdate(EventProtos$Event event, SyncEvent syncEvent) {
        // Dispatch compares the sync event's entity type with enum names. Any type not matched
        // below is decoded as a general FieldUpdatedEvent.
        var eventType = syncEvent.getEntityType();
        try {
            if (eventType.equals(FieldEventProtos$FieldEventTypeEnum.FIELD_UPDATED_BOUNDARY.name())) {
                handleBoundaryUpdate(event, syncEvent);
            } else if (eventType.equals(FieldEventProtos$FieldEventTypeEnum.FIELD_UPDATED_SUB_FIELD.name())) {
                handleSubFieldUpdate(event, syncEvent);
            } else if (eventType.equals(FieldEventProtos$FieldEventTypeEnum.FIELD_UPDATED_USAGE.name())) {
                handleUsageUpdate(event, syncEvent);
            } else {
                var e = FieldEventProtos$FieldUpdatedEvent.parseFrom(event.getData().getValue());

                var field = this.store.getField(event.getAggregateId());
                if (field == null) {
                    this.store.recordSyncError(syncEvent, "Attempting to update invalid field model");
                    return;
                }

                var auditing = syncEvent.parseAuditing();

                // Wrapper fields are applied only when present, so an update carrying just a
                // description leaves the name and field id untouched.
                if(e.hasName()){
                    field.setName(e.getName().getValue());
                }
                // The uuid, farm and last modifier are reset on every general update.
                field.setUuid(event.getAggregateId());
                field.setFarmUuid(syncEvent.getFarmUuid());
                field.setLastModifiedByUserId(auditing.getUserId());

                // Protobuf cannot tell an absent map from an empty one, so an empty map keeps the
                // stored worked areas rather than clearing them.
                if(e.getYearWorkedAreaCount() != 0){
                    field.setYearWorkedAreas(e.getYearWorkedAreaMap());
                }
                
                if (e.hasFieldId()) {
                    field.setFieldId(e.getFieldId().getValue());
                }

                if (e.hasDescription()) {
                    field.setDescription(e.getDescription().getValue());
                }

                this.store.putField(field);
                this.store.queueAppliedEvent(syncEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            this.store.recordSyncError(syncEvent, "INVALID PROTOBUF");
        } catch (Exception e) {
            this.store.recordSyncError(syncEvent, e.getClass().getName());
        }
    }

    /**
     * The lookup runs outside the try. If no usage exists for the record id, setArchived throws
     * and the generic catch records the exception class name.
     */
    public void handleUsageArchived(EventProtos$Event event, SyncEvent syncEvent) {
        var fieldUsage = this.store.getFieldUsage(syncEvent.getRecordId());

        try {
            var e = FieldEventProtos$FieldUsageArchivedEvent.parseFrom(event.getData().getValue());

            fieldUsage.setArchived(e.getArchived());
            this.store.putFieldUsage(fieldUsage);
            this.store.queueAppliedEvent(syncEvent);
        } catch (InvalidProtocolBufferException e) {
            this.store.recordSyncError(syncEvent, "INVALID PROTOBUF");
        } catch (Exception e) {
            this.store.recordSyncError(syncEvent, e.getClass().getName());
        }
    }

    /**
     * Only protobuf errors are caught here; any other exception propagates to the caller without a
     * recorded sync error.
     */
    public void handleUsageCreated(EventProtos$Event event, SyncEvent syncEvent) {
        try {
            var e = FieldEventProtos$FieldUsageCreatedEvent.parseFrom(event.getData().getValue());
            var fieldUsageModel = new FieldUsageModel();
            fieldUsageModel.setName(e.getName());
            fieldUsageModel.setUuid(event.getAggregateId());
            fieldUsageModel.setColour(e.getColour());
            fieldUsageModel.setFarmUUID(event.getFarmUuid());
            fieldUsageModel.setCropCode(e.getCropCode());
            // The payload's description becomes the usage name and its name becomes the crop name.
            // An empty name yields the crop name "Other", for example a usage sent with name ""
            // and description "Grass".
            if (e.getName() != null && !e.getName().isEmpty()) {
                fieldUsageModel.setName(e.getDescription());
                fieldUsageModel.setCropName(e.getName());
            } else {
                fieldUsageModel.setName(e.getDescription());
                fieldUsageModel.setCropName("Other");
            }
            fieldUsageModel.setActive(true);

            this.store.putFieldUsage(fieldUsageModel);
            this.store.queueAppliedEvent(syncEvent);
        } catch (InvalidProtocolBufferException e) {
            this.store.recordSyncError(syncEvent, "INVALID PROTOBUF");
        }
    }

    /**
     * Checks and deletes by the same uuid, then queues the event.
     */
    public void handleUsageDeleted(EventProtos$Event event, SyncEvent syncEvent) {
        var usageModel = this.store.getFieldUsage(event.getAggregateId());

        if (usageModel != null) {
            this.store.deleteFieldUsage(usageModel.getUuid());
            this.store.queueAppliedEvent(syncEvent);
        } else {
            this.store.recordSyncError(syncEvent, "FieldUsage model is null");
        }
    }

    public void handleUsageUpdated(EventProtos$Event event, SyncEvent syncEvent) {
        try {
            var e = FieldEventProtos$FieldUsageUpdatedEvent.parseFrom(event.getData().getValue());

            var fieldUsageModel = this.store.getFieldUsage(event.getAggregateId());
            if (fieldUsageModel == null) {
                this.store.recordSyncError(syncEvent, "Attempting to update invalid field usage");
                return;
            }

            // These three wrappers are applied without hasX checks, so an unset one yields
            // protobuf's default empty string and clears the stored value.
            fieldUsageModel.setName(e.getDescription().getValue());
            fieldUsageModel.setCropCode(e.getCropCode().getValue());
            fieldUsageModel.setCropName(e.getName().getValue());
            fieldUsageModel.setUuid(event.getAggregateId());
            // Colour changes only when a non-blank value is sent.
            if (e.hasColour() && !e.getColour().getValue().isBlank()) {
                fieldUsageModel.setColour(e.getColour().getValue());
            }
            fieldUsageModel.setActive(true);

            this.store.putFieldUsage(fieldUsageModel);
        } catch (InvalidProtocolBufferException e) {
            // Logs the parse message through the store before recording the generic error.
            this.store.logInfo(e.getMessage());
            this.store.recordSyncError(syncEvent, "INVALID PROTOBUF");
            return;
        } catch (Exception e) {
            this.store.recordSyncError(syncEvent, e.getClass().getName());
            return;
        }

        // Queued after the try block; both catch branches return first, so only a successful
        // update reaches here.
        this.store.queueAppliedEvent(syncEvent);
    }

    /**
     * Works the same way as handleFieldUndeleted but reports a subfield in its error message.
     */
    public void handleSubFieldUndeleted(EventProtos$Event event, SyncEvent syncEvent) {
        var fieldModel = this.store.getField(event.getAggregateId());

        if (fieldModel != null) {
            fieldModel.setDeleted(false);
            this.store.putField(fieldModel);
            this.store.queueAppliedEvent(syncEvent);
        } else {
            this.store.recordSyncError(syncEvent, "Attempting to undelete unknown subfield model.");
        }
    }
}
