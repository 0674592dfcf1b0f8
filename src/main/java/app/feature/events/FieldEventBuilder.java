/*
 * Builds SyncEvent records for changes to a field: creation, deletion and undeletion, archiving,
 * name, description, ID, boundary, worked-area and usage updates. Each record wraps a serialized
 * EventProtos$Event keyed by the field's UUID, and the stored record is always tagged with
 * aggregate type FIELD. Every builder draws a fresh random UUID, which serves as both the Event ID
 * and the record UUID, and marks the record PENDING with sync status REQUIRED. Some builders
 * assemble the Event and SyncEvent by hand, with a seconds-resolution sequence and auditing bytes;
 * others hand off to createEventWithType and buildRecord. No state is shared between calls, so
 * each method can be called on its own.
 */
package app.feature.events;

import com.welrozo.data.TimestampConverter;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.sync.EventSource;
import com.welrozo.data.sync.SyncStatus;
import com.welrozo.protobuf.events.EventProtos$AggregateTypeEnum;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.EventProtos$EventAuditing;
import com.welrozo.protobuf.events.FieldEventProtos$FieldArchivedEvent;
import com.welrozo.protobuf.events.FieldEventProtos$FieldCreatedEvent;
import com.welrozo.protobuf.events.FieldEventProtos$FieldEventTypeEnum;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUpdatedBoundaryEvent;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUpdatedEvent;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUpdatedUsageEvent;
import com.welrozo.protobuf.events.FieldEventProtos$SubFieldUpdatedEvent;
import com.google.protobuf.Any;
import com.google.protobuf.DoubleValue;
import com.google.protobuf.Int32Value;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.StringValue;
import com.google.protobuf.Timestamp;

import app.prefs.FarmPreferences;
import app.sync.events.SyncEvent;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * Holds only static builders and no instance state. The unqualified createEventWithType and
 * buildRecord calls below come from the parent class EventRecordFactory.
 */
public class FieldEventBuilder extends EventRecordFactory {

    // Logging is disabled for this builder
    private static void logMessage(String message) {
    }

    /**
     * Build field event to update worked area
     */
    public static SyncEvent updateSubFieldWorkedArea(final FieldModel field, final FarmPreferences farm, final int userId, Double area) throws InvalidProtocolBufferException {

        // The payload carries only the worked area. DoubleValue.of takes a primitive double, so a
        // null area unboxes into a NullPointerException before any event is built. The message
        // bytes are parsed into an Any here, and the type URL is passed separately to
        // buildFieldEvent.
        final Any protoData = Any.parseFrom(
                FieldEventProtos$SubFieldUpdatedEvent.newBuilder()
                        .setWorkedArea(DoubleValue.of(area)).build().toByteArray());

        // buildFieldEvent supplies the event ID, the Event wrapping and the record fields, so this
        // method only picks the type URL and the FIELD_UPDATED_SUB_FIELD event type.
        return buildFieldEvent(field, farm, userId, "type.googleapis.com/welrozo.protobuf.events.SubFieldUpdatedEvent",
                FieldEventProtos$FieldEventTypeEnum.FIELD_UPDATED_SUB_FIELD.name(), protoData);
    }

    /**
     * Build a field event to update the boundary of a field
     */
    public static SyncEvent updateBoundaryEvent(final FieldModel field,
                                                final FarmPreferences farm,
                                                final int userId,
                                                String geojson) throws InvalidProtocolBufferException, UnsupportedEncodingException {

        // field must be non-null, because its name is read here before any event is built.
        logMessage("buildUpdateBoundaryEvent for " + field.getName());

        // The same random UUID becomes the Event's eventId and the SyncEvent's uuid, which ties
        // the stored record to the payload it carries.
        final String uuid = UUID.randomUUID().toString();
        final String aggregateType = EventProtos$AggregateTypeEnum.FIELD.name();
        // The field's own UUID becomes both the aggregate ID and the record ID, so every event for
        // one field shares it.
        final String parentUuid = field.getUuid();
        final String eventType = FieldEventProtos$FieldEventTypeEnum.FIELD_UPDATED_BOUNDARY.name();

        // The boundary travels as one GeoJSON string. StringValue.of rejects null, so geojson must
        // be non-null.
        final FieldEventProtos$FieldUpdatedBoundaryEvent pb = FieldEventProtos$FieldUpdatedBoundaryEvent.newBuilder()
                .setGeojsonPolygon(StringValue.of(geojson))
                .build();

        // Here the Any is built directly from a type URL and the message bytes, unlike the
        // Any.parseFrom route that the worked-area and usage builders take.
        final Any.Builder data = Any.newBuilder()
                .setTypeUrl("type.googleapis.com/welrozo.protobuf.events.FieldUpdatedBoundaryEvent")
                .setValue(pb.toByteString());

        // The Event is assembled by hand instead of through createEventWithType. Its timestamp
        // comes from currentTimestamp, and the auditing block holds only the user ID.
        final com.google.protobuf.AbstractMessageLite event = EventProtos$Event.newBuilder()
                .setEventId(uuid)
                .setEventType(eventType)
                .setFarmUuid(farm.getFarmUuid())
                .setTimestamp(currentTimestamp())
                .setAggregateType(aggregateType)
                .setAggregateId(parentUuid)
                .setAuditing(EventProtos$EventAuditing.newBuilder().setUserId(userId).build())
                .setData(data)
                .build();

        // Sequence is the current time in whole seconds, by long division. For example,
        // 1,700,000,000,987 ms gives 1,700,000,000, so two events built within the same second get
        // equal sequences. The auditing message is serialized again into its own byte field, next
        // to the payload that already contains it.
        return new SyncEvent()
                .setPayload(event.toByteArray())
                .setUuid(uuid)
                .setAggregateType(aggregateType)
                .setRecordId(parentUuid)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setSequence((System.currentTimeMillis() / 1000))
                .setFarmUuid(farm.getFarmUuid())
                .setEntityType(eventType)
                .setAuditingData(EventProtos$EventAuditing.newBuilder().setUserId(userId).build().toByteArray());
    }

    /**
     * Build a field event for parent field worked area
     */
    public static SyncEvent updateParentWorkedArea(final FieldModel field, final FarmPreferences farm, final int userId) throws InvalidProtocolBufferException {

        logMessage("updateParentWorkedArea for " + field.getName() + " name:" + field.getName());

        // Only the per-year worked-area map from getYearWorkedAreasDouble is set, so the update
        // carries no name, description or ID. The serialized message is then parsed into an Any
        // for buildFieldEvent.
        final Any protoData = Any.parseFrom(
                FieldEventProtos$FieldUpdatedEvent.newBuilder()
                        .putAllYearWorkedArea(field.getYearWorkedAreasDouble()).build().toByteArray());

        // This is sent as FIELD_UPDATED under the FieldUpdatedEvent type URL, the same pair used
        // for name, description and ID updates. Only the fields set in the payload tell these
        // updates apart.
        return buildFieldEvent(field, farm, userId, "type.googleapis.com/welrozo.protobuf.events.FieldUpdatedEvent",
                FieldEventProtos$FieldEventTypeEnum.FIELD_UPDATED.name(), protoData);
    }


    /**
     * Build a field event to provide basic field details
     */
    public static SyncEvent createFieldEvent(final FieldModel field,
                                             final FarmPreferences farm,
                                             final int userId,
                                             String fieldName) throws InvalidProtocolBufferException, UnsupportedEncodingException {

        // The created event's name comes from the separate fieldName argument. field.getName() is
        // read only for this log line.
        logMessage("buildCreateFieldEvent for " + field.getName());
        final String id = UUID.randomUUID().toString();
        final String aggregateType = EventProtos$AggregateTypeEnum.FIELD.name();
        final String aggregateId = field.getUuid();
        final String eventType = FieldEventProtos$FieldEventTypeEnum.FIELD_CREATED.name();

        // setName takes a plain string, and the protobuf builder rejects null, so fieldName must
        // be non-null.
        final FieldEventProtos$FieldCreatedEvent pb = FieldEventProtos$FieldCreatedEvent.newBuilder()
                .setName(fieldName).build();

        // The type URL is set explicitly, as in updateBoundaryEvent, and the message bytes become
        // the Any's value.
        final Any.Builder data = Any.newBuilder()
                .setTypeUrl("type.googleapis.com/welrozo.protobuf.events.FieldCreatedEvent")
                .setValue(pb.toByteString());

        // The Event is built by hand with the same fields as in updateBoundaryEvent. When a field
        // is added to one hand-built Event, the others need the same change to stay consistent.
        final com.google.protobuf.AbstractMessageLite event = EventProtos$Event.newBuilder()
                .setEventId(id)
                .setEventType(eventType)
                .setFarmUuid(farm.getFarmUuid())
                .setTimestamp(currentTimestamp())
                .setAggregateType(aggregateType)
                .setAggregateId(aggregateId)
                .setAuditing(EventProtos$EventAuditing.newBuilder().setUserId(userId).build())
                .setData(data)
                .build();

        // The record mirrors the Event: the same id, the field UUID as record ID, and the event
        // type as entity type. The sequence is the current time in seconds.
        return new SyncEvent()
                .setPayload(event.toByteArray())
                .setUuid(id)
                .setAggregateType(aggregateType)
                .setRecordId(aggregateId)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setSequence((System.currentTimeMillis() / 1000))
                .setFarmUuid(farm.getFarmUuid())
                .setEntityType(eventType)
                .setAuditingData(EventProtos$EventAuditing.newBuilder().setUserId(userId).build().toByteArray());
    }

    /**
     * Build a field event to provide field deletion details
     */
    public static SyncEvent deleteFieldEvent(final FieldModel field,
                                             final FarmPreferences farm,
                                             final int userId) throws InvalidProtocolBufferException, UnsupportedEncodingException {

        logMessage("buildFieldDeletionEvent for " + field.getName());
        final String aggregateType = EventProtos$AggregateTypeEnum.FIELD.name();
        final String id = UUID.randomUUID().toString();
        final String aggregateId = field.getUuid();
        // Parent fields emit FIELD_DELETED and sub-fields emit FIELD_DELETED_SUB_FIELD. For
        // example, a field whose isParent() returns false produces FIELD_DELETED_SUB_FIELD.
        final String eventType = field.isParent() ? FieldEventProtos$FieldEventTypeEnum.FIELD_DELETED.name() : FieldEventProtos$FieldEventTypeEnum.FIELD_DELETED_SUB_FIELD.name();

        // No data is set on this Event. The deletion is expressed only through the event type and
        // the aggregate ID.
        final com.google.protobuf.AbstractMessageLite event = EventProtos$Event.newBuilder()
                .setEventId(id)
                .setEventType(eventType)
                .setFarmUuid(farm.getFarmUuid())
                .setTimestamp(currentTimestamp())
                .setAggregateType(aggregateType)
                .setAggregateId(aggregateId)
                .setAuditing(EventProtos$EventAuditing.newBuilder().setUserId(userId).build())
                .build();

        // The record fields match the Event: the id is shared, the field UUID is the record ID,
        // and the chosen event type is the entity type.
        return new SyncEvent()
                .setPayload(event.toByteArray())
                .setUuid(id)
                .setAggregateType(aggregateType)
                .setRecordId(aggregateId)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setSequence((System.currentTimeMillis() / 1000))
                .setFarmUuid(farm.getFarmUuid())
                .setEntityType(eventType)
                .setAuditingData(EventProtos$EventAuditing.newBuilder().setUserId(userId).build().toByteArray());
    }

    /**
     * Build a field event to undelete a field
     */
    public static SyncEvent undeleteFieldEvent(final String fieldId,
                                               final FarmPreferences farm,
                                               final int userId) throws InvalidProtocolBufferException, UnsupportedEncodingException {

        // Only the field's ID string is needed here, not a FieldModel. That string is used
        // unchanged as both the aggregate ID and the record ID.
        logMessage("buildFieldUndeleteEvent for " + fieldId);
        final String aggregateType = EventProtos$AggregateTypeEnum.FIELD.name();
        final String id = UUID.randomUUID().toString();
        final String aggregateId = fieldId;
        final String eventType = FieldEventProtos$FieldEventTypeEnum.FIELD_UNDELETED.name();

        // As with deletion, this Event carries no data, so FIELD_UNDELETED together with the
        // aggregate ID is the whole message.
        final com.google.protobuf.AbstractMessageLite event = EventProtos$Event.newBuilder()
                .setEventId(id)
                .setEventType(eventType)
                .setFarmUuid(farm.getFarmUuid())
                .setTimestamp(currentTimestamp())
                .setAggregateType(aggregateType)
                .setAggregateId(aggregateId)
                .setAuditing(EventProtos$EventAuditing.newBuilder().setUserId(userId).build())
                .build();

        // Hand-built record with the sequence in seconds and auditing bytes, the same as the
        // deletion record.
        return new SyncEvent()
                .setPayload(event.toByteArray())
                .setUuid(id)
                .setAggregateType(aggregateType)
                .setRecordId(aggregateId)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setSequence((System.currentTimeMillis() / 1000))
                .setFarmUuid(farm.getFarmUuid())
                .setEntityType(eventType)
                .setAuditingData(EventProtos$EventAuditing.newBuilder().setUserId(userId).build().toByteArray());
    }

    /**
     * Build a field event to undelete a sub field
     */
    public static SyncEvent undeleteSubFieldEvent(final String subFieldId,
                                                  final FarmPreferences farm,
                                                  final int userId) throws InvalidProtocolBufferException, UnsupportedEncodingException {

        // This has the same shape as undeleteFieldEvent. Only the event type,
        // FIELD_UNDELETED_SUB_FIELD, differs, and the sub-field ID string serves as aggregate and
        // record ID.
        logMessage("buildSubFieldUndeleteEvent for " + subFieldId);
        final String aggregateType = EventProtos$AggregateTypeEnum.FIELD.name();
        final String id = UUID.randomUUID().toString();
        final String aggregateId = subFieldId;
        final String eventType = FieldEventProtos$FieldEventTypeEnum.FIELD_UNDELETED_SUB_FIELD.name();

        final com.google.protobuf.AbstractMessageLite event = EventProtos$Event.newBuilder()
                .setEventId(id)
                .setEventType(eventType)
                .setFarmUuid(farm.getFarmUuid())
                .setTimestamp(currentTimestamp())
                .setAggregateType(aggregateType)
                .setAggregateId(aggregateId)
                .setAuditing(EventProtos$EventAuditing.newBuilder().setUserId(userId).build())
                .build();

        // Same record layout as the other hand-built undelete and delete events.
        return new SyncEvent()
                .setPayload(event.toByteArray())
                .setUuid(id)
                .setAggregateType(aggregateType)
                .setRecordId(aggregateId)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setSequence((System.currentTimeMillis() / 1000))
                .setFarmUuid(farm.getFarmUuid())
                .setEntityType(eventType)
                .setAuditingData(EventProtos$EventAuditing.newBuilder().setUserId(userId).build().toByteArray());
    }

    /**
     * Build a field event to update the description of a field
     */
    public static SyncEvent updateDescriptionEvent(final FieldModel field,
                                                   final FarmPreferences farm,
                                                   final int userId) throws InvalidProtocolBufferException {
        logMessage("updateDescription for " + field.getName() + " name:" + field.getName());

        final String aggregateType = EventProtos$AggregateTypeEnum.FIELD.name();
        final String id = UUID.randomUUID().toString();
        final String aggregateId = field.getUuid();
        final String eventType = FieldEventProtos$FieldEventTypeEnum.FIELD_UPDATED.name();

        // Only the description is set. StringValue.of rejects null, so a field whose description
        // is null throws here.
        final Any eventData = Any.parseFrom(FieldEventProtos$FieldUpdatedEvent
                .newBuilder()
                .setDescription(StringValue.of(field.getDescription()))
                .build()
                .toByteArray());

        // createEventWithType receives the data, event ID, farm UUID, type URL, aggregate ID,
        // aggregate enum, event type name and user, in that order. This order is shared by every
        // builder below that uses it.
        final com.google.protobuf.AbstractMessageLite protobufEvent =
                createEventWithType(eventData, id, farm.getFarmUuid(),
                        "type.googleapis.com/welrozo.protobuf.events.FieldUpdatedEvent",
                        aggregateId,
                        EventProtos$AggregateTypeEnum.FIELD,
                        eventType,
                        userId);

        // buildRecord starts the SyncEvent from the payload, the id, the farm and the user. The
        // chained setters then fill in aggregate type, record ID, PENDING source, REQUIRED status
        // and entity type. No sequence or auditing setter is chained here, unlike the hand-built
        // methods.
        return buildRecord(protobufEvent.toByteArray(), id, farm, userId)
                .setAggregateType(aggregateType)
                .setRecordId(aggregateId)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setEntityType(eventType);
    }

    /**
     * Build a field event to update the name of a field
     */
    public static SyncEvent updateFieldNameEvent(final FieldModel field,
                                                 final FarmPreferences farm,
                                                 final int userId) throws InvalidProtocolBufferException {
        logMessage("updateName for " + field.getName() + " name:" + field.getName());

        final String aggregateType = EventProtos$AggregateTypeEnum.FIELD.name();
        final String id = UUID.randomUUID().toString();
        final String aggregateId = field.getUuid();
        final String eventType = FieldEventProtos$FieldEventTypeEnum.FIELD_UPDATED.name();

        // This is the same FIELD_UPDATED event as the description update, with only the name set.
        // A null name throws in StringValue.of.
        final Any eventData = Any.parseFrom(FieldEventProtos$FieldUpdatedEvent
                .newBuilder()
                .setName(StringValue.of(field.getName()))
                .build()
                .toByteArray());

        final com.google.protobuf.AbstractMessageLite protobufEvent =
                createEventWithType(eventData, id, farm.getFarmUuid(),
                        "type.googleapis.com/welrozo.protobuf.events.FieldUpdatedEvent",
                        aggregateId,
                        EventProtos$AggregateTypeEnum.FIELD,
                        eventType,
                        userId);

        return buildRecord(protobufEvent.toByteArray(), id, farm, userId)
                .setAggregateType(aggregateType)
                .setRecordId(aggregateId)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setEntityType(eventType);
    }

    /**
     * Build a field event to update the ID of a field
     */
    public static SyncEvent updateFieldIdEvent(final FieldModel field,
                                               final FarmPreferences farm,
                                               final int userId) throws InvalidProtocolBufferException {

        logMessage("updateId for " + field.getName() + " name:" + field.getName());

        final String aggregateType = EventProtos$AggregateTypeEnum.FIELD.name();
        final String id = UUID.randomUUID().toString();
        final String aggregateId = field.getUuid();
        final String eventType = FieldEventProtos$FieldEventTypeEnum.FIELD_UPDATED.name();

        // Only the fieldId value is set. It comes from getFieldId, which is separate from the
        // getUuid value used as aggregate ID.
        final Any eventData = Any.parseFrom(FieldEventProtos$FieldUpdatedEvent
                .newBuilder()
                .setFieldId(StringValue.of(field.getFieldId()))
                .build()
                .toByteArray());

        final com.google.protobuf.AbstractMessageLite protobufEvent =
                createEventWithType(eventData, id, farm.getFarmUuid(),
                        "type.googleapis.com/welrozo.protobuf.events.FieldUpdatedEvent",
                        aggregateId,
                        EventProtos$AggregateTypeEnum.FIELD,
                        eventType,
                        userId);

        return buildRecord(protobufEvent.toByteArray(), id, farm, userId)
                .setAggregateType(aggregateType)
                .setRecordId(aggregateId)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setEntityType(eventType);
    }

    /**
     * Build a field event to archive a field
     */
    public static SyncEvent archiveFieldEvent(final FieldModel field,
                                              final FarmPreferences farm,
                                              final int userId) throws InvalidProtocolBufferException {

        logMessage("Archiving for " + field.getName());

        final String aggregateType = EventProtos$AggregateTypeEnum.FIELD.name();
        final com.google.protobuf.AbstractMessageLite event;
        final String id = UUID.randomUUID().toString();
        final String aggregateId = field.getUuid();
        // Archiving and unarchiving share the FIELD_ARCHIVED event type and the FieldArchivedEvent
        // type URL.
        final String eventType = FieldEventProtos$FieldEventTypeEnum.FIELD_ARCHIVED.name();

        // The archived flag is always true here, so the payload alone marks this as an archive.
        event = createEventWithType(Any.parseFrom(
                        FieldEventProtos$FieldArchivedEvent.newBuilder()
                                .setArchived(true).build().toByteArray()), id, farm.getFarmUuid(),
                "type.googleapis.com/welrozo.protobuf.events.FieldArchivedEvent",
                aggregateId,
                EventProtos$AggregateTypeEnum.FIELD,
                eventType,
                userId);


        return buildRecord(event.toByteArray(), id, farm, userId)
                .setAggregateType(aggregateType)
                .setRecordId(aggregateId)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setEntityType(eventType);
    }

    /**
     * Build a field event to unarchive a field
     */
    public static SyncEvent unarchiveFieldEvent(final FieldModel field,
                                                final FarmPreferences farm,
                                                final int userId) throws InvalidProtocolBufferException {

        logMessage("Unarchiving for " + field.getName());

        final String aggregateType = EventProtos$AggregateTypeEnum.FIELD.name();
        final String id = UUID.randomUUID().toString();
        final String aggregateId = field.getUuid();
        final String eventType = FieldEventProtos$FieldEventTypeEnum.FIELD_ARCHIVED.name();

        // Here archived is false, which is the only thing that distinguishes this event from
        // archiveFieldEvent.
        com.google.protobuf.AbstractMessageLite event = createEventWithType(Any.parseFrom(
                FieldEventProtos$FieldArchivedEvent.newBuilder()
                        .setArchived(false).build().toByteArray()), id, farm.getFarmUuid(),
                "type.googleapis.com/welrozo.protobuf.events.FieldArchivedEvent",
                field.getUuid(),
                EventProtos$AggregateTypeEnum.FIELD,
                eventType, userId);

        // Record assembled through buildRecord, with the field UUID as record ID.
        return buildRecord(event.toByteArray(), id, farm, userId)
                .setAggregateType(aggregateType)
                .setRecordId(aggregateId)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setEntityType(eventType);
    }

    /**
     * Build an event for the provided event sync metadata
     */
    public static SyncEvent buildFieldEvent(FieldModel field,
                                            FarmPreferences farm,
                                            int userId,
                                            String eventGroupId,
                                            String type,
                                            Any data) throws InvalidProtocolBufferException {

        // Shared path for callers that already hold an Any payload. eventGroupId is passed to
        // createEventWithType in the type-URL position, and type names both the Event and the
        // record's entity type.
        final String aggregateType = EventProtos$AggregateTypeEnum.FIELD.name();
        final String id = UUID.randomUUID().toString();
        final String aggregateId = field.getUuid();
        final String eventType = type;

        // The aggregate type is fixed to FIELD, and the field UUID becomes the aggregate ID,
        // whatever the caller passes in data.
        com.google.protobuf.AbstractMessageLite event = createEventWithType(data, id, farm.getFarmUuid(),
                eventGroupId, field.getUuid(),
                EventProtos$AggregateTypeEnum.FIELD,
                eventType, userId);

        return buildRecord(event.toByteArray(), id, farm, userId)
                .setAggregateType(aggregateType)
                .setRecordId(aggregateId)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setEntityType(eventType);
    }

    /**
     * Build a field event of the given type for syncing
     */
    public static SyncEvent syncFieldEvent(final FieldModel field,
                                           final FarmPreferences farm,
                                           final FieldEventProtos$FieldEventTypeEnum event,
                                           final String eventGroupId,
                                           final EventProtos$AggregateTypeEnum eventAggregateType,
                                           final int userId,
                                           final String uuid) throws InvalidProtocolBufferException {

        // The caller chooses the event type, the type-URL argument and the Event's aggregate type.
        // The stored record is still always tagged FIELD, and event.name() serves as both the
        // Event type and the entity type.
        logMessage("buildSyncEvent: " + field.getUuid());

        // The aggregate ID of the parent record
        final String aggregateId = field.getUuid();
        // The unique ID of the event
        final String id = UUID.randomUUID().toString();
        // The data about the event to be sent
        final Any eventData;

        // Build the event; only creation and usage updates carry a payload
        if (event == FieldEventProtos$FieldEventTypeEnum.FIELD_CREATED) {
            // The creation payload takes its name from field.getName(), while createFieldEvent
            // takes the name from a separate argument.
            eventData = Any.parseFrom(FieldEventProtos$FieldCreatedEvent
                    .newBuilder()
                    .setName(field.getName())
                    .build()
                    .toByteArray());
        } else if (event == FieldEventProtos$FieldEventTypeEnum.FIELD_UPDATED) {
            // FIELD_UPDATED, FIELD_DELETED and every other type leave eventData null, and it is
            // passed on as null to createEventWithType.
            eventData = null;
        } else if (event == FieldEventProtos$FieldEventTypeEnum.FIELD_DELETED) {
            eventData = null;
        } else if (event == FieldEventProtos$FieldEventTypeEnum.FIELD_UPDATED_USAGE) {
            // The year comes from field.getYear() and the usage UUID from the uuid argument.
            // StringValue.of rejects null, so uuid must be non-null on this path.
            eventData = Any.parseFrom(FieldEventProtos$FieldUpdatedUsageEvent
                    .newBuilder()
                    .setYear(Int32Value.of(field.getYear()))
                    .setFieldUsageUuid(StringValue.of(uuid))
                    .build()
                    .toByteArray());
        } else {
            eventData = null;
        }

        // Wrap the data into the event types
        final com.google.protobuf.AbstractMessageLite protobufEvent = createEventWithType(eventData, id, farm.getFarmUuid(),
                eventGroupId, aggregateId,
                eventAggregateType,
                event.name(), userId);

        // Create the event record for database storage
        return new SyncEvent()
                .setPayload(protobufEvent.toByteArray())
                .setUuid(id)
                .setAggregateType(EventProtos$AggregateTypeEnum.FIELD.name())
                .setRecordId(field.getUuid())
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setSequence((System.currentTimeMillis() / 1000))
                .setFarmUuid(farm.getFarmUuid())
                .setEntityType(event.name())
                .setAuditingData(EventProtos$EventAuditing.newBuilder().setUserId(userId).build().toByteArray());
    }

    /**
     * Build a field event to record a year to year usage change
     */
    public static SyncEvent updateFieldUsage(final FieldModel field,
                                             final FarmPreferences farm,
                                             String fieldUsageUuid,
                                             int year, final int userId) throws InvalidProtocolBufferException {

        final String aggregateType = EventProtos$AggregateTypeEnum.FIELD.name();
        final String id = UUID.randomUUID().toString();
        final String aggregateId = field.getUuid();
        final String eventType = FieldEventProtos$FieldEventTypeEnum.FIELD_UPDATED_USAGE.name();
        // Null becomes the empty string before it reaches StringValue.of, which would reject null.
        // For example, a null fieldUsageUuid is sent as an empty StringValue.
        fieldUsageUuid = fieldUsageUuid == null ? "" : fieldUsageUuid;

        // The year comes from the argument, not the field, so a usage can be recorded for any year
        // the caller names.
        final Any eventData = Any.parseFrom(FieldEventProtos$FieldUpdatedUsageEvent
                .newBuilder()
                .setYear(Int32Value.of(year))
                .setFieldUsageUuid(StringValue.of(fieldUsageUuid))
                .build()
                .toByteArray());

        // The type URL, the FIELD aggregate and FIELD_UPDATED_USAGE are fixed here, while
        // updateUsageForYear takes them from the caller.
        final com.google.protobuf.AbstractMessageLite protobufEvent = createEventWithType(eventData, id, farm.getFarmUuid(),
                "type.googleapis.com/welrozo.protobuf.events.FieldUpdatedUsageEvent",
                aggregateId,
                EventProtos$AggregateTypeEnum.FIELD,
                eventType, userId);

        // Hand-built record with the sequence in seconds and auditing bytes, the same as
        // syncFieldEvent.
        return new SyncEvent()
                .setPayload(protobufEvent.toByteArray())
                .setUuid(id)
                .setAggregateType(aggregateType)
                .setRecordId(aggregateId)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setSequence((System.currentTimeMillis() / 1000))
                .setFarmUuid(farm.getFarmUuid())
                .setEntityType(eventType)
                .setAuditingData(EventProtos$EventAuditing.newBuilder().setUserId(userId).build().toByteArray());
    }

    /**
     * Build a field event to record a year to year usage change
     */
    public static SyncEvent updateUsageForYear(final FieldModel field,
                                               final FarmPreferences farm,
                                               final FieldEventProtos$FieldEventTypeEnum event,
                                               final String eventGroupId,
                                               final EventProtos$AggregateTypeEnum eventAggregateType,
                                               final int userId,
                                               final int year,
                                               final String uuid) throws InvalidProtocolBufferException {

        // The payload is always a FieldUpdatedUsageEvent, whichever event type the caller passes.
        // Only the event name, the type-URL argument and the Event's aggregate type vary.
        logMessage("updateUsageForYear: " + field.getUuid());

        // The aggregate ID of the parent record
        final String aggregateId = field.getUuid();
        // The unique ID of the event
        final String id = UUID.randomUUID().toString();
        // The data about the event to be sent
        final Any eventData;

        // Same null-to-empty rule as updateFieldUsage, so StringValue.of never receives null.
        final String uuidRef = uuid == null ? "" : uuid;

        // Build the event
        eventData = Any.parseFrom(FieldEventProtos$FieldUpdatedUsageEvent
                .newBuilder()
                .setYear(Int32Value.of(year))
                .setFieldUsageUuid(StringValue.of(uuidRef))
                .build()
                .toByteArray());


        // Wrap the data into the event types
        final com.google.protobuf.AbstractMessageLite protobufEvent = createEventWithType(eventData, id, farm.getFarmUuid(),
                eventGroupId, aggregateId,
                eventAggregateType,
                event.name(), userId);

        // Create the event record for database storage
        return new SyncEvent()
                .setPayload(protobufEvent.toByteArray())
                .setUuid(id)
                .setAggregateType(EventProtos$AggregateTypeEnum.FIELD.name())
                .setRecordId(field.getUuid())
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setSequence((System.currentTimeMillis() / 1000))
                .setFarmUuid(farm.getFarmUuid())
                .setEntityType(event.name())
                .setAuditingData(EventProtos$EventAuditing.newBuilder().setUserId(userId).build().toByteArray());
    }

    /**
     * Supplies the Event timestamp for the hand-built methods, which do not go through
     * createEventWithType. It converts the current time in milliseconds through
     * TimestampConverter.
     */
    private static Timestamp currentTimestamp() {
        return TimestampConverter.toTimestamp(System.currentTimeMillis());
    }
}
