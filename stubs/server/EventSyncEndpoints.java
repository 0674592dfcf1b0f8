/*
 * Stand-in for the app's backend: the protobuf event sync of the app's ProtoService
 * (POST notes-api/v2/farms/{farmUUID}/events/sync). Each farm's events are kept in memory in the
 * order they arrived. A request's sync id is the count of the farm's events the client has seen:
 * the client's new events are stored first, then the events from that index on are answered in
 * pages (so the client's own events come back, now on the server), with the next sync id and
 * whether this page is the last. The year set-up's copy adds the source year's sub-fields again as
 * new events of the destination year.
 */
package server;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.StringValue;
import com.google.protobuf.Timestamp;
import com.google.gson.JsonObject;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.EventProtos$EventAuditing;
import com.welrozo.protobuf.events.EventSyncProtos$EventSyncRequest;
import com.welrozo.protobuf.events.EventSyncProtos$EventSyncResponse;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUpdatedBoundaryEvent;
import com.welrozo.protobuf.events.FieldEventProtos$SubFieldCreatedEvent;
import com.welrozo.protobuf.events.FieldEventProtos$SubFieldUpdatedEvent;

import java.io.IOException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import server.BackendServer.Call;
import server.BackendServer.Reply;

class EventSyncEndpoints {
    static final int PAGE_SIZE = 200;

    private final BackendServer server;
    private final Map<String, List<EventProtos$Event>> events = new HashMap<>();
    private final Map<String, Set<String>> eventIds = new HashMap<>();

    EventSyncEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "notes-api/v2/farms/{farmUUID}/events/sync", this::sync);
        server.route("POST", "notes-api/farms/{farmUUID}/fields/copy", this::copyFields);
    }

    /**
     * A sub-field of the parent field drawn in the year (as the web app makes them): a new
     * FIELD_CREATED_SUB_FIELD event in the farm's log, with the worked area when above 0, then a
     * FIELD_UPDATED_BOUNDARY event with its GeoJSON polygon.
     */
    synchronized void addSubfield(String farmUuid, String parentUuid, String name, int year, String description,
                                  double workedArea, StringValue polygon) throws IOException {
        ByteString.Output data = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(data);
        out.writeString(1, name);
        out.writeString(2, parentUuid);
        out.writeInt32(3, year);
        out.writeString(4, description);
        if (workedArea > 0) {
            out.writeDouble(5, workedArea);
        }
        out.flush();
        String subfieldUuid = UUID.randomUUID().toString();
        events(farmUuid).add(newEvent(farmUuid, "FIELD_CREATED_SUB_FIELD", "FIELD", subfieldUuid,
                "SubFieldCreatedEvent", data).build());
        ByteString.Output boundary = ByteString.newOutput();
        out = CodedOutputStream.newInstance(boundary);
        out.writeMessage(1, polygon);
        out.flush();
        events(farmUuid).add(newEvent(farmUuid, "FIELD_UPDATED_BOUNDARY", "FIELD", subfieldUuid,
                "FieldUpdatedBoundaryEvent", boundary).build());
    }

    /** A new event of the farm's log, timed now, whose data is the message of that type as written. */
    private static EventProtos$Event.EventBuilder newEvent(String farmUuid, String eventType, String aggregateType,
                                                           String aggregateId, String dataType, ByteString.Output data) {
        return EventProtos$Event.newBuilder()
                .setEventId(UUID.randomUUID().toString())
                .setEventType(eventType)
                .setFarmUuid(farmUuid)
                .setTimestamp(Timestamp.newBuilder().setSeconds(System.currentTimeMillis() / 1000))
                .setAggregateType(aggregateType)
                .setAggregateId(aggregateId)
                .setData(Any.newBuilder().setTypeUrl("type.googleapis.com/welrozo.protobuf.events." + dataType)
                        .setValue(data.toByteString()).build());
    }

    /**
     * A media file uploaded for an aggregate (a note...): a new MEDIA_UPLOADED event in the farm's
     * log, by the uploader, with the media's uuid, file name, type and storage path.
     */
    synchronized void addMediaUploaded(String farmUuid, String aggregateType, String aggregateUuid, int userId,
                                       String mediaUuid, String filename, String mimeType, String path) throws IOException {
        ByteString.Output data = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(data);
        out.writeString(1, mediaUuid);
        out.writeString(2, filename);
        out.writeString(3, mimeType);
        out.writeString(5, path);
        out.flush();
        events(farmUuid).add(newEvent(farmUuid, "MEDIA_UPLOADED", aggregateType, aggregateUuid, "MediaUploadedEvent", data)
                .setAuditing(EventProtos$EventAuditing.newBuilder().setUserId(userId).build())
                .build());
    }

    /**
     * The year set-up's copy: what was asked is kept by destination year; with copySubFields, each
     * sub-field created in sourceYear is created again in destinationYear under the same parent, with
     * its boundary (its worked area as last set too with copyWorkedArea).
     */
    private synchronized Reply copyFields(Call c) throws Exception {
        String farmUuid = c.path.get("farmUUID");
        if (server.state.farm(farmUuid) == null) {
            return Reply.error(404, "No such farm");
        }
        if (!server.state.isMember(farmUuid, c.account)) {
            return Reply.error(403, "Not a member of this farm");
        }
        JsonObject copy = c.jsonObject();
        // what to copy, kept by destination year
        server.state.records("yearCopies/" + farmUuid).put(copy.get("destinationYear").getAsString(), copy);
        if (copy.has("copySubFields") && copy.get("copySubFields").getAsBoolean()) {
            boolean workedAreas = copy.has("copyWorkedArea") && copy.get("copyWorkedArea").getAsBoolean();
            for (EventProtos$Event event : new ArrayList<>(events(farmUuid))) {
                if (event.getEventType().equals("FIELD_CREATED_SUB_FIELD")) {
                    FieldEventProtos$SubFieldCreatedEvent subfield = FieldEventProtos$SubFieldCreatedEvent.parseFrom(event.getData().getValue());
                    if (subfield.getYear() == copy.get("sourceYear").getAsInt()) {
                        addSubfield(farmUuid, subfield.getParentFieldUuid(), subfield.getName(), copy.get("destinationYear").getAsInt(),
                                subfield.getDescription(), workedAreas ? workedAreaOf(farmUuid, event.getAggregateId(), subfield.getWorkedArea()) : 0,
                                boundaryOf(farmUuid, event.getAggregateId()));
                    }
                }
            }
        }
        return Reply.json(new JsonObject());
    }

    /** The GeoJSON polygon of the field's last boundary event. */
    private StringValue boundaryOf(String farmUuid, String fieldUuid) throws IOException {
        StringValue polygon = null;
        for (EventProtos$Event event : events(farmUuid)) {
            if (event.getEventType().equals("FIELD_UPDATED_BOUNDARY") && event.getAggregateId().equals(fieldUuid)) {
                polygon = FieldEventProtos$FieldUpdatedBoundaryEvent.parseFrom(event.getData().getValue()).getGeojsonPolygon();
            }
        }
        return polygon;
    }

    /** The sub-field's worked area as last set: that of its last update giving one, else the one it was created with. */
    private double workedAreaOf(String farmUuid, String fieldUuid, double workedArea) throws IOException {
        for (EventProtos$Event event : events(farmUuid)) {
            if (event.getEventType().equals("FIELD_UPDATED_SUB_FIELD") && event.getAggregateId().equals(fieldUuid)) {
                FieldEventProtos$SubFieldUpdatedEvent update = FieldEventProtos$SubFieldUpdatedEvent.parseFrom(event.getData().getValue());
                if (update.hasWorkedArea()) {
                    workedArea = update.getWorkedArea().getValue();
                }
            }
        }
        return workedArea;
    }

    /** The farm's events, in the order the server took them. */
    synchronized List<EventProtos$Event> events(String farmUuid) {
        return events.computeIfAbsent(farmUuid, k -> new ArrayList<>());
    }

    private synchronized Reply sync(Call c) throws Exception {
        String farmUuid = c.path.get("farmUUID");
        if (server.state.farm(farmUuid) == null) {
            return Reply.error(404, "No such farm");
        }
        if (!server.state.isMember(farmUuid, c.account)) {
            return Reply.error(403, "Not a member of this farm");
        }
        EventSyncProtos$EventSyncRequest request = EventSyncProtos$EventSyncRequest.parseFrom(c.body);
        List<EventProtos$Event> log = events(farmUuid);
        Set<String> seen = eventIds.computeIfAbsent(farmUuid, k -> new HashSet<>());
        for (EventProtos$Event event : request.getEventsList()) {
            // A client sends its events again until it has them back; store each one once.
            if (seen.add(event.getEventId())) {
                log.add(event);
            }
        }
        int from = Math.min(Math.max(request.getSyncId(), 0), log.size());
        int to = Math.min(from + PAGE_SIZE, log.size());
        EventSyncProtos$EventSyncResponse response = EventSyncProtos$EventSyncResponse.newBuilder()
                .setSyncId(to)
                .setFarmUuid(farmUuid)
                .addAllEvents(new ArrayList<>(log.subList(from, to)))
                .setLast(to == log.size())
                .build();
        return new Reply(200, "application/x-protobuf", response.toByteArray());
    }
}
