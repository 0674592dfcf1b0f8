/*
 * Holds one livestock herd as read from and written to JSON, with identity, sync bookkeeping and
 * map display helpers. Fields marked @Expose carry the server data. The rest (location, resolved
 * user, aux-data flags, lock, layer visibility, selection) are filled in on the client through
 * setters, computeVisibleInLayers and resolveAuxModels. Static builders return RealmModelMapper
 * queries over HerdRO that yield instances of this class. Equality, hashing and natural ordering
 * all rest on uuid alone, while two extra comparators order herds by creation date or by name.
 */
package com.welrozo.data.model.livestock;

import android.content.Context;

import com.welrozo.R;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.map.MapShapeColour;
import com.welrozo.data.model.sync.Syncable;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.realm.model.livestock.HerdRO;
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityLogs;

import app.prefs.FarmPreferences;

import app.query.RealmModelMapper;

import app.realm.query.DraftQuery;
import app.realm.query.RealmBaseQuery;
import app.realm.query.ServerDraftQuery;
import app.realm.query.ToDeleteActionQuery;
import app.realm.query.ToDeleteStateQuery;

import app.util.OptionCatalog;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.CompareToBuilder;

public class HerdModel extends Syncable implements Comparable<HerdModel> {

    /**
     * The only key used by equals, hashCode and compareTo, and the value that buildIdSpecification
     * matches against the stored uuid field.
     */
    @Expose
    @SerializedName("uuid")
    private String uuid;

    /**
     * Nullable; existsOnServer treats both null and a negative value as not yet known to the
     * server.
     */
    @Expose
    @SerializedName("version")
    private Integer version;

    @Expose
    @SerializedName("size")
    private Integer size;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("liveStockType")
    private String liveStockType;

    /**
     * A primitive long, so a value absent from the JSON leaves 0 rather than null.
     */
    @Expose
    @SerializedName("lastModifiedDate")
    private long lastModifiedDate;

    /**
     * Used by resolveAuxModels(DataManager) to load lastModifiedByUser; when it is null, no lookup
     * happens.
     */
    @Expose
    @SerializedName("lastModifiedByUserId")
    private Integer lastModifiedByUserId;

    @Expose
    @SerializedName("farmUUID")
    private String farmUuid;

    @Expose
    @SerializedName("failedSyncReason")
    private String failedSyncReason;

    @Expose
    @SerializedName("createdDate")
    private long createdDate;

    @Expose
    @SerializedName("createdByUserId")
    private Integer createdByUserId;

    /**
     * Kept as received, possibly without a leading '#'; getColour adds the prefix on read instead
     * of changing this field.
     */
    @Expose
    @SerializedName("colour")
    private String colour;

    private HerdLocationModel location;

    private UserModel lastModifiedByUser;

    private boolean auxDataHasErrors;
    private boolean auxDataNotSynced;
    private boolean locked;

    /**
     * Stays false until computeVisibleInLayers copies the livestock layer preference into it.
     */
    private boolean visibleInLayers;

    private boolean selected;

    /**
     * Boxed, so getArchived returns null when the JSON had no value.
     */
    @Expose
    @SerializedName("archived")
    private Boolean archived;

    /**
     * Each builder passes a field-name array and a value array of equal length, paired by
     * position; here the stored uuid must equal id.
     */
    public static RealmModelMapper<HerdRO, HerdModel> buildIdSpecification(String id) {
        return new RealmBaseQuery<>(HerdRO.class, HerdModel.class, new String[]{"uuid"}, new String[]{id});
    }

    public static RealmModelMapper<HerdRO, HerdModel> buildFarmSpecification(String farmUUID) {
        return new RealmBaseQuery<>(HerdRO.class, HerdModel.class, new String[]{"farmUUID"}, new String[]{farmUUID});
    }

    /**
     * This builder and the next two share the farmUUID pairing of buildFarmSpecification and
     * differ only in the query class they use.
     */
    public static RealmModelMapper<HerdRO, HerdModel> buildNotDeletedFarmSpecification(String farmUUID) {
        return new ToDeleteStateQuery<>(HerdRO.class, HerdModel.class, new String[]{"farmUUID"}, new String[]{farmUUID});
    }

    public static RealmModelMapper<HerdRO, HerdModel> buildDeletedFarmSpecification(String farmUUID) {
        return new ToDeleteActionQuery<>(HerdRO.class, HerdModel.class, new String[]{"farmUUID"}, new String[]{farmUUID});
    }

    public static RealmModelMapper<HerdRO, HerdModel> buildNotSyncedFarmSpecification(String farmUUID) {
        return new ServerDraftQuery<>(HerdRO.class, HerdModel.class, new String[]{"farmUUID"}, new String[]{farmUUID});
    }

    public static RealmModelMapper<HerdRO, HerdModel> buildDraftSpecification() {
        // The empty arrays add no field-value condition, so the result depends on the DraftQuery
        // class alone.
        return new DraftQuery<>(HerdRO.class, HerdModel.class, new String[]{}, new String[]{});
    }

    /**
     * Ascending by createdDate: a herd created at 1000 compared with one created at 2000 gives a
     * negative result and sorts first.
     */
    public int compareToByCreatedDate(HerdModel item) {
        return new CompareToBuilder()
                .append(getCreatedDate(), item.getCreatedDate())
                .toComparison();
    }

    /**
     * Case-insensitive because both names are lowercased first, so "alpha" and "Alpha" compare as
     * 0; CompareToBuilder places a null name before any non-null name.
     */
    public int compareToByName(HerdModel field) {
        return new CompareToBuilder()
                .append(getName() != null ? getName().toLowerCase() : null,
                        field.getName() != null ? field.getName().toLowerCase() : null)
                .toComparison();
    }

    public void computeVisibleInLayers(FarmPreferences preferences) {
        visibleInLayers = preferences.isLayerLivestock();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HerdModel that = (HerdModel) o;

        // Only uuid counts, so two copies of a herd with different names or versions are equal,
        // and any two herds with a null uuid are equal to each other.
        return uuid != null ? uuid.equals(that.uuid) : that.uuid == null;

    }

    @Override
    public int hashCode() {
        // Matches equals by hashing uuid alone; a null uuid hashes to 0.
        return uuid != null ? uuid.hashCode() : 0;
    }

    /**
     * Returns whether the server has recognised that this livestock herd has been sent.
     *
     * @return {@code true} if it exists, {@code false} if not.
     */
    public boolean existsOnServer() {
        // Example: a version of null or -1 gives false, while 0 or 3 gives true.
        return version != null && version >= 0;
    }

    public Boolean getArchived() {
        return archived;
    }

    public String getColour() {
        if (colour == null) {
            // A null colour falls back to the map's default field colour.
            return MapShapeColour.getDefaultFieldColor();
        }
        // A '#' anywhere in the value counts, not just at the start; "3A7D44" becomes "#3A7D44",
        // and a value that already contains '#' is returned unchanged.
        if (!colour.contains("#")) {
            return "#" + colour;
        } else {
            return colour;
        }
    }

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getFailedSyncReason() {
        return failedSyncReason;
    }

    public String getFarmUuid() {
        return farmUuid;
    }

    public int getIcon() {
        // A null type goes straight to the poultry icon, which is also passed to the catalog
        // lookup as its second argument.
        if (liveStockType == null) {
            return R.drawable.ic_livestock_poultry;
        }
        return OptionCatalog.livestockTypes().getIconResId(liveStockType, R.drawable.ic_livestock_poultry);
    }

    public UserModel getLastModifiedByUser() {
        return lastModifiedByUser;
    }

    public Integer getLastModifiedByUserId() {
        return lastModifiedByUserId;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getLiveStockType() {
        return liveStockType;
    }

    public HerdLocationModel getLocation() {
        return location;
    }

    public AreaGeoJson getLocationShapes() {
        // Null when no location is set; otherwise it is whatever the location reports.
        return getLocation() != null ? getLocation().getLocationShapes() : null;
    }

    public List<Feature> getLocationShapesList() {
        List<Feature> features;
        // When there are no shapes, a new empty ArrayList comes back, so callers can iterate over
        // the result without a null check.
        if (getLocationShapes() != null) {
            features = getLocationShapes().getFeatures();
        } else {
            features = new ArrayList<>();
        }
        return features;
    }

    public String getMoveLocationSummary(Context context) {
        // Both summary getters return null when no location is set, so callers must handle a
        // missing summary.
        return getLocation() != null ? getLocation().getMoveLocationSummary(context) : null;
    }

    public String getMoveSummary(Context context) {
        return getLocation() != null ? getLocation().getMoveSummary(context) : null;
    }

    public String getName() {
        return name;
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

    public boolean hasAnyLocation() {
        // True exactly when a location is set, because getLocationShapes is null whenever the
        // location is null.
        return getLocation() != null || getLocationShapes() != null;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVisibleInLayers() {
        return visibleInLayers;
    }

    /**
     * Resolves the auxiliary models of every herd in the list.
     *
     * @param models herds to resolve, may be null
     * @param dm     data manager used for the lookups
     * @param <T>    model type
     * @return the given list
     */
    public <T extends HerdModel> List<T> resolveAuxModels(List<T> models, DataManager dm) {
        // Works on the given list, not on this herd, and resolves each element in place. A null
        // list comes back as null, and the single-model overload skips null elements.
        if (models != null) {
            for (T model : models) {
                resolveAuxModels(model, dm);
            }
        }
        return models;
    }

    public <T extends HerdModel> T resolveAuxModels(T model, DataManager dm) {
        if (model != null) {
            model.resolveAuxModels(dm);
        }
        return model;
    }

    public void resolveAuxModels(DataManager dataManager) {
        // Looks up the user only when an id exists and no user is loaded yet, so repeated calls
        // don't repeat the lookup; if the lookup leaves the user null, a later call tries again.
        if (lastModifiedByUserId != null && getLastModifiedByUser() == null) {
            setLastModifiedByUser(NoteActivityLogs.getUser(dataManager, lastModifiedByUserId));
        }
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public boolean auxDataHasErrors() {
        return auxDataHasErrors;
    }

    public void setAuxDataHasErrors(boolean auxDataHasErrors) {
        this.auxDataHasErrors = auxDataHasErrors;
    }

    public void setAuxDataNotSynced(boolean auxDataNotSynced) {
        this.auxDataNotSynced = auxDataNotSynced;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setFailedSyncReason(String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    public void setFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public void setLastModifiedByUser(UserModel lastModifiedByUser) {
        this.lastModifiedByUser = lastModifiedByUser;
    }

    public void setLastModifiedByUserId(Integer lastModifiedByUserId) {
        this.lastModifiedByUserId = lastModifiedByUserId;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLiveStockType(String liveStockType) {
        this.liveStockType = liveStockType;
    }

    public void setLocation(HerdLocationModel location) {
        this.location = location;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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
        // Leaves out lastModifiedByUser, visibleInLayers and selected.
        return "HerdModel{" +
                "uuid='" + uuid + '\'' +
                ", version=" + version +
                ", size=" + size +
                ", name='" + name + '\'' +
                ", liveStockType='" + liveStockType + '\'' +
                ", lastModifiedDate=" + lastModifiedDate +
                ", lastModifiedByUserId=" + lastModifiedByUserId +
                ", farmUuid='" + farmUuid + '\'' +
                ", failedSyncReason='" + failedSyncReason + '\'' +
                ", createdDate=" + createdDate +
                ", createdByUserId=" + createdByUserId +
                ", colour='" + colour + '\'' +
                ", location=" + location +
                ", auxDataHasErrors=" + auxDataHasErrors +
                ", auxDataNotSynced=" + auxDataNotSynced +
                ", locked=" + locked +
                ", archived=" + archived +
                '}';
    }

    @Override
    public int compareTo(HerdModel o) {
        // Natural order by uuid, consistent with equals; a null uuid sorts before any non-null
        // one.
        return new CompareToBuilder()
                .append(uuid, o.uuid)
                .toComparison();
    }
}
