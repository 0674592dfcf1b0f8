/*
 * Describes one chat media payload queued for sync, identified by farm, message, payload and
 * channel UUIDs plus a creation time. The five annotated fields carry Gson names. state has no
 * @Expose, so a Gson instance built to require that annotation leaves it out. equals and hashCode
 * cover all six fields, including state.
 */
package com.welrozo.data.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ChatMediaToSync {

    @Expose
    @SerializedName("farmUUID")
    private String farmUuid;
    @Expose
    @SerializedName("createdDate")
    private Long createdDate;
    @Expose
    @SerializedName("messageUUID")
    private String messageUUID;
    @Expose
    @SerializedName("payloadUUID")
    private String payloadUUID;
    @Expose
    @SerializedName("channelUUID")
    private String channelUUID;
    /**
     * Nullable; getState replaces null with 0 on the first read.
     */
    private Integer state;


    @Override
    public boolean equals(final Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        final ChatMediaToSync that = (ChatMediaToSync) o;

        if (farmUuid != null ? !farmUuid.equals(that.farmUuid) : that.farmUuid != null) { return false; }
        if (createdDate != null ? !createdDate.equals(that.createdDate) : that.createdDate != null) { return false; }
        if (messageUUID != null ? !messageUUID.equals(that.messageUUID) : that.messageUUID != null) { return false; }
        if (payloadUUID != null ? !payloadUUID.equals(that.payloadUUID) : that.payloadUUID != null) { return false; }
        if (channelUUID != null ? !channelUUID.equals(that.channelUUID) : that.channelUUID != null) { return false; }
        return state != null ? state.equals(that.state) : that.state == null;
    }


    public String getChannelUUID() {
        return channelUUID;
    }


    public Long getCreatedDate() {
        return createdDate;
    }


    public String getFarmUuid() {
        return farmUuid;
    }


    public String getMessageUUID() {
        return messageUUID;
    }


    public String getPayloadUUID() {
        return payloadUUID;
    }


    public Integer getState() {
        if (state == null) {
            // Reading a null state writes 0 into the field. The getter call therefore changes how
            // this object compares and hashes against one still holding null.
            setState(0);
        }
        return state;
    }


    @Override
    public int hashCode() {
        // Uses the same fields as equals, combined with the multiply-by-31 scheme, so equal
        // objects give equal hashes. Setting the state changes the hash, so an instance held in a
        // hash-based collection should not have its state changed.
        int result = farmUuid != null ? farmUuid.hashCode() : 0;
        result = 31 * result + (createdDate != null ? createdDate.hashCode() : 0);
        result = 31 * result + (messageUUID != null ? messageUUID.hashCode() : 0);
        result = 31 * result + (payloadUUID != null ? payloadUUID.hashCode() : 0);
        result = 31 * result + (channelUUID != null ? channelUUID.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        return result;
    }


    public void setChannelUUID(final String channelUUID) {
        this.channelUUID = channelUUID;
    }


    public void setCreatedDate(final Long createdDate) {
        this.createdDate = createdDate;
    }


    public void setFarmUuid(final String farmUuid) {
        this.farmUuid = farmUuid;
    }


    public void setMessageUUID(final String messageUUID) {
        this.messageUUID = messageUUID;
    }


    public void setPayloadUUID(final String payloadUUID) {
        this.payloadUUID = payloadUUID;
    }


    /**
     * Accepts null, which getState turns back into 0 on the next read.
     */
    public void setState(final Integer state) {
        this.state = state;
    }


    @Override
    public String toString() {
        return "ChatMediaToSync{" +
                "farmUuid='" + farmUuid + '\'' +
                ", createdDate=" + createdDate +
                ", messageUUID='" + messageUUID + '\'' +
                ", payloadUUID='" + payloadUUID + '\'' +
                ", channelUUID='" + channelUUID + '\'' +
                ", state=" + state +
                '}';
    }
}
