/*
 * Declares getters for all eight AccountRO fields and setters for the seven other than id. The
 * types match the proxy's realmGet$/realmSet$ methods: int for id, Boolean for the two flags and
 * String for the rest.
 */
package io.realm;

/**
 * id has no setter, matching com_welrozo_data_realm_model_user_AccountRORealmProxy, where changing the primary key is ignored or throws.
 */
public interface com_welrozo_data_realm_model_user_AccountRORealmProxyInterface {
    Boolean realmGet$acceptedLatestTermsVersion();

    String realmGet$email();

    String realmGet$firstName();

    int realmGet$id();

    String realmGet$langKey();

    String realmGet$lastName();

    Boolean realmGet$optInForMarketing();

    String realmGet$roles();

    void realmSet$acceptedLatestTermsVersion(Boolean value);

    void realmSet$email(String value);

    void realmSet$firstName(String value);

    void realmSet$langKey(String value);

    void realmSet$lastName(String value);

    void realmSet$optInForMarketing(Boolean value);

    void realmSet$roles(String value);
}
