/*
 * Assembles the protobuf Event envelope used for sync. Each create method stamps the given ids,
 * farm uuid, event type and aggregate type, the current time in whole seconds and an auditing
 * block with the user id. When a payload is given, its bytes are wrapped in an Any under the
 * supplied type URL. The variants differ in whether types arrive as enum names or raw strings,
 * whether the payload is an Any or raw bytes, and whether the user id is also set at top level.
 */
package app.feature.events;

import com.welrozo.protobuf.events.EventProtos$AggregateTypeEnum;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.EventProtos$EventAuditing;
import com.welrozo.protobuf.events.EventProtos$EventTypeEnum;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

import app.prefs.FarmPreferences;
import app.sync.events.SyncEvent;

public class EventRecordFactory {

    /**
     * Wraps already-encoded bytes in a SyncEvent. Server id, farm uuid and timestamp are read from
     * the preferences when the method runs, so they reflect the current farm and sync state.
     */
    protected static SyncEvent buildRecord(
            byte[] payload,
            String uuid,
            FarmPreferences preferences,
            int userId) {
        // The sequence is wall-clock seconds, e.g. 1234567 ms gives 1234, so records built within
        // one second share a sequence value.
        return new SyncEvent()
                .setPayload(payload)
                .setUuid(uuid)
                .setServerId(preferences.getSyncId())
                .setSequence(System.currentTimeMillis() / 1000)
                .setFarmUuid(preferences.getFarmUuid())
                .setTimestamp(preferences.getLatestIndex())
                .setAuditingData(EventProtos$EventAuditing.newBuilder().setUserId(userId).build().toByteArray());
    }

    /**
     * The event type and aggregate are stored as their enum name(), so the wire strings match the
     * constants exactly.
     */
    public static EventProtos$Event createEvent(
            Any data,
            String eventId,
            String farmUuid,
            String dataTypeUrl,
            String aggregateId,
            EventProtos$AggregateTypeEnum aggregate,
            EventProtos$EventTypeEnum eventType,
            int userId) {
        Any.Builder anyBuilder = Any.newBuilder();
        // The timestamp keeps whole seconds only with no nanos, e.g. 1999 ms becomes 1 s.
        EventProtos$Event.EventBuilder builder = EventProtos$Event.newBuilder()
                .setEventId(eventId)
                .setEventType(eventType.name())
                .setFarmUuid(farmUuid)
                .setTimestamp(Timestamp.newBuilder().setSeconds(System.currentTimeMillis() / 1000))
                .setAggregateType(aggregate.name())
                .setAggregateId(aggregateId)
                .setAuditing(EventProtos$EventAuditing.newBuilder().setUserId(userId).build());
        // With no payload the event has no data field at all, and dataTypeUrl is ignored.
        if (data == null) {
            return builder.build();
        }
        // The value is the encoding of the whole Any passed in, and the new Any takes its type URL
        // from dataTypeUrl rather than from data.
        return builder
                .setData(anyBuilder
                        .setValue(data.toByteString())
                        .setTypeUrl(dataTypeUrl).build())
                .build();
    }

    /**
     * Same as createEvent, except the event type is a free-form string that is not checked against
     * EventTypeEnum.
     */
    public static EventProtos$Event createEventWithType(
            Any data,
            String eventId,
            String farmUuid,
            String dataTypeUrl,
            String aggregateId,
            EventProtos$AggregateTypeEnum aggregate,
            String eventType,
            int userId) {
        Any.Builder anyBuilder = Any.newBuilder();
        EventProtos$Event.EventBuilder builder = EventProtos$Event.newBuilder()
                .setEventId(eventId)
                .setEventType(eventType)
                .setFarmUuid(farmUuid)
                .setTimestamp(Timestamp.newBuilder().setSeconds(System.currentTimeMillis() / 1000))
                .setAggregateType(aggregate.name())
                .setAggregateId(aggregateId)
                .setAuditing(EventProtos$EventAuditing.newBuilder().setUserId(userId).build());
        if (data == null) {
            return builder.build();
        }
        return builder
                .setData(anyBuilder
                        .setValue(data.toByteString())
                        .setTypeUrl(dataTypeUrl).build())
                .build();
    }

    /**
     * Here data goes into the Any value unchanged, with no extra serialization, and the aggregate
     * type and event type are both taken verbatim.
     */
    public static EventProtos$Event createEventFromBytes(
            ByteString data,
            String eventId,
            String farmUuid,
            String dataTypeUrl,
            String aggregateId,
            String aggregateType,
            String eventType,
            int userId) {
        Any.Builder anyBuilder = Any.newBuilder();
        EventProtos$Event.EventBuilder builder = EventProtos$Event.newBuilder()
                .setEventId(eventId)
                .setEventType(eventType)
                .setFarmUuid(farmUuid)
                .setTimestamp(Timestamp.newBuilder().setSeconds(System.currentTimeMillis() / 1000))
                .setAggregateType(aggregateType)
                .setAggregateId(aggregateId)
                .setAuditing(EventProtos$EventAuditing.newBuilder().setUserId(userId).build());
        // An empty ByteString is not null, so it still produces a data field with an empty value.
        if (data == null) {
            return builder.build();
        }
        return builder
                .setData(anyBuilder
                        .setValue(data)
                        .setTypeUrl(dataTypeUrl).build())
                .build();
    }

    /**
     * Like createEventWithType, but it also sets the event's own userId, so the id appears both
     * there and in the auditing block.
     */
    public static EventProtos$Event createEventWithVersion(
            Any data,
            String eventId,
            String farmUuid,
            String dataTypeUrl,
            String aggregateId,
            EventProtos$AggregateTypeEnum aggregate,
            String eventType,
            int userId) {
        Any.Builder anyBuilder = Any.newBuilder();
        EventProtos$Event.EventBuilder builder = EventProtos$Event.newBuilder()
                .setEventId(eventId)
                .setEventType(eventType)
                .setFarmUuid(farmUuid)
                .setTimestamp(Timestamp.newBuilder().setSeconds(System.currentTimeMillis() / 1000))
                .setAggregateType(aggregate.name())
                .setAggregateId(aggregateId)
                .setAuditing(EventProtos$EventAuditing.newBuilder().setUserId(userId).build())
                .setUserId(userId);
        if (data == null) {
            return builder.build();
        }
        return builder
                .setData(anyBuilder
                        .setValue(data.toByteString())
                        .setTypeUrl(dataTypeUrl).build())
                .build();
    }

}
