/*
 * Represents one year of a farm, with value equality over uuid, farm id and year. Static helpers
 * make a placeholder year marked by a reserved uuid, which isDummy recognises. They also derive
 * the previous year by deep-cloning and decrementing, leaving the input untouched.
 */
package com.welrozo.data.model;

import java.io.Serializable;
import java.util.Calendar;

import com.rits.cloning.Cloner;
import comparison.CompareChain;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class YearModel implements Serializable {

    /**
     * This reserved uuid is set by getDummyCurrentYear and tested by isDummy.
     */
    public static final String DUMMY_YEAR_UUID = "dummy_year";

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("farmUUID")
    private String farmUUID;

    @Expose
    @SerializedName("year")
    private int year;

    public static YearModel getDummyCurrentYear(String farmUUID) {
        // Calendar.getInstance uses the default time zone, so the year is the device's local
        // current year.
        return getDummyCurrentYear(farmUUID, Calendar.getInstance().get(Calendar.YEAR));
    }

    public static YearModel getDummyCurrentYear(String farmUUID, Integer currentYear) {
        YearModel yearModel = new YearModel();
        yearModel.setUuid(DUMMY_YEAR_UUID);
        yearModel.setFarmUUID(farmUUID);
        // currentYear is unboxed into the int setter, so passing null throws NullPointerException.
        yearModel.setYear(currentYear);
        return yearModel;
    }

    public static YearModel getPreviousYear(YearModel currentYearModel) {
        // Cloning first keeps the caller's model unchanged. The copy keeps uuid and farm, so a
        // dummy input gives a dummy result, and year 5 becomes 4.
        YearModel previousYearModel = new Cloner().deepClone(currentYearModel);
        previousYearModel.reduce();
        return previousYearModel;
    }

    public int compareToByYear(YearModel other) {
        // Only the two years are appended, so uuid and farm play no part in this ordering.
        return new CompareChain()
                .append(getYear(), other.getYear())
                .toComparison();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        YearModel yearModel = (YearModel) o;

        if (year != yearModel.year) return false;
        if (uuid != null ? !uuid.equals(yearModel.uuid) : yearModel.uuid != null) return false;
        return farmUUID != null ? farmUUID.equals(yearModel.farmUUID) : yearModel.farmUUID == null;

    }

    public String getFarmUUID() {
        return farmUUID;
    }

    public String getUuid() {
        return uuid;
    }

    public int getYear() {
        return year;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals so that equal models hash equally, with the year
        // added directly as an int.
        int result = uuid != null ? uuid.hashCode() : 0;
        result = 31 * result + (farmUUID != null ? farmUUID.hashCode() : 0);
        result = 31 * result + year;
        return result;
    }

    public boolean isDummy() {
        return DUMMY_YEAR_UUID.equals(getUuid());
    }

    public void reduce() {
        // Changes this instance in place with no bound check on the year.
        year--;
    }

    public void setFarmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "YearModel{" +
                "uuid='" + uuid + '\'' +
                ", farmUUID='" + farmUUID + '\'' +
                ", year=" + year +
                '}';
    }
}
