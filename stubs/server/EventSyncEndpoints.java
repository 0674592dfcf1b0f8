/*
 * Stand-in for the app's backend: the protobuf event sync of the app's ProtoService
 * (POST notes-api/v2/farms/{farmUUID}/events/sync). Each farm's events are kept in memory in the
 * order they arrived. A request's sync id is the count of the farm's events the client has seen:
 * the client's new events are stored first, then the events from that index on are answered in
 * pages (so the client's own events come back, now on the server), with the next sync id and
 * whether this page is the last.
 */
package server;

import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.EventSyncProtos$EventSyncRequest;
import com.welrozo.protobuf.events.EventSyncProtos$EventSyncResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
