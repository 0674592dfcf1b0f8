package com.welrozo.ui.home.onemap.farmchat.controller.firebase;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One farm chat message as stored in Firestore (farms/{farm}/messageGroups/{channel}/messages/{uuid}).
 * The type is "text" for a written message, or the media type ("image", "pdf", "file") for an
 * attachment, whose payload is the uploaded media and whose url points at it.
 */
public class FirebaseMessageModel {
    private String uuid;
    private Integer senderId;
    private Date createdDate;
    private String type;
    private String text;
    private String payloadUUID;
    private String fileName;
    private String mimeType;
    private String url;

    /** For Firestore's toObject. */
    public FirebaseMessageModel() {
    }

    public FirebaseMessageModel(String uuid, Integer senderId, Date createdDate, String type, String text,
                                String payloadUUID, String fileName, String mimeType, String url) {
        this.uuid = uuid;
        this.senderId = senderId;
        this.createdDate = createdDate;
        this.type = type;
        this.text = text;
        this.payloadUUID = payloadUUID;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.url = url;
    }

    /** The document's fields, by the names toObject reads them back with. */
    public Map<String, Object> asMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("uuid", uuid);
        map.put("senderId", senderId);
        map.put("createdDate", createdDate);
        map.put("type", type);
        map.put("text", text);
        map.put("payloadUUID", payloadUUID);
        map.put("fileName", fileName);
        map.put("mimeType", mimeType);
        map.put("url", url);
        return map;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getPayloadUUID() {
        return payloadUUID;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
