package io.realm;

/**
 * The realmGet$/realmSet$ accessors of SyncEventRecord that its proxy overrides.
 */
public interface events_SyncEventRecordRealmProxyInterface {
    byte[] realmGet$auditingData();

    void realmSet$auditingData(byte[] auditingData);

    void realmSet$recordId(String recordId);

    String realmGet$recordId();

    String realmGet$aggregateType();

    String realmGet$farmUuid();

    void realmSet$aggregateType(String aggregateType);

    void realmSet$farmUuid(String farmUuid);

    void realmSet$sequence(Long sequence);

    void realmSet$syncTimestamp(Long syncTimestamp);

    void realmSet$uuid(String uuid);

    void realmSet$payload(byte[] payload);

    Long realmGet$timestamp();

    void realmSet$source(String eventSource);

    Long realmGet$sequence();

    Long realmGet$syncTimestamp();

    String realmGet$source();

    String realmGet$entityType();

    byte[] realmGet$payload();

    void realmSet$serverId(String serverId);

    String realmGet$serverId();

    String realmGet$syncStatus();

    void realmSet$syncStatus(String syncStatus);

    String realmGet$uuid();

    void realmSet$timestamp(Long timestamp);
}
