/*
 * Builds SyncEvent records for archiving, creating and updating a field usage, each wrapping an
 * Event with aggregate type FIELD_USAGE that is keyed by the usage model's UUID. Each method
 * serializes its payload message, parses the bytes into an Any, and passes it with a type URL to
 * createEventWithType from EventRecordFactory. It then finishes the record through buildRecord and
 * setters for aggregate type, record ID, PENDING source, REQUIRED status and entity type. A fresh
 * random UUID is both the event ID and the record UUID, and nothing is kept between calls.
 */
package app.feature.events;

import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.sync.EventSource;
import com.welrozo.data.sync.SyncStatus;
import com.welrozo.protobuf.events.EventProtos$AggregateTypeEnum;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUsageArchivedEvent;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUsageCreatedEvent;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUsageEventTypeEnum;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUsageUpdatedEvent;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.StringValue;

import timber.log.Timber;
import app.prefs.FarmPreferences;
import app.sync.events.SyncEvent;

import java.util.UUID;

/**
 * Static builders only; each build is logged through Timber before the event is made.
 */
public class FieldUsageEventBuilder extends EventRecordFactory {

    /**
     * Logs at debug level under a fixed tag. The callers build the message from model getters, so
     * a null model throws before any event is created.
     */
    private static void logMessage(String message) {
        Timber.tag("FieldUsageEventBuilder")
            .d(message);
    }

    /**
     * Build a field usage event to archive a field usage
     */
    public static SyncEvent archiveFieldUsage(final FieldUsageModel model,
                                              final FarmPreferences farm,
                                              final int userId) throws InvalidProtocolBufferException {
        // The logged archived state is the same value the payload carries, so the model's flag
        // must already hold the new state when this is called.
        logMessage("archiveFieldUsage for " + model.getName() + " newstatus:" + model.isArchived());
        final String type = EventProtos$AggregateTypeEnum.FIELD_USAGE.name();
        final String id = UUID.randomUUID().toString();
        final String event = FieldEventProtos$FieldUsageEventTypeEnum.FIELD_USAGE_ARCHIVED.name();
        final String parent = model.getUuid();

        // The archived flag is copied from model.isArchived(), so this one method covers both
        // archiving and unarchiving.
        final com.google.protobuf.AbstractMessageLite protobufEvent =
                createEventWithType(Any.parseFrom(
                        FieldEventProtos$FieldUsageArchivedEvent.newBuilder()
                                .setArchived(model.isArchived())
                                .build()
                                .toByteArray()),
                        id, farm.getFarmUuid(),
                        "type.googleapis.com/welrozo.protobuf.events.FieldUsageArchivedEvent",
                        model.getUuid(),
                        EventProtos$AggregateTypeEnum.FIELD_USAGE,
                        event,
                        userId);

        // The usage UUID serves as both aggregate ID and record ID, and the record is tagged
        // FIELD_USAGE.
        return buildRecord(protobufEvent.toByteArray(), id, farm, userId)
                .setAggregateType(type)
                .setRecordId(parent)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setEntityType(event);
    }

    /**
     * Build a field usage event to create a new field usage
     */
    public static SyncEvent createFieldUsageEvent(final FieldUsageModel model,
                                                  final FarmPreferences farm,
                                                  final int userId) throws InvalidProtocolBufferException {
        logMessage("Created field usage for " + model.getFormattedName());
        final String type = EventProtos$AggregateTypeEnum.FIELD_USAGE.name();
        final String id = UUID.randomUUID().toString();
        final String event = FieldEventProtos$FieldUsageEventTypeEnum.FIELD_USAGE_CREATED.name();
        final String parent = model.getUuid();

        // Plain string setters reject null, so each missing model value falls back to "". The name
        // is taken from the crop name and the description from the model's name. For example, a
        // null crop name with name "North" sends name "" and description "North".
        final com.google.protobuf.AbstractMessageLite protobufEvent =
                createEventWithType(Any.parseFrom(
                        FieldEventProtos$FieldUsageCreatedEvent.newBuilder()
                                .setName(model.getCropName() == null ? "" : model.getCropName())
                                .setColour(model.getColour() == null ? "" : model.getColour())
                                .setCropCode(model.getCropCode() == null ? "" : model.getCropCode())
                                .setDescription(model.getName() != null ? model.getName() : "")
                                .build()
                                .toByteArray()),
                        id, farm.getFarmUuid(),
                        "type.googleapis.com/welrozo.protobuf.events.FieldUsageCreatedEvent",
                        model.getUuid(),
                        EventProtos$AggregateTypeEnum.FIELD_USAGE,
                        event,
                        userId);

        // Same record setters as the archive event, with FIELD_USAGE_CREATED as the entity type.
        return buildRecord(protobufEvent.toByteArray(), id, farm, userId)
                .setAggregateType(type)
                .setRecordId(parent)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setEntityType(event);
    }

    /**
     * Build a field usage event to update a field usage
     */
    public static SyncEvent updateFieldUsageEvent(final FieldUsageModel model,
                                                  final FarmPreferences farm,
                                                  final int userId) throws InvalidProtocolBufferException {
        logMessage("Updated field usage for " + model.getFormattedName());
        final String type = EventProtos$AggregateTypeEnum.FIELD_USAGE.name();
        final String id = UUID.randomUUID().toString();
        final String event = FieldEventProtos$FieldUsageEventTypeEnum.FIELD_USAGE_UPDATED.name();
        final String parent = model.getUuid();

        // Same mapping as creation, but each value is wrapped in StringValue, so all four fields
        // are present on every update, even when empty.
        final com.google.protobuf.AbstractMessageLite protobufEvent =
                createEventWithType(Any.parseFrom(
                        FieldEventProtos$FieldUsageUpdatedEvent.newBuilder()
                                .setName(StringValue.of(model.getCropName() == null ? "" : model.getCropName()))
                                .setColour(StringValue.of(model.getColour() == null ? "" : model.getColour()))
                                .setCropCode(StringValue.of(model.getCropCode()== null ? "": model.getCropCode()))
                                .setDescription(StringValue.of(model.getName() != null ? model.getName() : ""))
                                .build()
                                .toByteArray()),
                        id, farm.getFarmUuid(),
                        "type.googleapis.com/welrozo.protobuf.events.FieldUsageUpdatedEvent",
                        model.getUuid(),
                        EventProtos$AggregateTypeEnum.FIELD_USAGE,
                        event,
                        userId);

        // Record finished through buildRecord with FIELD_USAGE_UPDATED as the entity type.
        return buildRecord(protobufEvent.toByteArray(), id, farm, userId)
                .setAggregateType(type)
                .setRecordId(parent)
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setEntityType(event);
    }

}
