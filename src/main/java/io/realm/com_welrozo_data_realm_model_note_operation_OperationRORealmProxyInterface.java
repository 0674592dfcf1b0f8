package io.realm;

import io.realm.RealmList;

/**
 * The realmGet$/realmSet$ accessors of OperationRO that its proxy overrides.
 */
public interface com_welrozo_data_realm_model_note_operation_OperationRORealmProxyInterface {
    Integer realmGet$actionState();

    Boolean realmGet$archived();

    Integer realmGet$completedByUserId();

    Long realmGet$completedDate();

    Integer realmGet$createdByUserId();

    long realmGet$createdDate();

    Long realmGet$dueDate();

    String realmGet$failedSyncReason();

    String realmGet$farmUuid();

    String realmGet$lastActivityJson();

    Integer realmGet$lastModifiedByUserId();

    long realmGet$lastModifiedDate();

    String realmGet$operationOutputUUID();

    Boolean realmGet$read();

    Integer realmGet$serverState();

    String realmGet$status();

    RealmList<Integer> realmGet$taggedUserIds();

    Boolean realmGet$task();

    String realmGet$title();

    String realmGet$type();

    String realmGet$user();

    Long realmGet$userCreatedDate();

    String realmGet$uuid();

    Integer realmGet$version();

    Integer realmGet$year();

    void realmSet$actionState(Integer value);

    void realmSet$archived(Boolean value);

    void realmSet$completedByUserId(Integer value);

    void realmSet$completedDate(Long value);

    void realmSet$createdByUserId(Integer value);

    void realmSet$createdDate(long value);

    void realmSet$dueDate(Long value);

    void realmSet$failedSyncReason(String value);

    void realmSet$farmUuid(String value);

    void realmSet$lastActivityJson(String value);

    void realmSet$lastModifiedByUserId(Integer value);

    void realmSet$lastModifiedDate(long value);

    void realmSet$operationOutputUUID(String value);

    void realmSet$read(Boolean value);

    void realmSet$serverState(Integer value);

    void realmSet$status(String value);

    void realmSet$task(Boolean value);

    void realmSet$title(String value);

    void realmSet$type(String value);

    void realmSet$user(String value);

    void realmSet$userCreatedDate(Long value);

    void realmSet$version(Integer value);

    void realmSet$year(Integer value);
}
