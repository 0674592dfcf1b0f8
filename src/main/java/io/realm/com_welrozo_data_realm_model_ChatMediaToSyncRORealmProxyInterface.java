/*
 * Declares get and set accessors for channelUUID, farmUuid, payloadUUID, state and createdDate.
 * messageUUID has a getter but no setter.
 */
package io.realm;

public interface com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxyInterface {
    String realmGet$channelUUID();

    void realmSet$channelUUID(String channelUUID);

    String realmGet$farmUuid();

    void realmSet$farmUuid(String farmUuid);

    String realmGet$payloadUUID();

    void realmSet$payloadUUID(String payloadUUID);

    Integer realmGet$state();

    void realmSet$state(Integer state);

    Long realmGet$createdDate();

    void realmSet$createdDate(Long createdDate);

    String   realmGet$messageUUID();

}
