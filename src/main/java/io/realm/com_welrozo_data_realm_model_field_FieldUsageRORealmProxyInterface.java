/*
 * Declares accessor pairs for FieldUsageRO's fields. uuid has a getter only, while the other ten
 * fields each have a getter and a setter. archived uses a primitive boolean and cannot carry null,
 * whereas active, serverState and actionState use Boolean and Integer wrappers that can.
 */
package io.realm;

/**
 * The interface proxied for accessing the RealmObject's fields from the base class.
 */
public interface com_welrozo_data_realm_model_field_FieldUsageRORealmProxyInterface {

	public String realmGet$uuid();

	public String realmGet$name();
	public void realmSet$name(String value);

	public String realmGet$colour();
	public void realmSet$colour(String value);

	public String realmGet$farmUUID();
	public void realmSet$farmUUID(String value);

	public Boolean realmGet$active();
	public void realmSet$active(Boolean value);

	public String realmGet$failedSyncReason();
	public void realmSet$failedSyncReason(String value);

	public boolean realmGet$archived();
	public void realmSet$archived(boolean value);

	public Integer realmGet$serverState();
	public void realmSet$serverState(Integer value);

	public Integer realmGet$actionState();
	public void realmSet$actionState(Integer value);

	public String realmGet$cropCode();
	public void realmSet$cropCode(String value);

	public String realmGet$cropName();
	public void realmSet$cropName(String value);
}
