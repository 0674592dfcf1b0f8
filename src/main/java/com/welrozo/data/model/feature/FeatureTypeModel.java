/*
 * A feature type that gives a colour and a name to a farm's features, read from JSON by Gson.
 * Identity rests on uuid alone. Because uuid is not exposed, a type parsed from JSON keeps a null
 * uuid until setUuid is called. The static comparator sorts types for display with the one named
 * "field" first.
 */
package com.welrozo.data.model.feature;

import com.welrozo.data.model.map.MapShapeColour;

import java.io.Serializable;

import org.apache.commons.lang3.builder.CompareToBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureTypeModel implements Serializable {

	@Expose
	@SerializedName("farmUUID")
	private String farmUuid;

	@Expose
	@SerializedName("id")
	private Integer id;

	private String uuid;

	@Expose
	@SerializedName("colour")
	private String color;

	@Expose
	@SerializedName("name")
	private String name;

	/**
	 * A primitive field, so a missing JSON key leaves it false.
	 */
	@Expose
	@SerializedName("archived")
	private boolean archived;

	public FeatureTypeModel() {
	}

	public FeatureTypeModel(String uuid, String color, String name) {
		this.uuid = uuid;
		this.color = color;
		this.name = name;
	}

	/**
	 * Sorts a type named "field" (in any case) before all others, then the rest alphabetically,
	 * ignoring case. Example with Barn, Field and Yard: the first key gives Field 0 and the others
	 * 1, so Field comes first, and Barn then precedes Yard by name. A null argument gets key 1 and
	 * a null name, which sorts first among the rest. A non-null type with a null name throws.
	 */
	public static int compareToByName(FeatureTypeModel a, FeatureTypeModel b) {
		String aName = a != null ? a.getName().toLowerCase() : null;
		String bName = b != null ? b.getName().toLowerCase() : null;

		return new CompareToBuilder()
				.append(! "field".equals(aName) ? 1 : 0, ! "field".equals(bName) ? 1 : 0)
				.append(aName, bName)
				.toComparison();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		FeatureTypeModel that = (FeatureTypeModel) o;

		return uuid != null ? uuid.equals(that.uuid) : that.uuid == null;
	}

	public String getColor() {
		// Null gives the default field colour. A value without "#" gets one prefixed, so "ff0000"
		// becomes "#ff0000". A value that already contains "#" anywhere is returned unchanged.
		if(color == null) {
			return MapShapeColour.getDefaultFieldColor();
		} else if(!color.contains("#")) {
			return "#" + color;
		} else {
			return color;
		}
	}

	public String getFarmUuid() {
		return farmUuid;
	}

	@Deprecated
	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUuid() {
		return uuid;
	}

	@Override
	public int hashCode() {
		// Matches equals by hashing uuid alone; a null uuid hashes to 0.
		return uuid != null ? uuid.hashCode() : 0;
	}

	public boolean isArchived() {
		return archived;
	}

	public void setArchived(boolean archived) {
		this.archived = archived;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setFarmUuid(String farmUuid) {
		this.farmUuid = farmUuid;
	}

	@Deprecated
	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public String toString() {
		return "FeatureTypeModel{" +
				"farmUuid='" + farmUuid + '\'' +
				", uuid=" + uuid +
				", color='" + color + '\'' +
				", name='" + name + '\'' +
				", archived=" + archived +
				'}';
	}
}
