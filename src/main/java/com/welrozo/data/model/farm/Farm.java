package com.welrozo.data.model.farm;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.pro.PlanType;
import com.welrozo.data.model.response.CreateFarmResponse;
import com.welrozo.data.model.user.UserModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import comparison.CompareChain;

/**
 * A farm with its team and plan, plus the state kept only on this device: the selected year, the
 * offline map area and its download progress, and the last sync times.
 */
public class Farm implements Serializable {

    private static final int CALRIVIK_VALID_DAYS = 30;

    /**
     * What the upgrade entry of a farm offers the current user.
     */
    public enum FarmUpgradeStatus {
        DO_NOT_SHOW,
        ALLOWED_TO_SHOW,
        ALLOWED_TO_PAY,
        PAID_ON_ANOTHER_SERVICE,
        PAYING_ANOTHER_FARM,
        PAID_AND_OWNED_ANDROID,
        MAX_UPGRADE_REACHED;

        public boolean upgradeAllowed() {
            return this == ALLOWED_TO_SHOW || this == ALLOWED_TO_PAY || this == PAYING_ANOTHER_FARM
                    || this == PAID_AND_OWNED_ANDROID;
        }

        public boolean manageAllowed() {
            return this == PAID_AND_OWNED_ANDROID || this == PAID_ON_ANOTHER_SERVICE || this == MAX_UPGRADE_REACHED;
        }
    }

    @Expose @SerializedName("uuid")
    private String uuid;
    @Expose @SerializedName("name")
    private String name;
    @Expose @SerializedName("version")
    private Integer version;
    @Expose @SerializedName("country")
    private String country;
    @Expose @SerializedName("administrationAreaLevel1")
    private String administrationAreaLevel1;
    @Expose @SerializedName("geoJsonPoint")
    private GeoJsonPoint geoJsonPoint;
    @Expose @SerializedName("areaGeoJson")
    private AreaGeoJson areaGeoJson;
    @Expose @SerializedName("farmUsers")
    private List<UserModel> farmUsers;
    @Expose @SerializedName("plan")
    private FarmPlanModel plan;
    @Expose @SerializedName("paymentProvider")
    private String paymentProvider;
    @Expose @SerializedName("demo")
    private boolean demo;
    @Expose @SerializedName("blocked")
    private Boolean blocked;

    @Expose @SerializedName("featureLastSyncTime")
    private Long featureLastSyncTime;
    @Expose @SerializedName("relatedEntitiesLastSyncTime")
    private Long relatedEntitiesLastSyncTime;
    @Expose @SerializedName("calriVikLastSyncTime")
    private Long calriVikLastSyncTime;
    @Expose @SerializedName("downloadTiles")
    private boolean downloadTiles;
    @Expose @SerializedName("totalNumberOfTiles")
    private Integer totalNumberOfTiles;
    @Expose @SerializedName("numberOfTilesDownloaded")
    private Integer numberOfTilesDownloaded;
    @Expose @SerializedName("enabledBriroLioId")
    private String enabledBriroLioId;
    @Expose @SerializedName("selectedFarmYear")
    private YearModel selectedFarmYear;
    @Expose @SerializedName("upgradeStatus")
    private String upgradeStatus;

    public Farm() {
    }

    public Farm(CreateFarmResponse response) {
        this.uuid = response.getUuid();
        this.name = response.getName();
        this.version = response.getVersion();
        this.geoJsonPoint = response.getGeoJsonPoint();
        this.areaGeoJson = response.getAreaGeoJson();
        this.plan = response.getPlan();
    }

    /**
     * This farm as the server sent it, keeping what only this device knows from the stored copy.
     */
    public Farm mergeWithLocalFarm(Farm local) {
        featureLastSyncTime = local.featureLastSyncTime;
        relatedEntitiesLastSyncTime = local.relatedEntitiesLastSyncTime;
        calriVikLastSyncTime = local.calriVikLastSyncTime;
        downloadTiles = local.downloadTiles;
        totalNumberOfTiles = local.totalNumberOfTiles;
        numberOfTilesDownloaded = local.numberOfTilesDownloaded;
        enabledBriroLioId = local.enabledBriroLioId;
        selectedFarmYear = local.selectedFarmYear;
        upgradeStatus = local.upgradeStatus;
        if (areaGeoJson == null) {
            areaGeoJson = local.areaGeoJson;
        }
        if (farmUsers == null) {
            farmUsers = local.farmUsers;
        }
        return this;
    }

    /**
     * Forgets the last sync times, so the next sync fetches everything again.
     */
    public void forceSync() {
        featureLastSyncTime = null;
        relatedEntitiesLastSyncTime = null;
    }

    public boolean hasSyncedRelatedEntitiesOnce() {
        return relatedEntitiesLastSyncTime != null && relatedEntitiesLastSyncTime > 0;
    }

    public int compareToByName(Farm other) {
        String a = name != null ? name.toLowerCase() : null;
        String b = other.name != null ? other.name.toLowerCase() : null;
        return new CompareChain().compare(a, b).result();
    }

    public YearModel getDefaultedFarmYear() {
        return selectedFarmYear != null ? selectedFarmYear : YearModel.getDummyCurrentYear(uuid);
    }

    public void setSelectedFarmYear(YearModel selectedFarmYear) {
        this.selectedFarmYear = selectedFarmYear;
    }

    public YearModel getSelectedFarmYear() {
        return selectedFarmYear;
    }

    // Team

    public void setFarmUsers(List<UserModel> farmUsers) {
        this.farmUsers = farmUsers;
    }

    public List<UserModel> getFarmUsersAll() {
        return farmUsers != null ? farmUsers : new ArrayList<>();
    }

    public List<UserModel> getFarmUsersActive() {
        List<UserModel> active = new ArrayList<>();
        for (UserModel user : getFarmUsersAll()) {
            if (user.isActive()) {
                active.add(user);
            }
        }
        return active;
    }

    /**
     * Active users, plus the signed-in user (the to-do filter's default), each marked selected
     * when its id is in the filter's set. The list is a new one the caller may sort.
     */
    public List<UserModel> getFarmUsersActiveForFilters(int meUserId, Set<Integer> selectedUserIds) {
        List<UserModel> users = new ArrayList<>();
        for (UserModel user : getFarmUsersAll()) {
            if (user.isActive() || Objects.equals(user.getId(), meUserId)) {
                user.setSelected(selectedUserIds.contains(user.getId()));
                users.add(user);
            }
        }
        return users;
    }

    public Map<Integer, UserModel> getFarmUsersActiveMap() {
        Map<Integer, UserModel> map = new HashMap<>();
        for (UserModel user : getFarmUsersActive()) {
            map.put(user.getId(), user);
        }
        return map;
    }

    public boolean isOwner(int userId) {
        for (UserModel user : getFarmUsersAll()) {
            if (user.getId() != null && user.getId() == userId) {
                return Boolean.TRUE.equals(user.isOwner());
            }
        }
        return false;
    }

    // Plan

    public FarmPlanModel getPlan() {
        return plan;
    }

    public void setPlan(FarmPlanModel plan) {
        this.plan = plan;
    }

    public String getPaymentProvider() {
        return paymentProvider;
    }

    public void setPaymentProvider(String paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public boolean hasEmptyPlan() {
        return plan == null;
    }

    public boolean hasFreePlan() {
        return plan != null && plan.isFree();
    }

    /**
     * The plan, or the free plan (which sets no limits of its own) when the farm has none yet.
     */
    public FarmPlanModel proDefaultedPlan() {
        return plan != null ? plan : new FarmPlanModel("free");
    }

    /**
     * Days of history the plan shows; Integer.MAX_VALUE when it sets no limit.
     */
    public int proHistoryLimitDays() {
        Integer days = proDefaultedPlan().getHistoryLimitDays();
        return days != null ? days : Integer.MAX_VALUE;
    }

    public int proMaxHerds() {
        Integer herds = proDefaultedPlan().getHerdLimit();
        return herds != null ? herds : Integer.MAX_VALUE;
    }

    public int proMaxInputs() {
        Integer inputs = proDefaultedPlan().getInputLimit();
        return inputs != null ? inputs : Integer.MAX_VALUE;
    }

    public int proInputsThreshold() {
        Integer threshold = proDefaultedPlan().getInputLimitThreshold();
        return threshold != null ? threshold : proMaxInputs();
    }

    public boolean proReportingAvailable() {
        String level = proDefaultedPlan().getReportingLevel();
        return level != null && !level.isEmpty() && !"NONE".equalsIgnoreCase(level);
    }

    public boolean proFieldHealthAvailable() {
        return Boolean.TRUE.equals(proDefaultedPlan().getFieldHealth());
    }

    public boolean proYieldRecordingAvailable() {
        return Boolean.TRUE.equals(proDefaultedPlan().getYieldRecording());
    }

    /**
     * What upgrading means for the current user: only the owner may upgrade; a paid plan is
     * managed where it was bought.
     */
    public FarmUpgradeStatus proUpgradeStatus(DataManager dataManager) {
        int userId = dataManager.getCache().getUserId();
        if (!isOwner(userId)) {
            return FarmUpgradeStatus.DO_NOT_SHOW;
        }
        if (plan == null || plan.isFree()) {
            for (Farm other : dataManager.listFarms()) {
                if (!Objects.equals(other.getUuid(), uuid) && other.isOwner(userId)
                        && other.getPlan() != null && !other.getPlan().isFree()) {
                    return FarmUpgradeStatus.PAYING_ANOTHER_FARM;
                }
            }
            return FarmUpgradeStatus.ALLOWED_TO_PAY;
        }
        if (!"android".equalsIgnoreCase(paymentProvider)) {
            return FarmUpgradeStatus.PAID_ON_ANOTHER_SERVICE;
        }
        return PlanType.PRO.name().equalsIgnoreCase(plan.getName())
                ? FarmUpgradeStatus.MAX_UPGRADE_REACHED : FarmUpgradeStatus.PAID_AND_OWNED_ANDROID;
    }

    public FarmUpgradeStatus getUpgradeStatus() {
        for (FarmUpgradeStatus status : FarmUpgradeStatus.values()) {
            if (status.name().equals(upgradeStatus)) {
                return status;
            }
        }
        return FarmUpgradeStatus.DO_NOT_SHOW;
    }

    public void setUpgradeStatus(FarmUpgradeStatus upgradeStatus) {
        this.upgradeStatus = upgradeStatus != null ? upgradeStatus.name() : null;
    }

    // Offline map area

    public AreaGeoJson getAreaGeoJson() {
        return areaGeoJson;
    }

    public void setAreaGeoJson(AreaGeoJson areaGeoJson) {
        this.areaGeoJson = areaGeoJson;
    }

    public boolean isCalriVikOn() {
        return downloadTiles;
    }

    public void setCalriVikOn(boolean on) {
        this.downloadTiles = on;
    }

    public boolean getSaveCalriVik() {
        return downloadTiles;
    }

    public void setSaveCalriVik(boolean save) {
        this.downloadTiles = save;
    }

    public int getTotalNumberOfTiles() {
        return totalNumberOfTiles != null ? totalNumberOfTiles : 0;
    }

    public void setTotalNumberOfTiles(int total) {
        this.totalNumberOfTiles = total;
    }

    public void setCalriVikTotalTiles(int total) {
        this.totalNumberOfTiles = total;
    }

    public int getNumberOfTilesDownloaded() {
        return numberOfTilesDownloaded != null ? numberOfTilesDownloaded : 0;
    }

    public void setNumberOfTilesDownloaded(int downloaded) {
        this.numberOfTilesDownloaded = downloaded;
    }

    public int getCalriVikTilesDownloaded() {
        return getNumberOfTilesDownloaded();
    }

    public void setCalriVikTilesDownloaded(int downloaded) {
        this.numberOfTilesDownloaded = downloaded;
    }

    public void setCalriVikLastSyncTime(long time) {
        this.calriVikLastSyncTime = time;
    }

    public Long getCalriVikLastSyncTime() {
        return calriVikLastSyncTime;
    }

    /**
     * Days until the downloaded offline area expires, counted from its last sync. The code names no
     * period; CALRIVIK_VALID_DAYS is chosen.
     */
    public int getCalriVikDaysRemaining() {
        long last = calriVikLastSyncTime != null ? calriVikLastSyncTime : 0;
        return (int) (CALRIVIK_VALID_DAYS - TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - last));
    }

    public boolean allTilesDownloaded() {
        return getTotalNumberOfTiles() > 0 && getNumberOfTilesDownloaded() >= getTotalNumberOfTiles();
    }

    public boolean calriVikDownloaded() {
        return allTilesDownloaded();
    }

    public boolean isCalriVikPendingDownload() {
        return downloadTiles && areaGeoJson != null && !allTilesDownloaded();
    }

    // Plain values

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAdministrationAreaLevel1() {
        return administrationAreaLevel1;
    }

    public void setAdministrationAreaLevel1(String administrationAreaLevel1) {
        this.administrationAreaLevel1 = administrationAreaLevel1;
    }

    public GeoJsonPoint getGeoJsonPoint() {
        return geoJsonPoint;
    }

    public void setGeoJsonPoint(GeoJsonPoint geoJsonPoint) {
        this.geoJsonPoint = geoJsonPoint;
    }

    public boolean getDemo() {
        return demo;
    }

    public void setDemo(boolean demo) {
        this.demo = demo;
    }

    public boolean isBlocked() {
        return Boolean.TRUE.equals(blocked);
    }

    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }

    public String getEnabledBriroLioId() {
        return enabledBriroLioId;
    }

    public void setEnabledBriroLioId(String enabledBriroLioId) {
        this.enabledBriroLioId = enabledBriroLioId;
    }

    /**
     * 0 until the related entities were synced once (or after forceSync).
     */
    public long getRelatedEntitiesLastSyncTime() {
        return relatedEntitiesLastSyncTime != null ? relatedEntitiesLastSyncTime : 0L;
    }

    public void setRelatedEntitiesLastSyncTime(long time) {
        this.relatedEntitiesLastSyncTime = time;
    }

    public Long getFeatureLastSyncTime() {
        return featureLastSyncTime;
    }

    public void setFeatureLastSyncTime(Long time) {
        this.featureLastSyncTime = time;
    }
}
