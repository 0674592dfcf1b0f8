/*
 * Holds one link between a note and a herd: the two ids (serialized by Gson as noteUUID and
 * herdUUID), farm id, creation time, and the note and herd objects once loaded. Static builders
 * give Realm queries by farm, by composite id, by note, by note and/or herd, and a farm query run
 * through ServerDraftQuery. Equality and hashing use only the joined note and herd ids. Unlike the
 * field link, resolveAuxModels fetches a missing note or herd through DataManager before resolving
 * their own sub-models.
 */
package com.welrozo.data.model.note.aggregate;

import app.query.RealmModelMapper;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.realm.model.note.aggregate.NoteHerdAggregateRO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import app.realm.query.NoteHerdAggregateByNote;
import app.realm.query.RealmBaseQuery;
import app.realm.query.ServerDraftQuery;

public class NoteHerdAggregate {
    @SerializedName("noteUUID")
    private String noteUuid;
    @SerializedName("herdUUID")
    private String herdUuid;
    private String farmUUID;
    private Long createdDate;
    private NoteAggregate note;
    private HerdModel herd;

    public static RealmModelMapper<NoteHerdAggregateRO, NoteHerdAggregate> buildFarmSpecification(String farmUuid) {
        return new RealmBaseQuery<>(NoteHerdAggregateRO.class, NoteHerdAggregate.class, new String[]{"farmUUID"}, new String[]{farmUuid});
    }

    public static RealmModelMapper<NoteHerdAggregateRO, NoteHerdAggregate> buildIdSpecification(String compositeUuid) {
        // Filters on the stored compositeUUID column. getPrimaryKey builds its key in this class
        // and does not read that column.
        return new RealmBaseQuery<>(NoteHerdAggregateRO.class, NoteHerdAggregate.class, new String[]{"compositeUUID"}, new String[]{compositeUuid});
    }

    public static RealmModelMapper<NoteHerdAggregateRO, NoteHerdAggregate> buildNotDeletedNoteHerdSpecification(String noteUuid) {
        // Delegates to the NoteHerdAggregateByNote query object, and the raw cast adapts it to
        // this method's declared mapper type.
        return (RealmModelMapper) new NoteHerdAggregateByNote(noteUuid);
    }

    public static RealmModelMapper<NoteHerdAggregateRO, NoteHerdAggregate> buildNotSyncedFarmSpecification(String farmUuid) {
        // Uses the same farm filter as buildFarmSpecification, but runs it through
        // ServerDraftQuery instead of RealmBaseQuery.
        return new ServerDraftQuery<>(NoteHerdAggregateRO.class, NoteHerdAggregate.class, new String[]{"farmUUID"}, new String[]{farmUuid});
    }

    /**
     * Adds a filter for each non-null id, keeping names and values at matching indexes. Both ids
     * together filter on both, and both null throws before any query exists.
     */
    public static RealmModelMapper<NoteHerdAggregateRO, NoteHerdAggregate> buildNoteHerdSpecification(String noteUuid, String herdUuid) {
        List<String> names = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        if (noteUuid != null) {
            names.add("noteUUID");
            values.add(noteUuid);
        }
        if (herdUuid != null) {
            names.add("herdUUID");
            values.add(herdUuid);
        }
        if (names.isEmpty()) throw new RuntimeException("Provide either noteUuid or herdUuid");
        return new RealmBaseQuery<>(NoteHerdAggregateRO.class, NoteHerdAggregate.class, names.toArray(new String[names.size()]), values.toArray());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoteHerdAggregate that = (NoteHerdAggregate) o;
        return Objects.equals(getPrimaryKey(), that.getPrimaryKey());
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public String getFarmUUID() {
        return farmUUID;
    }

    public HerdModel getHerd() {
        return herd;
    }

    public String getHerdUuid() {
        return herdUuid;
    }

    public NoteAggregate getNote() {
        return note;
    }

    public String getNoteUuid() {
        return noteUuid;
    }

    /**
     * Joins the two ids with "_", so note "n" and herd "h" give "n_h" and a null id appears as
     * "null". The result is never null, which hashCode relies on.
     */
    public String getPrimaryKey() {
        return getNoteUuid() + "_" + getHerdUuid();
    }

    @Override
    public int hashCode() {
        return getPrimaryKey().hashCode();
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setFarmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    public void setHerd(HerdModel herd) {
        this.herd = herd;
    }

    public void setHerdUuid(String herdUuid) {
        this.herdUuid = herdUuid;
    }

    public void setNote(NoteAggregate noteAggregate) {
        this.note = noteAggregate;
    }

    public void setNoteUuid(String noteUuid) {
        this.noteUuid = noteUuid;
    }

    /**
     * The steps run in this order because each resolve step needs the object loaded just before
     * it. If the lookup for the note or herd returns null, that field stays null and its resolve
     * step is skipped. An already attached note or herd is not fetched again, but it is still
     * resolved on every call.
     */
    public <T extends NoteHerdAggregate> T resolveAuxModels(T noteHerdAggregate, DataManager dataManager) {
        if (noteHerdAggregate == null) return null;
        if (noteHerdAggregate.getNote() ==null)
            noteHerdAggregate.setNote(dataManager.getNoteAggregate(noteHerdAggregate.getNoteUuid()));
        if (noteHerdAggregate.getNote() !=null) noteHerdAggregate.getNote().resolveAuxModels(dataManager);
        if (noteHerdAggregate.getHerd() ==null) noteHerdAggregate.setHerd(dataManager.getHerd(noteHerdAggregate.getHerdUuid()));
        if (noteHerdAggregate.getHerd() !=null) noteHerdAggregate.getHerd().resolveAuxModels(dataManager);
        return noteHerdAggregate;
    }

    /**
     * Resolves each element in place; null elements are returned untouched by the single-item
     * overload, and a null list comes back as null.
     */
    public <T extends NoteHerdAggregate> List<T> resolveAuxModels(List<T> aggregates, DataManager dataManager) {
        if (aggregates != null) {
            for (T aggregate : aggregates)
                resolveAuxModels(aggregate, dataManager);
        }
        return aggregates;
    }
}
