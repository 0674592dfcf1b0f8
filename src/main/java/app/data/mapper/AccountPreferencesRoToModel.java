/*
 * Builds a new AccountPreferences model from an AccountPreferencesRO by copying six fields one by
 * one: user id, area and length units, notification and chat notification preferences, and
 * temperature unit. AccountPreferencesToRo copies the same six fields the other way.
 */
package app.data.mapper;

import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.data.realm.model.user.AccountPreferencesRO;

import app.converter.Converter;

public class AccountPreferencesRoToModel implements Converter<AccountPreferences, AccountPreferencesRO> {
	@Override
	public AccountPreferences convert(AccountPreferencesRO ro) {
		// The record is read without a null check, so a null argument throws NullPointerException.
		AccountPreferences accountPreferences = new AccountPreferences();
		accountPreferences.setUserId(ro.getUserId());
		accountPreferences.setAreaMeasurementUnits(ro.getAreaMeasurementUnits());
		accountPreferences.setLengthMeasurementUnits(ro.getLengthMeasurementUnits());
		accountPreferences.setNotificationPreference(ro.getNotificationPreference());
		accountPreferences.setChatNotificationPreference(ro.getChatNotificationPreference());
		accountPreferences.setTemperatureMeasurementUnit(ro.getTemperatureMeasurementUnit());
		return accountPreferences;
	}
}
