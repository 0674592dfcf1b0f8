/*
 * Holds one note as twenty-four private fields, one per INoteRO getter and setter pair, and
 * extends c0 while also implementing c2. Each public getter and setter forwards to a realmGet$ or
 * realmSet$ accessor, and only those accessors read or write the fields, so a subclass overriding
 * the accessors redirects every access. Two constructors exist: the no-argument one only runs the
 * context setup, and the copy constructor runs the same setup and then pushes each of orig's
 * values through the public setters. No value is validated or derived; each field holds whatever
 * was last set.
 */
package com.welrozo.data.model.realm.note;

import com.google.gson.t.a;

import io.realm.c0;
import io.realm.c2;
import io.realm.internal.l_2;
import io.realm.y;

public class NoteRO extends c0 implements INoteRO, c2 {

    /**
     * Only this field and serverState carry the annotation imported as a; the other twenty-two
     * fields have none.
     */
    @a
    private Integer actionState;

    /**
     * Boxed like read and task, so all three are null on a fresh instance; code such as if
     * (note.getArchived()) throws NullPointerException until a value is set.
     */
    private Boolean archived;

    private String areaGeoJson;

    /**
     * completedByUserId, completedDate and status are independent fields; setting one never
     * changes the others.
     */
    private Integer completedByUserId;

    private Long completedDate;

    private Integer createdByUserId;

    /**
     * Primitive long, so a fresh instance reports 0 here, while userCreatedDate, a Long, reports
     * null until set.
     */
    private long createdDate;

    /**
     * Nullable Long like completedDate and userCreatedDate; no check here relates it to
     * createdDate.
     */
    private Long dueDate;

    private String failedSyncReason;

    private String farmUuid;

    private String lastActivityJson;

    private Integer lastModifiedByUserId;

    /**
     * Also primitive, so 0 rather than null means never set; nothing in this class updates it when
     * other setters run.
     */
    private long lastModifiedDate;

    /**
     * Here the note is a plain String, unlike the note object NoteFieldRO holds.
     */
    private String note;

    private Boolean read;

    @a
    private Integer serverState;

    private String status;

    /**
     * Holds whatever list reference was last set; the class neither creates one nor copies one, so
     * a fresh instance has null here.
     */
    private y<Integer> taggedUserIds;

    private Boolean task;

    private String user;

    private Long userCreatedDate;

    private String uuid;

    /**
     * Stored as given; no setter in this class increments it.
     */
    private Integer version;

    private Integer year;

    /**
     * Getters call the realmGet$ accessors instead of reading fields, so an overriding subclass
     * changes what each one returns.
     */
    @Override
    public Integer getActionState() {
        return realmGet$actionState();
    }

    @Override
    public Boolean getArchived() {
        return realmGet$archived();
    }

    @Override
    public String getAreaGeoJson() {
        return realmGet$areaGeoJson();
    }

    @Override
    public Integer getCompletedByUserId() {
        return realmGet$completedByUserId();
    }

    @Override
    public Long getCompletedDate() {
        return realmGet$completedDate();
    }

    @Override
    public Integer getCreatedByUserId() {
        return realmGet$createdByUserId();
    }

    /**
     * Being primitive, it can be used in arithmetic without a null check; for example
     * getLastModifiedDate() - getCreatedDate() on a fresh instance is 0 - 0, which yields 0.
     */
    @Override
    public long getCreatedDate() {
        return realmGet$createdDate();
    }

    @Override
    public Long getDueDate() {
        return realmGet$dueDate();
    }

    @Override
    public String getFailedSyncReason() {
        return realmGet$failedSyncReason();
    }

    @Override
    public String getFarmUuid() {
        return realmGet$farmUuid();
    }

    @Override
    public String getLastActivityJson() {
        return realmGet$lastActivityJson();
    }

    @Override
    public Integer getLastModifiedByUserId() {
        return realmGet$lastModifiedByUserId();
    }

    @Override
    public long getLastModifiedDate() {
        return realmGet$lastModifiedDate();
    }

    @Override
    public String getNote() {
        return realmGet$note();
    }

    @Override
    public Boolean getRead() {
        return realmGet$read();
    }

    @Override
    public Integer getServerState() {
        return realmGet$serverState();
    }

    @Override
    public String getStatus() {
        return realmGet$status();
    }

    /**
     * On a plain NoteRO this returns the stored list itself, so changes made through it alter this
     * note's tagged IDs.
     */
    @Override
    public y<Integer> getTaggedUserIds() {
        return realmGet$taggedUserIds();
    }

    @Override
    public Boolean getTask() {
        return realmGet$task();
    }

    @Override
    public String getUser() {
        return realmGet$user();
    }

    @Override
    public Long getUserCreatedDate() {
        return realmGet$userCreatedDate();
    }

    @Override
    public String getUuid() {
        return realmGet$uuid();
    }

    @Override
    public Integer getVersion() {
        return realmGet$version();
    }

    @Override
    public Integer getYear() {
        return realmGet$year();
    }

    /**
     * Setters forward to the realmSet$ accessors, which on a plain NoteRO just assign the field
     * with no checks.
     */
    @Override
    public void setActionState(Integer actionState) {
        realmSet$actionState(actionState);
    }

    @Override
    public void setArchived(Boolean archived) {
        realmSet$archived(archived);
    }

    @Override
    public void setAreaGeoJson(String areaGeoJson) {
        realmSet$areaGeoJson(areaGeoJson);
    }

    @Override
    public void setCompletedByUserId(Integer completedByUserId) {
        realmSet$completedByUserId(completedByUserId);
    }

    @Override
    public void setCompletedDate(Long completedDate) {
        realmSet$completedDate(completedDate);
    }

    @Override
    public void setCreatedByUserId(Integer createdByUserId) {
        realmSet$createdByUserId(createdByUserId);
    }

    @Override
    public void setCreatedDate(long createdDate) {
        realmSet$createdDate(createdDate);
    }

    @Override
    public void setDueDate(Long dueDate) {
        realmSet$dueDate(dueDate);
    }

    @Override
    public void setFailedSyncReason(String failedSyncReason) {
        realmSet$failedSyncReason(failedSyncReason);
    }

    @Override
    public void setFarmUuid(String farmUuid) {
        realmSet$farmUuid(farmUuid);
    }

    @Override
    public void setLastActivityJson(String lastActivityJson) {
        realmSet$lastActivityJson(lastActivityJson);
    }

    @Override
    public void setLastModifiedByUserId(Integer lastModifiedByUserId) {
        realmSet$lastModifiedByUserId(lastModifiedByUserId);
    }

    @Override
    public void setLastModifiedDate(long lastModifiedDate) {
        realmSet$lastModifiedDate(lastModifiedDate);
    }

    @Override
    public void setNote(String note) {
        realmSet$note(note);
    }

    @Override
    public void setRead(Boolean read) {
        realmSet$read(read);
    }

    @Override
    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }

    @Override
    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through this note.
     */
    @Override
    public void setTaggedUserIds(y<Integer> taggedUserIds) {
        realmSet$taggedUserIds(taggedUserIds);
    }

    @Override
    public void setTask(Boolean task) {
        realmSet$task(task);
    }

    @Override
    public void setUser(String user) {
        realmSet$user(user);
    }

    @Override
    public void setUserCreatedDate(Long userCreatedDate) {
        realmSet$userCreatedDate(userCreatedDate);
    }

    @Override
    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    @Override
    public void setVersion(Integer version) {
        realmSet$version(version);
    }

    @Override
    public void setYear(Integer year) {
        realmSet$year(year);
    }

    public NoteRO(){
        // Managed proxies need their object context set up on construction
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
    }

    /**
     * Builds a note holding the same values as orig; orig must not be null, since its first getter
     * call would throw NullPointerException.
     */
    public NoteRO(NoteRO orig){
        // The context setup runs before any setter so that a proxy instance is initialised before
        // values are written through its accessors.
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
        // Each setter writes only its own field, so on a plain NoteRO the order of these
        // twenty-four calls does not affect the result; every field of the class is copied.
        setUuid(orig.getUuid());
        setArchived(orig.getArchived());
        // Copied as a primitive, so an unset createdDate in orig arrives as 0 here.
        setCreatedDate(orig.getCreatedDate());
        setUserCreatedDate(orig.getUserCreatedDate());
        setFailedSyncReason(orig.getFailedSyncReason());
        setFarmUuid(orig.getFarmUuid());
        setAreaGeoJson(orig.getAreaGeoJson());
        setLastActivityJson(orig.getLastActivityJson());
        setLastModifiedByUserId(orig.getLastModifiedByUserId());
        setLastModifiedDate(orig.getLastModifiedDate());
        setNote(orig.getNote());
        setVersion(orig.getVersion());
        setCreatedByUserId(orig.getCreatedByUserId());
        setUser(orig.getUser());
        setRead(orig.getRead());
        setTask(orig.getTask());
        // The list object orig returns is stored as is, so on plain instances both notes share one
        // list and an edit through either shows in both.
        setTaggedUserIds(orig.getTaggedUserIds());
        setDueDate(orig.getDueDate());
        setCompletedDate(orig.getCompletedDate());
        setCompletedByUserId(orig.getCompletedByUserId());
        setStatus(orig.getStatus());
        setYear(orig.getYear());
        // serverState and actionState are copied as well, so the new note starts with orig's two
        // state values, not null.
        setServerState(orig.getServerState());
        setActionState(orig.getActionState());
    }

    /**
     * The realmGet$ accessors are the only methods in the class that read the fields directly.
     */
    @Override
    public Integer realmGet$actionState() {
        return actionState;
    }

    @Override
    public Boolean realmGet$archived() {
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
    public long realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public Long realmGet$dueDate() {
        return dueDate;
    }

    @Override
    public String realmGet$failedSyncReason() {
        return failedSyncReason;
    }

    @Override
    public String realmGet$farmUuid() {
        return farmUuid;
    }

    @Override
    public String realmGet$lastActivityJson() {
        return lastActivityJson;
    }

    @Override
    public Integer realmGet$lastModifiedByUserId() {
        return lastModifiedByUserId;
    }

    @Override
    public long realmGet$lastModifiedDate() {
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
    public Integer realmGet$serverState() {
        return serverState;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public y realmGet$taggedUserIds() {
        return taggedUserIds;
    }

    @Override
    public Boolean realmGet$task() {
        return task;
    }

    @Override
    public String realmGet$user() {
        return user;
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
    public Integer realmGet$version() {
        return version;
    }

    @Override
    public Integer realmGet$year() {
        return year;
    }

    /**
     * The realmSet$ accessors are the only methods that assign the fields; each takes the value as
     * given, with no null or range check.
     */
    @Override
    public void realmSet$actionState(Integer actionState) {
        this.actionState = actionState;
    }

    @Override
    public void realmSet$archived(Boolean archived) {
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
    public void realmSet$createdDate(long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$dueDate(Long dueDate) {
        this.dueDate = dueDate;
    }

    @Override
    public void realmSet$failedSyncReason(String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    @Override
    public void realmSet$farmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public void realmSet$lastActivityJson(String lastActivityJson) {
        this.lastActivityJson = lastActivityJson;
    }

    @Override
    public void realmSet$lastModifiedByUserId(Integer lastModifiedByUserId) {
        this.lastModifiedByUserId = lastModifiedByUserId;
    }

    @Override
    public void realmSet$lastModifiedDate(long lastModifiedDate) {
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

    @Override
    public void realmSet$serverState(Integer serverState) {
        this.serverState = serverState;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    /**
     * Takes the raw y type, so any y can be stored; the public setter narrows this to y<Integer>.
     */
    public void realmSet$taggedUserIds(y taggedUserIds) {
        this.taggedUserIds = taggedUserIds;
    }

    @Override
    public void realmSet$task(Boolean task) {
        this.task = task;
    }

    @Override
    public void realmSet$user(String user) {
        this.user = user;
    }

    @Override
    public void realmSet$userCreatedDate(Long userCreatedDate) {
        this.userCreatedDate = userCreatedDate;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$version(Integer version) {
        this.version = version;
    }

    @Override
    public void realmSet$year(Integer year) {
        this.year = year;
    }
}
