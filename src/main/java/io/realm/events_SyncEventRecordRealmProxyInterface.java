package io.realm;

/**
 * The realmGet$/realmSet$ accessors of SyncEventRecord that its proxy overrides.
 */
public interface events_SyncEventRecordRealmProxyInterface {
    byte[] realmGet$audit();

    void realmSet$audit(byte[] audit);

    void realmSet$aggregateId(String aggregateId);

    String realmGet$aggregateId();

    String realmGet$aggregateType();

    String realmGet$farmUuid();

    void realmSet$aggregateType(String aggregateType);

    void realmSet$farmUuid(String farmUuid);

    void realmSet$lastModified(Long lastModified);

    void realmSet$serverIndex(Long serverIndex);

    void realmSet$errors(String errors);

    void realmSet$event(byte[] event);

    Long realmGet$syncId();

    void realmSet$eventSource(String eventSource);

    Long realmGet$lastModified();

    Long realmGet$serverIndex();

    String realmGet$eventSource();

    String realmGet$eventId();

    byte[] realmGet$event();

    void realmSet$syncStatus(String syncStatus);

    String realmGet$syncStatus();

    String realmGet$aggregateAction();

    void realmSet$aggregateAction(String aggregateAction);

    String realmGet$errors();

    void realmSet$syncId(Long syncId);
}
