package io.realm;

import com.welrozo.data.realm.model.field.FieldRO;

/**
 * The realmGet$/realmSet$ accessors of HerdLocationRO that its proxy overrides.
 */
public interface com_welrozo_data_realm_model_livestock_HerdLocationRORealmProxyInterface {
    Integer realmGet$actionState();

    Integer realmGet$createdByUserId();

    Long realmGet$createdDate();

    Integer realmGet$durationHours();

    String realmGet$failedSyncReason();

    String realmGet$farmUUID();

    FieldRO realmGet$field();

    String realmGet$fieldUUID();

    String realmGet$herdUUID();

    Boolean realmGet$latest();

    Long realmGet$moveDate();

    Integer realmGet$serverState();

    Integer realmGet$size();

    String realmGet$uuid();

    Integer realmGet$version();

    void realmSet$actionState(Integer actionState);

    void realmSet$createdByUserId(Integer createdByUserId);

    void realmSet$createdDate(Long createdDate);

    void realmSet$durationHours(Integer durationHours);

    void realmSet$failedSyncReason(String failedSyncReason);

    void realmSet$farmUUID(String farmUUID);

    void realmSet$field(FieldRO field);

    void realmSet$fieldUUID(String fieldUUID);

    void realmSet$herdUUID(String herdUUID);

    void realmSet$latest(Boolean latest);

    void realmSet$moveDate(Long moveDate);

    void realmSet$serverState(Integer serverState);

    void realmSet$size(Integer size);

    void realmSet$version(Integer version);
}
