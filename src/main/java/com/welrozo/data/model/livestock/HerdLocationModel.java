/*
 * Records one stay of a herd in a field, with its move date, size and duration, serialized through
 * Gson via the exposed fields and loaded from Realm through the static query builders that map
 * HerdLocationRO rows to this model. The creating user and the field are not serialized;
 * resolveAuxModels fills them from the DataManager by their ids, and the location summaries and
 * shape read the resolved field. Equality and hashing use only uuid. convertToInactiveLocation
 * derives a removed copy whose move date sits after the end of a finished stay.
 */
package com.welrozo.data.model.livestock;

import android.content.Context;

import com.welrozo.R;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.sync.Syncable;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.realm.model.livestock.HerdLocationRO;
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityLogs;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import comparison.CompareChain;
import app.query.RealmModelMapper;
import app.realm.query.RealmBaseQuery;
import app.realm.query.ServerDraftQuery;
import com.rits.cloning.Cloner;
import app.util.DateUtils;

public class HerdLocationModel extends Syncable {
    @Expose
    @SerializedName(value = "uuid")
    private String uuid;

    @Expose
    @SerializedName(value = "version")
    private Integer version;

    @Expose
    @SerializedName(value = "size")
    private Integer size;

    @Expose
    @SerializedName(value = "moveDate")
    private long moveDate;

    /**
     * May be null; getLatest reads null as false.
     */
    @Expose
    @SerializedName(value = "latest")
    private Boolean latest;

    @Expose
    @SerializedName(value = "herdUUID")
    private String herdUuid;

    @Expose
    @SerializedName(value = "fieldUUID")
    private String fieldUuid;

    @Expose
    @SerializedName(value = "failedSyncReason")
    private String failedSyncReason;

    @Expose
    @SerializedName(value = "createdDate")
    private long createdDate;

    @Expose
    @SerializedName(value = "createdByUserId")
    private Integer createdByUserId;

    /**
     * Null means no known duration, which blocks convertToInactiveLocation and shows "0" in the
     * duration summary.
     */
    @Expose
    @SerializedName(value = "durationHours")
    private Integer durationHours;

    /**
     * Not serialized; set on the copy made by convertToInactiveLocation.
     */
    private boolean removed;

    /**
     * Not serialized; filled from createdByUserId by resolveAuxModels.
     */
    private UserModel createdByUser;

    /**
     * Not serialized; filled from fieldUuid by resolveAuxModels and null until then.
     */
    private FieldModel field;

    private String farmUuid;

    /**
     * Each builder pairs HerdLocationRO property names with the values they must equal.
     */
    public static RealmModelMapper<HerdLocationRO, HerdLocationModel> buildFarmSpecification(String farmUUID) {
        return new RealmBaseQuery<>(HerdLocationRO.class, HerdLocationModel.class, new String[]{"farmUUID"}, new String[]{farmUUID});
    }

    public static RealmModelMapper<HerdLocationRO, HerdLocationModel> buildFieldSpecification(String fieldUUID) {
        return new RealmBaseQuery<>(HerdLocationRO.class, HerdLocationModel.class, new String[]{"fieldUUID"}, new Object[]{fieldUUID});
    }

    public static RealmModelMapper<HerdLocationRO, HerdLocationModel> buildHerdLatestSpecification(String herdUUID) {
        // Matches both conditions at once, the herd uuid and latest equal to true.
        return new RealmBaseQuery<>(HerdLocationRO.class, HerdLocationModel.class, new String[]{"herdUUID", "latest"}, new Object[]{herdUUID, true});
    }

    public static RealmModelMapper<HerdLocationRO, HerdLocationModel> buildHerdSpecification(String herdUUID) {
        return new RealmBaseQuery<>(HerdLocationRO.class, HerdLocationModel.class, new String[]{"herdUUID"}, new Object[]{herdUUID});
    }

    public static RealmModelMapper<HerdLocationRO, HerdLocationModel> buildIdSpecification(String uuid) {
        return new RealmBaseQuery<>(HerdLocationRO.class, HerdLocationModel.class, new String[]{"uuid"}, new String[]{uuid});
    }

    public static RealmModelMapper<HerdLocationRO, HerdLocationModel> buildNotSyncedFarmSpecification(String farmUUID) {
        // Same farm filter as buildFarmSpecification but built as a ServerDraftQuery.
        return new ServerDraftQuery<>(HerdLocationRO.class, HerdLocationModel.class, new String[]{"farmUUID"}, new String[]{farmUUID});
    }

    /**
     * Private so the user is only set during resolveAuxModels.
     */
    private void setCreatedByUser(UserModel userModel) {
        this.createdByUser = userModel;
    }

    /**
     * Compare this against the given instance's move date. This can be used to order a list of
     * Herd Locations by move date.
     *
     * @param other Other instance to compare against this
     */
    public int compareToByMoveDate(HerdLocationModel other) {
        // Compares only move dates, so two different locations with the same move date compare as
        // equal even though equals would say they differ.
        return new CompareChain().compareLong(this.getMoveDate(), other.getMoveDate()).result();
    }

    public HerdLocationModel convertToInactiveLocation() {
        // Only a stay that is no longer the latest and has a duration can be converted; getLatest
        // cannot unbox null because it maps null to false.
        if (getLatest() || getDurationHours() == null) {
            return null;
        }
        // Deep clone, so marking the copy removed and moving its date leave this instance, its
        // field and its user untouched.
        HerdLocationModel inactiveLocation = new Cloner().deepClone(this);

        inactiveLocation.setRemoved(true);

        // Make sure our deleted location comes after our active one
        long deleteMoveTime = DateUtils.addHours(getMoveDate(), getDurationHours());
        // The end time is the move date advanced by durationHours, and the added 1 makes the
        // copy's time strictly greater so it cannot tie with that end time under
        // compareToByMoveDate.
        inactiveLocation.setMoveDate(deleteMoveTime + 1);

        return inactiveLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HerdLocationModel that = (HerdLocationModel) o;

        // Two instances with null uuids are equal; hashCode returns 0 for them, keeping the pair
        // consistent.
        return uuid != null ? uuid.equals(that.uuid) : that.uuid == null;

    }

    public UserModel getCreatedByUser() {
        return createdByUser;
    }

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public Integer getDurationHours() {
        return durationHours;
    }

    public String getDurationSummary() {
        // Any nonzero server state from Syncable shows "--" instead of a duration.
        int herdState = getServerState();
        if (herdState != 0) {
            return "--";
        }

        // Hours are turned into days by DateUtils.hoursToDays; with no duration the text is "0".
        return durationHours == null ? "0" : DateUtils.hoursToDays(durationHours).toString();
    }

    public String getFailedSyncReason() {
        return failedSyncReason;
    }

    public String getFarmUuid() {
        return farmUuid;
    }

    public FieldModel getField() {
        return field;
    }

    public String getFieldUuid() {
        return fieldUuid;
    }

    public String getHerdUuid() {
        return herdUuid;
    }

    public Boolean getLatest() {
        return latest != null ? latest : false;
    }

    public AreaGeoJson getLocationShapes() {
        // Null until the field is resolved; otherwise a point shape at the field's directions
        // location.
        return field != null ? AreaGeoJson.fromPoint(field.getDirectionsLocation()) : null;
    }

    public long getMoveDate() {
        return moveDate;
    }

    public String getMoveLocationSummary(Context context) {
        // Falls back to the no-location string while the field is unresolved.
        return field != null ? field.getDisplayName() :
                context.getString(R.string.livestock_details_location_no_location);
    }

    public String getMoveSummary(Context context) {
        return DateUtils.formatLivestockMoved(context, moveDate);
    }

    public Integer getSize() {
        return size;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * Works on the given item rather than this one, returning it so calls can be chained; a null
     * item passes through as null.
     */
    public <T extends HerdLocationModel> T resolveAuxModels(T item, DataManager dm) {
        if (item == null) {
            return null;
        }

        item.resolveAuxModels(dm);

        return item;
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDurationHours(Integer durationHours) {
        this.durationHours = durationHours;
    }

    public void setFailedSyncReason(String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    public void setFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public void setField(FieldModel fieldEntity) {
        this.field = fieldEntity;
    }

    public void setFieldUuid(String fieldUuid) {
        this.fieldUuid = fieldUuid;
    }

    public void setHerdUuid(String herdUuid) {
        this.herdUuid = herdUuid;
    }

    public void setLatest(Boolean latest) {
        this.latest = latest;
    }

    public void setMoveDate(long moveDate) {
        this.moveDate = moveDate;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "HerdLocationModel{" +
                "uuid='" + uuid + '\'' +
                ", version=" + version +
                ", size=" + size +
                ", moveDate=" + moveDate +
                ", latest=" + latest +
                ", herdUuid='" + herdUuid + '\'' +
                ", fieldUuid='" + fieldUuid + '\'' +
                ", failedSyncReason='" + failedSyncReason + '\'' +
                ", createdDate=" + createdDate +
                ", createdByUserId=" + createdByUserId +
                ", durationHours=" + durationHours +
                ", field=" + field +
                ", farmUuid='" + farmUuid + '\'' +
                '}';
    }

    /**
     * Resolves each item in place and returns the same list; null yields null.
     */
    public <T extends HerdLocationModel> List<T> resolveAuxModels(List<T> items, DataManager dm) {
        if (items == null) {
            return null;
        }

        for (T item : items) {
            resolveAuxModels(item, dm);
        }

        return items;
    }

    public void resolveAuxModels(DataManager dm) {
        // Looks the user up only when an id exists and no user is set yet, so repeated calls do
        // not fetch again.
        if (createdByUserId != null && getCreatedByUser() == null) {
            setCreatedByUser(NoteActivityLogs.getUser(dm, createdByUserId));
        }

        // If the DataManager returns null, the field stays unset and the next call tries again.
        if (fieldUuid != null && getField() == null) {
            setField(dm.getField(fieldUuid));
        }
    }
}
