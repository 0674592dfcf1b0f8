/*
 * Holds one operation note for the Realm database and presents it through INoteRO, so code written
 * against that interface can treat it as a note. Public accessors forward to realmGet$ and
 * realmSet$ methods, which are the only code that touches the fields. A managed proxy that
 * overrides those methods therefore reads and writes the database, while a plain instance uses its
 * own fields. The note text is stored in the title field, and the area GeoJSON is not stored at
 * all: its getter returns null and its setter discards the input. Both constructors inject the
 * proxy context first, and the copy constructor then sends every value through the setters.
 */
package com.welrozo.data.realm.model.note.operation;

import com.welrozo.data.realm.model.note.INoteRO;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_note_operation_OperationRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;

public class OperationRO extends RealmObject
        implements INoteRO, com_welrozo_data_realm_model_note_operation_OperationRORealmProxyInterface
{
    /**
     * Spelled farmUuid here but farmUUID in the input and output records, so accessor names do not
     * line up across the three classes.
     */
    private String farmUuid;
    /**
     * Holds JSON as a String; nothing in this class parses or checks it.
     */
    private String lastActivityJson;
    /**
     * Backs getNote and setNote; there is no separate note field.
     */
    private String title;
    private Integer version;
    private Integer createdByUserId;
    private String user;
    /**
     * read, task and archived are Boolean wrappers and may be null, so unboxing them directly can
     * throw NullPointerException.
     */
    private Boolean read;
    private Boolean task;
    /**
     * dueDate, userCreatedDate and completedDate are nullable Longs, while createdDate and
     * lastModifiedDate below are primitives that start at 0.
     */
    private Long dueDate;
    private Long userCreatedDate;
    private Long completedDate;
    private Integer completedByUserId;
    private String status;
    private Integer year;
    /**
     * Not initialized, so on a plain instance this stays null until setTaggedUserIds is called.
     */
    private RealmList<Integer> taggedUserIds;
    /**
     * Held as a plain String rather than an object link, so nothing here checks that a matching
     * record exists.
     */
    private String operationOutputUUID;
    private String uuid;
    private Boolean archived;
    /**
     * Primitive long, so an unset value reads 0 and can never be null.
     */
    private long createdDate;
    private String failedSyncReason;
    private Integer lastModifiedByUserId;
    private long lastModifiedDate;
    private String type;

    @Expose
    private Integer serverState;

    @Expose
    private Integer actionState;

    /**
     * This is the no-argument constructor Realm uses; it injects the object context only when the
     * instance is a proxy.
     */
    public OperationRO()
    {
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * Reads through realmGet$actionState so a proxy override supplies the stored value; every
     * accessor below forwards the same way.
     */
    @Override
    public Integer getActionState()
    {
        return realmGet$actionState();
    }

    @Override
    public Boolean getArchived()
    {
        return realmGet$archived();
    }

    @Override
    public Integer getCompletedByUserId()
    {
        return realmGet$completedByUserId();
    }

    @Override
    public Long getCompletedDate()
    {
        return realmGet$completedDate();
    }

    @Override
    public Integer getCreatedByUserId()
    {
        return realmGet$createdByUserId();
    }

    /**
     * Returns a primitive long, so a record without a creation time yields 0 rather than null.
     */
    @Override
    public long getCreatedDate()
    {
        return realmGet$createdDate();
    }

    @Override
    public Long getDueDate()
    {
        return realmGet$dueDate();
    }

    @Override
    public String getFailedSyncReason()
    {
        return realmGet$failedSyncReason();
    }

    @Override
    public String getFarmUuid()
    {
        return realmGet$farmUuid();
    }

    @Override
    public String getLastActivityJson()
    {
        return realmGet$lastActivityJson();
    }

    @Override
    public Integer getLastModifiedByUserId()
    {
        return realmGet$lastModifiedByUserId();
    }

    @Override
    public long getLastModifiedDate()
    {
        return realmGet$lastModifiedDate();
    }

    /**
     * Returns the title field, because the note text and the title are one stored value.
     */
    @Override
    public String getNote()
    {
        return realmGet$title();
    }

    public String getOperationOutputUUID()
    {
        return realmGet$operationOutputUUID();
    }

    @Override
    public Boolean getRead()
    {
        return realmGet$read();
    }

    @Override
    public Integer getServerState()
    {
        return realmGet$serverState();
    }

    @Override
    public String getStatus()
    {
        return realmGet$status();
    }

    /**
     * On a plain instance this returns the field's own list, not a copy, so changes made to it
     * change this record.
     */
    @Override
    public RealmList<Integer> getTaggedUserIds()
    {
        return realmGet$taggedUserIds();
    }

    @Override
    public Boolean getTask()
    {
        return realmGet$task();
    }

    public String getType()
    {
        return realmGet$type();
    }

    @Override
    public String getUser()
    {
        return realmGet$user();
    }

    @Override
    public Long getUserCreatedDate()
    {
        return realmGet$userCreatedDate();
    }

    @Override
    public String getUuid()
    {
        return realmGet$uuid();
    }

    @Override
    public Integer getVersion()
    {
        return realmGet$version();
    }

    @Override
    public Integer getYear()
    {
        return realmGet$year();
    }

    /**
     * On a managed proxy, this and every setter below write through Realm and need an open write
     * transaction.
     */
    @Override
    public void setActionState(Integer actionState)
    {
        realmSet$actionState(actionState);
    }

    @Override
    public void setArchived(Boolean archived)
    {
        realmSet$archived(archived);
    }

    @Override
    public void setCompletedByUserId(Integer completedByUserId)
    {
        realmSet$completedByUserId(completedByUserId);
    }

    @Override
    public void setCompletedDate(Long completedDate)
    {
        realmSet$completedDate(completedDate);
    }

    @Override
    public void setCreatedByUserId(Integer createdByUserId)
    {
        realmSet$createdByUserId(createdByUserId);
    }

    @Override
    public void setCreatedDate(long createdDate)
    {
        realmSet$createdDate(createdDate);
    }

    @Override
    public void setDueDate(Long dueDate)
    {
        realmSet$dueDate(dueDate);
    }

    @Override
    public void setFailedSyncReason(String failedSyncReason)
    {
        realmSet$failedSyncReason(failedSyncReason);
    }

    @Override
    public void setFarmUuid(String farmUuid)
    {
        realmSet$farmUuid(farmUuid);
    }

    @Override
    public void setLastActivityJson(String lastActivityJson)
    {
        realmSet$lastActivityJson(lastActivityJson);
    }

    @Override
    public void setLastModifiedByUserId(Integer lastModifiedByUserId)
    {
        realmSet$lastModifiedByUserId(lastModifiedByUserId);
    }

    @Override
    public void setLastModifiedDate(long lastModifiedDate)
    {
        realmSet$lastModifiedDate(lastModifiedDate);
    }

    /**
     * Writes to title, so setNote and realmSet$title overwrite each other.
     */
    @Override
    public void setNote(String note)
    {
        realmSet$title(note);
    }

    public void setOperationOutputUUID(String operationOutputUUID)
    {
        realmSet$operationOutputUUID(operationOutputUUID);
    }

    @Override
    public void setRead(Boolean read)
    {
        realmSet$read(read);
    }

    @Override
    public void setServerState(Integer serverState)
    {
        realmSet$serverState(serverState);
    }

    @Override
    public void setStatus(String status)
    {
        realmSet$status(status);
    }

    /**
     * Stores the list reference itself, so on a plain instance the caller and this record share
     * the list afterwards.
     */
    @Override
    public void setTaggedUserIds(RealmList<Integer> taggedUserIds)
    {
        realmSet$taggedUserIds(taggedUserIds);
    }

    @Override
    public void setTask(Boolean task)
    {
        realmSet$task(task);
    }

    public void setType(String type)
    {
        realmSet$type(type);
    }

    @Override
    public void setUser(String user)
    {
        realmSet$user(user);
    }

    @Override
    public void setUserCreatedDate(Long userCreatedDate)
    {
        realmSet$userCreatedDate(userCreatedDate);
    }

    @Override
    public void setUuid(String uuid)
    {
        realmSet$uuid(uuid);
    }

    @Override
    public void setVersion(Integer version)
    {
        realmSet$version(version);
    }

    @Override
    public void setYear(Integer year)
    {
        realmSet$year(year);
    }

    /**
     * Copies every field of the given object.
     * The tagged user id list is shared with the source, not cloned.
     */
    public OperationRO(OperationRO obj)
    {
        // The context is injected before the setters run because on a proxy they depend on it.
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy) this).realm$injectObjectContext();

        // A null obj throws NullPointerException here, before any field is copied.
        this.setType(obj.getType());
        this.setOperationOutputUUID(obj.getOperationOutputUUID());
        this.setUuid(obj.getUuid());
        this.setArchived(obj.getArchived());
        // getCreatedDate and getLastModifiedDate return primitives, so the copy carries 0 when the
        // source never set them.
        this.setCreatedDate(obj.getCreatedDate());
        this.setUserCreatedDate(obj.getUserCreatedDate());
        this.setFailedSyncReason(obj.getFailedSyncReason());
        this.setFarmUuid(obj.getFarmUuid());
        // getAreaGeoJson always returns null and setAreaGeoJson discards its input, so this call
        // leaves the copy unchanged.
        this.setAreaGeoJson(obj.getAreaGeoJson());
        this.setLastActivityJson(obj.getLastActivityJson());
        this.setLastModifiedByUserId(obj.getLastModifiedByUserId());
        this.setLastModifiedDate(obj.getLastModifiedDate());
        // The title is carried across through the note accessors, so the copy gets the same title.
        this.setNote(obj.getNote());
        this.setVersion(obj.getVersion());
        this.setCreatedByUserId(obj.getCreatedByUserId());
        this.setUser(obj.getUser());
        this.setRead(obj.getRead());
        this.setTask(obj.getTask());
        this.setTaggedUserIds(obj.getTaggedUserIds());
        this.setDueDate(obj.getDueDate());
        this.setCompletedDate(obj.getCompletedDate());
        this.setCompletedByUserId(obj.getCompletedByUserId());
        this.setStatus(obj.getStatus());
        this.setYear(obj.getYear());
        // The sync fields are copied last; the order does not matter because each setter writes a
        // separate field.
        this.setServerState(obj.getServerState());
        this.setActionState(obj.getActionState());
    }

    /**
     * Returns null on every call, whatever was passed to setAreaGeoJson, so INoteRO callers must
     * handle a missing area.
     */
    @Override
    public String getAreaGeoJson()
    {
        return null;
    }

    // Operations have no area; the value is ignored
    @Override
    public void setAreaGeoJson(String areaGeoJson)
    {

    }

    @Override
    public Integer realmGet$actionState()
    {
        return actionState;
    }

    @Override
    public Boolean realmGet$archived()
    {
        return archived;
    }

    @Override
    public Integer realmGet$completedByUserId()
    {
        return completedByUserId;
    }

    @Override
    public Long realmGet$completedDate()
    {
        return completedDate;
    }

    @Override
    public Integer realmGet$createdByUserId()
    {
        return createdByUserId;
    }

    /**
     * Returns the primitive field, which is 0 until a creation time is set.
     */
    @Override
    public long realmGet$createdDate()
    {
        return createdDate;
    }

    @Override
    public Long realmGet$dueDate()
    {
        return dueDate;
    }

    @Override
    public String realmGet$failedSyncReason()
    {
        return failedSyncReason;
    }

    @Override
    public String realmGet$farmUuid()
    {
        return farmUuid;
    }

    @Override
    public String realmGet$lastActivityJson()
    {
        return lastActivityJson;
    }

    @Override
    public Integer realmGet$lastModifiedByUserId()
    {
        return lastModifiedByUserId;
    }

    @Override
    public long realmGet$lastModifiedDate()
    {
        return lastModifiedDate;
    }

    @Override
    public String realmGet$operationOutputUUID()
    {
        return operationOutputUUID;
    }

    @Override
    public Boolean realmGet$read()
    {
        return read;
    }

    @Override
    public Integer realmGet$serverState()
    {
        return serverState;
    }

    @Override
    public String realmGet$status()
    {
        return status;
    }

    @Override
    public RealmList<Integer> realmGet$taggedUserIds()
    {
        return taggedUserIds;
    }

    @Override
    public Boolean realmGet$task()
    {
        return task;
    }

    /**
     * Backing read for getNote.
     */
    @Override
    public String realmGet$title()
    {
        return title;
    }

    @Override
    public String realmGet$type()
    {
        return type;
    }

    @Override
    public String realmGet$user()
    {
        return user;
    }

    @Override
    public Long realmGet$userCreatedDate()
    {
        return userCreatedDate;
    }

    @Override
    public String realmGet$uuid()
    {
        return uuid;
    }

    @Override
    public Integer realmGet$version()
    {
        return version;
    }

    @Override
    public Integer realmGet$year()
    {
        return year;
    }

    @Override
    public void realmSet$actionState(Integer value)
    {
        this.actionState = value;
    }

    @Override
    public void realmSet$archived(Boolean value)
    {
        this.archived = value;
    }

    @Override
    public void realmSet$completedByUserId(Integer value)
    {
        this.completedByUserId = value;
    }

    @Override
    public void realmSet$completedDate(Long value)
    {
        this.completedDate = value;
    }

    @Override
    public void realmSet$createdByUserId(Integer value)
    {
        this.createdByUserId = value;
    }

    @Override
    public void realmSet$createdDate(long value)
    {
        this.createdDate = value;
    }

    @Override
    public void realmSet$dueDate(Long value)
    {
        this.dueDate = value;
    }

    @Override
    public void realmSet$failedSyncReason(String value)
    {
        this.failedSyncReason = value;
    }

    @Override
    public void realmSet$farmUuid(String value)
    {
        this.farmUuid = value;
    }

    @Override
    public void realmSet$lastActivityJson(String value)
    {
        this.lastActivityJson = value;
    }

    @Override
    public void realmSet$lastModifiedByUserId(Integer value)
    {
        this.lastModifiedByUserId = value;
    }

    @Override
    public void realmSet$lastModifiedDate(long value)
    {
        this.lastModifiedDate = value;
    }

    @Override
    public void realmSet$operationOutputUUID(String value)
    {
        this.operationOutputUUID = value;
    }

    @Override
    public void realmSet$read(Boolean value)
    {
        this.read = value;
    }

    @Override
    public void realmSet$serverState(Integer value)
    {
        this.serverState = value;
    }

    @Override
    public void realmSet$status(String value)
    {
        this.status = value;
    }

    /**
     * Direct write of the list reference, used by setTaggedUserIds.
     */
    public void realmSet$taggedUserIds(RealmList<Integer> value)
    {
        this.taggedUserIds = value;
    }

    @Override
    public void realmSet$task(Boolean value)
    {
        this.task = value;
    }

    /**
     * Direct write used by setNote; the same value is read back as the title.
     */
    @Override
    public void realmSet$title(String value)
    {
        this.title = value;
    }

    @Override
    public void realmSet$type(String value)
    {
        this.type = value;
    }

    @Override
    public void realmSet$user(String value)
    {
        this.user = value;
    }

    @Override
    public void realmSet$userCreatedDate(Long value)
    {
        this.userCreatedDate = value;
    }

    public void realmSet$uuid(String value)
    {
        this.uuid = value;
    }

    @Override
    public void realmSet$version(Integer value)
    {
        this.version = value;
    }

    /**
     * Stores year as given; no range is checked.
     */
    @Override
    public void realmSet$year(Integer value)
    {
        this.year = value;
    }

}
