/*
 * Declares a getter and setter for each TileModelRO field. The exception is key, which has only a
 * getter, so it cannot be written through this interface, while x, y, zoom, farmIds and
 * isAvailable can.
 */
package io.realm;

import com.welrozo.data.realm.model.IntegerRO;

/**
 * The interface proxied for accessing the RealmObject's fields from the base class.
 */
public interface com_welrozo_data_realm_model_TileModelRORealmProxyInterface {

	public String realmGet$key();

	public int realmGet$x();
	public void realmSet$x(int value);

	public int realmGet$y();
	public void realmSet$y(int value);

	public int realmGet$zoom();
	public void realmSet$zoom(int value);

	public RealmList<IntegerRO> realmGet$farmIds();
	public void realmSet$farmIds(RealmList<IntegerRO> value);

	public boolean realmGet$isAvailable();
	public void realmSet$isAvailable(boolean value);
}
