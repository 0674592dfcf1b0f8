package com.welrozo.data.model.note.aggregate;

import app.query.RealmModelMapper;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.realm.model.note.aggregate.NoteFeatureAggregateRO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import app.realm.query.RealmBaseQuery;

public class NoteFeatureAggregate {

    @Getter
    @Setter
    private String noteUuid;

    @Getter
    @Setter
    private String featureUuid;

    @Getter
    @Setter
    private Long createdDate;

    @Setter
    @Getter
    private NoteAggregate note;

    @Getter
    @Setter
    private FeatureModel feature;

    @Getter
    @Setter
    private String farmUUID;

    /**
     * At least one id is required. Passing both matches rows with both values, and each non-null
     * id adds one field and value pair in matching order.
     */
    public static RealmModelMapper<NoteFeatureAggregateRO, NoteFeatureAggregate> buildNoteFeatureSpecification(String noteUuid, String featureUuid) {

        List<String> queryFieldNames = new ArrayList<>();
        List<Object> queryFieldArgs = new ArrayList<>();
        if (noteUuid != null) {
            // These names must match the field names in NoteFeatureAggregateRO, which differ in
            // case from this class.
            queryFieldNames.add("noteUUID");
            queryFieldArgs.add(noteUuid);
        }
        if (featureUuid != null) {
            queryFieldNames.add("featureUUID");
            queryFieldArgs.add(featureUuid);
        }
        if (queryFieldNames.isEmpty()) {
            // With neither id, the query would have no filter, so this throws instead.
            throw new RuntimeException("Provide either noteUuid or featureUuid");
        }
        return new RealmBaseQuery<>(
                NoteFeatureAggregateRO.class,
                NoteFeatureAggregate.class,
                queryFieldNames.toArray(new String[queryFieldNames.size()]),
                queryFieldArgs.toArray());
    }

    public boolean isOperation() {
        return false;
    }

    public <T extends NoteFeatureAggregate> T resolveAuxModels(T noteAggregate, DataManager dataManager) {
        // Rows with no loaded note are skipped and returned as they are.
        if (noteAggregate != null && noteAggregate.getNote() != null) {
            noteAggregate.getNote().resolveAuxModels(dataManager);
        }
        return noteAggregate;
    }

    public <T extends NoteFeatureAggregate> List<T> resolveAuxModels(List<T> noteAggregates, DataManager dataManager) {
        if (noteAggregates != null) {
            for (T t : noteAggregates) {
                resolveAuxModels(t, dataManager);
            }
        }
        return noteAggregates;
    }

    public String getPrimaryKey() {
        // Joined with "_". A null uuid appears as "null", so two rows each with a missing uuid can
        // compare equal.
        return getNoteUuid() + "_" + getFeatureUuid();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoteFeatureAggregate that = (NoteFeatureAggregate) o;
        // Equality and hash use only the two uuids. Changing either uuid while the object sits in
        // a hash set or map breaks lookup.
        return Objects.equals(getPrimaryKey(), that.getPrimaryKey());
    }

    @Override
    public int hashCode() {
        return getPrimaryKey().hashCode();
    }

    @Override
    public String toString() {
        return "NoteFieldAggregate{" +
                "noteUuid='" + noteUuid + '\'' +
                ", fieldUuid='" + featureUuid + '\'' +
                ", createdDate=" + createdDate +
                ", note=" + note +
                ", feature=" + feature +
                ", farmUUID='" + farmUUID + '\'' +
                '}';
    }
}
