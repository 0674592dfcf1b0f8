/*
 * Specializes the note-field link for operations. Its getNoteUuid and setNoteUuid read and write
 * operationUUID, so inherited code that handles the note id works with the operation id. It adds
 * per-field area, yield, weather and completion data, and a completion counts only when both the
 * completion date and the completing user id are set. resolveAuxModels extends the parent's
 * resolution by looking up the completing user. toggleComplete changes that state, calls
 * setSyncModify, then resolves again so the user object matches the new id. The transient list of
 * associated recordings and the expanded flag are left out of Gson serialization.
 */
package com.welrozo.data.model.note.operation;

import android.content.Context;

import app.query.RealmModelMapper;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.note.NoteFieldModel;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.realm.model.note.operation.OperationFieldRO;
import com.welrozo.ui.home.onemap.notes.view.utils.ActivityLogFormatter;
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityLogs;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import app.realm.query.RealmBaseQuery;
import comparison.CompareChain;

/**
 * An {@link OperationModel}, but only for an individual field.
 */
public class OperationFieldModel extends NoteFieldModel {

    @Expose
    @SerializedName("operationUUID")
    private String operationUUID;

    @Expose
    @SerializedName("areaSQM")
    private float areaSQM;

    @Expose
    @SerializedName("yieldRateHa")
    private float yieldRateHa;

    @Expose
    @SerializedName("yieldTotal")
    private float yieldTotal;

    @Expose
    @SerializedName("completedDate")
    private Long completedDate;

    @Expose
    @SerializedName("completedByUserId")
    private Integer completedByUserId;

    @Expose
    @SerializedName("direction")
    private String direction;

    @Expose
    @SerializedName("startDate")
    private String startDate;

    @Expose
    @SerializedName("temperature")
    private Float temperature;

    @Expose
    @SerializedName("windSpeed")
    private Float windSpeed;

    /**
     * The weather text is read and written under the JSON key "note", not "fieldWeather".
     */
    @Expose
    @SerializedName("note")
    private String fieldWeather;

    private UserModel completedByUser;

    /**
     * Transient, so it is never serialized. It is filled only through setAssociatedRecordings.
     */
    private transient List<OperationFieldModel> associatedRecordings;

    private transient boolean expanded;

    public boolean hasAssociatedRecordings() {
        return associatedRecordings != null && !associatedRecordings.isEmpty();
    }

    public boolean isCompleted() {
        // A date without a user id, or a user id without a date, still counts as not completed.
        return completedDate != null && completedByUserId != null;
    }

    /**
     * Any exception thrown while formatting the completion line is swallowed, and the fixed text
     * "N/A" is shown instead.
     */
    public String getLastActivitySummary(Context context) {
        try {
            return ActivityLogFormatter.completedOn(context, getCompletedByUser(), getCompletedDate());
        } catch (Exception e) {
            return "N/A";
        }
    }

    /**
     * Adds a filter for each non-null id in paired order. Giving both narrows the query to one
     * operation on one field, and both null throws.
     */
    public static RealmModelMapper<OperationFieldRO, OperationFieldModel> buildOperationFieldSpecification(String operationUuid, String fieldUuid) {
        List<String> names = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        if (operationUuid != null) {
            names.add("operationUUID");
            values.add(operationUuid);
        }
        if (fieldUuid != null) {
            names.add("fieldUUID");
            values.add(fieldUuid);
        }
        if (names.isEmpty()) throw new RuntimeException("Provide either operationUuid or fieldUuid");
        return new RealmBaseQuery<>(OperationFieldRO.class, OperationFieldModel.class, names.toArray(new String[names.size()]), values.toArray());
    }

    public float getAreaSQM() {
        return areaSQM;
    }

    public List<OperationFieldModel> getAssociatedRecordings() {
        return associatedRecordings;
    }

    public UserModel getCompletedByUser() {
        return completedByUser;
    }

    public Integer getCompletedByUserId() {
        return completedByUserId;
    }

    public Long getCompletedDate() {
        return completedDate;
    }

    public String getDirection() {
        return direction;
    }

    public String getFieldWeather() {
        return fieldWeather;
    }

    public String getStartDate() {
        return startDate;
    }

    public Float getTemperature() {
        return temperature;
    }

    public Float getWindSpeed() {
        return windSpeed;
    }

    /**
     * The inherited note id is served from operationUUID, so queries and keys built from
     * getNoteUuid use the operation's id.
     */
    @Override
    public String getNoteUuid() {
        return operationUUID;
    }

    public float getYieldRateHa() {
        return yieldRateHa;
    }

    public float getYieldTotal() {
        return yieldTotal;
    }

    @Override
    public boolean isOperation() {
        return true;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public int compareToByNameOutput(OperationFieldModel other) {
        // Requires a non-null attached note that is an OperationModel on both sides; otherwise the
        // cast or the call fails. An operation with no output compares by a null name, and other
        // names are lowercased, so "Wheat" and "wheat" tie.
        String output = ((OperationModel) this.getNote()).getOperationOutput() == null ? null : ((OperationModel) this.getNote()).getOperationOutput().getName().toLowerCase();
        String otherOutput = ((OperationModel) other.getNote()).getOperationOutput() == null ? null : ((OperationModel) other.getNote()).getOperationOutput().getName().toLowerCase();
        return new CompareChain()
                .append(output, otherOutput)
                .result();
    }

    @Override
    public <T extends NoteFieldModel> T resolveAuxModels(T model, DataManager dataManager) {
        // The parent resolves its part first. The user lookup then runs only when an id is present
        // and no user object is attached, so an already loaded user is kept.
        OperationFieldModel opf = (OperationFieldModel)super.resolveAuxModels(model, dataManager);
        if(opf != null
                && opf.getCompletedByUserId() != null
                && opf.getCompletedByUser() == null) {
            opf.setCompletedByUser(NoteActivityLogs.getUser(dataManager, opf.getCompletedByUserId()));
        }
        return (T)opf;
    }

    public void setAreaSQM(float areaSQM) {
        this.areaSQM = areaSQM;
    }

    public void setAssociatedRecordings(List<OperationFieldModel> associatedRecordings) {
        this.associatedRecordings = associatedRecordings;
    }

    public void setCompletedByUser(UserModel completedByUser) {
        this.completedByUser = completedByUser;
    }

    public void setCompletedByUserId(Integer completedByUserId) {
        this.completedByUserId = completedByUserId;
    }

    public void setCompletedDate(Long completedDate) {
        this.completedDate = completedDate;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setFieldWeather(String fieldWeather) {
        this.fieldWeather = fieldWeather;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public void setNoteUuid(String operationUuid) {
        this.operationUUID = operationUuid;
    }

    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public void setWindSpeed(Float windSpeed) {
        this.windSpeed = windSpeed;
    }

    public void setYieldRateHa(float yieldRateHa) {
        this.yieldRateHa = yieldRateHa;
    }

    public void setYieldTotal(float yieldTotal) {
        this.yieldTotal = yieldTotal;
    }

    @Override
    public String toString() {
        return "OperationFieldModel{" +
                "operationUUID='" + operationUUID + '\'' +
                ", areaSQM=" + areaSQM +
                ", yieldRateHa=" + yieldRateHa +
                ", yieldTotal=" + yieldTotal +
                ", completedDate=" + completedDate +
                ", completedByUserId=" + completedByUserId +
                ", completedByUser=" + completedByUser +
                ", associatedRecordings=" + associatedRecordings +
                ", expanded=" + expanded +
                '}';
    }

    // Completing keeps a completion date and user already set (the completion dialog's) and fills
    // the missing ones with now (epoch ms) and the given user; un-completing clears both
    public void toggleComplete(boolean newState, int userId, DataManager dataManager) {
        // After these two checks isCompleted returns newState.
        if(!newState || completedDate == null) {
            // If the date is already set when completing, it is kept, so a date chosen earlier
            // survives. Un-completing always sets it to null.
            completedDate = newState ? System.currentTimeMillis() : null;
        }
        if(!newState || completedByUserId == null) {
            completedByUserId = newState ? userId : null;
            // The cached user is dropped whenever the id is replaced or cleared, so the
            // resolveAuxModels call below looks up the user for the new id.
            completedByUser = null;
        }
        setSyncModify();
        // Refills completedByUser, which was cleared above, from completedByUserId.
        resolveAuxModels(this, dataManager);
    }
}
