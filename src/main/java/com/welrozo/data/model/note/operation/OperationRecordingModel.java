/*
 * Records one input applied within one operation at a per-hectare rate, linking the two by
 * operationUUID and operationInputUUID and also holding the resolved operation and input objects
 * in memory. The Gson-exposed fields are the synced data. The operation, input, farmUUID and
 * totalWorkAreaSqm fields carry no @Expose, and associatedRecordings and expanded are transient
 * state. build creates a new record with a random UUID and sets each reference together with its
 * UUID. Identity is uuid alone. getFieldHistorySummary turns the input and rate into display text,
 * and a static builder selects recordings by operation.
 */
package com.welrozo.data.model.note.operation;

import android.content.Context;

import com.welrozo.data.model.sync.Syncable;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.data.realm.model.note.operation.OperationRecordingRO;

import comparison.CompareChain;
import app.query.RealmModelMapper;
import app.realm.query.RealmBaseQuery;
import units.MeasurementFormatter;
import units.NumberFormats;

import java.util.List;
import java.util.UUID;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class OperationRecordingModel extends Syncable {
    /**** Persisted fields ****/
    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("version")
    private Integer version;

    @Expose
    @SerializedName("createdByUserId")
    private Integer createdByUserId;

    @Expose
    @SerializedName("createdDate")
    private Long createdDate;

    @Expose
    @SerializedName("userCreatedDate")
    private Long userCreatedDate;

    @Expose
    @SerializedName("lastModifiedByUserId")
    private Integer lastModifiedByUserId;

    /**
     * Unlike the other dates this is a primitive long, so an unset value reads as 0 rather than
     * null.
     */
    @Expose
    @SerializedName("lastModifiedDate")
    private long lastModifiedDate;

    @Expose
    @SerializedName("operationUUID")
    private String operationUUID;

    @Expose
    @SerializedName("operationInputUUID")
    private String operationInputUUID;

    /**
     * A primitive float, so a record built without a rate reports 0.
     */
    @Expose
    @SerializedName("rateHa")
    private float rateHa;

    @Expose
    @SerializedName("archived")
    private Boolean archived;

    @Expose
    @SerializedName("failedSyncReason")
    private String failedSyncReason;


    /**
     * These references are not exposed. Their setters do not touch operationUUID or
     * operationInputUUID, so code that replaces one of them must also set the matching UUID, as
     * build does.
     */
    private OperationModel operation;
    private OperationInputModel input;

    /**
     * Neither field is exposed. build copies farmUUID from the operation, while totalWorkAreaSqm
     * stays 0 until it is set.
     */
    private String farmUUID;
    private float totalWorkAreaSqm;

    /**
     * May be null until set. hasAssociatedRecordings guards against null, but the plain getter
     * does not.
     */
    private transient List<OperationRecordingModel> associatedRecordings;

    /**
     * Transient expand state that starts false.
     */
    private transient boolean expanded;


    /**
     * Both arguments are dereferenced, so neither may be null. Every call draws a fresh random
     * UUID, so two records built from the same operation and input are not equal. Version, dates,
     * rate and archive flag are left at their defaults (null or 0).
     */
    public static OperationRecordingModel build(OperationModel operation, OperationInputModel input) {
        OperationRecordingModel model = new OperationRecordingModel();
        model.setUuid(UUID.randomUUID().toString());
        model.setFarmUUID(operation.getFarmUuid());

        model.setOperation(operation);
        model.setOperationUUID(operation.getUuid());

        model.setInput(input);
        model.setOperationInputUUID(input.getUuid());

        return model;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getUserCreatedDate() {
        return userCreatedDate;
    }

    public void setUserCreatedDate(Long userCreatedDate) {
        this.userCreatedDate = userCreatedDate;
    }

    public Integer getLastModifiedByUserId() {
        return lastModifiedByUserId;
    }

    public void setLastModifiedByUserId(Integer userId) {
        this.lastModifiedByUserId = userId;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getOperationUUID() {
        return operationUUID;
    }

    public void setOperationUUID(String operationUUID) {
        this.operationUUID = operationUUID;
    }

    public String getOperationInputUUID() {
        return operationInputUUID;
    }

    public void setOperationInputUUID(String operationInputUUID) {
        this.operationInputUUID = operationInputUUID;
    }

    public float getRateHa() {
        return rateHa;
    }

    public void setRateHa(float rateHa) {
        this.rateHa = rateHa;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public String getFailedSyncReason() {
        return failedSyncReason;
    }

    public void setFailedSyncReason(String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    public OperationModel getOperation() {
        return operation;
    }

    public void setOperation(OperationModel operation) {
        this.operation = operation;
    }

    public OperationInputModel getInput() {
        return input;
    }

    public void setInput(OperationInputModel input) {
        this.input = input;
    }

    public String getFarmUUID() {
        return farmUUID;
    }

    public void setFarmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    public float getTotalWorkAreaSqm() {
        return totalWorkAreaSqm;
    }

    public void setTotalWorkAreaSqm(float totalWorkAreaSqm) {
        this.totalWorkAreaSqm = totalWorkAreaSqm;
    }

    public List<OperationRecordingModel> getAssociatedRecordings() {
        return associatedRecordings;
    }

    public void setAssociatedRecordings(List<OperationRecordingModel> associatedRecordings) {
        this.associatedRecordings = associatedRecordings;
    }

    /**
     * Returns false for both a null list and an empty list.
     */
    public boolean hasAssociatedRecordings() {
        return ((associatedRecordings != null) && (!associatedRecordings.isEmpty()));
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Only a missing input is mapped to null. An attached input must have a non-null name, because
     * toLowerCase is called on it. Names are compared case-insensitively through CompareChain.
     */
    public int compareToByName(OperationRecordingModel that) {
        String a = (getInput() != null)? getInput().getName().toLowerCase() : null;
        String b = (that.getInput() != null)? that.getInput().getName().toLowerCase() : null;

        return new CompareChain()
                .compare(a, b)
                .result();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        OperationRecordingModel that = (OperationRecordingModel) obj;

        // Equality rests on uuid only, so two copies of a record with different rates or inputs
        // still compare equal.
        return !(uuid != null ? !uuid.equals(that.uuid) : that.uuid != null);
    }

    @Override
    public int hashCode() {
        // Hashes uuid alone to stay consistent with equals.
        return uuid != null? uuid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OperationRecordingModel{" +
                "uuid='" + uuid + '\'' +
                ", version=" + version +
                ", createdByUserId=" + createdByUserId +
                ", createdDate=" + createdDate +
                ", userCreatedDate=" + userCreatedDate +
                ", lastModifiedByUserId=" + lastModifiedByUserId +
                ", lastModifiedDate=" + lastModifiedDate +
                ", operationUUID='" + operationUUID + '\'' +
                ", operationInputUUID='" + operationInputUUID + '\'' +
                ", rateHa=" + rateHa +
                ", archived=" + archived +
                ", failedSyncReason='" + failedSyncReason + '\'' +
                ", operation=" + operation +
                ", input=" + input +
                ", farmUUID='" + farmUUID + '\'' +
                ", totalWorkAreaSqm=" + totalWorkAreaSqm +
                ", associatedRecordings=" + associatedRecordings +
                ", expanded=" + expanded +
                '}';
    }

    /**
     * Returns "--" when no input is attached. Otherwise the rate is formatted for the user's area
     * units, the input unit abbreviation is appended with no space, and the area unit name is
     * added after a slash. For example, an input named "Urea" with a formatted rate of "120", an
     * abbreviation of "kg" and an area unit name of "ha" gives "Urea @ 120kg/ha".
     */
    public String getFieldHistorySummary(Context con, AccountPreferences user) {
        if (input == null) {
            return "--";
        }

        String inputUnit = input.getUnitAbbreviation();
        String rate = NumberFormats.formatConverted(getRateHa(), user.getAreaMeasurementUnits()) + inputUnit;
        // The area unit name is requested with a value of 0f, so the result depends only on the
        // user's unit setting.
        String areaUnit = MeasurementFormatter.getAreaUnitName(0f, con, user.getAreaMeasurementUnits());

        return String.format("%s @ %s/%s", input.getName(), rate, areaUnit);
    }

    /******************************************************** Specifications */

    public static RealmModelMapper<OperationRecordingRO, OperationRecordingModel> buildOperationSpecification(String operationUuid) {
        // The key operationUuid names the field on OperationRecordingRO and is spelled differently
        // from the JSON key operationUUID.
        return new RealmBaseQuery<>(OperationRecordingRO.class, OperationRecordingModel.class, new String[] { "operationUuid" }, new String[] { operationUuid });
    }
}
