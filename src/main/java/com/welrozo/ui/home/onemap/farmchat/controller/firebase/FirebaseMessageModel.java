package com.welrozo.ui.home.onemap.farmchat.controller.firebase;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A farm chat message as stored in Firestore (farms/{farm}/messageGroups/{group}/messages/{uuid}).
 */
public class FirebaseMessageModel {
    private final String uuid;
    private final Integer senderId;
    private final Date createdDate;
    private final String type;
    private final String text;
    private final String payloadUuid;
    private final String fileName;
    private final String thumbnailUrl;
    private final String url;

    public FirebaseMessageModel(String uuid, Integer senderId, Date createdDate, String type, String text,
                                String payloadUuid, String fileName, String thumbnailUrl, String url) {
        this.uuid = uuid;
        this.senderId = senderId;
        this.createdDate = createdDate;
        this.type = type;
        this.text = text;
        this.payloadUuid = payloadUuid;
        this.fileName = fileName;
        this.thumbnailUrl = thumbnailUrl;
        this.url = url;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * The document's fields; the map is new on each call, so callers may add to it.
     */
    public Map<String, Object> asMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("senderId", senderId);
        map.put("createdDate", createdDate);
        map.put("type", type);
        map.put("text", text);
        map.put("payloadUuid", payloadUuid);
        map.put("fileName", fileName);
        map.put("thumbnailUrl", thumbnailUrl);
        map.put("url", url);
        return map;
    }
}
