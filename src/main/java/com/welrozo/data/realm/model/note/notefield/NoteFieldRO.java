/*
 * Realm model linking one NoteRO to one FieldRO, implementing INoteFieldRO by routing every public
 * getter and setter through a realmGet$/realmSet$ pair that reads or writes a private field. A
 * proxy subclass can override that pair so the same public methods work on managed objects, while
 * a plain instance keeps its values in its own fields. The compositeUUID field is what the
 * interface calls the primary key.
 */
package com.welrozo.data.realm.model.note.notefield;

import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.note.NoteRO;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;

public class NoteFieldRO extends RealmObject implements INoteFieldRO, com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxyInterface {

    /**
     * Only actionState and serverState carry Gson's Expose annotation, so a Gson built to require
     * Expose writes and reads just these two fields of this object.
     */
    @Expose
    private Integer actionState;
    private Long createdDate;
    private String farmUUID;
    private String fieldUUID;
    private NoteRO note;
    private String noteUUID;
    /**
     * Backs getPrimaryKey and setPrimaryKey; no other public method reads or writes it.
     */
    private String compositeUUID;
    @Expose
    private Integer serverState;
    private FieldRO field;

    /**
     * The instanceof check is false for a plain new instance, so only a proxy subclass receives
     * the injected object context here.
     */
    public NoteFieldRO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public accessor below delegates to its realmGet$ or realmSet$ counterpart instead of
     * touching the field, so an override in a subclass also takes effect for callers of the
     * interface.
     */
    @Override
    public Integer getActionState() {
        return realmGet$actionState();
    }
    @Override
    public Long getCreatedDate() {
        return realmGet$createdDate();
    }
    @Override
    public String getFarmUUID() {
        return realmGet$farmUUID();
    }
    @Override
    public FieldRO getField() {
        return realmGet$field();
    }
    @Override
    public String getFieldUUID() {
        return realmGet$fieldUUID();
    }
    @Override
    public RealmObject getNote() {
        return realmGet$note();
    }
    @Override
    public String getNoteUUID() {
        return realmGet$noteUUID();
    }
    @Override
    public String getPrimaryKey() {
        return realmGet$compositeUUID();
    }
    @Override
    public Integer getServerState() {
        return realmGet$serverState();
    }
    @Override
    public void setActionState(Integer actionState) {
        realmSet$actionState(actionState);
    }
    @Override
    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }
    @Override
    public void setFarmUUID(String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }
    @Override
    public void setField(FieldRO field) {
        realmSet$field(field);
    }
    @Override
    public void setFieldUUID(String fieldUUID) {
        realmSet$fieldUUID(fieldUUID);
    }
    /**
     * The parameter is typed RealmObject to match the interface, but the cast requires a NoteRO.
     * Passing any other RealmObject subclass throws ClassCastException, while null is stored as
     * null.
     */
    @Override
    public void setNote(RealmObject note) {
        realmSet$note((NoteRO) note);
    }
    @Override
    public void setNoteUUID(String noteUUID) {
        realmSet$noteUUID(noteUUID);
    }
    @Override
    public void setPrimaryKey(String compositeUUID) {
        realmSet$compositeUUID(compositeUUID);
    }
    @Override
    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }


    /**
     * These realmGet$/realmSet$ methods only read or assign the private fields; no validation or
     * conversion happens on this path.
     */
    @Override
    public String realmGet$compositeUUID() {
        return compositeUUID;
    }

    @Override
    public Integer realmGet$actionState() {
        return actionState;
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
    public FieldRO realmGet$field() {
        return field;
    }
    @Override
    public String realmGet$fieldUUID() {
        return fieldUUID;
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
    public void realmSet$field(FieldRO field) {
        this.field = field;
    }
    @Override
    public void realmSet$fieldUUID(String fieldUUID) {
        this.fieldUUID = fieldUUID;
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
