/*
 * Carries one boundary record for a field, whose fields marked with @Expose are read and written
 * by Gson under the names in @SerializedName, alongside the sync state inherited from Syncable.
 * toRealmObject copies every value into a BoundaryRO for storage, turning the polygon into JSON
 * text on the way. The static builders return query mappers between BoundaryRO and BoundaryModel
 * that filter on one stored column. Identity is the uuid alone, so equals and hashCode treat two
 * instances with the same uuid as the same boundary whatever their other values.
 */
package com.welrozo.data.model.field;

import app.map.MapDirections;

import app.query.RealmModelMapper;

import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.sync.Syncable;
import com.welrozo.data.realm.model.field.BoundaryRO;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import app.realm.query.RealmBaseQuery;
import app.realm.query.ServerDraftQuery;

public class BoundaryModel extends Syncable {

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("createdByUserId")
    private Integer createdByUserId;

    @Expose
    @SerializedName("createdDate")
    private Long createdDate;

    @Expose
    @SerializedName("lastModifiedByUserId")
    private Integer lastModifiedByUserId;

    @Expose
    @SerializedName("lastModifiedDate")
    private Long lastModifiedDate;

    @Expose
    @SerializedName("fieldUUID")
    private String fieldUUID;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Coordinates nest four lists deep: polygons, then rings of each polygon, then positions of
     * each ring, then the numbers of each position.
     */
    @Expose
    @SerializedName("geoJsonPolygon")
    private GeometryModel geoJsonPolygon;

    /**
     * true if this is the primary boundary for the field.
     */
    @Expose
    @SerializedName("primary")
    private Boolean primary;

    @Expose
    @SerializedName("integrationOwnerUUID")
    private String integrationOwnerUUID;

    @Expose
    @SerializedName("failedSyncReason")
    private String failedSyncReason;

    @Expose
    @SerializedName("farmUUID")
    private String farmUUID;

    /**
     * Uses the Gson instance the caller passes in, so that instance decides how GeometryModel is
     * written.
     */
    private String getAreaGeoJson(GeometryModel polygon, Gson gson) {
        return gson.toJson(polygon, GeometryModel.class);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BoundaryModel that = (BoundaryModel) o;

        // Only the uuid is compared, so two boundaries that both have a null uuid count as equal.
        return Objects.equals(uuid, that.uuid);
    }

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    /**
     * Dereferences the polygon without a check, so a polygon must be set before this is called;
     * every point of it is handed to MapDirections to pick the location.
     */
    public LatLng getDirectionsLocation() {
        List<LatLng> points = getGeoJsonPolygon().getMapPointsFromCoordinates();
        return MapDirections.toDirectionsLocation(points);
    }

    public String getFailedSyncReason() {
        return failedSyncReason;
    }

    public String getFarmUUID() {
        return farmUUID;
    }

    public String getFieldUUID() {
        return fieldUUID;
    }

    public GeometryModel getGeoJsonPolygon() {
        return geoJsonPolygon;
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

    public String getName() {
        return name;
    }

    public Boolean getPrimary() {
        return primary;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int hashCode() {
        // A null uuid hashes to 0, which keeps hashCode in step with equals, where two null uuids
        // match.
        return uuid != null ? uuid.hashCode() : 0;
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setFailedSyncReason(String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    public void setFarmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    public void setFieldUUID(String fieldUUID) {
        this.fieldUUID = fieldUUID;
    }

    public void setGeoJsonPolygon(GeometryModel geoJsonPolygon) {
        this.geoJsonPolygon = geoJsonPolygon;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPrimary(Boolean primary) {
        this.primary = primary;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The polygon is stored as a JSON string through getAreaGeoJson rather than as a
     * GeometryModel, while server and action state come from the Syncable superclass so the stored
     * copy keeps its sync status.
     */
    public BoundaryRO toRealmObject(Gson gson) {
        BoundaryRO realmObject = new BoundaryRO();
        realmObject.setUuid(getUuid());
        realmObject.setCreatedByUserId(getCreatedByUserId());
        realmObject.setCreatedDate(getCreatedDate());
        realmObject.setLastModifiedByUserId(getLastModifiedByUserId());
        realmObject.setLastModifiedDate(getLastModifiedDate());
        realmObject.setFieldUUID(getFieldUUID());
        realmObject.setName(getName());
        realmObject.setAreaGeoJson(getAreaGeoJson(getGeoJsonPolygon(), gson));
        realmObject.setPrimary(getPrimary());
        realmObject.setIntegrationOwnerUUID(getIntegrationOwnerUUID());
        realmObject.setFarmUUID(getFarmUUID());
        realmObject.setFailedSyncReason(getFailedSyncReason());
        realmObject.setServerState(getServerState());
        realmObject.setActionState(getActionState());
        return realmObject;
    }

    @Override
    public String toString() {
        // The Syncable part is appended through super.toString so the sync state shows after the
        // boundary fields.
        return "BoundaryModel{" +
                "uuid='" + uuid + '\'' +
                ", createdByUserId=" + createdByUserId +
                ", createdDate=" + createdDate +
                ", lastModifiedByUserId=" + lastModifiedByUserId +
                ", lastModifiedDate=" + lastModifiedDate +
                ", fieldUUID='" + fieldUUID + '\'' +
                ", name='" + name + '\'' +
                ", geoJsonPolygon=" + geoJsonPolygon +
                ", primary=" + primary +
                ", integrationOwnerUUID='" + integrationOwnerUUID + '\'' +
                ", failedSyncReason='" + failedSyncReason + '\'' +
                ", farmUUID='" + farmUUID + '\'' +
                "} " + super.toString();
    }

    /**
     * Replaces the first polygon of the current shape with the first
     * polygon of the given shape, or adopts the given shape if none is set.
     */
    public void updatePrimaryShape(GeometryModel shape) {
        GeometryModel currentPolygon = getGeoJsonPolygon();
        // With no current polygon the given shape object itself becomes the polygon, keeping all
        // of its polygons, not just the first.
        if (currentPolygon != null) {
            List<List<List<List<Double>>>> currentCoordinates = currentPolygon.getCoordinates();
            List<List<List<List<Double>>>> newCoordinates = shape.getCoordinates();
            // Only the first polygon of the new shape is used; shape must be non-null with at
            // least one polygon here, or get(0) throws.
            List<List<List<Double>>> appropriateCoordinates = newCoordinates.get(0);
            // Example: current polygons [A, B] and new shape [C, D] give [C, B], so the polygons
            // after the first are kept; current [] and new [C] give [C].
            if (!currentCoordinates.isEmpty()) {
                // Writes into the list returned by getCoordinates rather than calling
                // setGeoJsonPolygon, so the change depends on that list belonging to the current
                // polygon.
                currentCoordinates.set(0, appropriateCoordinates);
            } else {
                currentCoordinates.add(appropriateCoordinates);
            }
        } else {
            setGeoJsonPolygon(shape);
        }
    }

    /**
     * Builds a query matching every boundary whose farmUUID column equals farmId; the column names
     * and values go in as parallel arrays.
     */
    public static RealmModelMapper<BoundaryRO, BoundaryModel> buildFarmSpecification(String farmId) {
        // Field names passed to the query are the persisted column names. They must be kept in
        // step with the @SerializedName values above.
        return new RealmBaseQuery<>(BoundaryRO.class, BoundaryModel.class,
                new String[]{"farmUUID"}, new String[]{farmId});
    }

    /**
     * Same form as the farm query but keyed on the fieldUUID column, so it returns all boundaries
     * of one field.
     */
    public static RealmModelMapper<BoundaryRO, BoundaryModel> buildFieldSpecification(String id) {
        return new RealmBaseQuery<>(BoundaryRO.class, BoundaryModel.class,
                new String[]{"fieldUUID"}, new String[]{id});
    }

    /**
     * Keyed on the uuid column, which equals also uses as identity, so at most one boundary is
     * expected per key.
     */
    public static RealmModelMapper<BoundaryRO, BoundaryModel> buildIdSpecification(String key) {
        return new RealmBaseQuery<>(BoundaryRO.class, BoundaryModel.class, new String[] {"uuid"}, new String[] {key});
    }

    /**
     * Filters on farmUUID like buildFarmSpecification but builds a ServerDraftQuery instead of a
     * RealmBaseQuery.
     */
    public static RealmModelMapper<BoundaryRO, BoundaryModel> buildNotSyncedFarmSpecification(String id) {
        return new ServerDraftQuery<>(BoundaryRO.class, BoundaryModel.class,
                new String[]{"farmUUID"}, new String[]{id});
    }

}
