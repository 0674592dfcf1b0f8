/*
 * Holds a vegetation area as Gson maps it: an AreaGeoJson shape, a list of strings under
 * fieldsIncluded, and a map from string keys to string lists under fieldsExcluded. equals,
 * hashCode and toString cover all three fields, and the class is Serializable for Java
 * serialization as well.
 */
package com.welrozo.data.model.region;

import com.welrozo.data.model.AreaGeoJson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VegetationAreaModel implements Serializable
{
    @SerializedName("geoJson")
    @Expose
    private AreaGeoJson geoJson;

    /**
     * The collections start empty, so an object made with the no-arg constructor, or read from
     * JSON that lacks these keys, returns empty containers rather than null.
     */
    @SerializedName("fieldsIncluded")
    @Expose
    private List<String> fieldsIncluded = new ArrayList<>();

    @SerializedName("fieldsExcluded")
    @Expose
    private Map<String, List<String>> fieldsExcluded = new HashMap<>();

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        final VegetationAreaModel that = (VegetationAreaModel) o;

        // Compares each field in turn, null-safely; list equality depends on element order, while
        // map equality ignores entry order.
        if (geoJson != null ? !geoJson.equals(that.geoJson) : that.geoJson != null)
        {
            return false;
        }
        if (fieldsIncluded != null ? !fieldsIncluded.equals(that.fieldsIncluded) : that.fieldsIncluded != null)
        {
            return false;
        }
        return fieldsExcluded != null ? fieldsExcluded.equals(that.fieldsExcluded) : that.fieldsExcluded == null;

    }

    public Map<String, List<String>> getFieldsExcluded()
    {
        return fieldsExcluded;
    }

    public List<String> getFieldsIncluded()
    {
        return fieldsIncluded;
    }

    public AreaGeoJson getGeoJson()
    {
        return geoJson;
    }

    @Override
    public int hashCode()
    {
        // Folds the three hashes as (hash(geoJson) * 31 + hash(fieldsIncluded)) * 31 +
        // hash(fieldsExcluded), with null as 0, which matches the fields that equals checks.
        int result = geoJson != null ? geoJson.hashCode() : 0;
        result = 31 * result + (fieldsIncluded != null ? fieldsIncluded.hashCode() : 0);
        result = 31 * result + (fieldsExcluded != null ? fieldsExcluded.hashCode() : 0);
        return result;
    }

    /**
     * Setters store the given reference, so later changes the caller makes to that list or map
     * show through this object.
     */
    public void setFieldsExcluded(Map<String, List<String>> fieldsExcluded)
    {
        this.fieldsExcluded = fieldsExcluded;
    }

    public void setFieldsIncluded(List<String> fieldsIncluded)
    {
        this.fieldsIncluded = fieldsIncluded;
    }

    public void setGeoJson(AreaGeoJson geoJson)
    {
        this.geoJson = geoJson;
    }

    @Override
    public String toString()
    {
        return "VegetationAreasModel{" +
            "geoJson=" + geoJson +
            ", fieldsIncluded=" + fieldsIncluded +
            ", fieldsExcluded=" + fieldsExcluded +
            '}';
    }
}
