/*
 * Describes one integration enabled on a farm, read and written through Gson. It also acts as an
 * ExpandableNode for list display, with no children of its own. Its agreed scopes decide whether
 * sensors are allowed, and its two comparison methods sort integrations by name, one of them
 * lifting the field health integration to the top. clone copies the serialised fields from one
 * instance into another.
 */
package com.welrozo.data.model.integrations;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import expandable.ExpandableNode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmIntegrationModel implements Serializable, ExpandableNode {

    /**
     * Scope string whose presence in agreedScopes means the integration allows sensors.
     */
    private static final String PERMISSION_WRITE = "sensors:write";

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("active")
    private Boolean active;

    @Expose
    @SerializedName("farmUUID")
    private String farmUUID;

    @Expose
    @SerializedName("integrationUUID")
    private String integrationUUID;

    @Expose
    @SerializedName("logoUri")
    private String logoUri;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("agreedScopes")
    private List<String> agreedScopes;

    private boolean expanded = true;

    /**
     * Copies every serialised field. The target ends up holding the same scope list instance as
     * the source, so later changes to that list show through both.
     */
    public static void clone(FarmIntegrationModel source, FarmIntegrationModel target) {
        target.setUuid(source.getUuid());
        target.setActive(source.isActive());
        target.setFarmUUID(source.getFarmUUID());
        target.setIntegrationUUID(source.getIntegrationUUID());
        target.setLogoUri(source.getLogoUri());
        target.setName(source.getName());
        target.setAgreedScopes(source.getAgreedScopes());
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(final String id) {
        this.uuid = id;
    }

    /**
     * A missing active value reads as false.
     */
    public Boolean isActive() {
        return active == null ? false : active;
    }

    public void setActive(final Boolean active) {
        this.active = active;
    }

    public String getFarmUUID() {
        return farmUUID;
    }

    public void setFarmUUID(final String farmUUID) {
        this.farmUUID = farmUUID;
    }

    public String getIntegrationUUID() {
        return integrationUUID;
    }

    public void setIntegrationUUID(String integrationUUID) {
        this.integrationUUID = integrationUUID;
    }

    public String getLogoUri() {
        return logoUri;
    }

    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getAgreedScopes() {
        return agreedScopes;
    }

    public void setAgreedScopes(List<String> agreedScopes) {
        this.agreedScopes = agreedScopes;
    }

    public boolean allowsSensors() {
        return agreedScopes != null && agreedScopes.contains(PERMISSION_WRITE);
    }

    /**
     * Orders by lower-cased name, with null names placed before non-null ones; o2 must not be
     * null.
     */
    public int compareToByName(FarmIntegrationModel o2) {

        String a = this.getName() != null ? this.getName().toLowerCase() : null;
        String b = o2.getName() != null ? o2.getName().toLowerCase() : null;

        return new org.apache.commons.lang3.builder.CompareToBuilder()
                .append(a, b)
                .toComparison();
    }

    /**
     * The first key is 0 for the uuid "field_health" and 1 otherwise. For example, field_health
     * against "Alpha" compares 0 with 1, so field_health comes first. Two other integrations tie
     * on that key and fall through to the lower-cased name.
     */
    public int compareToByNameAndFieldHealth(FarmIntegrationModel o2) {

        String a = this.getName() != null ? this.getName().toLowerCase() : null;
        String b = o2.getName() != null ? o2.getName().toLowerCase() : null;

        // the field health integration sorts before all others
        return new org.apache.commons.lang3.builder.CompareToBuilder()
                .append(!"field_health".equals(this.getUuid()) ? 1 : 0, !"field_health".equals(o2.getUuid()) ? 1 : 0)
                .append(a, b)
                .toComparison();
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns a new empty list on each call, so this node never shows children.
     */
    @Override
    public List<?> getChildItemList() {
        return new ArrayList<>();
    }
}
