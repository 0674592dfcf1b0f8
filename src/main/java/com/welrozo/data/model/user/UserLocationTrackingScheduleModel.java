/*
 * Describes when a user's location is tracked: which days, a start hour and minute, an end hour
 * and minute, and the user id. Instances come from Gson, either directly from JSON or through
 * parseSchedule, which turns a string-valued map into the model. equals and hashCode cover all six
 * fields, so two schedules with the same values compare equal.
 */
package com.welrozo.data.model.user;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class UserLocationTrackingScheduleModel implements Serializable {

    @Expose
    @SerializedName("userId")
    private Integer userId;

    /**
     * Day values are kept exactly as given; no range or ordering is enforced here.
     */
    @Expose
    @SerializedName("trackingDays")
    private ArrayList<Integer> trackingDays;

    @Expose
    private Integer startTrackingHour;

    @Expose
    private Integer startTrackingMinute;

    @Expose
    private Integer endTrackingHour;

    @Expose
    private Integer endTrackingMinute;

    public UserLocationTrackingScheduleModel() {
    }

    /**
     * Turns the map into text with its toString, which for AbstractMap-based maps gives text like
     * {userId=7, startTrackingHour=8}. It then parses that with a default Gson, whose reader runs
     * leniently and so accepts = as the separator and unquoted values. A value such as [1, 2] for
     * trackingDays is read as a list of Integers. Map keys must match the JSON names. A null map
     * throws NullPointerException before parsing.
     */
    public static UserLocationTrackingScheduleModel parseSchedule(Map<String, String> trackingScheduleDataMap) {
        return new Gson().fromJson(trackingScheduleDataMap.toString(), UserLocationTrackingScheduleModel.class);
    }

    /**
     * Null-safe on every field. The trackingDays lists are equal only when they hold the same days
     * in the same order, following ArrayList.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserLocationTrackingScheduleModel that = (UserLocationTrackingScheduleModel) o;

        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
        if (trackingDays != null ? !trackingDays.equals(that.trackingDays) : that.trackingDays != null)
            return false;
        if (startTrackingHour != null ? !startTrackingHour.equals(that.startTrackingHour) : that.startTrackingHour != null)
            return false;
        if (startTrackingMinute != null ? !startTrackingMinute.equals(that.startTrackingMinute) : that.startTrackingMinute != null)
            return false;
        if (endTrackingHour != null ? !endTrackingHour.equals(that.endTrackingHour) : that.endTrackingHour != null)
            return false;
        return !(endTrackingMinute != null ? !endTrackingMinute.equals(that.endTrackingMinute) : that.endTrackingMinute != null);

    }

    public Integer getEndTrackingHour() {
        return endTrackingHour;
    }

    public Integer getEndTrackingMinute() {
        return endTrackingMinute;
    }

    public Integer getStartTrackingHour() {
        return startTrackingHour;
    }

    public Integer getStartTrackingMinute() {
        return startTrackingMinute;
    }

    public ArrayList<Integer> getTrackingDays() {
        return trackingDays;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Folds the six fields in the same order as equals, with multiplier 31 and nulls as 0.
     */
    @Override
    public int hashCode() {
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (trackingDays != null ? trackingDays.hashCode() : 0);
        result = 31 * result + (startTrackingHour != null ? startTrackingHour.hashCode() : 0);
        result = 31 * result + (startTrackingMinute != null ? startTrackingMinute.hashCode() : 0);
        result = 31 * result + (endTrackingHour != null ? endTrackingHour.hashCode() : 0);
        result = 31 * result + (endTrackingMinute != null ? endTrackingMinute.hashCode() : 0);
        return result;
    }

    public void setEndTrackingHour(Integer endTrackingHour) {
        this.endTrackingHour = endTrackingHour;
    }

    public void setEndTrackingMinute(Integer endTrackingMinute) {
        this.endTrackingMinute = endTrackingMinute;
    }

    public void setStartTrackingHour(Integer startTrackingHour) {
        this.startTrackingHour = startTrackingHour;
    }

    public void setStartTrackingMinute(Integer startTrackingMinute) {
        this.startTrackingMinute = startTrackingMinute;
    }

    /**
     * Stores the caller's list itself, so later changes to that list change this schedule's
     * equality and hash.
     */
    public void setTrackingDays(ArrayList<Integer> trackingDays) {
        this.trackingDays = trackingDays;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "UserLocationTrackingScheduleModel{" +
                "userId=" + userId +
                ", trackingDays=" + trackingDays +
                ", startTrackingHour=" + startTrackingHour +
                ", startTrackingMinute=" + startTrackingMinute +
                ", endTrackingHour=" + endTrackingHour +
                ", endTrackingMinute=" + endTrackingMinute +
                '}';
    }
}
