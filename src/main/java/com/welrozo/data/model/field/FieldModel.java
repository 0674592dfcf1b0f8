/*
 * Holds one farm field in memory: the attributes exposed to Gson for sync, plus per-year usages,
 * subfields and worked areas, and turns them into a FieldRO for Realm with toRealmObject. The
 * static builders return query specifications that pick FieldRO rows by farm, uuid or parent uuid,
 * and year-link rows by field uuid. A null parentFieldUUID makes a field a parent, which keeps one
 * usage per year in two matching maps; a child has one usage and one year. Year-aware getters such
 * as getFieldUsage, getColour and canShowInFieldList branch on that test. For a child,
 * getDisplayName and getArchived read parentField, so that link must be set first.
 */
package com.welrozo.data.model.field;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.map.MapShapeColour;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.sync.Syncable;
import com.welrozo.data.preferences.PreferenceKey;
import com.welrozo.data.realm.model.YearFieldSubfieldRO;
import com.welrozo.data.realm.model.YearFieldUsageRO;
import com.welrozo.data.realm.model.field.FieldRO;
import com.google.android.gms.maps.model.LatLng;

import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;

import app.query.RealmModelMapper;

import app.realm.query.DeletedToDeleteQuery;
import app.realm.query.DraftQuery;
import app.realm.query.RealmBaseQuery;
import app.realm.query.ToDeleteActionQuery;

import io.realm.RealmList;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import units.UnitConversions;

import comparison.CompareChain;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Field model objects represent the current data entity persisted via Realm.
 */
public class FieldModel extends Syncable {

    /**
     * One filter pair, the farmUuid column against the given value; any other selection is left to
     * ToDeleteActionQuery.
     */
    public static RealmModelMapper<FieldRO,FieldModel> buildDeletedFarmSpecification(final String farmUuid) {
        return new ToDeleteActionQuery<>(FieldRO.class, FieldModel.class, new String[]{
                "farmUuid"}, new String[]{farmUuid});
    }

    /**
     * Empty column and value arrays, so no column filter is added here; the selection comes from
     * DraftQuery alone.
     */
    public static RealmModelMapper<FieldRO,FieldModel> buildDraftSpecification() {
        return new DraftQuery<>(FieldRO.class, FieldModel.class, new String[]{}, new String[]{});
    }

    /**
     * Column names and values are given as two arrays in the same order, here just farmUuid.
     */
    public static RealmModelMapper<FieldRO,FieldModel> buildFarmSpecification(String farmUuid) {
        return new RealmBaseQuery<>(FieldRO.class, FieldModel.class, new String[]{
                        "farmUuid"
                },
                new String[]{farmUuid});
    }

    public static RealmModelMapper<FieldRO,FieldModel> buildIdSpecification(String uuid) {
        return new RealmBaseQuery<>(FieldRO.class, FieldModel.class, new String[]{
                        "uuid"
                },
                new String[]{uuid});
    }

    /**
     * Same farmUuid filter as above, but selection beyond it comes from DeletedToDeleteQuery.
     */
    public static RealmModelMapper<FieldRO,FieldModel> buildNotDeletedFarmSpecification(final String farmUuid) {
        return new DeletedToDeleteQuery<>(FieldRO.class, FieldModel.class, new String[]{
                "farmUuid"}, new String[]{farmUuid});
    }

    /**
     * Finds the FieldRO rows whose parentFieldUUID equals the given uuid.
     */
    public static RealmModelMapper<FieldRO, FieldModel> buildParentFieldIdSpecification(String parentFieldUUID) {
        return new RealmBaseQuery<>(FieldRO.class, FieldModel.class, new String[]{"parentFieldUUID"},
                new String[]{parentFieldUUID});
    }

    public static RealmModelMapper<YearFieldSubfieldRO, Object> buildYearFieldSubfieldSpecification(String fieldUuid) {
        // Uses Object.class as the model type, unlike the FieldRO builders above.
        return new RealmBaseQuery<>(YearFieldSubfieldRO.class, Object.class, new String[]{
                "fieldUuid"
        }, new String[]{
                fieldUuid
        });
    }

    public static RealmModelMapper<YearFieldUsageRO, Object> buildYearFieldUsageSpecification(String fieldUuid) {
        return new RealmBaseQuery<>(YearFieldUsageRO.class, Object.class, new String[]{
                "fieldUuid"
        }, new String[]{
                fieldUuid
        });
    }

    /**
     * Boxed and may be null after deserialisation; getArchived reads null as false.
     */
    @SerializedName("archived")
    @Expose
    private Boolean archived;
    /**
     * Created lazily by getAssociatedNotes, so callers going through the getter never see null.
     */
    private List<NoteModel> associatedNotes;
    private boolean auxDataHasErrors;
    private boolean auxDataNotSynced;
    @SerializedName("createdByUserId")
    @Expose
    private Integer createdByUserId;
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;
    /**
     * May be null; getDeleted reads null as false.
     */
    private Boolean deleted;
    private String description;
    @SerializedName("failedSyncReason")
    @Expose
    private String failedSyncReason;
    private String farmUuid;
    private String fieldId;
    /**
     * For a child, its only usage; for a parent, the fallback getFieldUsage(year) returns when the
     * year is a dummy.
     */
    private FieldUsageModel fieldUsageModel;
    @SerializedName("fieldUsageUUID")
    @Expose
    private String fieldUsageUUID;
    @SerializedName("integrationOwnerUUID")
    @Expose
    private String integrationOwnerUUID;
    @SerializedName("lastModifiedByUserId")
    @Expose
    private Integer lastModifiedByUserId;
    @SerializedName("lastModifiedDate")
    @Expose
    private Long lastModifiedDate;
    /**
     * When set, getColour returns the locked colour in place of the usage colour.
     */
    private boolean locked;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Must be set for a child before getDisplayName is called, since that method dereferences it.
     */
    private FieldModel parentField;
    @SerializedName("parentFieldUUID")
    @Expose
    private String parentFieldUUID;
    @SerializedName("primaryBoundary")
    @Expose
    private BoundaryModel primaryBoundary;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * existsOnServer treats null or negative as not yet on the server.
     */
    @SerializedName("version")
    @Expose
    private Integer version;
    /**
     * Only computeVisibleInLayers writes this; it stays false until that method runs.
     */
    private boolean visibleInLayers;
    /**
     * For a child, the only year in which it reports a usage or appears in the field list.
     */
    @SerializedName("year")
    @Expose
    private Integer year;
    /**
     * Keys are years as decimal strings, values usage uuids; a cleared year keeps its key with a
     * null value.
     */
    @SerializedName("yearFieldUsage")
    @Expose
    private Map<String, String> yearFieldUsage;
    /**
     * Values arrive as doubles through addYearWorkedAreas or setYearWorkedAreas and are narrowed
     * to float.
     */
    private Map<Integer, Float> yearWorkedAreas = new HashMap<>();
    /**
     * Integer-keyed twin of yearFieldUsage; addUsageForYear and removeUsageForAllYears update both
     * together.
     */
    private Map<Integer, FieldUsageModel> yearFieldUsages = new HashMap<>();
    /**
     * Final and initialised here, so this map is never null and no setter can replace it.
     */
    private final Map<Integer, Set<FieldModel>> yearFieldSubfields = new HashMap<>();

    /**
     *
     * @param realmUsages where keys index years and values index usages
     */
    private RealmList<YearFieldUsageRO> getFieldUsageYears(final String fieldUuid, final Map<Integer, FieldUsageModel> realmUsages) {
        final RealmList<YearFieldUsageRO> years = new RealmList<>();
        // Produces one persisted row per year in the map; a year without a usage keeps a row with
        // no usage, as FieldROConverter stores it.
        for (final Integer year : realmUsages.keySet()) {
            final YearFieldUsageRO realmYearUsage = new YearFieldUsageRO();
            realmYearUsage.setFieldUuid(fieldUuid);
            realmYearUsage.setYear(year);
            realmYearUsage.setFieldUsage(realmUsages.get(year) != null ? realmUsages.get(year).toRealmObject() : null);
            // Runs after the uuid and year are set, so whatever key it builds sees both values.
            realmYearUsage.generatePrimaryKey();
            years.add(realmYearUsage);
        }
        return years;
    }

    /**
     * getYearFieldSubfields(year) hands back a new empty set when the year has none, so the put
     * stores it; for a year already present it puts back the same set. A subfield with the same
     * uuid as one already there is not added twice, as equals compares only uuids.
     */
    public void addSubfieldForYear(final int year, FieldModel newSubfield) {
        if (getYearFieldSubfields() != null) {
            final Set<FieldModel> yearSubfields = getYearFieldSubfields(year);
            yearSubfields.add(newSubfield);
            getYearFieldSubfields().put(year, yearSubfields);
        }
    }

    /**
     * Add a usage so that for the correct year this field will report itself as being this usage.
     * For child fields, only the default/top level usage.
     * @param newFieldUsage set null to clear the usage.
     */
    public void addUsageForYear(final YearModel year, final FieldUsageModel newFieldUsage) {
        if (isParent()) {
            if (getYearFieldUsage() != null) {
                getYearFieldUsage().put(year.getYear() + "", newFieldUsage != null ? newFieldUsage.getUuid() : null);
                getYearFieldUsages().put(year.getYear(), newFieldUsage);
            } else {
                // The string map has no initializer and can be null after deserialisation, so it
                // is created on first write.
                yearFieldUsage = new HashMap<>();
                getYearFieldUsage().put(year.getYear() + "", newFieldUsage != null ? newFieldUsage.getUuid() : null);
                getYearFieldUsages().put(year.getYear(), newFieldUsage);
            }
        } else {
            // A child ignores the year and replaces its single usage uuid and model together.
            setFieldUsageUUID(newFieldUsage != null ? newFieldUsage.getUuid() : null);
            setFieldUsage(newFieldUsage);
        }
    }

    public void addYearWorkedAreas(final Integer year, final Double areaAcres) {
        // setYearWorkedAreasAsFloat can leave the map null, so it is recreated here before the
        // put.
        if (yearWorkedAreas == null) {
            yearWorkedAreas = new HashMap<>();
        }
        // A null areaAcres throws NullPointerException on floatValue.
        yearWorkedAreas.put(year, areaAcres.floatValue());
    }

    public boolean auxDataHasErrors() {
        return auxDataHasErrors;
    }

    public boolean auxDataNotSynced() {
        return auxDataNotSynced;
    }

    /**
     *
     * @return in metres.
     */
    public float calculatePerimeterM() {
        if (getGeometry() != null) {
            // Uses only the outer ring's points; holes do not add to the perimeter. Returns 0 when
            // the field has no boundary.
            return UnitConversions.getLineLength(getGeometry().getMapPointsFromCoordinates());
        }
        return 0;
    }

    /**
     *
     * @return in square metres.
     */
    public float calculateSizeSqm() {
        if (getGeometry() != null) {
            // Outer ring area minus every hole; for example an outer ring of 10000 sqm with holes
            // of 1500 and 500 gives 8000.
            float area = UnitConversions.getPolygonArea(getGeometry().getMapPointsFromCoordinates());
            // Subtract the areas of all holes.
            float areaHoles = 0;
            for (List hole : (List<List>) getGeometry().getMapPointsFromCoordinatesForHoles()) {
                areaHoles += UnitConversions.getPolygonArea(hole);
            }
            area -= areaHoles;
            return area;
        }
        return 0;
    }

    public boolean canShowInFieldList(final YearModel year) {
        if (isParent()) {
            // A parent is listed only for a year in which it has no subfields, so its subfields
            // are listed in its place.
            return getYearFieldSubfields(year.getYear()).isEmpty();
        }
        // A child is listed only in its own year; a child of year 2022 is not shown for 2023.
        return Integer.valueOf(year.getYear()).equals(getYear());
    }

    public boolean canUseToCalculateTotalFieldArea(final YearModel year) {
        // The year is not used; only parents count toward the total.
        return isParent();
    }

    public int compareToByCreatedDate(final FieldModel other) {
        final Long thisToMil = getCreatedDate() != null ? getCreatedDate() : null;
        final Long otherToMil = other.getCreatedDate() != null ? other.getCreatedDate() : null;
        // Null created dates are passed to CompareChain as they are, so their place in the order
        // is decided there.
        return new CompareChain().compare(thisToMil, otherToMil).result();
    }

    public int compareToByName(final FieldModel other) {
        // Compares lowercased display names, so "North" and "north - a" sort as "north" before
        // "north - a", the shorter prefix first.
        final String thisString = getDisplayName() != null ? getDisplayName().toLowerCase() : null;
        final String otherString = other.getDisplayName() != null ? other.getDisplayName().toLowerCase() : null;
        return new CompareChain().compare(thisString, otherString).result();
    }

    public int compareToByNameAndUsage(final FieldModel other, final YearModel year) {
        final String thisString = getFieldUsage(year) != null ? getFieldUsage(year).getName() : null;
        final String otherString = other.getFieldUsage(year) != null ? other.getFieldUsage(year).getName() : null;
        // Usage name decides first, then display name, which here is compared with its case
        // unchanged, unlike compareToByName.
        return new CompareChain().compare(thisString, otherString).compare(getDisplayName(), other.getDisplayName()).result();
    }

    public void computeVisibleInLayers(final FarmPreferences localStore, final AppPreferences appPrefs,
                                       final Farm farm) {
        final Set<String> queryKeys = new HashSet<>();
        // Uses the farm's defaulted year, and a missing usage is replaced by the name of the
        // no-usage layer key, so the set always holds exactly one key.
        String usage = getFieldUsageUUID(farm.getDefaultedFarmYear());
        if (usage == null) {
            usage = PreferenceKey.LAYER_FIELDS_WITH_NO_USAGE.name();
        }
        queryKeys.add(usage);
        // The field is visible when localStore.none returns false for that one-key set.
        visibleInLayers = !localStore.none(queryKeys);
        // Archived fields are hidden unless the preference allows them.
        if (!appPrefs.isDashboardFilterGroupByArchived() && getArchived()) {
            visibleInLayers = false;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        FieldModel that = (FieldModel) object;
        return Objects.equals(uuid, that.uuid);
    }

    public boolean existsOnServer() {
        // A version of 0 counts as existing on the server.
        return version != null && version >= 0;
    }

    /**
     * A field is also archived if its parent field is archived.
     */
    public Boolean getArchived() {
        // Walks up through each parent, so any archived ancestor archives this field. Never
        // returns null.
        if (getParentField() != null && getParentField().getArchived()) {
            return true;
        }
        return archived != null && archived;
    }

    public List<NoteModel> getAssociatedNotes() {
        if (associatedNotes == null) {
            setAssociatedNotes(new ArrayList<>());
        }
        return associatedNotes;
    }

    /**
     * Order of checks matters: no usage gives the default colour even when locked; locked beats
     * any usage colour.
     */
    public String getColour(final YearModel year) {
        final FieldUsageModel usage = getFieldUsage(year);
        if (usage == null) {
            return MapShapeColour.getDefaultFieldColor();
        }
        if (isLocked()) {
            return MapShapeColour.getLockedFieldColor();
        }
        return usage.getColour();
    }

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public Boolean getDeleted() {
        return deleted == null ? false : deleted;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Null when the field has no primary boundary.
     */
    public LatLng getDirectionsLocation() {
        return getPrimaryBoundary() != null ? getPrimaryBoundary().getDirectionsLocation() : null;
    }

    public String getDisplayName() {
        if (isParent()) {
            return name;
        }
        // A child named "A" under parent "North" shows as "North - A"; a deeper chain repeats the
        // prefix for each level.
        return getParentField().getDisplayName() + " - " + name;
    }

    public String getFailedSyncReason() {
        return failedSyncReason;
    }

    public String getFarmUuid() {
        return farmUuid;
    }

    public String getFieldId() {
        return fieldId;
    }

    /**
     * Get the usage model matching the given year. For a parent field, if there is no
     * usage for the given year and the year is a dummy, will use the default usage
     * ({@link FieldModel#getFieldUsage()}).
     */
    public FieldUsageModel getFieldUsage(final YearModel year) {
        if (isParent()) {
            final FieldUsageModel yearlyUsage = getYearFieldUsages().get(year.getYear());
            if (yearlyUsage != null) {
                return yearlyUsage;
            }
            if (year.isDummy()) {
                return getFieldUsage();
            }
        } else {
            if (Integer.valueOf(year.getYear()).equals(getYear())) {
                return getFieldUsage();
            }
        }
        return null;
    }

    public String getFieldUsageUUID() {
        return fieldUsageUUID;
    }

    /**
     * Get the usage UUID matching the given year. For a parent field, if there is no
     * usage for the given year and the year is a dummy, will use the default usage UUID
     * ({@link FieldModel#getFieldUsageUUID()}).
     */
    public String getFieldUsageUUID(final YearModel year) {
        if (isParent()) {
            final FieldUsageModel fieldUsage = getFieldUsage(year);
            if (fieldUsage != null) {
                return fieldUsage.getUuid();
            }
            if (year.isDummy()) {
                return getFieldUsageUUID();
            }
        } else {
            if (Integer.valueOf(year.getYear()).equals(getYear())) {
                return getFieldUsageUUID();
            }
        }
        return null;
    }

    public GeometryModel getGeometry() {
        return getPrimaryBoundary() != null ? getPrimaryBoundary().getGeoJsonPolygon() : null;
    }

    public String getIntegrationOwnerUUID() {
        return integrationOwnerUUID;
    }

    public Integer getLastModifiedByUserId() {
        return lastModifiedByUserId;
    }

    public Long getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Get locations forming a map shape for this field.
     */
    public List<Feature> getLocationShapes() {
        final BoundaryModel primaryBoundary = getPrimaryBoundary();
        if (primaryBoundary != null) {
            return AreaGeoJson.fromGeometry(primaryBoundary.getGeoJsonPolygon()).getFeatures();
        }
        return new ArrayList<>();
    }

    /**
     * Returns an empty AreaGeoJson when there is no boundary; otherwise the boundary polygon is
     * merged into it.
     */
    public AreaGeoJson getMapShapeSummary() {
        final AreaGeoJson result = new AreaGeoJson();
        if (getPrimaryBoundary() != null) {
            result.merge(AreaGeoJson.fromGeometry(getPrimaryBoundary().getGeoJsonPolygon()));
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public FieldModel getParentField() {
        return parentField;
    }

    public String getParentFieldUUID() {
        return parentFieldUUID;
    }

    public BoundaryModel getPrimaryBoundary() {
        return primaryBoundary;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     *
     * @return this field's uuid, plus uuids of its subfields in the given year.
     */
    public List<String> getUuidWithSubfields(final int year) {
        final List<String> result = new ArrayList<>();
        result.add(getUuid());
        for (final FieldModel subfield : getYearFieldSubfields(year)) {
            result.add(subfield.uuid);
        }
        return result;
    }

    public Integer getVersion() {
        return version;
    }

    public Float getWorkedAreaForYear(YearModel year) {
        return getWorkedAreaForYear(year.getYear());
    }

    public Integer getYear() {
        return year;
    }

    /**
     *
     * @return keys index year, values are the subfields
     */
    public Map<Integer, Set<FieldModel>> getYearFieldSubfields() {
        return yearFieldSubfields;
    }

    public Map<String, String> getYearFieldUsage() {
        return yearFieldUsage;
    }

    /**
     *
     * @return keys index year, values are the usages
     */
    public Map<Integer, FieldUsageModel> getYearFieldUsages() {
        return yearFieldUsages;
    }

    /**
     *
     * @return keys index year, values are the worked areas
     */
    public Map<Integer, Float> getYearWorkedAreas() {
        return yearWorkedAreas;
    }

    public Map<Integer, Double> getYearWorkedAreasDouble() {
        // Each float widens to double, so a stored 1.1f reads back as 1.100000023841858, not 1.1.
        final Map<Integer, Double> result = new HashMap<>();
        yearWorkedAreas.forEach((k, v) -> {
            result.put(k, v.doubleValue());
        });
        return result;
    }

    public boolean hasAssociatedNotes() {
        return !getAssociatedNotes().isEmpty();
    }

    /**
     * True only when both the parent uuid and the parent object are set and the parent reports
     * deleted.
     */
    public boolean hasDeletedParent() {
        boolean result = false;
        if (getParentFieldUUID() != null && getParentField() != null) {
            if (getDeleted() != null && getParentField().getDeleted()) {
                result = true;
            }
        }
        return result;
    }

    public boolean hasSubfields() {
        // Any year entry counts, whatever year it belongs to.
        return !getYearFieldSubfields().isEmpty();
    }

    public boolean hasSubfieldsInYear(final YearModel year) {
        // Checks only for the year key, not for the size of its set.
        return getYearFieldSubfields().containsKey(year.getYear());
    }

    public boolean hasWorkedAreaForYear(YearModel year) {
        return hasWorkedAreaForYear(year.getYear());
    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }

    public boolean isChild() {
        // Same test as isSubfield; both are the inverse of isParent.
        return getParentFieldUUID() != null;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isParent() {
        return getParentFieldUUID() == null;
    }

    public boolean isSubfield() {
        return getParentFieldUUID() != null;
    }

    public boolean isVisibleInLayers() {
        return visibleInLayers;
    }

    /**
     * In all years, removes a specific usage used by this field. For a child field, just clears
     * that field's usage.
     * @param usage the usage uuid
     */
    public void removeUsageForAllYears(final String usage) {
        if (isParent()) {
            if (getYearFieldUsage() != null) {
                for (final String yearString : getYearFieldUsage().keySet()) {
                    final String matchingUsage = getYearFieldUsage().get(yearString);
                    if (usage.equals(matchingUsage)) {
                        // The key stays with a null value; the map is not resized, so the loop
                        // over keySet can go on.
                        getYearFieldUsage().put(yearString, null);
                        try {
                            // A key that is not a number is logged and skipped in the model map,
                            // while the string map is still cleared for it.
                            getYearFieldUsages().put(Integer.parseInt(yearString), null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Timber.e(e);
                        }
                    }
                }
            }
        } else {
            // A child clears both its uuid and model only when its uuid matches.
            if (usage.equals(getFieldUsageUUID())) {
                setFieldUsageUUID(null);
                setFieldUsage(null);
            }
        }
    }

    public void removeUsageForYear(final YearModel year) {
        // Passing null clears the usage through the same paths as setting one.
        addUsageForYear(year, null);
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public void setAssociatedNotes(List<NoteModel> associatedNotes) {
        this.associatedNotes = associatedNotes;
    }

    public void setAuxDataHasErrors(boolean auxDataHasErrors) {
        this.auxDataHasErrors = auxDataHasErrors;
    }

    public void setAuxDataNotSynced(boolean auxDataNotSynced) {
        this.auxDataNotSynced = auxDataNotSynced;
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFailedSyncReason(String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    public void setFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * Sets only the model; fieldUsageUUID is left alone, while addUsageForYear sets both.
     */
    public void setFieldUsage(final FieldUsageModel fieldUsage) {
        this.fieldUsageModel = fieldUsage;
    }

    public void setFieldUsageUUID(String fieldUsageUUID) {
        this.fieldUsageUUID = fieldUsageUUID;
    }

    public void setIntegrationOwnerUUID(String integrationOwnerUUID) {
        this.integrationOwnerUUID = integrationOwnerUUID;
    }

    public void setLastModifiedByUserId(Integer lastModifiedByUserId) {
        this.lastModifiedByUserId = lastModifiedByUserId;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentField(FieldModel parentField) {
        this.parentField = parentField;
    }

    public void setParentFieldUUID(String parentFieldUUID) {
        this.parentFieldUUID = parentFieldUUID;
    }

    public void setPrimaryBoundary(BoundaryModel primaryBoundary) {
        this.primaryBoundary = primaryBoundary;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * Replaces only the string map; yearFieldUsages is left unchanged.
     */
    public void setYearFieldUsage(Map<String, String> yearFieldUsage) {
        this.yearFieldUsage = yearFieldUsage;
    }

    /**
     * Replaces only the model map; yearFieldUsage is left unchanged.
     */
    public void setYearFieldUsages(Map<Integer, FieldUsageModel> yearFieldUsages) {
        this.yearFieldUsages = yearFieldUsages;
    }

    /**
     * Replaces the worked areas, storing the given values as floats.
     */
    public void setYearWorkedAreas(final Map<Integer, Double> values) {
        // A new map is built, so later changes to the caller's map do not show here; a null value
        // throws on floatValue.
        yearWorkedAreas = new HashMap<>();
        values.forEach((k, v) -> {
            yearWorkedAreas.put(k, v.floatValue());
        });
    }

    public void setYearWorkedAreasAsFloat(Map<Integer, Float> yearWorkedAreas) {
        // Keeps the given map itself, so the caller's later changes show through, and null is
        // accepted.
        this.yearWorkedAreas = yearWorkedAreas;
    }

    public FieldRO toRealmObject(final com.google.gson.Gson gson) {
        final FieldRO ro = new FieldRO();
        ro.setUuid(getUuid());
        ro.setFarmUuid(getFarmUuid());
        ro.setVersion(getVersion());
        ro.setCreatedByUserId(getCreatedByUserId());
        ro.setCreatedDate(getCreatedDate());
        ro.setLastModifiedByUserId(getLastModifiedByUserId());
        ro.setLastModifiedDate(getLastModifiedDate());
        ro.setName(getName());
        ro.setIntegrationOwnerUUID(getIntegrationOwnerUUID());
        ro.setFailedSyncReason(getFailedSyncReason());
        ro.setServerState(getServerState());
        ro.setActionState(getActionState());
        ro.setYear(getYear());
        ro.setParentFieldUUID(getParentFieldUUID());

        // Boundary, usage uuid and usage model are copied only when set, so the FieldRO keeps its
        // own defaults otherwise.
        if (getPrimaryBoundary() != null) {
            ro.setPrimaryBoundary(getPrimaryBoundary().toRealmObject(gson));
        }
        if (getFieldUsageUUID() != null) {
            ro.setFieldUsageUUID(getFieldUsageUUID());
        }
        if (getFieldUsage() != null) {
            ro.setFieldUsage(getFieldUsage().toRealmObject());
        }
        if (getYearFieldUsages() != null) {
            // The string-keyed usage map, subfields, worked areas, notes and the archived, deleted
            // and locked flags are not written here.
            ro.setYearFieldUsages(getFieldUsageYears(getUuid(), getYearFieldUsages()));
        }
        return ro;
    }

    @Override
    public String toString() {
        // Also prints notes, usage models and the superclass state through their own toString.
        return "FieldModel{" +
                "uuid='" + uuid + '\'' +
                ", version=" + version +
                ", createdByUserId=" + createdByUserId +
                ", createdDate=" + createdDate +
                ", lastModifiedByUserId=" + lastModifiedByUserId +
                ", lastModifiedDate=" + lastModifiedDate +
                ", name='" + name + '\'' +
                ", integrationOwnerUUID='" + integrationOwnerUUID + '\'' +
                ", primaryBoundary=" + primaryBoundary +
                ", fieldUsageUUID='" + fieldUsageUUID + '\'' +
                ", yearFieldUsage=" + yearFieldUsage +
                ", failedSyncReason='" + failedSyncReason + '\'' +
                ", year=" + year +
                ", parentFieldUUID='" + parentFieldUUID + '\'' +
                ", farmUuid='" + farmUuid + '\'' +
                ", auxDataHasErrors=" + auxDataHasErrors +
                ", auxDataNotSynced=" + auxDataNotSynced +
                ", associatedNotes=" + associatedNotes +
                ", fieldUsageModel=" + fieldUsageModel +
                ", yearFieldUsages=" + yearFieldUsages +
                ", visibleInLayers=" + visibleInLayers +
                "} " + super.toString();
    }

    public Float getWorkedAreaForYear(int year) {
        // A stored area counts only when above zero; an entry of 0 falls back to the boundary size
        // in square metres from calculateSizeSqm.
        if (hasWorkedAreaForYear(year)) {
            return yearWorkedAreas.get(year);
        }
        return calculateSizeSqm();
    }

    public Set<FieldModel> getYearFieldSubfields(final int year) {
        // The empty set for a missing year is not stored, so adding to it changes nothing unless
        // it is put back, as addSubfieldForYear does.
        return getYearFieldSubfields().get(year) != null ? getYearFieldSubfields().get(year) : new HashSet<>();
    }

    public boolean hasWorkedAreaForYear(final int year) {
        // Needs the key and a value above zero; a stored 0f returns false.
        return yearWorkedAreas != null && yearWorkedAreas.containsKey(year) && yearWorkedAreas.get(year) > 0;
    }

    public FieldUsageModel getFieldUsage() {
        // The default usage, not tied to any year.
        return fieldUsageModel;
    }
}
