package com.welrozo.data.realm.model.farm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_welrozo_data_realm_model_farm_FarmPlanRORealmProxyInterface;

/**
 * A farm's plan and its limits as stored in the Realm. Every accessor goes through
 * realmGet$/realmSet$, which the managed proxy (com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy) overrides.
 */
public class FarmPlanRO extends RealmObject implements com_welrozo_data_realm_model_farm_FarmPlanRORealmProxyInterface {

    private String uuid;
    private String name;
    private Integer userLimit;
    private Integer inputLimit;
    private Integer inputLimitThreshold;
    private Integer historyLimitDays;
    private Integer fieldAreaHectareLimit;
    private Boolean fieldHealth;
    private Long fieldHealthHectareLimit;
    private Boolean pesticideDB;
    private Boolean yieldRecording;
    private String reportingLevel;
    private Boolean freeTrialAllowed;
    private Integer herdLimit;
    private Boolean blocked;

    public FarmPlanRO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$uuid(String value) {
        uuid = value;
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        name = value;
    }

    public Integer getUserLimit() {
        return realmGet$userLimit();
    }

    public void setUserLimit(Integer userLimit) {
        realmSet$userLimit(userLimit);
    }

    public Integer realmGet$userLimit() {
        return userLimit;
    }

    public void realmSet$userLimit(Integer value) {
        userLimit = value;
    }

    public Integer getInputLimit() {
        return realmGet$inputLimit();
    }

    public void setInputLimit(Integer inputLimit) {
        realmSet$inputLimit(inputLimit);
    }

    public Integer realmGet$inputLimit() {
        return inputLimit;
    }

    public void realmSet$inputLimit(Integer value) {
        inputLimit = value;
    }

    public Integer getInputLimitThreshold() {
        return realmGet$inputLimitThreshold();
    }

    public void setInputLimitThreshold(Integer inputLimitThreshold) {
        realmSet$inputLimitThreshold(inputLimitThreshold);
    }

    public Integer realmGet$inputLimitThreshold() {
        return inputLimitThreshold;
    }

    public void realmSet$inputLimitThreshold(Integer value) {
        inputLimitThreshold = value;
    }

    public Integer getHistoryLimitDays() {
        return realmGet$historyLimitDays();
    }

    public void setHistoryLimitDays(Integer historyLimitDays) {
        realmSet$historyLimitDays(historyLimitDays);
    }

    public Integer realmGet$historyLimitDays() {
        return historyLimitDays;
    }

    public void realmSet$historyLimitDays(Integer value) {
        historyLimitDays = value;
    }

    public Integer getFieldAreaHectareLimit() {
        return realmGet$fieldAreaHectareLimit();
    }

    public void setFieldAreaHectareLimit(Integer fieldAreaHectareLimit) {
        realmSet$fieldAreaHectareLimit(fieldAreaHectareLimit);
    }

    public Integer realmGet$fieldAreaHectareLimit() {
        return fieldAreaHectareLimit;
    }

    public void realmSet$fieldAreaHectareLimit(Integer value) {
        fieldAreaHectareLimit = value;
    }

    public Boolean getFieldHealth() {
        return realmGet$fieldHealth();
    }

    public void setFieldHealth(Boolean fieldHealth) {
        realmSet$fieldHealth(fieldHealth);
    }

    public Boolean realmGet$fieldHealth() {
        return fieldHealth;
    }

    public void realmSet$fieldHealth(Boolean value) {
        fieldHealth = value;
    }

    public Long getFieldHealthHectareLimit() {
        return realmGet$fieldHealthHectareLimit();
    }

    public void setFieldHealthHectareLimit(Long fieldHealthHectareLimit) {
        realmSet$fieldHealthHectareLimit(fieldHealthHectareLimit);
    }

    public Long realmGet$fieldHealthHectareLimit() {
        return fieldHealthHectareLimit;
    }

    public void realmSet$fieldHealthHectareLimit(Long value) {
        fieldHealthHectareLimit = value;
    }

    public Boolean getPesticideDB() {
        return realmGet$pesticideDB();
    }

    public void setPesticideDB(Boolean pesticideDB) {
        realmSet$pesticideDB(pesticideDB);
    }

    public Boolean realmGet$pesticideDB() {
        return pesticideDB;
    }

    public void realmSet$pesticideDB(Boolean value) {
        pesticideDB = value;
    }

    public Boolean getYieldRecording() {
        return realmGet$yieldRecording();
    }

    public void setYieldRecording(Boolean yieldRecording) {
        realmSet$yieldRecording(yieldRecording);
    }

    public Boolean realmGet$yieldRecording() {
        return yieldRecording;
    }

    public void realmSet$yieldRecording(Boolean value) {
        yieldRecording = value;
    }

    public String getReportingLevel() {
        return realmGet$reportingLevel();
    }

    public void setReportingLevel(String reportingLevel) {
        realmSet$reportingLevel(reportingLevel);
    }

    public String realmGet$reportingLevel() {
        return reportingLevel;
    }

    public void realmSet$reportingLevel(String value) {
        reportingLevel = value;
    }

    public Boolean getFreeTrialAllowed() {
        return realmGet$freeTrialAllowed();
    }

    public void setFreeTrialAllowed(Boolean freeTrialAllowed) {
        realmSet$freeTrialAllowed(freeTrialAllowed);
    }

    public Boolean realmGet$freeTrialAllowed() {
        return freeTrialAllowed;
    }

    public void realmSet$freeTrialAllowed(Boolean value) {
        freeTrialAllowed = value;
    }

    public Integer getHerdLimit() {
        return realmGet$herdLimit();
    }

    public void setHerdLimit(Integer herdLimit) {
        realmSet$herdLimit(herdLimit);
    }

    public Integer realmGet$herdLimit() {
        return herdLimit;
    }

    public void realmSet$herdLimit(Integer value) {
        herdLimit = value;
    }

    public Boolean getBlocked() {
        return realmGet$blocked();
    }

    public void setBlocked(Boolean blocked) {
        realmSet$blocked(blocked);
    }

    public Boolean realmGet$blocked() {
        return blocked;
    }

    public void realmSet$blocked(Boolean value) {
        blocked = value;
    }
}
