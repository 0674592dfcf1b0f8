/*
 * Holds the tile source of a BriroLioModel, read from JSON: extent values, zoom bounds, projection
 * and URL templates. getUrl picks the first template, and hashCode mixes the same five fields that
 * equals compares.
 */
package com.welrozo.data.model.map;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tile source description read from JSON. Compared by value, so BriroLioModel equality depends on
 * every field here.
 */
public class BriroLioTiles implements Serializable {

    /**
     * Has no setter, and getExtent hands out this list itself, so changing the returned list
     * changes this object's equality and hash.
     */
    @Expose
    @SerializedName("extent")
    private List<Double> extent;

    /**
     * Both zoom bounds are boxed and are null when the JSON omits them.
     */
    @Expose
    @SerializedName("maxZoom")
    private Integer maxZoom;

    @Expose
    @SerializedName("minZoom")
    private Integer minZoom;

    @Expose
    @SerializedName("projection")
    private String projection;

    @Expose
    @SerializedName("urlTemplates")
    private List<String> urlTemplates;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BriroLioTiles that = (BriroLioTiles) o;

        // Lists compare element by element and in order, so the same templates in a different
        // order are unequal; Double.equals also treats 0.0 and -0.0 as different.
        if (extent != null ? !extent.equals(that.extent) : that.extent != null)
            return false;
        if (maxZoom != null ? !maxZoom.equals(that.maxZoom) : that.maxZoom != null)
            return false;
        if (minZoom != null ? !minZoom.equals(that.minZoom) : that.minZoom != null)
            return false;
        if (projection != null ? !projection.equals(that.projection) : that.projection != null)
            return false;
        return urlTemplates != null ? urlTemplates.equals(that.urlTemplates) : that.urlTemplates == null;

    }

    @Override
    public int hashCode() {
        // The same 31-multiplier scheme as BriroLioModel, with 0 for each null field.
        int result = extent != null ? extent.hashCode() : 0;
        result = 31 * result + (maxZoom != null ? maxZoom.hashCode() : 0);
        result = 31 * result + (minZoom != null ? minZoom.hashCode() : 0);
        result = 31 * result + (projection != null ? projection.hashCode() : 0);
        result = 31 * result + (urlTemplates != null ? urlTemplates.hashCode() : 0);
        return result;
    }

    public List<Double> getExtent() {
        return extent;
    }

    public Integer getMaxZoom() {
        return maxZoom;
    }

    public Integer getMinZoom() {
        return minZoom;
    }

    public String getProjection() {
        return projection;
    }

    public String getUrl() {
        // Returns the first template, or null when the list is null or empty; later templates are
        // ignored here.
        return urlTemplates == null || urlTemplates.isEmpty() ? null : urlTemplates.get(0);
    }

    public List<String> getUrlTemplates() {
        return urlTemplates;
    }

    /**
     * The setters change this hash, and BriroLioModel hashes its tiles, so tiles held by a model
     * stored in a hash-based collection should not be mutated.
     */
    public void setMaxZoom(Integer maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setMinZoom(Integer minZoom) {
        this.minZoom = minZoom;
    }

    public void setProjection(String projection) {
        this.projection = projection;
    }

    public void setUrlTemplates(List<String> urlTemplates) {
        this.urlTemplates = urlTemplates;
    }

    @Override
    public String toString() {
        return "BriroLioTiles{" +
                "extent=" + extent +
                ", maxZoom=" + maxZoom +
                ", minZoom=" + minZoom +
                ", projection='" + projection + '\'' +
                ", urlTemplates=" + urlTemplates +
                '}';
    }
}
