/*
 * Declares paired getters and setters for a record holding a FieldRO and its UUID, a note object
 * typed as c0 and its UUID, a farm UUID, a composite UUID, a creation time and two integer states.
 */
package com.welrozo.data.model.realm.note;

import com.welrozo.data.model.realm.field.FieldRO;

import io.realm.c0;

public interface INoteFieldRO {

    Integer getActionState();

    String getCompositeUUID();

    Long getCreatedDate();

    String getFarmUUID();

    FieldRO getField();

    String getFieldUUID();

    c0 getNote();

    String getNoteUUID();

    Integer getServerState();

    void setActionState(Integer actionState);

    void setCompositeUUID(String compositeUUID);

    void setCreatedDate(Long createdDate);

    void setFarmUUID(String farmUUID);

    void setField(FieldRO field);

    void setFieldUUID(String fieldUUID);

    void setNote(c0 note);

    void setNoteUUID(String noteUUID);

    void setServerState(Integer serverState);
}
