/*
 * Holds a farm's plan as Gson reads and writes it: each field maps to its own JSON key. The flags
 * and limits use boxed types, so a key missing from the payload stays null instead of becoming
 * false or 0. Beyond plain accessors, three methods derive views from the name alone: whether the
 * plan counts as free, whether it is the mapper plan, and a display form of the name.
 */
package com.welrozo.data.model.farm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A farm's subscription plan (free, essentials, plus, pro, mapper) and the limits it grants. A
 * limit left unset means the plan sets none.
 */
public class FarmPlanModel implements Serializable {

    @Expose @SerializedName("uuid")
    private String uuid;
    @Expose @SerializedName("name")
    private String name;
    /**
     * Boxed, so an absent flag is null rather than false; unboxing it directly, as in an if test,
     * throws NullPointerException.
     */
    @Expose @SerializedName("fieldHealth")
    private Boolean fieldHealth;
    @Expose @SerializedName("inputLimit")
    private Integer inputLimit;
    @Expose @SerializedName("inputLimitThreshold")
    private Integer inputLimitThreshold;
    @Expose @SerializedName("reportingLevel")
    private String reportingLevel;
    @Expose @SerializedName("historyLimitDays")
    private Integer historyLimitDays;
    @Expose @SerializedName("yieldRecording")
    private Boolean yieldRecording;
    @Expose @SerializedName("herdLimit")
    private Integer herdLimit;
    @Expose @SerializedName("fieldAreaHectareLimit")
    private Integer fieldAreaHectareLimit;
    @Expose @SerializedName("userLimit")
    private Integer userLimit;

    /**
     * Used by Gson and by callers that fill the plan through setters; every field starts null,
     * which makes isFree() true.
     */
    public FarmPlanModel() {
    }

    /**
     * Sets only the name; all limits and flags stay null.
     */
    public FarmPlanModel(String name) {
        this.name = name;
    }

    /**
     * A null name also counts as free, so a plan with no name set reports true. The match ignores
     * case, so "FREE" counts too.
     */
    public boolean isFree() {
        return name == null || "free".equalsIgnoreCase(name);
    }

    /**
     * Unlike isFree, a null name gives false here, because equalsIgnoreCase returns false for a
     * null argument.
     */
    public boolean isMapper() {
        return "mapper".equalsIgnoreCase(name);
    }

    /**
     * The name with a capital first letter, e.g. "essentials" gives "Essentials".
     */
    public String getPrettyName() {
        // Needed because substring(0, 1) below throws on an empty string and the calls throw on
        // null.
        if (name == null || name.isEmpty()) {
            return "";
        }
        // The rest is lower-cased too, so "PLUS" gives "Plus". A one-letter name such as "x" gives
        // "X", since substring(1) is then empty.
        return name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public Boolean getFieldHealth() {
        return fieldHealth;
    }

    public Integer getInputLimit() {
        return inputLimit;
    }

    public Integer getInputLimitThreshold() {
        return inputLimitThreshold;
    }

    public String getReportingLevel() {
        return reportingLevel;
    }

    public Integer getHistoryLimitDays() {
        return historyLimitDays;
    }

    public Boolean getYieldRecording() {
        return yieldRecording;
    }

    public Integer getHerdLimit() {
        return herdLimit;
    }

    public Integer getFieldAreaHectareLimit() {
        return fieldAreaHectareLimit;
    }

    public Integer getUserLimit() {
        return userLimit;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFieldHealth(Boolean fieldHealth) {
        this.fieldHealth = fieldHealth;
    }

    public void setInputLimit(Integer inputLimit) {
        this.inputLimit = inputLimit;
    }

    public void setInputLimitThreshold(Integer inputLimitThreshold) {
        this.inputLimitThreshold = inputLimitThreshold;
    }

    public void setReportingLevel(String reportingLevel) {
        this.reportingLevel = reportingLevel;
    }

    public void setHistoryLimitDays(Integer historyLimitDays) {
        this.historyLimitDays = historyLimitDays;
    }

    public void setYieldRecording(Boolean yieldRecording) {
        this.yieldRecording = yieldRecording;
    }

    public void setHerdLimit(Integer herdLimit) {
        this.herdLimit = herdLimit;
    }

    public void setFieldAreaHectareLimit(Integer fieldAreaHectareLimit) {
        this.fieldAreaHectareLimit = fieldAreaHectareLimit;
    }

    public void setUserLimit(Integer userLimit) {
        this.userLimit = userLimit;
    }
}
