/*
 * Holds one note as a Realm record: its text, farm, optional area GeoJSON, author and editor ids,
 * dates, read, task, archived and completion values, tagged user ids, serverState and actionState
 * codes, and a failedSyncReason string. Each INoteRO getter and setter forwards to the matching
 * realmGet$ or realmSet$ method. A managed Realm proxy overrides those methods to read and write
 * the database. On an unmanaged instance they just read and assign the fields declared here. A
 * copy constructor builds a duplicate from another note, field by field.
 */
package com.welrozo.data.realm.model.note;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_note_NoteRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;

public class NoteRO extends RealmObject implements INoteRO, com_welrozo_data_realm_model_note_NoteRORealmProxyInterface {
	@Expose
	private Integer actionState;
	private Boolean archived;
	private String areaGeoJson;
	private Integer completedByUserId;
	private Long completedDate;
	private Integer createdByUserId;
	/**
	 * This is a primitive long, unlike the boxed dates around it, so an unset value reads as 0 and
	 * never as null. For example, a fresh new NoteRO() returns 0 from getCreatedDate but null from
	 * getDueDate.
	 */
	private long createdDate;
	private Long dueDate;
	private String failedSyncReason;
	private String farmUuid;
	private String lastActivityJson;
	private Integer lastModifiedByUserId;
	/**
	 * Like createdDate this is primitive, so it stays 0 until set and getLastModifiedDate cannot
	 * return null.
	 */
	private long lastModifiedDate;
	private String note;
	private Boolean read;
	@Expose
	private Integer serverState;
	private String status;
	/**
	 * Null on a new unmanaged instance, since nothing here creates an empty list; getTaggedUserIds
	 * returns null until setTaggedUserIds is given a list.
	 */
	private RealmList<Integer> taggedUserIds;
	private Boolean task;
	private String user;
	private Long userCreatedDate;
	private String uuid;
	private Integer version;
	private Integer year;

	/**
	 * Leaves every boxed field and taggedUserIds null and the two long dates at 0.
	 */
	public NoteRO() {
		// Managed proxies need their Realm context set up on construction
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Getters and setters call realmGet$ and realmSet$ rather than touching fields, because only
	 * those methods are overridden by the managed proxy. Reading the actionState field directly on
	 * a managed note would return the unset field instead of the stored value.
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
	 * Returns the list held by the note, not a copy, so adding to it changes this note's tagged
	 * ids.
	 */
	@Override
	public RealmList<Integer> getTaggedUserIds() {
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
	 * Stores the given list reference, so on an unmanaged note later edits to that list show
	 * through this note.
	 */
	@Override
	public void setTaggedUserIds(RealmList<Integer> taggedUserIds) {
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

	/**
	 * Copies each of the 24 fields from other through its getters and this object's setters, so a
	 * managed source is read through its proxy. other must be non-null, because the first getter
	 * call dereferences it. The order of the setters has no effect, since each one writes a single
	 * field.
	 */
	public NoteRO(NoteRO other) {
		// The context must be injected before the setters below, because on a proxy those setters
		// write through it.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		setUuid(other.getUuid());
		setArchived(other.getArchived());
		setCreatedDate(other.getCreatedDate());
		setUserCreatedDate(other.getUserCreatedDate());
		setFailedSyncReason(other.getFailedSyncReason());
		setFarmUuid(other.getFarmUuid());
		setAreaGeoJson(other.getAreaGeoJson());
		setLastActivityJson(other.getLastActivityJson());
		setLastModifiedByUserId(other.getLastModifiedByUserId());
		setLastModifiedDate(other.getLastModifiedDate());
		setNote(other.getNote());
		setVersion(other.getVersion());
		setCreatedByUserId(other.getCreatedByUserId());
		setUser(other.getUser());
		setRead(other.getRead());
		setTask(other.getTask());
		// Shares other's RealmList instead of copying it, so on unmanaged notes both objects hold
		// the same list and a tag added to one shows in the other.
		setTaggedUserIds(other.getTaggedUserIds());
		setDueDate(other.getDueDate());
		setCompletedDate(other.getCompletedDate());
		setCompletedByUserId(other.getCompletedByUserId());
		setStatus(other.getStatus());
		setYear(other.getYear());
		// serverState and actionState are copied as well, so the duplicate carries the same state
		// codes as its source.
		setServerState(other.getServerState());
		setActionState(other.getActionState());
	}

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

	/**
	 * The plain field reads and writes from here on serve only unmanaged instances, because a
	 * managed proxy replaces each of them.
	 */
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
	public RealmList<Integer> realmGet$taggedUserIds() {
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

	/**
	 * Takes a primitive, so null cannot be stored here; a caller passing a null Long fails at
	 * unboxing before this method is reached.
	 */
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
	 * Assigns the reference as given, with no copy and no null check.
	 */
	public void realmSet$taggedUserIds(RealmList<Integer> taggedUserIds) {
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

	/**
	 * uuid is assigned as given, and this class neither generates nor checks it, so a new note has
	 * a null uuid until it is set.
	 */
	public void realmSet$uuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public void realmSet$version(Integer version) {
		this.version = version;
	}

	@Override
	public void realmSet$year(Integer year) {
		// year is stored as given; nothing here checks its range or relates it to the dates.
		this.year = year;
	}
}
