package io.realm;

import com.welrozo.data.realm.model.livestock.HerdLocationRO;

/**
 * The realmGet$/realmSet$ accessors of HerdRO that its proxy overrides.
 */
public interface com_welrozo_data_realm_model_livestock_HerdRORealmProxyInterface {
    Integer realmGet$actionState();

    Boolean realmGet$archived();

    String realmGet$colour();

    Integer realmGet$createdByUserId();

    Long realmGet$createdDate();

    String realmGet$failedSyncReason();

    String realmGet$farmUUID();

    Integer realmGet$lastModifiedByUserId();

    Long realmGet$lastModifiedDate();

    String realmGet$liveStockType();

    HerdLocationRO realmGet$location();

    boolean realmGet$locked();

    String realmGet$name();

    Integer realmGet$serverState();

    Integer realmGet$size();

    String realmGet$uuid();

    Integer realmGet$version();

    void realmSet$actionState(Integer actionState);

    void realmSet$archived(Boolean archived);

    void realmSet$colour(String colour);

    void realmSet$createdByUserId(Integer createdByUserId);

    void realmSet$createdDate(Long createdDate);

    void realmSet$failedSyncReason(String failedSyncReason);

    void realmSet$farmUUID(String farmUUID);

    void realmSet$lastModifiedByUserId(Integer lastModifiedByUserId);

    void realmSet$lastModifiedDate(Long lastModifiedDate);

    void realmSet$liveStockType(String liveStockType);

    void realmSet$location(HerdLocationRO location);

    void realmSet$locked(boolean locked);

    void realmSet$name(String name);

    void realmSet$serverState(Integer serverState);

    void realmSet$size(Integer size);

    void realmSet$version(Integer version);
}
