/*
 * Declares the read and write contract for a stored note record, with one getter and one setter
 * for each property, so callers can work with notes without depending on the concrete Realm class
 * that NoteRO provides. The boxed types can be null, while createdDate and lastModifiedDate are
 * primitive long and so always hold a number.
 */
package com.welrozo.data.realm.model.note;

import io.realm.RealmList;

public interface INoteRO {
	Integer getActionState();
	Boolean getArchived();
	String getAreaGeoJson();
	Integer getCompletedByUserId();
	Long getCompletedDate();
	Integer getCreatedByUserId();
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
	/**
	 * In NoteRO this returns the list object the note holds, not a copy, so edits to it change the
	 * note's tagged ids.
	 */
	RealmList<Integer> getTaggedUserIds();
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
	void setTaggedUserIds(RealmList<Integer> taggedUserIds);
	void setTask(Boolean task);
	void setUser(String user);
	void setUserCreatedDate(Long userCreatedDate);
	void setUuid(String uuid);
	void setVersion(Integer version);
	void setYear(Integer year);
}
