/*
 * Mutable holder tying a field UUID and a year to a FieldUsageModel, with an id that computeId can
 * derive from the first two. The year field usage converters map it to and from YearFieldUsageRO.
 */
package app.converter;

import com.welrozo.data.model.field.FieldUsageModel;

public class YearFieldUsageHolder {
    private String id;
    private String fieldUuid;
    private Integer year;
    private FieldUsageModel fieldUsage;

    /**
     * Joins the field UUID and year with an underscore, so "f1" and 2021 give "f1_2021". Both must
     * be set first; a null in either throws NullPointerException.
     */
    public void computeId() {
        this.setId(this.getFieldUuid().concat("_").concat(this.getYear().toString()));
    }

    public FieldUsageModel getFieldUsage() {
        return fieldUsage;
    }

    public String getFieldUuid() {
        return fieldUuid;
    }

    public String getId() {
        return id;
    }

    public Integer getYear() {
        return year;
    }

    public void setFieldUsage(FieldUsageModel fieldUsage) {
        this.fieldUsage = fieldUsage;
    }

    public void setFieldUuid(String fieldUuid) {
        this.fieldUuid = fieldUuid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
