/*
 * Holds one link between a note and a field: the two ids, a creation time, a farm id, and
 * optionally the attached note and field objects. Identity comes only from the note and field ids
 * joined into one key, which both equals and hashCode use. The static builder turns whichever ids
 * are given into a Realm query on the stored link records. resolveAuxModels only resolves the
 * sub-models of a note that is already attached and never fetches the note or field itself.
 */
package com.welrozo.data.model.note.aggregate;

import app.query.RealmModelMapper;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.realm.model.note.aggregate.NoteFieldAggregateRO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.realm.query.RealmBaseQuery;

public class NoteFieldAggregate {
    private String noteUuid;
    private String fieldUuid;
    private Long createdDate;
    private NoteAggregate note;
    private FieldModel field;
    private String farmUUID;

    /**
     * Each non-null id adds a filter name and its value at the same index, so names and values
     * stay paired. For example, noteUuid "n1" with fieldUuid null gives names ["noteUUID"] and
     * values ["n1"]. Passing both ids filters on both.
     */
    public static RealmModelMapper<NoteFieldAggregateRO, NoteFieldAggregate> buildNoteFieldSpecification(String noteUuid, String fieldUuid) {
        List<String> names = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        if (noteUuid != null) {
            names.add("noteUUID");
            values.add(noteUuid);
        }
        if (fieldUuid != null) {
            names.add("fieldUUID");
            values.add(fieldUuid);
        }
        // With both ids null there is nothing to filter on, so the call fails here before any
        // query object is built.
        if (names.isEmpty()) throw new RuntimeException("Provide either noteUuid or fieldUuid");
        return new RealmBaseQuery<>(NoteFieldAggregateRO.class, NoteFieldAggregate.class, names.toArray(new String[names.size()]), values.toArray());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoteFieldAggregate that = (NoteFieldAggregate) o;
        // Two links are equal when their joined keys match, whatever their dates, farm or attached
        // objects.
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

    public NoteAggregate getNote() {
        return note;
    }

    public String getNoteUuid() {
        return noteUuid;
    }

    /**
     * String concatenation turns a null id into the text "null", so note "a" with no field gives
     * "a_null". The key is never null, which lets hashCode call it directly.
     */
    public String getPrimaryKey() {
        return getNoteUuid() + "_" + getFieldUuid();
    }

    @Override
    public int hashCode() {
        return getPrimaryKey().hashCode();
    }

    public boolean isOperation() {
        return false;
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

    public void setNote(NoteAggregate noteAggregate) {
        this.note = noteAggregate;
    }

    public void setNoteUuid(String noteUuid) {
        this.noteUuid = noteUuid;
    }

    @Override
    public String toString() {
        return "NoteFieldAggregate{" +
                "noteUuid='" + noteUuid + '\'' +
                ", fieldUuid='" + fieldUuid + '\'' +
                ", createdDate=" + createdDate +
                ", note=" + note +
                ", field=" + field +
                ", farmUUID='" + farmUUID + '\'' +
                '}';
    }

    /**
     * Works on the argument rather than on this instance and returns it unchanged. A null link, or
     * one with no attached note, passes through untouched.
     */
    public <T extends NoteFieldAggregate> T resolveAuxModels(T noteFieldAggregate, DataManager dataManager) {
        if (noteFieldAggregate != null && noteFieldAggregate.getNote() != null)
            noteFieldAggregate.getNote().resolveAuxModels(dataManager);
        return noteFieldAggregate;
    }

    /**
     * Resolves each element in place and returns the same list; a null list comes back as null.
     */
    public <T extends NoteFieldAggregate> List<T> resolveAuxModels(List<T> aggregates, DataManager dataManager) {
        if (aggregates != null) {
            for (T aggregate : aggregates)
                resolveAuxModels(aggregate, dataManager);
        }
        return aggregates;
    }
}
