/*
 * Accessor contract for a feature type: six getters and five setters, with uuid read-only.
 * archived uses a primitive boolean, so unlike the boxed fields it cannot hold null.
 */
package io.realm;

public interface com_welrozo_data_realm_model_feature_FeatureTypeRORealmProxyInterface {
    public Integer realmGet$id();
    public String realmGet$uuid();
    public String realmGet$name();
    public String realmGet$farmUuid();
    public boolean realmGet$archived();
    public String realmGet$color();
    public void realmSet$id(Integer value);
    public void realmSet$name(String value);
    public void realmSet$farmUuid(String value);
    public void realmSet$archived(boolean value);
    public void realmSet$color(String value);
}
