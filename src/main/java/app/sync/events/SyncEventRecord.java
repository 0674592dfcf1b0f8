/*
 * Realm database row for a sync event. Each persisted field has a realmGet$/realmSet$ pair
 * implementing the Realm proxy interface, and the public getters and setters go through that pair
 * rather than the field. A managed proxy subclass can therefore redirect reads and writes to the
 * database, while an unmanaged instance just uses its own fields. Unlike SyncEvent, status and
 * source are kept as plain strings.
 */
package app.sync.events;

import com.welrozo.data.sync.EventSource;

import io.realm.RealmObject;
import io.realm.events_SyncEventRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SyncEventRecord extends RealmObject implements events_SyncEventRecordRealmProxyInterface {
    public String errors;

    public SyncEventRecord() {
        // Only a RealmObjectProxy instance has an object context to inject; a record built with
        // new skips this and keeps its values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public byte[] realmGet$audit() {
        return audit;
    }

    /**
     * Reads through realmGet$audit rather than the field, so a proxy's override supplies the
     * stored bytes.
     */
    public byte[] getAudit() { return realmGet$audit(); }

    @Override
    public void realmSet$audit(byte[] audit) {
        this.audit = audit;
    }

    @Override
    public void realmSet$aggregateId(String aggregateId) {
        this.aggregateId = aggregateId;
    }

    @Override
    public String realmGet$aggregateId() {
        return aggregateId;
    }

    public String getAggregateId() { return realmGet$aggregateId(); }

    public void setAggregateId(String aggregateId) { realmSet$aggregateId(aggregateId); }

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

    public void setAudit(byte[] audit) {
        realmSet$audit(audit);
    }

    @Override
    public void realmSet$farmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public void setFarmUuid(String farmUuid) {
        realmSet$farmUuid(farmUuid);
    }

    @Override
    public void realmSet$lastModified(Long lastModified) {
        this.lastModified = lastModified;
    }

    public void setLastModified(Long lastModified) {
        realmSet$lastModified(lastModified);
    }

    @Override
    public void realmSet$serverIndex(Long serverIndex) {
        this.serverIndex = serverIndex;
    }

    public void setServerIndex(Long serverIndex) {
        realmSet$serverIndex(serverIndex);
    }

    @Override
    public void realmSet$errors(String errors) {
        this.errors = errors;
    }

    @Override
    public void realmSet$event(byte[] event) {
        this.event = event;
    }

    public String getAggregateAction() {
        return realmGet$aggregateAction();
    }

    public void setAggregateAction(String aggregateAction) {
        realmSet$aggregateAction(aggregateAction);
    }

    /**
     * Kept as the status name, whereas SyncEvent holds a SyncStatus.
     */
    public String getSyncStatus() {
        return realmGet$syncStatus();
    }

    /**
     * Stores the argument in the eventId field; setEventId delegates here, so both set the same
     * value.
     */
    public void assignEntityType(String eventId) {
        this.eventId = eventId;
    }

    public Long getSyncId() {
        return realmGet$syncId();
    }

    /**
     * Boxed; null when no lastModified was stored.
     */
    public Long getLastModified() { return realmGet$lastModified(); }

    public Long getServerIndex() {
        return realmGet$serverIndex();
    }

    public String getErrors() {
        return realmGet$errors();
    }

    public void setSyncStatus(String syncStatus) {
        realmSet$syncStatus(syncStatus);
    }

    public byte[] getEvent() {
        return realmGet$event();
    }

    /**
     * Any other stored value, null included, is returned unchanged, while a stored "LOCAL_SENT"
     * reads back as "PENDING".
     */
    public String getEventSource() {
        // Legacy source values are reported as PENDING
        if("SERVER".equals(realmGet$eventSource()) || "LOCAL_SENT".equals(realmGet$eventSource()) || "LOCAL_PENDING".equals(realmGet$eventSource())) {
            return EventSource.PENDING.name();
        }
        return realmGet$eventSource();
    }

    /**
     * Stores the enum constant's name, which is the string form getEventSource reads back; null
     * clears the stored source.
     */
    public void setEventSource(EventSource eventSource) {
        if(eventSource == null) {
            realmSet$eventSource(null);
        } else {
            realmSet$eventSource(eventSource.name());
        }
    }

    /**
     * Stores the string as given, without checking it against EventSource names.
     */
    public void setEventSource(String eventSource) {
        realmSet$eventSource(eventSource);
    }

    public String getEventId() { return this.realmGet$eventId(); }

    public void setEventId(String eventId) {
        assignEntityType(eventId);
    }

    public void setErrors(String errors) {
        this.realmSet$errors(errors);
    }

    public void setEvent(byte[] event) {
        this.realmSet$event(event);
    }

    public void setSyncId(Long syncId) {
        this.realmSet$syncId(syncId);
    }

    /**
     * Written by assignEntityType and read by realmGet$eventId.
     */
    public String eventId;

    @Override
    public Long realmGet$syncId() {
        return syncId;
    }

    @Override
    public void realmSet$eventSource(String eventSource) {
        this.eventSource = eventSource;
    }

    @Override
    public Long realmGet$lastModified() {
        return lastModified;
    }

    @Override
    public Long realmGet$serverIndex() {
        return serverIndex;
    }

    @Override
    public String realmGet$eventSource() {
        return eventSource;
    }

    @Override
    public String realmGet$eventId() {
        return eventId;
    }

    @Override
    public byte[] realmGet$event() {
        return event;
    }

    @Override
    public void realmSet$syncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    @Override
    public String realmGet$syncStatus() {
        return syncStatus;
    }

    @Override
    public String realmGet$aggregateAction() {
        return aggregateAction;
    }

    @Override
    public void realmSet$aggregateAction(String aggregateAction) {
        this.aggregateAction = aggregateAction;
    }

    @Override
    public String realmGet$errors() {
        return errors;
    }

    @Override
    public void realmSet$syncId(Long syncId) {
        this.syncId = syncId;
    }

    public String aggregateId;
    public String aggregateType;
    public String farmUuid;
    /**
     * Boxed Long fields hold null when nothing was stored, and getSyncId and getServerIndex pass
     * that null on.
     */
    public Long syncId;
    public Long lastModified;
    public Long serverIndex;
    public String eventSource;
    public String aggregateAction;
    public String syncStatus;
    /**
     * The plain accessors hand back these array references themselves, without copying.
     */
    public byte[] audit;
    public byte[] event;
}
