/*
 * Holds a syncable operation output, a named item with a unit, together with its server version,
 * farm, archive flag, creator and last sync failure reason, all of which are Gson-exposed.
 * Identity rests on uuid alone: equals and hashCode ignore every other field, so two copies with
 * different names compare equal. The unit display helpers resolve the stored unit key through
 * OptionCatalog tables, each with its own fallback. Static builders return Realm query
 * specifications that select outputs by farm, by uuid, or as not-yet-synced outputs of a farm.
 */
package com.welrozo.data.model.note.operation;

import com.welrozo.data.model.sync.Syncable;
import com.welrozo.data.realm.model.note.operation.OperationOutputRO;

import app.query.RealmModelMapper;
import app.realm.query.RealmBaseQuery;
import app.realm.query.ServerDraftQuery;
import app.util.OptionCatalog;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import comparison.CompareChain;

public class OperationOutputModel extends Syncable {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("unit")
    private String unit;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("version")
    private Integer version;

    @Expose
    @SerializedName("farmUUID")
    private String farmUuid;

    @Expose
    @SerializedName("archived")
    private Boolean archived;

    @Expose
    @SerializedName("createdByUserId")
    private Integer createdByUserId;

    @Expose
    @SerializedName("createdDate")
    private Long createdDate;

    @Expose
    @SerializedName("failedSyncReason")
    private String failedSyncReason;


    /**
     * Both names are lowercased with the default locale before comparing, so ordering ignores
     * case. A null name is passed to CompareChain as null, and CompareChain decides where nulls
     * sort.
     */
    public int compareToByName(OperationOutputModel that) {
        String a = (getName() != null) ? getName().toLowerCase() : null;
        String b = (that.getName() != null) ? that.getName().toLowerCase() : null;

        return new CompareChain()
            .compare(a, b)
            .result();
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    /**
     * The abbreviation is appended only when unit is non-null and non-empty. For example, a name
     * of "Grain" with an abbreviation of "kg" becomes "Grain (kg)". A unit that is missing from
     * the catalog produces "Grain ()", because the fallback here is the empty string.
     */
    public String getNameAndUnit() {
        String name = this.name;
        if ((unit != null) && (!unit.isEmpty())) {
            name = name + " (" + OptionCatalog.outputUnitAbbreviations().getTitle(this.unit, "") + ")";
        }

        return name;
    }

    public String getUnit() {
        return unit;
    }
    public void setUnit(String unit) {
        this.unit = unit;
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

    public String getFarmUuid() {
        return farmUuid;
    }
    public void setFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public Boolean getArchived() {
        return archived;
    }
    public void setArchived(Boolean archived) {
        this.archived = archived;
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

    public String getFailedSyncReason() {
        return failedSyncReason;
    }
    public void setFailedSyncReason(String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    /**
     * Falls back to "--" when the unit key has no catalog name, which includes a null unit.
     */
    public String getUnitText() {
        return OptionCatalog.outputUnitNames().getTitle(unit, "--");
    }

    /**
     * Uses the abbreviations table with a "--" fallback and replaces an abbreviation of "Count"
     * with "#".
     */
    public String getUnitAbbreviation() {
        String s = OptionCatalog.outputUnitAbbreviations().getTitle(this.unit, "--");
        if (s.equals("Count")) {
            s = "#";
        }
        return s;
    }

    /**
     * Position of the unit in the unit names table, for selecting the matching dropdown entry.
     */
    public int getUnitDropdownIndex() {
        return OptionCatalog.outputUnitNames().indexOfName(unit);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        OperationOutputModel that = (OperationOutputModel) obj;

        // Compares only uuid, and two outputs that both have a null uuid are equal.
        return !(uuid != null? !uuid.equals(that.uuid) : that.uuid != null);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing uuid alone, with 0 used for a null uuid.
        return uuid != null? uuid.hashCode() : 0;
    }

    /**
     * A version of zero or more means the server has assigned one. For example, 0 returns true,
     * while -1 or null returns false.
     */
    public boolean existsOnServer() {
        return ((version != null) && (version >= 0));
    }

    @Override
    public String toString() {
        return "OperationOutputModel{" +
                "uuid='" + uuid + '\'' +
                ", version=" + version +
                ", farmUuid='" + farmUuid + '\'' +
                ", name='" + name + '\'' +
                ", unit='" + unit + '\'' +
                ", archived=" + archived +
                ", createdByUserId=" + createdByUserId +
                ", createdDate=" + createdDate +
                ", failedSyncReason='" + failedSyncReason + '\'' +
                '}';
    }

    /******************************************************** Specifications */

    public static RealmModelMapper<OperationOutputRO, OperationOutputModel> buildFarmSpecification(String farmUuid) {
        // Selects outputs whose farmUUID field equals farmUuid.
        return new RealmBaseQuery<>(OperationOutputRO.class, OperationOutputModel.class, new String[] { "farmUUID" }, new String[] { farmUuid });
    }

    public static RealmModelMapper<OperationOutputRO, OperationOutputModel> buildIdSpecification(String uuid) {
        return new RealmBaseQuery<>(OperationOutputRO.class, OperationOutputModel.class, new String[] { "uuid" }, new String[] { uuid });
    }

    public static RealmModelMapper<OperationOutputRO, OperationOutputModel> buildNotSyncedFarmSpecification(String farmUuid) {
        // Uses ServerDraftQuery, limited to the farm's farmUUID, instead of RealmBaseQuery.
        return new ServerDraftQuery<>(OperationOutputRO.class, OperationOutputModel.class, new String[]{"farmUUID"}, new String[]{farmUuid});
    }
}
