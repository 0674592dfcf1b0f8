package com.welrozo.data.realm.model.farm;

import com.welrozo.data.realm.model.YearRO;
import com.welrozo.data.realm.model.user.UserRO;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A farm as stored in the Realm, with its users, selected year and plan. The fields hold data only
 * on unmanaged instances; every accessor goes through realmGet$/realmSet$, which the managed proxy
 * (com_welrozo_data_realm_model_farm_FarmRORealmProxy) overrides.
 */
public class FarmRO extends RealmObject {

    private String uuid;
    private String name;
    private String postCode;
    private String country;
    private String administrationAreaLevel1;
    private String administrationAreaLevel2;
    private Double latitue;
    private Double longitude;
    private String geoJson;
    private Integer totalNumberOfTiles;
    private Integer numberOfTilesDownloaded;
    private String areaGeoJson;
    private Long featureLastSyncTime;
    private Long relatedEntitiesLastSyncTime;
    private boolean downloadTiles;
    private Long calriVikLastSyncTime;
    private RealmList<UserRO> farmUsers;
    private String enabledBriroLioId;
    private YearRO selectedFarmYear;
    private FarmPlanRO plan;
    private String paymentProvider;
    private String upgradeStatus;
    private boolean demo;
    private Long demoExpiryDate;
    private Boolean countryHasPesticideDB;
    private Boolean blocked;

    public FarmRO() {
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

    public String getPostCode() {
        return realmGet$postCode();
    }

    public void setPostCode(String postCode) {
        realmSet$postCode(postCode);
    }

    public String realmGet$postCode() {
        return postCode;
    }

    public void realmSet$postCode(String value) {
        postCode = value;
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public String realmGet$country() {
        return country;
    }

    public void realmSet$country(String value) {
        country = value;
    }

    public String getAdministrationAreaLevel1() {
        return realmGet$administrationAreaLevel1();
    }

    public void setAdministrationAreaLevel1(String administrationAreaLevel1) {
        realmSet$administrationAreaLevel1(administrationAreaLevel1);
    }

    public String realmGet$administrationAreaLevel1() {
        return administrationAreaLevel1;
    }

    public void realmSet$administrationAreaLevel1(String value) {
        administrationAreaLevel1 = value;
    }

    public String getAdministrationAreaLevel2() {
        return realmGet$administrationAreaLevel2();
    }

    public void setAdministrationAreaLevel2(String administrationAreaLevel2) {
        realmSet$administrationAreaLevel2(administrationAreaLevel2);
    }

    public String realmGet$administrationAreaLevel2() {
        return administrationAreaLevel2;
    }

    public void realmSet$administrationAreaLevel2(String value) {
        administrationAreaLevel2 = value;
    }

    public Double getLatitue() {
        return realmGet$latitue();
    }

    public void setLatitue(Double latitue) {
        realmSet$latitue(latitue);
    }

    public Double realmGet$latitue() {
        return latitue;
    }

    public void realmSet$latitue(Double value) {
        latitue = value;
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    public Double realmGet$longitude() {
        return longitude;
    }

    public void realmSet$longitude(Double value) {
        longitude = value;
    }

    public String getGeoJson() {
        return realmGet$geoJson();
    }

    public void setGeoJson(String geoJson) {
        realmSet$geoJson(geoJson);
    }

    public String realmGet$geoJson() {
        return geoJson;
    }

    public void realmSet$geoJson(String value) {
        geoJson = value;
    }

    public Integer getTotalNumberOfTiles() {
        return realmGet$totalNumberOfTiles();
    }

    public void setTotalNumberOfTiles(Integer totalNumberOfTiles) {
        realmSet$totalNumberOfTiles(totalNumberOfTiles);
    }

    public Integer realmGet$totalNumberOfTiles() {
        return totalNumberOfTiles;
    }

    public void realmSet$totalNumberOfTiles(Integer value) {
        totalNumberOfTiles = value;
    }

    public Integer getNumberOfTilesDownloaded() {
        return realmGet$numberOfTilesDownloaded();
    }

    public void setNumberOfTilesDownloaded(Integer numberOfTilesDownloaded) {
        realmSet$numberOfTilesDownloaded(numberOfTilesDownloaded);
    }

    public Integer realmGet$numberOfTilesDownloaded() {
        return numberOfTilesDownloaded;
    }

    public void realmSet$numberOfTilesDownloaded(Integer value) {
        numberOfTilesDownloaded = value;
    }

    public String getAreaGeoJson() {
        return realmGet$areaGeoJson();
    }

    public void setAreaGeoJson(String areaGeoJson) {
        realmSet$areaGeoJson(areaGeoJson);
    }

    public String realmGet$areaGeoJson() {
        return areaGeoJson;
    }

    public void realmSet$areaGeoJson(String value) {
        areaGeoJson = value;
    }

    public Long getFeatureLastSyncTime() {
        return realmGet$featureLastSyncTime();
    }

    public void setFeatureLastSyncTime(Long featureLastSyncTime) {
        realmSet$featureLastSyncTime(featureLastSyncTime);
    }

    public Long realmGet$featureLastSyncTime() {
        return featureLastSyncTime;
    }

    public void realmSet$featureLastSyncTime(Long value) {
        featureLastSyncTime = value;
    }

    public Long getRelatedEntitiesLastSyncTime() {
        return realmGet$relatedEntitiesLastSyncTime();
    }

    public void setRelatedEntitiesLastSyncTime(Long relatedEntitiesLastSyncTime) {
        realmSet$relatedEntitiesLastSyncTime(relatedEntitiesLastSyncTime);
    }

    public Long realmGet$relatedEntitiesLastSyncTime() {
        return relatedEntitiesLastSyncTime;
    }

    public void realmSet$relatedEntitiesLastSyncTime(Long value) {
        relatedEntitiesLastSyncTime = value;
    }

    public boolean isDownloadTiles() {
        return realmGet$downloadTiles();
    }

    public void setDownloadTiles(boolean downloadTiles) {
        realmSet$downloadTiles(downloadTiles);
    }

    public boolean realmGet$downloadTiles() {
        return downloadTiles;
    }

    public void realmSet$downloadTiles(boolean value) {
        downloadTiles = value;
    }

    public Long getCalriVikLastSyncTime() {
        return realmGet$calriVikLastSyncTime();
    }

    public void setCalriVikLastSyncTime(Long calriVikLastSyncTime) {
        realmSet$calriVikLastSyncTime(calriVikLastSyncTime);
    }

    public Long realmGet$calriVikLastSyncTime() {
        return calriVikLastSyncTime;
    }

    public void realmSet$calriVikLastSyncTime(Long value) {
        calriVikLastSyncTime = value;
    }

    public RealmList<UserRO> getFarmUsers() {
        return realmGet$farmUsers();
    }

    public void setFarmUsers(RealmList<UserRO> farmUsers) {
        realmSet$farmUsers(farmUsers);
    }

    public RealmList<UserRO> realmGet$farmUsers() {
        return farmUsers;
    }

    public void realmSet$farmUsers(RealmList<UserRO> value) {
        farmUsers = value;
    }

    public String getEnabledBriroLioId() {
        return realmGet$enabledBriroLioId();
    }

    public void setEnabledBriroLioId(String enabledBriroLioId) {
        realmSet$enabledBriroLioId(enabledBriroLioId);
    }

    public String realmGet$enabledBriroLioId() {
        return enabledBriroLioId;
    }

    public void realmSet$enabledBriroLioId(String value) {
        enabledBriroLioId = value;
    }

    public YearRO getSelectedFarmYear() {
        return realmGet$selectedFarmYear();
    }

    public void setSelectedFarmYear(YearRO selectedFarmYear) {
        realmSet$selectedFarmYear(selectedFarmYear);
    }

    public YearRO realmGet$selectedFarmYear() {
        return selectedFarmYear;
    }

    public void realmSet$selectedFarmYear(YearRO value) {
        selectedFarmYear = value;
    }

    public FarmPlanRO getPlan() {
        return realmGet$plan();
    }

    public void setPlan(FarmPlanRO plan) {
        realmSet$plan(plan);
    }

    public FarmPlanRO realmGet$plan() {
        return plan;
    }

    public void realmSet$plan(FarmPlanRO value) {
        plan = value;
    }

    public String getPaymentProvider() {
        return realmGet$paymentProvider();
    }

    public void setPaymentProvider(String paymentProvider) {
        realmSet$paymentProvider(paymentProvider);
    }

    public String realmGet$paymentProvider() {
        return paymentProvider;
    }

    public void realmSet$paymentProvider(String value) {
        paymentProvider = value;
    }

    public String getUpgradeStatus() {
        return realmGet$upgradeStatus();
    }

    public void setUpgradeStatus(String upgradeStatus) {
        realmSet$upgradeStatus(upgradeStatus);
    }

    public String realmGet$upgradeStatus() {
        return upgradeStatus;
    }

    public void realmSet$upgradeStatus(String value) {
        upgradeStatus = value;
    }

    public boolean isDemo() {
        return realmGet$demo();
    }

    public void setDemo(boolean demo) {
        realmSet$demo(demo);
    }

    public boolean realmGet$demo() {
        return demo;
    }

    public void realmSet$demo(boolean value) {
        demo = value;
    }

    public Long getDemoExpiryDate() {
        return realmGet$demoExpiryDate();
    }

    public void setDemoExpiryDate(Long demoExpiryDate) {
        realmSet$demoExpiryDate(demoExpiryDate);
    }

    public Long realmGet$demoExpiryDate() {
        return demoExpiryDate;
    }

    public void realmSet$demoExpiryDate(Long value) {
        demoExpiryDate = value;
    }

    public Boolean getCountryHasPesticideDB() {
        return realmGet$countryHasPesticideDB();
    }

    public void setCountryHasPesticideDB(Boolean countryHasPesticideDB) {
        realmSet$countryHasPesticideDB(countryHasPesticideDB);
    }

    public Boolean realmGet$countryHasPesticideDB() {
        return countryHasPesticideDB;
    }

    public void realmSet$countryHasPesticideDB(Boolean value) {
        countryHasPesticideDB = value;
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
