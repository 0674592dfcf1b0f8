/*
 * Declares paired getters and setters for a note record: its UUID, farm UUID, note string, area
 * GeoJSON, due, completion and creation times, user ID fields for creation, last modification and
 * completion, tagged user IDs, Boolean archived, read and task values, status, year, version and
 * two integer states. NoteRO implements it with one private field per pair.
 */
package com.welrozo.data.model.realm.note;

import io.realm.y;

public interface INoteRO {

    Integer getActionState();

    /**
     * archived, read and task are boxed Boolean, so callers testing them in an if must handle
     * null.
     */
    Boolean getArchived();

    String getAreaGeoJson();

    Integer getCompletedByUserId();

    Long getCompletedDate();

    Integer getCreatedByUserId();

    /**
     * Created and last-modified dates are primitive long, so they can never be null, while every
     * other date here is a nullable Long.
     */
    long getCreatedDate();

    Long getDueDate();

    String getFailedSyncReason();

    String getFarmUuid();

    String getLastActivityJson();

    Integer getLastModifiedByUserId();

    long getLastModifiedDate();

    String getNote();

    Boolean getRead();

    Integer getServerState();

    String getStatus();

    y<Integer> getTaggedUserIds();

    Boolean getTask();

    String getUser();

    Long getUserCreatedDate();

    String getUuid();

    Integer getVersion();

    Integer getYear();

    void setActionState(Integer actionState);

    void setArchived(Boolean archived);

    void setAreaGeoJson(String areaGeoJson);

    void setCompletedByUserId(Integer completedByUserId);

    void setCompletedDate(Long completedDate);

    void setCreatedByUserId(Integer createdByUserId);

    void setCreatedDate(long createdDate);

    void setDueDate(Long dueDate);

    void setFailedSyncReason(String failedSyncReason);

    void setFarmUuid(String farmUuid);

    void setLastActivityJson(String lastActivityJson);

    void setLastModifiedByUserId(Integer lastModifiedByUserId);

    void setLastModifiedDate(long lastModifiedDate);

    void setNote(String note);

    void setRead(Boolean read);

    void setServerState(Integer serverState);

    void setStatus(String status);

    void setTaggedUserIds(y<Integer> taggedUserIds);

    void setTask(Boolean task);

    void setUser(String user);

    void setUserCreatedDate(Long userCreatedDate);

    void setUuid(String uuid);

    void setVersion(Integer version);

    void setYear(Integer year);
}
