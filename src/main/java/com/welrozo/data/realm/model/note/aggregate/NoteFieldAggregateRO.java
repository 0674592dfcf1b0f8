/*
 * Joins one note to one field as a separate Realm record, holding both UUID strings and direct
 * links to the NoteAggregateRO and FieldRO, plus the farm UUID and a creation time. Each public
 * accessor forwards to a realmGet$ or realmSet$ method that reads or writes the field here unless
 * a proxy subclass overrides it. The compositeUUID field is reachable only through getPrimaryKey
 * and setPrimaryKey. Nothing here keeps noteUUID or fieldUUID in step with the linked objects, so
 * callers set the id and the link together.
 */
package com.welrozo.data.realm.model.note.aggregate;

import com.welrozo.data.realm.model.field.FieldRO;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class NoteFieldAggregateRO extends RealmObject
        implements com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxyInterface {

    /**
     * Accessed only as the primary key; this class never builds or checks the value.
     */
    private String compositeUUID;

    private String fieldUUID;
    private FieldRO field;

    private String noteUUID;
    private NoteAggregateRO note;

    /**
     * The farm is held as an id string only, with no object link.
     */
    private String farmUUID;

    private Long createdDate;

    public NoteFieldAggregateRO() {
        // lets a Realm proxy subclass attach its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // <editor-fold desc="boilerplate code">

    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    public FieldRO getField() {
        return realmGet$field();
    }

    public String getFieldUUID() {
        return realmGet$fieldUUID();
    }

    /**
     * The return type is the broader RealmObject, while the value is a NoteAggregateRO or null, so
     * callers downcast to use it.
     */
    public RealmObject getNote() {
        return realmGet$note();
    }

    public String getNoteUUID() {
        return realmGet$noteUUID();
    }

    public String getPrimaryKey() {
        return realmGet$compositeUUID();
    }

    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    public void setFarmUUID(String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }

    public void setField(FieldRO field) {
        realmSet$field(field);
    }

    public void setFieldUUID(String fieldUUID) {
        realmSet$fieldUUID(fieldUUID);
    }

    /**
     * The parameter is typed as RealmObject but is cast to NoteAggregateRO, so any other model
     * type fails with ClassCastException; null is allowed through and unsets the note.
     */
    public void setNote(RealmObject realmObject) {
        realmSet$note((NoteAggregateRO) realmObject);
    }

    public void setNoteUUID(String noteUUID) {
        realmSet$noteUUID(noteUUID);
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$compositeUUID(primaryKey);
    }

    // </editor-fold>

    // <editor-fold desc="realm-generated code">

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
    public FieldRO realmGet$field() {
        return field;
    }

    @Override
    public String realmGet$fieldUUID() {
        return fieldUUID;
    }

    @Override
    public NoteAggregateRO realmGet$note() {
        return note;
    }

    @Override
    public String realmGet$noteUUID() {
        return noteUUID;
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
    public void realmSet$note(NoteAggregateRO note) {
        this.note = note;
    }

    @Override
    public void realmSet$noteUUID(String noteUUID) {
        this.noteUUID = noteUUID;
    }

    // </editor-fold>
}
