/*
 * Realm model for one comment. It holds a uuid, a parentUuid, the author id, a created date, a
 * read flag and the text, plus links to an ActivityLogRO and a SyncEventRecord. Every value sits
 * behind a realmGet$/realmSet$ pair with public getters and setters over it. A copy constructor
 * builds a new comment from an existing one through those same accessors.
 */
package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_welrozo_data_realm_model_CommentRORealmProxyInterface;
import app.sync.events.SyncEventRecord;

public class CommentRO extends RealmObject implements com_welrozo_data_realm_model_CommentRORealmProxyInterface {

    /**
     * Every value here is either boxed or an object reference, so each one starts as null.
     */
    private String uuid;

    private String parentUuid;
    private Integer createdByUserId;
    private Long createdDate;
    private Boolean read;
    private String comment;

    /**
     * These two hold references to other model objects, not embedded values, and the copy
     * constructor hands the same references to the new comment.
     */
    private ActivityLogRO activityLogRO;
    private SyncEventRecord syncEventRO;

    /**
     * The o() call runs only for an instance that is a RealmObjectProxy, which a plain CommentRO
     * is not.
     */
    public CommentRO() {
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy) this).o();
    }

    @Override
    public ActivityLogRO realmGet$activityLogRO() {
        return this.activityLogRO;
    }

    @Override
    public String realmGet$comment() {
        return this.comment;
    }

    @Override
    public Integer realmGet$createdByUserId() {
        return this.createdByUserId;
    }

    @Override
    public Long realmGet$createdDate() {
        return this.createdDate;
    }

    @Override
    public String realmGet$parentUuid() {
        return this.parentUuid;
    }

    @Override
    public Boolean realmGet$read() {
        return this.read;
    }

    @Override
    public SyncEventRecord realmGet$syncEventRO() {
        return this.syncEventRO;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public void realmSet$activityLogRO(ActivityLogRO activityLogRO) {
        this.activityLogRO = activityLogRO;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public void realmSet$createdByUserId(Integer num) {
        this.createdByUserId = num;
    }

    @Override
    public void realmSet$createdDate(Long l) {
        this.createdDate = l;
    }

    @Override
    public void realmSet$parentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    @Override
    public void realmSet$read(Boolean bool) {
        this.read = bool;
    }

    @Override
    public void realmSet$syncEventRO(SyncEventRecord syncEventRecord) {
        this.syncEventRO = syncEventRecord;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public ActivityLogRO getActivityLogRO() {
        return realmGet$activityLogRO();
    }

    public String getComment() {
        return realmGet$comment();
    }

    public Integer getCreatedByUserId() {
        return realmGet$createdByUserId();
    }

    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    public String getParentUuid() {
        return realmGet$parentUuid();
    }

    public Boolean getRead() {
        return realmGet$read();
    }

    public SyncEventRecord getSyncEventRO() {
        return realmGet$syncEventRO();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setActivityLogRO(ActivityLogRO activityLogRO) {
        realmSet$activityLogRO(activityLogRO);
    }

    public void setComment(String str) {
        realmSet$comment(str);
    }

    public void setCreatedByUserId(Integer num) {
        realmSet$createdByUserId(num);
    }

    public void setCreatedDate(Long l) {
        realmSet$createdDate(l);
    }

    public void setParentUuid(String str) {
        realmSet$parentUuid(str);
    }

    public void setRead(Boolean bool) {
        realmSet$read(bool);
    }

    public void setSyncEventRO(SyncEventRecord syncEventRecord) {
        realmSet$syncEventRO(syncEventRecord);
    }

    public void setUuid(String str) {
        realmSet$uuid(str);
    }

    /**
     * Runs the same proxy check as the no-argument constructor first. It then reads each of the
     * eight values from commentRO and passes it through this object's setters, so a subclass that
     * overrides realmSet$ sees every write. A null commentRO throws NullPointerException at the
     * first getter.
     */
    public CommentRO(CommentRO commentRO) {
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy) this).o();

        // The uuid is copied unchanged, so the new comment carries the same uuid as its source.
        setUuid(commentRO.getUuid());
        setParentUuid(commentRO.getParentUuid());
        setCreatedByUserId(commentRO.getCreatedByUserId());
        setCreatedDate(commentRO.getCreatedDate());
        setRead(commentRO.getRead());
        setComment(commentRO.getComment());
        // The linked ActivityLogRO and SyncEventRecord are handed over as the same references. On
        // plain instances both comments then point at one shared object, and a change made through
        // one is seen through the other.
        setActivityLogRO(commentRO.realmGet$activityLogRO());
        setSyncEventRO(commentRO.realmGet$syncEventRO());
    }
}
