package app.sync.events;

import com.welrozo.data.sync.EventSource;

import io.realm.RealmObject;
import io.realm.events_SyncEventRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored form of a sync event. Every field is a String, Long or byte[], so enums and ids are
 * held as text or boxed values and may be null.
 */
public class SyncEventRecord extends RealmObject implements events_SyncEventRecordRealmProxyInterface {
    public String uuid;

    /**
     * A Realm proxy subclass needs its object context injected on construction; plain instances
     * skip this.
     */
    public SyncEventRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The realmGet$/realmSet$ pairs implement the proxy interface. A managed proxy overrides them,
     * so the public accessors go through them instead of touching the fields.
     */
    @Override
    public byte[] realmGet$auditingData() {
        return auditingData;
    }

    public byte[] getAuditingData() { return realmGet$auditingData(); }

    @Override
    public void realmSet$auditingData(byte[] auditingData) {
        this.auditingData = auditingData;
    }

    @Override
    public void realmSet$recordId(String recordId) {
        this.recordId = recordId;
    }

    @Override
    public String realmGet$recordId() {
        return recordId;
    }

    public String getRecordId() { return realmGet$recordId(); }

    public void setRecordId(String recordId) { realmSet$recordId(recordId); }

    @Override
    public String realmGet$aggregateType() {
        return aggregateType;
    }

    public String getAggregateType() {
        return realmGet$aggregateType();
    }

    @Override
    public String realmGet$farmUuid() {
        return farmUuid;
    }

    public String getFarmUuid() {
        return realmGet$farmUuid();
    }

    @Override
    public void realmSet$aggregateType(String aggregateType) {
        this.aggregateType = aggregateType;
    }

    public void setAggregateType(String aggregateType) {
        realmSet$aggregateType(aggregateType);
    }

    public void setAuditingData(byte[] auditingData) {
        realmSet$auditingData(auditingData);
    }

    @Override
    public void realmSet$farmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public void setFarmUuid(String farmUuid) {
        realmSet$farmUuid(farmUuid);
    }

    @Override
    public void realmSet$sequence(Long sequence) {
        this.sequence = sequence;
    }

    public void setSequence(Long sequence) {
        realmSet$sequence(sequence);
    }

    @Override
    public void realmSet$syncTimestamp(Long syncTimestamp) {
        this.syncTimestamp = syncTimestamp;
    }

    public void setSyncTimestamp(Long syncTimestamp) {
        realmSet$syncTimestamp(syncTimestamp);
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$payload(byte[] payload) {
        this.payload = payload;
    }

    public String getSyncStatus() {
        return realmGet$syncStatus();
    }

    public void setSyncStatus(String syncStatus) {
        realmSet$syncStatus(syncStatus);
    }

    /**
     * Kept as a String, whereas SyncEvent holds the server id as a Long.
     */
    public String getServerId() {
        return realmGet$serverId();
    }

    public void assignEntityType(String entityType) {
        this.entityType = entityType;
    }

    public Long getTimestamp() {
        return realmGet$timestamp();
    }

    /**
     * Boxed; null when no sequence was stored.
     */
    public Long getSequence() { return realmGet$sequence(); }

    public Long getSyncTimestamp() {
        return realmGet$syncTimestamp();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setServerId(String serverId) {
        realmSet$serverId(serverId);
    }

    public byte[] getPayload() {
        return realmGet$payload();
    }

    public String getEventSource() {
        // Legacy source values are reported as PENDING
        if("SERVER".equals(realmGet$source()) || "LOCAL_SENT".equals(realmGet$source()) || "LOCAL_PENDING".equals(realmGet$source())) {
            return EventSource.PENDING.name();
        }
        // Any other value, including null, passes through unchanged.
        return realmGet$source();
    }

    /**
     * Stores the enum name, so renaming an EventSource constant changes what is written. A null
     * source clears the stored value.
     */
    public void setEventSource(EventSource source) {
        if(source == null) {
            realmSet$source(null);
        } else {
            realmSet$source(source.name());
        }
    }

    public String getEntityType() { return this.realmGet$entityType(); }

    public void setEntityType(String entityType) {
        assignEntityType(entityType);
    }

    public void setUuid(String uuid) {
        this.realmSet$uuid(uuid);
    }

    public void setPayload(byte[] payload) {
        this.realmSet$payload(payload);
    }

    public void setTimestamp(Long timestamp) {
        this.realmSet$timestamp(timestamp);
    }

    public String entityType;

    @Override
    public Long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$source(String eventSource) {
        this.source = eventSource;
    }

    @Override
    public Long realmGet$sequence() {
        return sequence;
    }

    @Override
    public Long realmGet$syncTimestamp() {
        return syncTimestamp;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public String realmGet$entityType() {
        return entityType;
    }

    @Override
    public byte[] realmGet$payload() {
        return payload;
    }

    @Override
    public void realmSet$serverId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public String realmGet$serverId() {
        return serverId;
    }

    @Override
    public String realmGet$syncStatus() {
        return syncStatus;
    }

    @Override
    public void realmSet$syncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$timestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * These public fields are what the realmGet$/realmSet$ methods read and write.
     */
    public String recordId;
    public String aggregateType;
    public String farmUuid;
    public Long timestamp;
    public Long sequence;
    public Long syncTimestamp;
    public String source;
    public String syncStatus;
    public String serverId;
    public byte[] auditingData;
    public byte[] payload;
}
