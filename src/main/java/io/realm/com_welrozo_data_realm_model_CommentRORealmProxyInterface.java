/*
 * Declares the accessors of a comment record's proxy: text, author id, parent uuid, creation time,
 * linked activity log, read flag and sync event record. Each field has a getter and a setter,
 * except uuid, which has only a getter.
 */
package io.realm;

import app.sync.events.SyncEventRecord;

import com.welrozo.data.realm.model.ActivityLogRO;

public interface com_welrozo_data_realm_model_CommentRORealmProxyInterface {
    public String realmGet$uuid();
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public Integer realmGet$createdByUserId();
    public void realmSet$createdByUserId(Integer value);
    public String realmGet$parentUuid();
    public void realmSet$parentUuid(String value);
    public Long realmGet$createdDate();
    public void realmSet$createdDate(Long value);
    public ActivityLogRO realmGet$activityLogRO();
    public void realmSet$activityLogRO(ActivityLogRO value);
    public Boolean realmGet$read();
    public void realmSet$read(Boolean value);
    public SyncEventRecord realmGet$syncEventRO();
    public void realmSet$syncEventRO(SyncEventRecord value);
}
