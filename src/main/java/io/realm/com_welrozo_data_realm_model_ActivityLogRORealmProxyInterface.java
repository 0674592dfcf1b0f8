/*
 * Lists the getter and setter pairs for each ActivityLogRO property. Every type is boxed, so any
 * value may be null. activityDate is the only property with a getter and no setter, so it cannot
 * be written through this interface.
 */
package io.realm;

public interface com_welrozo_data_realm_model_ActivityLogRORealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public Boolean realmGet$read();
    public void realmSet$read(Boolean value);
    public Boolean realmGet$deleted();
    public void realmSet$deleted(Boolean value);
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$payloadId();
    public void realmSet$payloadId(String value);
    public String realmGet$activitySummary();
    public void realmSet$activitySummary(String value);
    public Long realmGet$activityDate();
    public String realmGet$payload();
    public void realmSet$payload(String value);
    public String realmGet$noteUUID();
    public void realmSet$noteUUID(String value);
    public Integer realmGet$state();
    public void realmSet$state(Integer value);
}
