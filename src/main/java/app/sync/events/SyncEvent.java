/*
 * In-memory sync event built through chained setters, each of which returns this. Equality and
 * hash use only the uuid, while compareTo orders by timestamp and then sequence, so sorted and
 * hashed collections can disagree about which events are duplicates. Auditing bytes stay raw until
 * parseAuditing decodes them as a protobuf message, and putError creates the attribute map lazily.
 */
package app.sync.events;

import com.welrozo.data.sync.EventSource;
import com.welrozo.data.sync.SyncStatus;
import com.welrozo.protobuf.events.EventProtos$EventAuditing;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class SyncEvent implements Comparable<SyncEvent>  {
    private String entityType;
    private String recordId;
    private String aggregateType;
    private String uuid;
    private String farmUuid;
    private EventSource source;
    private byte[] payload;
    private SyncStatus syncStatus;
    private Long timestamp;
    private Long serverId;
    private byte[] auditingData;
    /**
     * Keeps insertion order; stays null until setAttributes or putError assigns it.
     */
    private LinkedHashMap<String, String> attributes;

    // Orders events that share the same timestamp.
    private long sequence = 0;

    public SyncEvent setFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
        return this;
    }

    public SyncEvent setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public SyncEvent setServerId(Long serverId) {
        this.serverId = serverId;
        return this;
    }

    public SyncEvent setSyncStatus(SyncStatus syncStatus) {
        this.syncStatus = syncStatus;
        return this;
    }

    public SyncEvent setSequence(long sequence) {
        this.sequence = sequence;
        return this;
    }

    /**
     * Every call writes the same "Error" key, so only the latest text is kept.
     */
    public SyncEvent putError(String errorText) {
        if(this.attributes == null) {
            this.attributes = new LinkedHashMap<>();
        }

        this.attributes.put("Error", errorText);
        return this;
    }

    /**
     * Unboxes both timestamps, so each event must have one set. Equal timestamps fall back to
     * sequence, so 100/2 against 100/5 returns -1. Two events with the same timestamp and sequence
     * compare as 0 even when their uuids differ.
     */
    @Override
    public int compareTo(SyncEvent that) {
        if(this.timestamp > that.getTimestamp()) {
            return 1;
        } else if(this.timestamp < that.getTimestamp()) {
            return -1;
        }

        return Long.compare(this.sequence, that.getSequence());
    }

    public String getEntityType() { return entityType; }

    public String getRecordId() { return recordId; }


    public String getAggregateType() {
        return aggregateType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means a subclass instance never equals a SyncEvent; two
        // null uuids count as equal.
        if (o == null || getClass() != o.getClass()) return false;
        SyncEvent that = (SyncEvent) o;
        return Objects.equals(uuid, that.uuid);
    }

    public byte[] getAuditingData() { return auditingData; }

    /**
     * Returns the stored map itself, so any change the caller makes alters this event.
     */
    public Map<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid);
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getUuid() {
        return uuid;
    }

    public EventSource getSource() {
        return source;
    }

    public String getFarmUuid() {
        return farmUuid;
    }

    /**
     * Returns null both when no bytes are stored and when parsing fails; a failure is only printed
     * as a stack trace.
     */
    public EventProtos$EventAuditing parseAuditing() {
        if(getAuditingData() != null) {
            EventProtos$EventAuditing auditing = null;
            try {
                auditing = EventProtos$EventAuditing.parseFrom(getAuditingData());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
            return auditing;
        }
        return null;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Long getServerId() {
        return serverId;
    }

    public SyncStatus getSyncStatus() {
        return syncStatus;
    }

    public long getSequence() {
        return sequence;
    }

    public SyncEvent setEntityType(String entityType) {
        this.entityType = entityType;
        return this;
    }

    public SyncEvent setRecordId(String recordId) {
        this.recordId = recordId;
        return this;
    }

    public SyncEvent setAggregateType(String aggregateType) {
        this.aggregateType = aggregateType;
        return this;
    }

    public SyncEvent setAuditingData(byte[] auditingData) {
        this.auditingData = auditingData;
        return this;
    }

    /**
     * Keeps the given map, so a later putError writes into the caller's map.
     */
    public SyncEvent setAttributes(LinkedHashMap<String, String> attributes) {
        this.attributes = attributes;
        return this;
    }

    public SyncEvent setPayload(byte[] payload) {
        this.payload = payload;
        return this;
    }

    public SyncEvent setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public SyncEvent setSource(EventSource source) {
        this.source = source;
        return this;
    }
}
