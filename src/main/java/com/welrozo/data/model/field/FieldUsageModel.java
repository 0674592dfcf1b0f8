/*
 * Holds one field usage as exchanged through Gson, where only @Expose fields take part, and
 * converts it to a FieldUsageRO for Realm storage through toRealmObject. Colour is normalised on
 * read, and getFormattedName builds the display label that compareToByFormattedName sorts on. Sync
 * state inherited from Syncable is copied into the Realm object alongside the usage fields.
 */
package com.welrozo.data.model.field;

import com.welrozo.data.model.map.MapShapeColour;
import com.welrozo.data.model.sync.Syncable;
import com.welrozo.data.realm.model.field.FieldUsageRO;
import com.welrozo.ui.home.onemap.fields.view.NoFieldUsageModel;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldUsageModel extends Syncable {

    @SerializedName("uuid")
    @Expose
    protected String uuid;
    @SerializedName("name")
    @Expose
    protected String name;
    @Expose
    @SerializedName("colour")
    protected String colour;

    @Expose
    @SerializedName("cropCode")
    private String cropCode;

    @Expose
    @SerializedName("cropName")
    private String cropName;

    @Expose
    @SerializedName("farmUUID")
    private String farmUUID;

    @Expose
    @SerializedName("active")
    private Boolean active;

    @Expose
    @SerializedName("failedSyncReason")
    private String failedSyncReason;

    @Expose
    @SerializedName("archived")
    private boolean archived;

    private boolean selected;

    public FieldUsageModel() {
    }

    /**
     * Sets only the uuid; every other field keeps its default.
     */
    public FieldUsageModel(String systemUsageId) {
        this();
        uuid = systemUsageId;
    }

    /**
     * Lower-cases both names so the order ignores case. A null model gives a null key, which
     * CompareToBuilder places before any non-null name. A non-null model must have a non-null name
     * here.
     */
    public static int compareToByName(FieldUsageModel o1, FieldUsageModel o2) {

        String a = o1 != null ? o1.getName().toLowerCase() : null;
        String b = o2 != null ? o2.getName().toLowerCase() : null;

        return new org.apache.commons.lang3.builder.CompareToBuilder()
                .append(a, b)
                .toComparison();
    }

    /**
     * Same ordering as compareToByName but on the display label, so crop names lead, e.g. "Barley
     * - North" sorts before "Wheat".
     */
    public static int compareToByFormattedName(FieldUsageModel o1, FieldUsageModel o2) {

        String a = o1 != null ? o1.getFormattedName().toLowerCase() : null;
        String b = o2 != null ? o2.getFormattedName().toLowerCase() : null;

        return new org.apache.commons.lang3.builder.CompareToBuilder()
                .append(a, b)
                .toComparison();
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Falls back to the default field colour when none is stored and adds a leading hash to bare
     * values, e.g. "00FF00" becomes "#00FF00". A value containing '#' anywhere is returned
     * unchanged.
     */
    public String getColour() {
        if (colour == null) {
            return MapShapeColour.getDefaultFieldColor();
        } else if (!colour.contains("#")) {
            return "#" + colour;
        } else {
            return colour;
        }
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    /**
     * Filled through getters, so Realm receives the normalised colour rather than the raw field,
     * and the selection flag is not carried over.
     */
    public FieldUsageRO toRealmObject() {
        FieldUsageRO realmObject = new FieldUsageRO();
        realmObject.setUuid(getUuid());
        realmObject.setName(getName());
        realmObject.setColour(getColour());
        realmObject.setFarmUUID(getFarmUUID());
        realmObject.setActive(getActive());
        realmObject.setFailedSyncReason(getFailedSyncReason());
        realmObject.setArchived(isArchived());
        realmObject.setServerState(getServerState());
        realmObject.setActionState(getActionState());
        realmObject.setCropCode(getCropCode());
        realmObject.setCropName(getCropName());
        return realmObject;
    }

    public String getFarmUUID() {
        return farmUUID;
    }

    public void setFarmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    public Boolean getActive() {
        return this.active;
    }

    public void setActive(final Boolean active) {
        this.active = active;
    }

    public String getFailedSyncReason() {
        return failedSyncReason;
    }

    public void setFailedSyncReason(final String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(final boolean archived) {
        this.archived = archived;
    }

    public String getCropCode() {
        return cropCode;
    }

    public void setCropCode(String cropCode) {
        this.cropCode = cropCode;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    /**
     * True only for instances of NoFieldUsageModel, not for an empty name or uuid.
     */
    public boolean isNoUsage() {
        return this instanceof NoFieldUsageModel;
    }

    /**
     * A crop name that is neither empty nor "Other" (in any case) leads the label: cropName
     * "Wheat" with name "Winter" gives "Wheat - Winter", and with no name just "Wheat". With
     * "Other" or no crop name, the name alone is used, and with neither the placeholder text.
     */
    public String getFormattedName() {

        if (getCropName() != null && !getCropName().isEmpty() && !getCropName().equalsIgnoreCase("Other")) {

            StringBuilder builder = new StringBuilder();
            builder.append(getCropName());

            if (getName() != null && !getName().isEmpty()) {
                builder.append(" - ");
                builder.append(getName());
            }

            return builder.toString();
        }

        if (getName() != null && !getName().isEmpty()) {
            return getName();
        }

        return "-- Not Set --";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FieldUsageModel that = (FieldUsageModel) o;

        // Compares uuid, raw colour, crop code and crop name, and ignores name, farm, flags and
        // sync state.
        return Objects.equals(uuid, that.uuid) &&
                Objects.equals(colour, that.colour) &&
                Objects.equals(cropCode, that.cropCode) &&
                Objects.equals(cropName, that.cropName);
    }

    @Override
    public int hashCode() {
        // Hashes only the uuid, which equals also requires to match, so equal objects share a
        // hash.
        return uuid != null ? uuid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FieldUsageModel{" +
                "uuid='" + uuid + '\'' +
                ", name='" + name + '\'' +
                ", colour='" + colour + '\'' +
                ", farmUUID='" + farmUUID + '\'' +
                ", active=" + active +
                ", failedSyncReason='" + failedSyncReason + '\'' +
                ", archived=" + archived +
                ", cropCode='" + cropCode + '\'' +
                ", cropName='" + cropName + '\'' +
                '}';
    }
}
