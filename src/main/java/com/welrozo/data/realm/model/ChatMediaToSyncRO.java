/*
 * Realm model holding six nullable values: messageUUID, farmUuid, channelUUID, payloadUUID, a Long
 * createdDate and an Integer state. Each value has a realmGet$/realmSet$ pair from the generated
 * proxy interface, and the public getters and setters only delegate to those pairs.
 */
package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxyInterface;

public class ChatMediaToSyncRO extends RealmObject implements com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxyInterface{

    /**
     * Like the other fields, messageUUID starts null, and nothing in this class requires it to be
     * set before the object is used.
     */
    private String messageUUID;

    private String farmUuid;
    private String channelUUID;
    private String payloadUUID;
    /**
     * createdDate is a boxed Long and is null until set, so callers that unbox it must check for
     * null first.
     */
    private Long createdDate;
    private Integer state;

    /**
     * When this instance is a RealmObjectProxy, its o() runs first. A plain ChatMediaToSyncRO
     * never takes this branch, because the class does not implement that interface.
     */
    public ChatMediaToSyncRO() {
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy) this).o();
    }

    @Override
    public String realmGet$channelUUID() {
        return this.channelUUID;
    }

    @Override
    public Long realmGet$createdDate() {
        return this.createdDate;
    }

    @Override
    public String realmGet$farmUuid() {
        return this.farmUuid;
    }

    @Override
    public String realmGet$messageUUID() {
        return this.messageUUID;
    }

    @Override
    public String realmGet$payloadUUID() {
        return this.payloadUUID;
    }

    @Override
    public Integer realmGet$state() {
        return this.state;
    }

    @Override
    public void realmSet$channelUUID(String channelUUID) {
        this.channelUUID = channelUUID;
    }

    @Override
    public void realmSet$createdDate(Long l) {
        this.createdDate = l;
    }

    @Override
    public void realmSet$farmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public void realmSet$messageUUID(String messageUUID) {
        this.messageUUID = messageUUID;
    }

    @Override
    public void realmSet$payloadUUID(String payloadUUID) {
        this.payloadUUID = payloadUUID;
    }

    @Override
    public void realmSet$state(Integer num) {
        this.state = num;
    }

    public String getChannelUUID() {
        return realmGet$channelUUID();
    }

    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    public String getFarmUuid() {
        return realmGet$farmUuid();
    }

    public String getMessageUUID() {
        return realmGet$messageUUID();
    }

    public String getPayloadUUID() {
        return realmGet$payloadUUID();
    }

    /**
     * Unlike ActivityLogRO.getState, this returns the raw state with no default, so it may be
     * null. Unboxing the result into an int without a check throws NullPointerException.
     */
    public Integer getState() {
        return realmGet$state();
    }

    public void setChannelUUID(String str) {
        realmSet$channelUUID(str);
    }

    public void setCreatedDate(Long l) {
        realmSet$createdDate(l);
    }

    public void setFarmUuid(String str) {
        realmSet$farmUuid(str);
    }

    public void setMessageUUID(String str) {
        realmSet$messageUUID(str);
    }

    public void setPayloadUUID(String str) {
        realmSet$payloadUUID(str);
    }

    public void setState(Integer num) {
        realmSet$state(num);
    }
}
