/*
 * Stores the values behind INoteFieldRO in one private field each, extends c0 and also implements
 * a2. Every public getter and setter forwards to a matching realmGet$ or realmSet$ accessor, and
 * only those accessors touch the fields, so a subclass that overrides the accessors changes where
 * all reads and writes go. The note is kept as a NoteRO but exposed through the interface as c0,
 * which is why setNote casts. Nothing here validates values or keeps the stored objects and their
 * UUID strings in step.
 */
package com.welrozo.data.model.realm.note;

import com.welrozo.data.model.realm.field.FieldRO;
import com.google.gson.t.a;

import io.realm.a2;
import io.realm.c0;
import io.realm.internal.l_2;

public class NoteFieldRO extends c0 implements INoteFieldRO, a2 {

    /**
     * Only this field and serverState carry the annotation imported as a; the other seven fields
     * have none.
     */
    @a
    private Integer actionState;

    /**
     * Stored exactly as given; nothing in this class builds it from noteUUID and fieldUUID.
     */
    private String compositeUUID;

    /**
     * createdDate is a boxed Long, so it stays null until set rather than defaulting to 0.
     */
    private Long createdDate;

    private String farmUUID;

    /**
     * setField stores only this object; fieldUUID is a separate field that callers must set
     * themselves to match.
     */
    private FieldRO field;

    private String fieldUUID;

    private NoteRO note;

    private String noteUUID;

    @a
    private Integer serverState;

    public NoteFieldRO() {
        // Managed proxies need their object context set up on construction
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
    }

    @Override
    public Integer getActionState() {
        return realmGet$actionState();
    }

    @Override
    public String getCompositeUUID() {
        return realmGet$compositeUUID();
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

    /**
     * Returns the stored NoteRO widened to c0, so callers needing NoteRO members must cast it
     * back.
     */
    @Override
    public c0 getNote() {
        return realmGet$note();
    }

    @Override
    public String getNoteUUID() {
        return realmGet$noteUUID();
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
    public void setCompositeUUID(String compositeUUID) {
        realmSet$compositeUUID(compositeUUID);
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
     * The cast throws ClassCastException for any c0 that is not a NoteRO, before anything is
     * stored; null passes the cast and clears the note.
     */
    @Override
    public void setNote(c0 note) {
        realmSet$note((NoteRO)note);
    }

    @Override
    public void setNoteUUID(String noteUUID) {
        realmSet$noteUUID(noteUUID);
    }

    @Override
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
