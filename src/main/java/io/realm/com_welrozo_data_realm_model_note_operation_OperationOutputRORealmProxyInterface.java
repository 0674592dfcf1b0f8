package io.realm;

/**
 * The realmGet$/realmSet$ accessors of OperationOutputRO that its proxy overrides.
 */
public interface com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxyInterface {
    Integer realmGet$actionState();

    Boolean realmGet$archived();

    Integer realmGet$createdByUserId();

    Long realmGet$createdDate();

    String realmGet$failedSyncReason();

    String realmGet$farmUUID();

    String realmGet$name();

    Integer realmGet$serverState();

    String realmGet$unit();

    String realmGet$uuid();

    Integer realmGet$version();

    void realmSet$actionState(Integer value);

    void realmSet$archived(Boolean value);

    void realmSet$createdByUserId(Integer value);

    void realmSet$createdDate(Long value);

    void realmSet$failedSyncReason(String value);

    void realmSet$farmUUID(String value);

    void realmSet$name(String value);

    void realmSet$serverState(Integer value);

    void realmSet$unit(String value);

    void realmSet$version(Integer value);
}
