/*
 * Declares the shared accessor contract for records that tie a note to a field: identifiers,
 * creation time, action and server states, and the linked field and note. getNote and setNote use
 * RealmObject so that implementers can store differently typed notes.
 */
package com.welrozo.data.realm.model.note.notefield;

import com.welrozo.data.realm.model.field.FieldRO;

import io.realm.RealmObject;

public interface INoteFieldRO {

    Integer getActionState();

    Long getCreatedDate();

    String getFarmUUID();

    FieldRO getField();

    String getFieldUUID();

    RealmObject getNote();

    String getNoteUUID();

    String getPrimaryKey();

    Integer getServerState();

    void setActionState(Integer actionState);

    void setCreatedDate(Long createdDate);

    void setFarmUUID(String farmUUID);

    void setField(FieldRO field);

    void setFieldUUID(String fieldUUID);

    void setNote(RealmObject note);

    void setNoteUUID(String noteUUID);

    void setPrimaryKey(String primaryKey);

    void setServerState(Integer serverState);

}
