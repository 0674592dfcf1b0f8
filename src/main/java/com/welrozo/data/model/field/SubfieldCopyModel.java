/*
 * Carries the options for copying field data from one year to another: three copy flags and the
 * source and destination years, all serialised through Gson.
 */
package com.welrozo.data.model.field;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubfieldCopyModel {

    @Expose
    @SerializedName("copyFieldUsages")
    public Boolean copyFieldUsages;

    @Expose
    @SerializedName("copySubFields")
    public Boolean copySubFields;

    /**
     * Serialised under the singular key "copyWorkedArea", unlike the field name.
     */
    @Expose
    @SerializedName("copyWorkedArea")
    public Boolean copyWorkedAreas;

    @Expose
    @SerializedName("sourceYear")
    public int sourceYear;

    @Expose
    @SerializedName("destinationYear")
    public int destinationYear;


    /**
     * The flags are boxed, so a null passed here stays null in the object.
     */
    public SubfieldCopyModel(Boolean copyFieldUsages, Boolean copySubFields, Boolean copyWorkedAreas, int sourceYear, int destinationYear) {
        this.copyFieldUsages = copyFieldUsages;
        this.copySubFields = copySubFields;
        this.copyWorkedAreas = copyWorkedAreas;
        this.sourceYear = sourceYear;
        this.destinationYear = destinationYear;
    }
}
