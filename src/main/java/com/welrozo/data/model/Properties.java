/*
 * Holds seven attributes: six strings plus a cloud-cover percentage, each mapped to the JSON key
 * of the same name for Gson. Equality, hashing and a readable string form are all based on their
 * values. Every field carries @Expose, so a Gson instance set to require that annotation still
 * reads and writes all seven.
 */
package com.welrozo.data.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Properties implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("path")
    private String path;

    @Expose
    @SerializedName("crs")
    private String crs;

    @Expose
    @SerializedName("mbr")
    private String mbr;

    /**
     * This is a primitive float, so an absent JSON key leaves it at 0.0 rather than null, and 0.0
     * cannot be told apart from a real reading of zero.
     */
    @Expose
    @SerializedName("cloudCoverPercentage")
    private float cloudCoverPercentage;

    public String getCrs() {
        return crs;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getMbr() {
        return mbr;
    }

    public String getPath() {
        return path;
    }

    public String getTime() {
        return time;
    }

    public float getCloudCoverPercentage() {
        return cloudCoverPercentage;
    }

    public void setCloudCoverPercentage(float cloudCoverPercentage) {
        this.cloudCoverPercentage = cloudCoverPercentage;
    }

    public void setCrs(String crs) {
        this.crs = crs;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMbr(String mbr) {
        this.mbr = mbr;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Properties that = (Properties) o;

        // Float.compare is used instead of == so that two NaNs count as equal and 0.0f differs
        // from -0.0f, matching the NaN handling of floatToIntBits in hashCode.
        if (Float.compare(that.cloudCoverPercentage, cloudCoverPercentage) != 0) return false;
        // Each string is compared null-safely: two nulls match, while a null and a non-null never
        // do.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (date != null ? !date.equals(that.date) : that.date != null) return false;
        if (time != null ? !time.equals(that.time) : that.time != null) return false;
        if (path != null ? !path.equals(that.path) : that.path != null) return false;
        if (crs != null ? !crs.equals(that.crs) : that.crs != null) return false;
        return mbr != null ? mbr.equals(that.mbr) : that.mbr == null;

    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals with the usual 31 multiplier, and null
        // strings add 0. For example, all strings null and cover 0 gives 0 at every step.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (crs != null ? crs.hashCode() : 0);
        result = 31 * result + (mbr != null ? mbr.hashCode() : 0);
        // Both 0.0f and -0.0f hash to 0 here, because -0.0f != +0.0f is false. Any other value
        // uses its bit pattern, which is the same for every NaN.
        result = 31 * result + (cloudCoverPercentage != +0.0f ? Float.floatToIntBits(cloudCoverPercentage) : 0);
        return result;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and the float is printed bare, e.g.
        // cloudCoverPercentage=12.5.
        return "Properties{" +
                "id='" + id + '\'' +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", path='" + path + '\'' +
                ", crs='" + crs + '\'' +
                ", mbr='" + mbr + '\'' +
                ", cloudCoverPercentage=" + cloudCoverPercentage +
                '}';
    }
}
