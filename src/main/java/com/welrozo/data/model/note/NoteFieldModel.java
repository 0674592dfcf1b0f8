/*
 * Links one note to one field by their UUIDs, for the local Realm store and Gson sync. The note
 * and field UUIDs are joined into a primary key, and equals and hashCode both use that key. The
 * attached note and field objects are set through setters, and resolveAuxModels only walks a note
 * that is already attached. A static builder turns a note UUID, a field UUID or both into a Realm
 * query over NoteFieldRO rows.
 */
package com.welrozo.data.model.note;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.sync.Syncable;
import com.welrozo.data.realm.model.note.notefield.NoteFieldRO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.query.RealmModelMapper;
import app.realm.query.RealmBaseQuery;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoteFieldModel extends Syncable {

    @Expose
    @SerializedName(value = "createdDate")
    private Long createdDate;

    private String farmUUID;

    private FieldModel field;

    @Expose
    @SerializedName(value = "fieldUUID")
    private String fieldUuid;

    private NoteModel note;

    @Expose
    @SerializedName(value = "noteUUID")
    private String noteUuid;

    /**
     * Each non-null argument adds one equality condition, note first and then field; for example
     * ("n1", null) gives names ["noteUUID"] and values ["n1"], while ("n1", "f2") gives both
     * pairs.
     */
    public static RealmModelMapper<NoteFieldRO, NoteFieldModel> buildNoteFieldSpecification(String noteUuid, String fieldUuid) {

        List<String> fieldNames = new ArrayList<>();
        List<Object> fieldValues = new ArrayList<>();
        if (noteUuid != null) {
            fieldNames.add("noteUUID");
            fieldValues.add(noteUuid);
        }
        if (fieldUuid != null) {
            fieldNames.add("fieldUUID");
            fieldValues.add(fieldUuid);
        }
        // If both arguments are null there is no condition, so it throws rather than build a query
        // with no conditions.
        if (fieldNames.isEmpty()) {
            throw new RuntimeException("Provide either noteUuid or fieldUuid");
        }
        return new RealmBaseQuery<>(NoteFieldRO.class, NoteFieldModel.class, fieldNames.toArray(new String[fieldNames.size()]), fieldValues.toArray());
    }

    /**
     * Equality ignores the date, the farm and the attached objects: two links match when their
     * joined note and field UUIDs match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoteFieldModel that = (NoteFieldModel) o;
        return Objects.equals(getPrimaryKey(), that.getPrimaryKey());
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public String getFarmUUID() {
        return farmUUID;
    }

    public FieldModel getField() {
        return field;
    }

    public String getFieldUuid() {
        return fieldUuid;
    }

    public NoteModel getNote() {
        return note;
    }

    public String getNoteUuid() {
        return noteUuid;
    }

    /**
     * A null UUID becomes the text "null" when the strings are joined, so a link with note "n1"
     * and no field yields "n1_null".
     */
    public String getPrimaryKey() {
        return getNoteUuid() + "_" + getFieldUuid();
    }

    /**
     * Hashes the same key that equals compares, which keeps the two consistent for hash-based
     * collections.
     */
    @Override
    public int hashCode() {
        return getPrimaryKey().hashCode();
    }

    public boolean isOperation() {
        return false;
    }

    /**
     * Works on the argument, not on this instance; a null model or a model without a note is
     * returned unchanged, and the field is left as it is.
     */
    public <T extends NoteFieldModel> T resolveAuxModels(T model, DataManager dataManager) {
        if (model != null) {
            if (model.getNote() != null) {
                model.getNote().resolveAuxModels(dataManager);
            }
        }
        return model;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setFarmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    public void setField(FieldModel field) {
        this.field = field;
    }

    public void setFieldUuid(String fieldUuid) {
        this.fieldUuid = fieldUuid;
    }

    public void setNote(NoteModel note) {
        this.note = note;
    }

    public void setNoteUuid(String noteUuid) {
        this.noteUuid = noteUuid;
    }

    @Override
    public String toString() {
        return "NoteFieldModel{" +
                "noteUuid='" + noteUuid + '\'' +
                ", fieldUuid='" + fieldUuid + '\'' +
                ", createdDate=" + createdDate +
                ", note=" + note +
                ", field=" + field +
                ", farmUUID='" + farmUUID + '\'' +
                '}';
    }

    /**
     * Resolves each element in place through the single-model overload and returns the same list,
     * or null for a null list.
     */
    public <T extends NoteFieldModel> List<T> resolveAuxModels(List<T> list, DataManager dataManager) {
        if (list != null) {
            for(T item : list) {
                resolveAuxModels(item, dataManager);
            }
        }
        return list;
    }
}
