/*
 * Creates an Account from an AccountRO by copying seven fields: email, id, first and last name,
 * language key, latest-terms acceptance and marketing opt-in. AccountToRo maps the same seven
 * fields back.
 */
package app.data.mapper;

import com.welrozo.data.model.user.Account;
import com.welrozo.data.realm.model.user.AccountRO;

import app.converter.Converter;

public class AccountRoToAccountConverter implements Converter<Account, AccountRO> {
	@Override
	public Account convert(AccountRO accountRO) {
		// Every call builds a fresh model, so changing it never touches the record it came from.
		Account account = new Account();
		account.setEmail(accountRO.getEmail());
		account.setId(accountRO.getId());
		account.setFirstName(accountRO.getFirstName());
		account.setLastName(accountRO.getLastName());
		account.setLangKey(accountRO.getLangKey());
		account.setAcceptedLatestTermsVersion(accountRO.getAcceptedLatestTermsVersion());
		account.setOptInForMarketing(accountRO.getOptInForMarketing());
		return account;
	}
}
