/*
 * Turns a FeatureModel change into a SyncEvent ready for upload. It builds a protobuf payload for
 * created or updated events and hands it to EventRecordFactory.createEvent for the envelope. It
 * then serializes that envelope into a SyncEvent marked pending and sync-required. Farm uuid, sync
 * id and latest index are read from FarmPreferences at call time.
 */
package app.feature.events;

import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.sync.EventSource;
import com.welrozo.data.sync.SyncStatus;
import com.welrozo.protobuf.events.EventProtos$AggregateTypeEnum;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.EventProtos$EventAuditing;
import com.welrozo.protobuf.events.EventProtos$EventTypeEnum;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureCreatedEvent;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureUpdatedEvent;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.UUID;

import app.prefs.FarmPreferences;
import app.sync.events.SyncEvent;
import com.google.gson.Gson;

public class FeatureEventFactory extends EventRecordFactory {

    public static SyncEvent createFeatureEvent(
            FeatureModel feature,
            FarmPreferences preferences,
            EventProtos$EventTypeEnum eventType,
            String dataType,
            EventProtos$AggregateTypeEnum aggregate,
            int userId) throws InvalidProtocolBufferException {
        String aggregateId = feature.getUuid();
        // One random id names both the protobuf event and the SyncEvent, which links the two.
        String eventId = UUID.randomUUID().toString();
        // Only created and updated events carry a payload
        Any data = null;
        // Created and updated payloads hold the same three fields, with the geometry encoded by
        // Gson.
        if (eventType == EventProtos$EventTypeEnum.CREATED) {
            // The message bytes are reparsed as an Any, and createEvent then reserializes that Any
            // and wraps it under the dataType URL.
            data = Any.parseFrom(
                    FeatureEventProtos$FeatureCreatedEvent.newBuilder()
                            .setName(feature.getTitle())
                            .setGeojson(new Gson().toJson(feature.getGeoJson()))
                            .setFeatureTypeUuid(feature.getFeatureTypeUuid())
                            .build()
                            .toByteArray()
            );
        }
        // These are independent ifs, but eventType equals at most one constant, so at most one
        // payload is built.
        if (eventType == EventProtos$EventTypeEnum.UPDATED) {
            data = Any.parseFrom(
                    FeatureEventProtos$FeatureUpdatedEvent.newBuilder()
                            .setName(feature.getTitle())
                            .setGeojson(new Gson().toJson(feature.getGeoJson()))
                            .setFeatureTypeUuid(feature.getFeatureTypeUuid())
                            .build()
                            .toByteArray()
            );
        }
        // The aggregate argument, not FEATURE, sets the envelope's aggregate type.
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
        // The wrapper's aggregate type is always FEATURE and its record id is the feature uuid.
        // Its sequence is raw milliseconds, e.g. 1234567, while the envelope timestamp inside is
        // in seconds.
        return new SyncEvent()
                .setPayload(e.toByteArray())
                .setUuid(eventId)
                .setAggregateType(EventProtos$AggregateTypeEnum.FEATURE.name())
                .setRecordId(feature.getUuid())
                .setSource(EventSource.PENDING)
                .setSyncStatus(SyncStatus.REQUIRED)
                .setTimestamp(preferences.getLatestIndex())
                .setServerId(preferences.getSyncId())
                .setSequence(System.currentTimeMillis())
                .setFarmUuid(preferences.getFarmUuid())
                .setEntityType(eventType.name())
                .setAuditingData(EventProtos$EventAuditing.newBuilder().setUserId(userId).build().toByteArray());
    }

}
