/*
 * Links one note to one herd by their UUIDs, for the local Realm store and Gson sync. Static
 * builders produce queries over NoteHerdRO rows by farm, by composite UUID, or by note and herd
 * UUIDs, or through the NoteHerdByNote and ServerDraftQuery classes. The note and herd UUIDs are
 * joined into a primary key that identifies each link. resolveAuxModels fills in a missing note or
 * herd through DataManager, then lets each one resolve its own linked models.
 */
package com.welrozo.data.model.note;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.sync.Syncable;
import com.welrozo.data.realm.model.note.NoteHerdRO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.query.RealmModelMapper;
import app.realm.query.NoteHerdByNote;
import app.realm.query.RealmBaseQuery;
import app.realm.query.ServerDraftQuery;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoteHerdModel extends Syncable {

    @Expose
    @SerializedName(value = "createdDate")
    private Long createdDate;

    private String farmUUID;

    private HerdModel herd;

    @Expose
    @SerializedName(value = "herdUUID")
    private String herdUuid;

    private NoteModel note;

    @Expose
    @SerializedName(value = "noteUUID")
    private String noteUuid;

    /**
     * Matches rows whose farmUUID equals the given value.
     */
    public static RealmModelMapper<NoteHerdRO, NoteHerdModel> buildFarmSpecification(String farmUuid) {
        return new RealmBaseQuery<>(NoteHerdRO.class, NoteHerdModel.class, new String[]{"farmUUID"}, new String[]{farmUuid});
    }

    /**
     * Looks up by the "compositeUUID" column, not by the noteUUID and herdUUID pair that
     * buildNoteHerdSpecification uses.
     */
    public static RealmModelMapper<NoteHerdRO, NoteHerdModel> buildIdSpecification(String compositeUuid) {
        return new RealmBaseQuery<>(NoteHerdRO.class, NoteHerdModel.class, new String[]{"compositeUUID"}, new String[]{compositeUuid});
    }

    /**
     * The NoteHerdByNote query is cast through the raw RealmModelMapper type to fit the declared
     * generic return type.
     */
    public static RealmModelMapper<NoteHerdRO, NoteHerdModel> buildNotDeletedNoteHerdSpecification(String farmUuid) {
        return (RealmModelMapper) new NoteHerdByNote(farmUuid);
    }

    /**
     * Uses the same farmUUID filter as buildFarmSpecification, but builds it as a
     * ServerDraftQuery.
     */
    public static RealmModelMapper<NoteHerdRO, NoteHerdModel> buildNotSyncedFarmSpecification(String farmUuid) {
        return new ServerDraftQuery<>(NoteHerdRO.class, NoteHerdModel.class, new String[]{"farmUUID"}, new String[]{farmUuid});
    }

    /**
     * Adds one condition for each non-null argument, note before herd; (null, "h3") gives names
     * ["herdUUID"] and values ["h3"].
     */
    public static RealmModelMapper<NoteHerdRO, NoteHerdModel> buildNoteHerdSpecification(String noteUuid, String herdUuid) {
        List<String> fieldNames = new ArrayList<>();
        List<Object> fieldValues = new ArrayList<>();
        if (noteUuid != null) {
            fieldNames.add("noteUUID");
            fieldValues.add(noteUuid);
        }
        if (herdUuid != null) {
            fieldNames.add("herdUUID");
            fieldValues.add(herdUuid);
        }
        // With both arguments null there is no condition, so the call fails with a
        // RuntimeException.
        if (fieldNames.isEmpty()) {
            throw new RuntimeException("Provide either noteUuid or herdUuid");
        }
        return new RealmBaseQuery<>(NoteHerdRO.class, NoteHerdModel.class, fieldNames.toArray(new String[fieldNames.size()]), fieldValues.toArray());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoteHerdModel that = (NoteHerdModel) o;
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

    public NoteModel getNote() {
        return note;
    }

    public String getNoteUuid() {
        return noteUuid;
    }

    /**
     * equals and hashCode rest on this key; a missing UUID appears as "null", as in "n1_null".
     */
    public String getPrimaryKey() {
        return getNoteUuid() + "_" + getHerdUuid();
    }

    @Override
    public int hashCode() {
        return getPrimaryKey().hashCode();
    }

    /**
     * Works on the argument, not on this instance. A note or herd is loaded from DataManager by
     * its UUID only when it is absent, and it is resolved further only if a non-null object ends
     * up attached.
     */
    public <T extends NoteHerdModel> T resolveAuxModels(T model, DataManager dataManager) {
        if (model != null) {
            if (model.getNote() == null) {
                model.setNote(dataManager.getNoteOrOperation(model.getNoteUuid()));
            }
            if (model.getNote() != null) {
                model.getNote().resolveAuxModels(dataManager);
            }

            if (model.getHerd() == null) {
                model.setHerd(dataManager.getHerd(model.getHerdUuid()));
            }
            if (model.getHerd() != null) {
                model.getHerd().resolveAuxModels(dataManager);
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

    public void setHerd(HerdModel herd) {
        this.herd = herd;
    }

    public void setHerdUuid(String herdUuid) {
        this.herdUuid = herdUuid;
    }

    public void setNote(NoteModel note) {
        this.note = note;
    }

    public void setNoteUuid(String noteUuid) {
        this.noteUuid = noteUuid;
    }

    /**
     * Resolves every element in place and returns the same list; a null list comes back as null.
     */
    public <T extends NoteHerdModel> List<T> resolveAuxModels(List<T> list, DataManager dataManager) {
        if (list != null) {
            for(T item : list) {
                resolveAuxModels(item, dataManager);
            }
        }
        return list;
    }
}
