/*
 * Accessor contract matching UserTagToSyncRO's seven columns: seven getters and six setters. id
 * has no setter here; in the proxy, realmSet$id throws a RealmException outside its early-return
 * branch, so the primary key stays fixed.
 */
package io.realm;

public interface com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxyInterface {
    public String realmGet$id();
    public Integer realmGet$userId();
    public String realmGet$userIds();
    public String realmGet$noteUUID();
    public Integer realmGet$createdByUserId();
    public Long realmGet$createdDate();
    public Boolean realmGet$toRemove();
    public void realmSet$userId(Integer value);
    public void realmSet$userIds(String value);
    public void realmSet$noteUUID(String value);
    public void realmSet$createdByUserId(Integer value);
    public void realmSet$createdDate(Long value);
    public void realmSet$toRemove(Boolean value);
}
