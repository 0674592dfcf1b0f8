/*
 * Copies an AccountPreferences model into a fresh AccountPreferencesRO. It sets the same six
 * fields that AccountPreferencesRoToModel reads back, so the two converters mirror each other
 * field for field.
 */
package app.data.mapper;

import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.data.realm.model.user.AccountPreferencesRO;

import app.converter.Converter;

public class AccountPreferencesToRo implements Converter<AccountPreferencesRO, AccountPreferences> {
	@Override
	public AccountPreferencesRO convert(AccountPreferences accountPreferences) {
		// A new record is created on every call and the argument is only read, so the model passed
		// in is left unchanged.
		AccountPreferencesRO accountPreferencesRO = new AccountPreferencesRO();
		accountPreferencesRO.setUserId(accountPreferences.getUserId());
		accountPreferencesRO.setAreaMeasurementUnits(accountPreferences.getAreaMeasurementUnits());
		accountPreferencesRO.setLengthMeasurementUnits(accountPreferences.getLengthMeasurementUnits());
		accountPreferencesRO.setNotificationPreference(accountPreferences.getNotificationPreference());
		accountPreferencesRO.setChatNotificationPreference(accountPreferences.getChatNotificationPreference());
		accountPreferencesRO.setTemperatureMeasurementUnit(accountPreferences.getTemperatureMeasurementUnit());
		return accountPreferencesRO;
	}
}
