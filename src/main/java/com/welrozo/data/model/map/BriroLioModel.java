/*
 * Describes one map imagery layer read from JSON: the farm, field and integration it belongs to,
 * plus its id, name, timestamp and BriroLioTiles tile source. Equality and hashing cover the
 * exposed fields and the previouslySelected flag, but leave out the client-side cloud cover and
 * farmFieldAreas. compareToByTimestamp gives a newest-first order. getExtent and isFieldHealthMap
 * derive display facts from the tiles and the integration id.
 */
package com.welrozo.data.model.map;

import com.welrozo.data.model.region.FarmFieldAreas;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.CompareToBuilder;

/**
 * Java serialization also writes farmFieldAreas, so serializing a filled model fails unless the
 * object held there is serializable too.
 */
public class BriroLioModel implements Serializable {

    private float cloudCoverPercentage;

    @Expose
    @SerializedName("farmIntegrationUUID")
    private String farmIntegrationUUID;

    @Expose
    @SerializedName("farmUUID")
    private String farmUUID;

    @Expose
    @SerializedName("fieldUUID")
    private String fieldUUID;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("tiles")
    private BriroLioTiles tiles;

    @Expose
    @SerializedName("timestamp")
    private Long timestamp;

    private FarmFieldAreas farmFieldAreas;

    /**
     * A client-side flag that, unlike cloud cover, counts in equals and hashCode, so toggling it
     * changes both.
     */
    private boolean previouslySelected;

    /**
     * The arguments are swapped, so larger timestamps sort first: comparing a 2000 model with a
     * 1000 model gives a negative result for the 2000 one. A null timestamp sorts after any
     * non-null one.
     */
    public int compareToByTimestamp(BriroLioModel planetBasemaps) {
        return new CompareToBuilder()
                .append(planetBasemaps.getTimestamp(), getTimestamp())
                .toComparison();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BriroLioModel that = (BriroLioModel) o;

        // Compares the same fields that hashCode uses, with two nulls counting as equal. A model
        // kept in a hash-based collection must not have any of these changed while stored, or it
        // stays under a stale hash.
        if (previouslySelected != that.previouslySelected) return false;
        if (farmIntegrationUUID != null ? !farmIntegrationUUID.equals(that.farmIntegrationUUID) : that.farmIntegrationUUID != null)
            return false;
        if (farmUUID != null ? !farmUUID.equals(that.farmUUID) : that.farmUUID != null)
            return false;
        if (fieldUUID != null ? !fieldUUID.equals(that.fieldUUID) : that.fieldUUID != null)
            return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (tiles != null ? !tiles.equals(that.tiles) : that.tiles != null) return false;
        return timestamp != null ? timestamp.equals(that.timestamp) : that.timestamp == null;

    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the same fields as equals, using 0 for nulls and 1 or 0 for
        // the flag.
        int result = farmIntegrationUUID != null ? farmIntegrationUUID.hashCode() : 0;
        result = 31 * result + (farmUUID != null ? farmUUID.hashCode() : 0);
        result = 31 * result + (fieldUUID != null ? fieldUUID.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (tiles != null ? tiles.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (previouslySelected ? 1 : 0);
        return result;
    }

    public float getCloudCoverPercentage() {
        return cloudCoverPercentage;
    }

    public List<Double> getExtent() {
        List<Double> extent = null;
        // Returns the tiles' own list only when it holds exactly four values; three or five
        // values, or no tiles at all, give null.
        if (tiles != null && tiles.getExtent().size() == 4) {
            extent = tiles.getExtent();
        }
        return extent;
    }

    public FarmFieldAreas getFarmFieldAreas() {
        return farmFieldAreas;
    }

    public String getFarmIntegrationUUID() {
        return farmIntegrationUUID;
    }

    public String getFarmUUID() {
        return farmUUID;
    }

    public String getFieldUUID() {
        return fieldUUID;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BriroLioTiles getTiles() {
        return tiles;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public boolean isFieldHealthMap() {
        // The literal comes first, so a null integration id yields false instead of throwing.
        return "field_health".equals(farmIntegrationUUID);
    }

    public boolean isPreviouslySelected() {
        return previouslySelected;
    }

    public void setCloudCoverPercentage(float cloudCoverPercentage) {
        this.cloudCoverPercentage = cloudCoverPercentage;
    }

    public void setFarmFieldAreas(FarmFieldAreas farmFieldAreas) {
        this.farmFieldAreas = farmFieldAreas;
    }

    public void setFarmIntegrationUUID(String platformIdx) {
        this.farmIntegrationUUID = platformIdx;
    }

    public void setFarmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    public void setFieldUUID(String fieldUUID) {
        this.fieldUUID = fieldUUID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviouslySelected(boolean previouslySelected) {
        this.previouslySelected = previouslySelected;
    }

    public void setTiles(BriroLioTiles tiles) {
        this.tiles = tiles;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Omits cloudCoverPercentage and farmFieldAreas.
        return "BriroLioModel{" +
                "farmIntegrationUUID='" + farmIntegrationUUID + '\'' +
                ", farmUUID='" + farmUUID + '\'' +
                ", fieldUUID='" + fieldUUID + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", tiles=" + tiles +
                ", timestamp=" + timestamp +
                ", previouslySelected=" + previouslySelected +
                '}';
    }
}
