/*
 * Declares accessors for YearFieldUsageRO's properties. id has only a getter, and fieldUsage is
 * read and written as a FieldUsageRO object.
 */
package io.realm;

import com.welrozo.data.realm.model.field.FieldUsageRO;

public interface com_welrozo_data_realm_model_YearFieldUsageRORealmProxyInterface {
    public String realmGet$id();
    public Integer realmGet$year();
    public void realmSet$year(Integer value);
    public String realmGet$fieldUuid();
    public void realmSet$fieldUuid(String value);
    public FieldUsageRO realmGet$fieldUsage();
    public void realmSet$fieldUsage(FieldUsageRO value);
}
