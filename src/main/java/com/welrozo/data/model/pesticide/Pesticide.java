package com.welrozo.data.model.pesticide;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product of the pesticide database as listed for picking, by name.
 */
public class Pesticide implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
