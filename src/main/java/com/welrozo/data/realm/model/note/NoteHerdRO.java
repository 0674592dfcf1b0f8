/*
 * Links one note to one herd as its own Realm record, keyed by a composite string held in
 * compositeUUID. It keeps both the linked NoteRO and HerdRO objects and their UUID strings, along
 * with a farm UUID, a creation date and two state codes. Each public getter and setter goes
 * through the matching realmGet$ or realmSet$ method. On a managed instance the Realm proxy
 * subclass overrides those methods to read and write the database. On an unmanaged instance the
 * plain fields below hold the values.
 */
package com.welrozo.data.realm.model.note;

import com.welrozo.data.realm.model.livestock.HerdRO;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;

public class NoteHerdRO extends RealmObject implements com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface {
	/**
	 * The composite key is exposed to callers only through getPrimaryKey and setPrimaryKey, not
	 * under its own name.
	 */
	private String compositeUUID;
	@Expose
	private Integer serverState;
	@Expose
	private Integer actionState;
	private Long createdDate;
	private String farmUUID;
	/**
	 * The herd link and herdUUID are separate fields, and setHerd does not update herdUUID, so
	 * callers set both to keep them matching. The same holds for note and noteUUID.
	 */
	private HerdRO herd;
	private String herdUUID;
	private NoteRO note;
	private String noteUUID;

	public NoteHerdRO() {
		// Managed proxies need their Realm context set up on construction
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public Integer getActionState() {
		return realmGet$actionState();
	}

	public Long getCreatedDate() {
		return realmGet$createdDate();
	}

	public String getFarmUUID() {
		return realmGet$farmUUID();
	}

	public HerdRO getHerd() {
		return realmGet$herd();
	}

	public String getHerdUUID() {
		return realmGet$herdUUID();
	}

	public NoteRO getNote() {
		return realmGet$note();
	}

	public String getNoteUUID() {
		return realmGet$noteUUID();
	}

	/**
	 * Returns compositeUUID, which is null on a new unmanaged instance until setPrimaryKey is
	 * called.
	 */
	public String getPrimaryKey() {
		return realmGet$compositeUUID();
	}

	public Integer getServerState() {
		return realmGet$serverState();
	}

	public void setActionState(Integer actionState) {
		realmSet$actionState(actionState);
	}

	public void setCreatedDate(Long createdDate) {
		realmSet$createdDate(createdDate);
	}

	public void setFarmUUID(String farmUUID) {
		realmSet$farmUUID(farmUUID);
	}

	public void setHerd(HerdRO herd) {
		realmSet$herd(herd);
	}

	public void setHerdUUID(String herdUUID) {
		realmSet$herdUUID(herdUUID);
	}

	public void setNote(NoteRO note) {
		realmSet$note(note);
	}

	public void setNoteUUID(String noteUUID) {
		realmSet$noteUUID(noteUUID);
	}

	public void setPrimaryKey(String uuid) {
		realmSet$compositeUUID(uuid);
	}

	public void setServerState(Integer serverState) {
		realmSet$serverState(serverState);
	}

	@Override
	public Integer realmGet$actionState() {
		return actionState;
	}

	@Override
	public String realmGet$compositeUUID() {
		return compositeUUID;
	}

	@Override
	public Long realmGet$createdDate() {
		return createdDate;
	}

	@Override
	public String realmGet$farmUUID() {
		return farmUUID;
	}

	@Override
	public HerdRO realmGet$herd() {
		return herd;
	}

	@Override
	public String realmGet$herdUUID() {
		return herdUUID;
	}

	@Override
	public NoteRO realmGet$note() {
		return note;
	}

	@Override
	public String realmGet$noteUUID() {
		return noteUUID;
	}

	@Override
	public Integer realmGet$serverState() {
		return serverState;
	}

	@Override
	public void realmSet$actionState(Integer actionState) {
		this.actionState = actionState;
	}

	public void realmSet$compositeUUID(String compositeUUID) {
		this.compositeUUID = compositeUUID;
	}

	@Override
	public void realmSet$createdDate(Long createdDate) {
		this.createdDate = createdDate;
	}

	@Override
	public void realmSet$farmUUID(String farmUUID) {
		this.farmUUID = farmUUID;
	}

	@Override
	public void realmSet$herd(HerdRO herd) {
		this.herd = herd;
	}

	@Override
	public void realmSet$herdUUID(String herdUUID) {
		this.herdUUID = herdUUID;
	}

	@Override
	public void realmSet$note(NoteRO note) {
		this.note = note;
	}

	@Override
	public void realmSet$noteUUID(String noteUUID) {
		this.noteUUID = noteUUID;
	}

	@Override
	public void realmSet$serverState(Integer serverState) {
		this.serverState = serverState;
	}
}
