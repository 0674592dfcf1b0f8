package com.welrozo.data.model.field;

import rf.a_2;
import rf.c_2;

/**
 * Settings for copying a field setup from sourceYear to destinationYear. The three flags are boxed
 * and may be null. The years are always set by the constructor.
 */
public class SubfieldCopyModel {

    @a_2
    @c_2("copyFieldUsages")
    public Boolean copyFieldUsages;

    @a_2
    @c_2("copySubFields")
    public Boolean copySubFields;

    @a_2
    @c_2("copyWorkedArea")
    public Boolean copyWorkedAreas;

    @a_2
    @c_2("sourceYear")
    public int sourceYear;

    @a_2
    @c_2("destinationYear")
    public int destinationYear;


    public SubfieldCopyModel(Boolean copyFieldUsages, Boolean copySubFields, Boolean copyWorkedAreas, int sourceYear, int destinationYear) {
        this.copyFieldUsages = copyFieldUsages;
        this.copySubFields = copySubFields;
        this.copyWorkedAreas = copyWorkedAreas;
        this.sourceYear = sourceYear;
        this.destinationYear = destinationYear;
    }
}
