/*
 * Holds one note record for Realm storage: its text, read and task flags, due and completion data,
 * tagged user ids, an area as a GeoJSON string, audit ids and times, and a link to a
 * LastActivityModelRO. Each public getter and setter forwards to the matching realmGet$ or
 * realmSet$ accessor from the Realm proxy interface. In this class those accessors just read and
 * write the private fields, and a generated proxy subclass can override them so a managed object
 * goes to the database instead. Both constructors attach the proxy object context before anything
 * else when the instance is such a subclass.
 */
package com.welrozo.data.realm.model.note.aggregate;

import com.welrozo.data.realm.model.LastActivityModelRO;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_note_aggregate_NoteAggregateRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Every scalar field uses a boxed type, so null is a storable value meaning unset; a caller that
 * unboxes a result such as getRead() or getYear() gets a NullPointerException when nothing was
 * set.
 */
public class NoteAggregateRO extends RealmObject
        implements com_welrozo_data_realm_model_note_aggregate_NoteAggregateRORealmProxyInterface
{
    private String uuid;
    private Boolean archived;
    /**
     * Two creation times are kept side by side; the copy constructor carries both over, and
     * nothing in this class derives one from the other.
     */
    private Long createdDate;
    private Long userCreatedDate;
    /**
     * The farm is referenced only by its id string, unlike lastActivityModel, which is an object
     * link.
     */
    private String farmUuid;
    /**
     * Kept as raw text; nothing here parses or checks it, so any string, or null, is stored as
     * given.
     */
    private String areaGeoJson;
    private Integer lastModifiedByUserId;
    private Long lastModifiedDate;
    private Integer createdByUserId;
    private String note;
    private Boolean read;
    /**
     * No code in this class ties this flag to dueDate, completedDate or completedByUserId; they
     * can be set in any combination.
     */
    private Boolean task;
    /**
     * Stays null until a list is set; the setter stores whatever list reference it receives.
     */
    private RealmList<Integer> taggedUserIds;
    private Long dueDate;
    private Integer year;
    private Long completedDate;
    private Integer completedByUserId;
    private LastActivityModelRO lastActivityModel;

    /**
     * Public no-argument constructor that Realm uses to create instances; on a plain instance
     * every field starts null.
     */
    public NoteAggregateRO()
    {
        // lets a Realm proxy subclass attach its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies all eighteen stored values from that through the accessors; that must not be null, or
     * the first getter call throws NullPointerException.
     */
    public NoteAggregateRO(NoteAggregateRO that)
    {
        // Injection runs before any setter, so a proxy subclass already has its context when its
        // overridden realmSet$ methods are called below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setUuid(that.getUuid());
        setArchived(that.getArchived());
        setCreatedDate(that.getCreatedDate());
        setUserCreatedDate(that.getUserCreatedDate());
        setFarmUuid(that.getFarmUuid());
        setAreaGeoJson(that.getAreaGeoJson());
        setLastModifiedByUserId(that.getLastModifiedByUserId());
        setLastModifiedDate(that.getLastModifiedDate());
        setNote(that.getNote());
        setCreatedByUserId(that.getCreatedByUserId());
        setRead(that.getRead());
        setTask(that.getTask());
        // The list reference is handed over as is, so on a plain instance both objects share one
        // RealmList and a change made through either one shows in both.
        setTaggedUserIds(that.getTaggedUserIds());
        setDueDate(that.getDueDate());
        setCompletedDate(that.getCompletedDate());
        setCompletedByUserId(that.getCompletedByUserId());
        setYear(that.getYear());
        // Like the list, the linked object is passed by reference, not duplicated.
        setLastActivityModel(that.getLastActivityModel());
    }

    // <editor-fold desc="boilerplate methods getter/setters">

    public Boolean getArchived() {
        // Getters go through realmGet$ instead of the field so that a proxy subclass's override is
        // used; reading the field directly would bypass a managed object's stored data.
        return realmGet$archived();
    }

    public String getAreaGeoJson() {
        return realmGet$areaGeoJson();
    }

    public Integer getCompletedByUserId() {
        return realmGet$completedByUserId();
    }

    public Long getCompletedDate() {
        return realmGet$completedDate();
    }

    public Integer getCreatedByUserId() {
        return realmGet$createdByUserId();
    }

    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    public Long getDueDate() {
        return realmGet$dueDate();
    }

    public String getFarmUuid() {
        return realmGet$farmUuid();
    }

    public LastActivityModelRO getLastActivityModel() {
        return realmGet$lastActivityModel();
    }

    public Integer getLastModifiedByUserId() {
        return realmGet$lastModifiedByUserId();
    }

    public Long getLastModifiedDate() {
        return realmGet$lastModifiedDate();
    }

    public String getNote() {
        return realmGet$note();
    }

    public Boolean getRead() {
        return realmGet$read();
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes ids changes this object's
     * data.
     */
    public RealmList<Integer> getTaggedUserIds() {
        return realmGet$taggedUserIds();
    }

    public Boolean getTask() {
        return realmGet$task();
    }

    public Long getUserCreatedDate() {
        return realmGet$userCreatedDate();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public Integer getYear() {
        return realmGet$year();
    }

    public void setArchived(Boolean archived) {
        // Setters go through realmSet$ for the same reason as the getters: on a managed proxy the
        // write then reaches its stored data instead of only the local field.
        realmSet$archived(archived);
    }

    public void setAreaGeoJson(String areaGeoJson) {
        realmSet$areaGeoJson(areaGeoJson);
    }

    public void setCompletedByUserId(Integer completedByUserId) {
        realmSet$completedByUserId(completedByUserId);
    }

    public void setCompletedDate(Long completedDate) {
        realmSet$completedDate(completedDate);
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        realmSet$createdByUserId(createdByUserId);
    }

    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    public void setDueDate(Long dueDate) {
        realmSet$dueDate(dueDate);
    }

    public void setFarmUuid(String farmUuid) {
        realmSet$farmUuid(farmUuid);
    }

    public void setLastActivityModel(LastActivityModelRO lastActivityModel) {
        realmSet$lastActivityModel(lastActivityModel);
    }

    public void setLastModifiedByUserId(Integer lastModifiedByUserId) {
        realmSet$lastModifiedByUserId(lastModifiedByUserId);
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        realmSet$lastModifiedDate(lastModifiedDate);
    }

    public void setNote(String note) {
        realmSet$note(note);
    }

    public void setRead(Boolean read) {
        realmSet$read(read);
    }

    public void setTaggedUserIds(RealmList<Integer> taggedUserIds) {
        realmSet$taggedUserIds(taggedUserIds);
    }

    public void setTask(Boolean task) {
        realmSet$task(task);
    }

    public void setUserCreatedDate(Long userCreatedDate) {
        realmSet$userCreatedDate(userCreatedDate);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public void setYear(Integer year) {
        realmSet$year(year);
    }

    // </editor-fold>

    // <editor-fold desc="realm-generated boilerplate code">

    @Override
    public Boolean realmGet$archived() {
        // These realmGet$ bodies are the plain-object path; a proxy subclass replaces them with
        // reads of its stored data.
        return archived;
    }

    @Override
    public String realmGet$areaGeoJson() {
        return areaGeoJson;
    }

    @Override
    public Integer realmGet$completedByUserId() {
        return completedByUserId;
    }

    @Override
    public Long realmGet$completedDate() {
        return completedDate;
    }

    @Override
    public Integer realmGet$createdByUserId() {
        return createdByUserId;
    }

    @Override
    public Long realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public Long realmGet$dueDate() {
        return dueDate;
    }

    @Override
    public String realmGet$farmUuid() {
        return farmUuid;
    }

    @Override
    public LastActivityModelRO realmGet$lastActivityModel() {
        return lastActivityModel;
    }

    @Override
    public Integer realmGet$lastModifiedByUserId() {
        return lastModifiedByUserId;
    }

    @Override
    public Long realmGet$lastModifiedDate() {
        return lastModifiedDate;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public Boolean realmGet$read() {
        return read;
    }

    @Override
    public RealmList<Integer> realmGet$taggedUserIds() {
        return taggedUserIds;
    }

    @Override
    public Boolean realmGet$task() {
        return task;
    }

    @Override
    public Long realmGet$userCreatedDate() {
        return userCreatedDate;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public Integer realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$archived(Boolean archived) {
        // These realmSet$ bodies only assign the field; they do no validation, and null is
        // accepted for every field.
        this.archived = archived;
    }

    @Override
    public void realmSet$areaGeoJson(String areaGeoJson) {
        this.areaGeoJson = areaGeoJson;
    }

    @Override
    public void realmSet$completedByUserId(Integer completedByUserId) {
        this.completedByUserId = completedByUserId;
    }

    @Override
    public void realmSet$completedDate(Long completedDate) {
        this.completedDate = completedDate;
    }

    @Override
    public void realmSet$createdByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    @Override
    public void realmSet$createdDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$dueDate(Long dueDate) {
        this.dueDate = dueDate;
    }

    @Override
    public void realmSet$farmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public void realmSet$lastActivityModel(LastActivityModelRO lastActivityModel) {
        this.lastActivityModel = lastActivityModel;
    }

    @Override
    public void realmSet$lastModifiedByUserId(Integer lastModifiedByUserId) {
        this.lastModifiedByUserId = lastModifiedByUserId;
    }

    @Override
    public void realmSet$lastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public void realmSet$read(Boolean read) {
        this.read = read;
    }

    public void realmSet$taggedUserIds(RealmList<Integer> taggedUserIds) {
        // Stores the reference without copying the list's contents.
        this.taggedUserIds = taggedUserIds;
    }

    @Override
    public void realmSet$task(Boolean task) {
        this.task = task;
    }

    @Override
    public void realmSet$userCreatedDate(Long userCreatedDate) {
        this.userCreatedDate = userCreatedDate;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$year(Integer year) {
        this.year = year;
    }

    // </editor-fold>
}
