/*
 * A feature drawn on a farm map and synced with the server. It holds Gson-mapped metadata plus an
 * AreaGeoJson containing its shapes. The first shape in that GeoJSON serves as the feature's
 * geometry for size, directions and the polygon check. Identity rests on uuid alone. The type
 * appears twice: as an embedded FeatureTypeModel, which supplies the colour, and as a separate
 * featureTypeUuid, which drives layer visibility. Each is set through its own setter.
 */
package com.welrozo.data.model.feature;

import app.map.MapDirections;
import app.prefs.FarmPreferences;
import app.query.RealmModelMapper;
import app.realm.query.DraftQuery;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.map.MapShapeColour;
import com.welrozo.data.model.sync.Syncable;
import com.welrozo.data.realm.model.feature.FeatureRO;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import units.UnitConversions;

import org.apache.commons.lang3.builder.CompareToBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FeatureModel extends Syncable {

	@Expose
	@SerializedName("farmUUID")
	private String farmUuid;

	@Expose
	@SerializedName("featureType")
	private FeatureTypeModel featureType;

	@Expose
	@SerializedName("featureTypeId")
	private Integer featureTypeId;

	/**
	 * Not exposed to Gson, so it is never read from or written to JSON. Only setFeatureTypeUuid
	 * fills it.
	 */
	private String featureTypeUuid;

	@Expose
	@SerializedName("createdDate")
	private Long createdDate;

	@Expose
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("uuid")
	private String uuid;

	@Expose
	@SerializedName("geoJson")
	private AreaGeoJson geoJson;

	@Expose
	@SerializedName("lastModifiedByUserId")
	private Integer lastModifiedByUserId;

	@Expose
	@SerializedName("lastModifiedDate")
	private Long lastModifiedDate;

	@Expose
	@SerializedName("version")
	private Integer version;

	@Expose
	@SerializedName("createdByUserId")
	private Integer createdByUserId;

	// Not persisted
	private boolean visibleInLayers;

	//-------------------------------------------------------------------------

	public static RealmModelMapper<FeatureRO, FeatureModel> buildDraftSpecification() {
		return new DraftQuery<>(FeatureRO.class, FeatureModel.class, new String[0], new String[0]);
	}

	/**
	 * Measures the geometry from its map points; 0 when there is no geometry.
	 */
	public float calculateSize() {
		// Comes from the first feature in the GeoJSON, so any later shapes are left out of the
		// size.
		GeometryModel geometry = getGeometry();
		if (geometry != null) {
			return UnitConversions.measureShape(geometry.getMapPointsFromCoordinates(),
					geometry.getType());
		} else {
			return 0f;
		}
	}

	/**
	 * Titles are lower-cased before comparing, so case is ignored. CompareToBuilder places a null
	 * title before any non-null one.
	 */
	public int compareToByName(FeatureModel b) {
		String thisName = getTitle() != null ? getTitle().toLowerCase() : null;
		String bName = b.getTitle() != null ? b.getTitle().toLowerCase() : null;
		return new CompareToBuilder()
				.append(thisName, bName)
				.toComparison();
	}

	/**
	 * Until this runs, isVisibleInLayers returns false. The set holds only this feature's type
	 * uuid, which may be null. The feature is visible exactly when farmPreferences.none returns
	 * false for that one-element set.
	 */
	public void computeVisibleInLayers(FarmPreferences farmPreferences) {
		Set<String> featureIds = new HashSet<>();
		featureIds.add(getFeatureTypeUuid());
		visibleInLayers = !farmPreferences.none(featureIds);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		FeatureModel that = (FeatureModel) o;

		// Only uuid is compared, so two instances with different titles or shapes but the same
		// uuid are equal. Two features that both have a null uuid are also equal.
		return uuid != null ? uuid.equals(that.uuid) : that.uuid == null;
	}

	/**
	 * A null or negative version gives false. Version 0 already counts as existing.
	 */
	public boolean existsOnServer() {
		return version != null && version >= 0;
	}

	/**
	 * Falls back to the default field colour when no type is embedded. Otherwise the type's
	 * getColor adds a leading "#" if one is missing.
	 */
	public String getColour() {
		if (getFeatureType() == null) {
			return MapShapeColour.getDefaultFieldColor();
		}
		return getFeatureType().getColor();
	}


	public Integer getCreatedByUserId() {
		return createdByUserId;
	}

	public Long getCreatedDate() {
		return createdDate;
	}

	/**
	 * Unlike calculateSize, this throws NullPointerException when getGeometry returns null.
	 */
	public LatLng getDirectionsLocation() {
		return MapDirections.toDirectionsLocation(getGeometry().getMapPointsFromCoordinates());
	}

	public String getFarmUuid() {
		return farmUuid;
	}

	/**
	 * Reads the GeoJSON's list directly, so unlike getGeometry it throws when geoJson or its
	 * feature list is null. An empty list gives "".
	 */
	public String getFeatureAreaType() {
		if (geoJson.getFeatures().size() > 0) {
			return ((Feature) geoJson.getFeatures().get(0)).getGeometry().getType();
		} else {
			return "";
		}
	}

	public FeatureTypeModel getFeatureType() {
		return featureType;
	}

	@Deprecated
	public Integer getFeatureTypeId() {
		return featureTypeId;
	}

	public String getFeatureTypeUuid() {
		return featureTypeUuid;
	}

	public AreaGeoJson getGeoJson() {
		return geoJson;
	}

	/**
	 * Returns null when there is no GeoJSON, no feature list or an empty list. Otherwise it
	 * returns the first feature's geometry.
	 */
	public GeometryModel getGeometry() {
		if (getGeoJson() == null) {
			return null;
		}
		List<Feature> features = getGeoJson().getFeatures();
		if (features == null || features.isEmpty()) {
			return null;
		}

		return features.get(0).getGeometry();
	}

	public Integer getLastModifiedByUserId() {
		return lastModifiedByUserId;
	}

	public Long getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * A missing GeoJSON gives a new empty list. If a GeoJSON is present, its own list is returned
	 * as is, even when that list is null.
	 */
	public List<Feature> getLocationShapes() {
		if (getGeoJson() != null) {
			return getGeoJson().getFeatures();
		} else {
			return new ArrayList<>();
		}
	}

	public String getTitle() {
		return title;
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

	/**
	 * Matches "Polygon" exactly and with case. An empty feature list yields "" and so false.
	 */
	public boolean isPolygon() {
		return getFeatureAreaType().equals("Polygon");
	}

	public boolean isVisibleInLayers() {
		return visibleInLayers;
	}

	public void setCreatedByUserId(Integer createdByUserId) {
		this.createdByUserId = createdByUserId;
	}

	public void setCreatedDate(Long createdDate) {
		this.createdDate = createdDate;
	}

	public void setFarmUuid(String farmUuid) {
		this.farmUuid = farmUuid;
	}

	public void setFeatureType(FeatureTypeModel featureType) {
		this.featureType = featureType;
	}

	@Deprecated
	public void setFeatureTypeId(Integer featureTypeId) {
		this.featureTypeId = featureTypeId;
	}

	public void setFeatureTypeUuid(String featureTypeUuid) {
		this.featureTypeUuid = featureTypeUuid;
	}

	public void setGeoJson(AreaGeoJson geoJson) {
		this.geoJson = geoJson;
	}

	public void setLastModifiedByUserId(Integer lastModifiedByUserId) {
		this.lastModifiedByUserId = lastModifiedByUserId;
	}

	public void setLastModifiedDate(Long lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	@Override
	public String toString() {
		// Leaves out featureTypeUuid and visibleInLayers.
		return "FeatureModel{" +
				"farmUuid='" + farmUuid + '\'' +
				", featureType=" + featureType +
				", featureTypeId=" + featureTypeId +
				", createdDate=" + createdDate +
				", title='" + title + '\'' +
				", uuid='" + uuid + '\'' +
				", geoJson=" + geoJson +
				", lastModifiedByUserId=" + lastModifiedByUserId +
				", lastModifiedDate=" + lastModifiedDate +
				", version=" + version +
				", createdByUserId=" + createdByUserId +
				"} " + super.toString();
	}
}
