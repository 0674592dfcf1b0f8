/*
 * Declares the getter and setter pairs a Realm proxy of FarmIntegrationRO provides. uuid has a
 * getter but no setter, so code that holds only this interface cannot reassign it.
 */
package io.realm;

public interface com_welrozo_data_realm_model_FarmIntegrationRORealmProxyInterface {
    Boolean realmGet$active();

    String realmGet$agreedScopes();

    String realmGet$farmUUID();

    String realmGet$integrationUUID();

    String realmGet$logoUri();

    String realmGet$name();

    String realmGet$uuid();

    void realmSet$active(Boolean value);

    void realmSet$agreedScopes(String value);

    void realmSet$farmUUID(String value);

    void realmSet$integrationUUID(String value);

    void realmSet$logoUri(String value);

    void realmSet$name(String value);
}
