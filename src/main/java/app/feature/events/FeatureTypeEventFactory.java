/*
 * Turns a FeatureTypeModel change into a pending SyncEvent. A created, updated or archived event
 * gets a matching protobuf payload, and createEvent wraps it in the Event envelope. The envelope's
 * bytes then become the SyncEvent payload, flagged pending and sync-required. Farm uuid, sync id
 * and latest index come from FarmPreferences when the method runs.
 */
package app.feature.events;

import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.sync.EventSource;
import com.welrozo.data.sync.SyncStatus;
import com.welrozo.protobuf.events.EventProtos$AggregateTypeEnum;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.EventProtos$EventTypeEnum;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureTypeArchivedEvent;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureTypeCreatedEvent;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureTypeUpdatedEvent;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.UUID;

import app.prefs.FarmPreferences;
import app.sync.events.SyncEvent;

public class FeatureTypeEventFactory extends EventRecordFactory {

    public static SyncEvent createFeatureTypeEvent(
            FeatureTypeModel featureType,
            FarmPreferences preferences,
            EventProtos$EventTypeEnum eventType,
            String dataType,
            EventProtos$AggregateTypeEnum aggregate,
            int userId
            ) throws InvalidProtocolBufferException {
        String aggregateId = featureType.getUuid();
        // One random id serves as both the envelope's event id and the SyncEvent uuid.
        String eventId = UUID.randomUUID().toString();
        // Only created, updated and archived events carry a payload
        Any data = null;
        // Created and updated payloads hold the same two values, with the model's color written to
        // the colour field.
        if (eventType == EventProtos$EventTypeEnum.CREATED) {
            data = Any.parseFrom(
                    FeatureEventProtos$FeatureTypeCreatedEvent.newBuilder()
                            .setName(featureType.getName())
                            .setColour(featureType.getColor())
                            .build()
                            .toByteArray()
            );
        }
        if (eventType == EventProtos$EventTypeEnum.UPDATED) {
            data = Any.parseFrom(
                    FeatureEventProtos$FeatureTypeUpdatedEvent.newBuilder()
                            .setName(featureType.getName())
                            .setColour(featureType.getColor())
                            .build()
                            .toByteArray()
            );
        }
        // The archived payload carries only the flag as it currently stands on the model, so it
        // records whatever value was set before the call, true or false.
        if (eventType == EventProtos$EventTypeEnum.ARCHIVED) {
            data = Any.parseFrom(
                    FeatureEventProtos$FeatureTypeArchivedEvent.newBuilder()
                            .setArchived(featureType.isArchived())
                            .build()
                            .toByteArray()
            );
        }
        // For any other event type data is null, so the envelope has no data field and dataType
        // goes unused.
        EventProtos$Event e = EventRecordFactory.createEvent(
                data,
                eventId,
                preferences.getFarmUuid(),
                dataType,
                aggregateId,
                aggregate,
                eventType,
                userId
        );
        // The aggregate type here is always FEATURE_TYPE, whatever the aggregate argument, and the
        // sequence is in milliseconds. No auditing bytes are set on this wrapper, so the user id
        // travels only inside the envelope.
        return new SyncEvent()
                .setPayload(e.toByteArray())
                .setUuid(eventId)
                .setAggregateType(EventProtos$AggregateTypeEnum.FEATURE_TYPE.name())
                .setRecordId(featureType.getUuid())
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setTimestamp(preferences.getLatestIndex())
                .setServerId(preferences.getSyncId())
                .setSequence(System.currentTimeMillis())
                .setFarmUuid(preferences.getFarmUuid())
                .setEntityType(eventType.name());

    }

}
