package com.welrozo.data.model.pesticide;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The category a product is registered in (herbicide, fungicide...).
 */
public class PesticideCategoryModel implements Serializable {

    @Expose
    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }
}
