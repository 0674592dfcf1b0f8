package com.welrozo.data.model.pesticide;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product of the pesticide database as listed for picking, by name.
 */
public class Pesticide implements Serializable, Comparable<Object> {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("code")
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /** The database section's rows sort after the other sections' headers and rows; among themselves by name. */
    @Override
    public int compareTo(Object other) {
        return other instanceof Pesticide ? name.compareToIgnoreCase(((Pesticide) other).name) : 1;
    }
}
