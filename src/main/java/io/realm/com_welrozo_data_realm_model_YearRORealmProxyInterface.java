/*
 * Declares the accessors of a year record: uuid has only a getter, while farmUUID and year each
 * have a getter and a setter.
 */
package io.realm;

public interface com_welrozo_data_realm_model_YearRORealmProxyInterface {
    public String realmGet$uuid();

    public String realmGet$farmUUID();

    public void realmSet$farmUUID(String value);

    public Integer realmGet$year();

    public void realmSet$year(Integer value);
}
