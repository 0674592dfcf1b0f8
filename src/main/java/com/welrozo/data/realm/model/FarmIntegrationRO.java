/*
 * Realm model for one farm integration, holding a uuid, an active flag, farm and integration
 * UUIDs, agreed scopes, a name and a logo URI. Each value has a realmGet$/realmSet$ pair from the
 * generated proxy interface. The public accessors below only forward to that pair and add no
 * defaults or checks.
 */
package com.welrozo.data.realm.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_welrozo_data_realm_model_FarmIntegrationRORealmProxyInterface;

public class FarmIntegrationRO extends RealmObject implements com_welrozo_data_realm_model_FarmIntegrationRORealmProxyInterface {

    private String uuid;

    /**
     * This is a boxed Boolean with three possible states, where null means it was never set, and
     * isActive passes that null through unchanged.
     */
    private Boolean active;

    private String farmUUID;
    private String integrationUUID;
    /**
     * agreedScopes, name and logoUri are stored as plain Strings exactly as given, and nothing
     * here parses or validates them.
     */
    private String agreedScopes;

    private String name;
    private String logoUri;

    /**
     * The o() call runs only for an instance that is a RealmObjectProxy. A plain FarmIntegrationRO
     * is not one, because the class does not implement that interface.
     */
    public FarmIntegrationRO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).o();
        }
    }

    @Override
    public Boolean realmGet$active() {
        return this.active;
    }

    @Override
    public String realmGet$agreedScopes() {
        return this.agreedScopes;
    }

    @Override
    public String realmGet$farmUUID() {
        return this.farmUUID;
    }

    @Override
    public String realmGet$integrationUUID() {
        return this.integrationUUID;
    }

    @Override
    public String realmGet$logoUri() {
        return this.logoUri;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public void realmSet$active(Boolean bool) {
        this.active = bool;
    }

    @Override
    public void realmSet$agreedScopes(String agreedScopes) {
        this.agreedScopes = agreedScopes;
    }

    @Override
    public void realmSet$farmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    @Override
    public void realmSet$integrationUUID(String integrationUUID) {
        this.integrationUUID = integrationUUID;
    }

    @Override
    public void realmSet$logoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAgreedScopes() {
        return realmGet$agreedScopes();
    }

    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    public String getIntegrationUUID() {
        return realmGet$integrationUUID();
    }

    public String getLogoUri() {
        return realmGet$logoUri();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    /**
     * Returns the boxed value rather than a primitive, so code such as if (integration.isActive())
     * throws NullPointerException when active is null. Boolean.TRUE.equals(integration.isActive())
     * treats null as false.
     */
    public Boolean isActive() {
        return realmGet$active();
    }

    public void setActive(Boolean bool) {
        realmSet$active(bool);
    }

    public void setAgreedScopes(String str) {
        realmSet$agreedScopes(str);
    }

    public void setFarmUUID(String str) {
        realmSet$farmUUID(str);
    }

    public void setIntegrationUUID(String str) {
        realmSet$integrationUUID(str);
    }

    public void setLogoUri(String str) {
        realmSet$logoUri(str);
    }

    public void setName(String str) {
        realmSet$name(str);
    }

    public void setUuid(String str) {
        realmSet$uuid(str);
    }
}
