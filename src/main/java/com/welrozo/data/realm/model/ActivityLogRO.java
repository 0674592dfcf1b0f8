/*
 * Realm model for one activity-log entry with twelve nullable boxed fields, each behind a
 * realmGet$/realmSet$ pair from the generated proxy interface. The public getters and setters go
 * only through those pairs. equals, hashCode and toString also read through realmGet$, so a
 * subclass that overrides those methods is read through them rather than through the fields.
 * getState is the one accessor with a side effect: it stores 0 when the state is null.
 */
package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_ActivityLogRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The proxy interface gives every stored field a realmGet$ and realmSet$ method, and the plain
 * fields below back those methods when a subclass does not override them.
 */
public class ActivityLogRO extends RealmObject implements com_welrozo_data_realm_model_ActivityLogRORealmProxyInterface {

    /**
     * Every field is a boxed type, so any of them, id included, may be null, and equals, hashCode
     * and toString all allow for that.
     */
    private Integer id;

    private String noteUUID;
    private Integer userId;
    private String category;
    private String action;
    private Long activityDate;
    private String payload;
    private String payloadId;
    private String activitySummary;
    private Boolean read;
    private Boolean deleted;
    /**
     * State is null until it is set, and getState turns a null into 0 on the first read.
     */
    private Integer state;

    /**
     * When the instance is a RealmObjectProxy, its o() is called before anything else.
     * ActivityLogRO itself does not implement that interface, so only a subclass instance can take
     * this branch.
     */
    public ActivityLogRO() {
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy) this).o();
    }

    /**
     * The realmGet$ methods return the raw field with no default. On a plain instance state can
     * come back null here, even though getState never returns null there.
     */
    @Override
    public String realmGet$action() {
        return this.action;
    }

    @Override
    public Long realmGet$activityDate() {
        return this.activityDate;
    }

    @Override
    public String realmGet$activitySummary() {
        return this.activitySummary;
    }

    @Override
    public String realmGet$category() {
        return this.category;
    }

    @Override
    public Boolean realmGet$deleted() {
        return this.deleted;
    }

    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$noteUUID() {
        return this.noteUUID;
    }

    @Override
    public String realmGet$payload() {
        return this.payload;
    }

    @Override
    public String realmGet$payloadId() {
        return this.payloadId;
    }

    @Override
    public Boolean realmGet$read() {
        return this.read;
    }

    @Override
    public Integer realmGet$state() {
        return this.state;
    }

    @Override
    public Integer realmGet$userId() {
        return this.userId;
    }

    /**
     * The realmSet$ methods store the given value as is, null included, with no checks.
     */
    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    public void realmSet$activityDate(Long l) {
        this.activityDate = l;
    }

    @Override
    public void realmSet$activitySummary(String activitySummary) {
        this.activitySummary = activitySummary;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$deleted(Boolean bool) {
        this.deleted = bool;
    }

    @Override
    public void realmSet$id(Integer num) {
        this.id = num;
    }

    @Override
    public void realmSet$noteUUID(String noteUUID) {
        this.noteUUID = noteUUID;
    }

    @Override
    public void realmSet$payload(String payload) {
        this.payload = payload;
    }

    @Override
    public void realmSet$payloadId(String payloadId) {
        this.payloadId = payloadId;
    }

    @Override
    public void realmSet$read(Boolean bool) {
        this.read = bool;
    }

    @Override
    public void realmSet$state(Integer num) {
        this.state = num;
    }

    @Override
    public void realmSet$userId(Integer num) {
        this.userId = num;
    }

    /**
     * Each public getter and setter below delegates to the realmGet$ or realmSet$ method of the
     * same name, so callers go through any override of those methods.
     */
    public String getAction() {
        return realmGet$action();
    }

    public Long getActivityDate() {
        return realmGet$activityDate();
    }

    public String getActivitySummary() {
        return realmGet$activitySummary();
    }

    public String getCategory() {
        return realmGet$category();
    }

    public Boolean getDeleted() {
        return realmGet$deleted();
    }

    public Integer getId() {
        return realmGet$id();
    }

    public String getNoteUUID() {
        return realmGet$noteUUID();
    }

    public String getPayload() {
        return realmGet$payload();
    }

    public String getPayloadId() {
        return realmGet$payloadId();
    }

    public Boolean getRead() {
        return realmGet$read();
    }

    /**
     * Reading the state writes 0 first when it is null, so this call can change what equals,
     * hashCode and toString see afterwards. For example, two entries that are equal with a null
     * state stop being equal once getState is called on just one of them.
     */
    public Integer getState() {
        if (realmGet$state() == null) {
            setState(0);
        }
        return realmGet$state();
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public void setAction(String str) {
        realmSet$action(str);
    }

    public void setActivityDate(Long l) {
        realmSet$activityDate(l);
    }

    public void setActivitySummary(String str) {
        realmSet$activitySummary(str);
    }

    public void setCategory(String str) {
        realmSet$category(str);
    }

    public void setDeleted(Boolean bool) {
        realmSet$deleted(bool);
    }

    public void setId(Integer num) {
        realmSet$id(num);
    }

    public void setNoteUUID(String str) {
        realmSet$noteUUID(str);
    }

    public void setPayload(String str) {
        realmSet$payload(str);
    }

    public void setPayloadId(String str) {
        realmSet$payloadId(str);
    }

    public void setRead(Boolean bool) {
        realmSet$read(bool);
    }

    public void setState(Integer num) {
        realmSet$state(num);
    }

    public void setUserId(Integer num) {
        realmSet$userId(num);
    }

    /**
     * Compares all twelve fields through realmGet$ in a null-safe way: two nulls match, but a null
     * and a value do not. State is read raw rather than through getState, so a null state and a
     * state of 0 count as different.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // Because getClass() is compared, an instance of a subclass never equals a plain
        // ActivityLogRO, even when every field value is the same.
        if (obj == null || getClass() != obj.getClass())
            return false;

        ActivityLogRO activityLogRO = (ActivityLogRO) obj;

        if (realmGet$id() != null ? !realmGet$id().equals(activityLogRO.realmGet$id()) : activityLogRO.realmGet$id() != null)
            return false;

        if (realmGet$noteUUID() != null ? !realmGet$noteUUID().equals(activityLogRO.realmGet$noteUUID()) : activityLogRO.realmGet$noteUUID() != null)
            return false;

        if (realmGet$userId() != null ? !realmGet$userId().equals(activityLogRO.realmGet$userId()) : activityLogRO.realmGet$userId() != null)
            return false;

        if (realmGet$category() != null ? !realmGet$category().equals(activityLogRO.realmGet$category()) : activityLogRO.realmGet$category() != null)
            return false;

        if (realmGet$action() != null ? !realmGet$action().equals(activityLogRO.realmGet$action()) : activityLogRO.realmGet$action() != null)
            return false;

        if (realmGet$activityDate() != null ? !realmGet$activityDate().equals(activityLogRO.realmGet$activityDate()) : activityLogRO.realmGet$activityDate() != null)
            return false;

        if (realmGet$payload() != null ? !realmGet$payload().equals(activityLogRO.realmGet$payload()) : activityLogRO.realmGet$payload() != null)
            return false;

        if (realmGet$payloadId() != null ? !realmGet$payloadId().equals(activityLogRO.realmGet$payloadId()) : activityLogRO.realmGet$payloadId() != null)
            return false;

        if (realmGet$activitySummary() != null ? !realmGet$activitySummary().equals(activityLogRO.realmGet$activitySummary()) : activityLogRO.realmGet$activitySummary() != null)
            return false;

        if (realmGet$read() != null ? !realmGet$read().equals(activityLogRO.realmGet$read()) : activityLogRO.realmGet$read() != null)
            return false;

        if (realmGet$deleted() != null ? !realmGet$deleted().equals(activityLogRO.realmGet$deleted()) : activityLogRO.realmGet$deleted() != null)
            return false;

        // The last field decides the result directly instead of returning false on a mismatch.
        return realmGet$state() != null ? realmGet$state().equals(activityLogRO.realmGet$state()) : activityLogRO.realmGet$state() == null;
    }

    /**
     * Combines the same twelve fields in the same order as equals. It starts from the hash of id,
     * then for each later field multiplies by 31 and adds that field's hash, with null counting as
     * 0, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = realmGet$id() != null ? realmGet$id().hashCode() : 0;
        result = 31 * result + (realmGet$noteUUID() != null ? realmGet$noteUUID().hashCode() : 0);
        result = 31 * result + (realmGet$userId() != null ? realmGet$userId().hashCode() : 0);
        result = 31 * result + (realmGet$category() != null ? realmGet$category().hashCode() : 0);
        result = 31 * result + (realmGet$action() != null ? realmGet$action().hashCode() : 0);
        result = 31 * result + (realmGet$activityDate() != null ? realmGet$activityDate().hashCode() : 0);
        result = 31 * result + (realmGet$payload() != null ? realmGet$payload().hashCode() : 0);
        result = 31 * result + (realmGet$payloadId() != null ? realmGet$payloadId().hashCode() : 0);
        result = 31 * result + (realmGet$activitySummary() != null ? realmGet$activitySummary().hashCode() : 0);
        result = 31 * result + (realmGet$read() != null ? realmGet$read().hashCode() : 0);
        result = 31 * result + (realmGet$deleted() != null ? realmGet$deleted().hashCode() : 0);
        // Worked case: with only id = 1 set and every other field null, the result is 1 multiplied
        // by 31 eleven times, which overflows and wraps in int arithmetic. An all-null object
        // hashes to 0, and because Integer 0 also hashes to 0, a state of 0 and a null state give
        // the same hash while equals still tells them apart.
        result = 31 * result + (realmGet$state() != null ? realmGet$state().hashCode() : 0);
        return result;
    }

    /**
     * Prints all twelve raw values. String fields are wrapped in single quotes and the others are
     * not, and a null value prints as the word null.
     */
    @Override
    public String toString() {
        return "ActivityLogRO{" +
                "id=" + realmGet$id() +
                ", noteUUID='" + realmGet$noteUUID() + '\'' +
                ", userId=" + realmGet$userId() +
                ", category='" + realmGet$category() + '\'' +
                ", action='" + realmGet$action() + '\'' +
                ", activityDate=" + realmGet$activityDate() +
                ", payload='" + realmGet$payload() + '\'' +
                ", payloadId='" + realmGet$payloadId() + '\'' +
                ", activitySummary='" + realmGet$activitySummary() + '\'' +
                ", read=" + realmGet$read() +
                ", deleted=" + realmGet$deleted() +
                ", state=" + realmGet$state() +
                '}';
    }
}
