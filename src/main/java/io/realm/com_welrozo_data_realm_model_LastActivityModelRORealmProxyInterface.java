/*
 * Accessor contract for a last-activity record: six getters and setters for five of them. noteId
 * can be read but has no setter here, and date is a nullable Long.
 */
package io.realm;

public interface com_welrozo_data_realm_model_LastActivityModelRORealmProxyInterface {
    public String realmGet$noteId();
    public Integer realmGet$userId();
    public String realmGet$category();
    public String realmGet$action();
    public Long realmGet$date();
    public String realmGet$metadata();
    public void realmSet$userId(Integer value);
    public void realmSet$category(String value);
    public void realmSet$action(String value);
    public void realmSet$date(Long value);
    public void realmSet$metadata(String value);
}
