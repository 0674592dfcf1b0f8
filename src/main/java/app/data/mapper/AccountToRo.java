/*
 * Copies an Account into a new AccountRO, field for field. It covers the same seven values that
 * AccountRoToAccountConverter reads, so either class can be changed only in step with the other.
 */
package app.data.mapper;

import com.welrozo.data.model.user.Account;
import com.welrozo.data.realm.model.user.AccountRO;

import app.converter.Converter;

public class AccountToRo implements Converter<AccountRO, Account> {
	@Override
	public AccountRO convert(Account account) {
		AccountRO accountRO = new AccountRO();
		accountRO.setEmail(account.getEmail());
		accountRO.setId(account.getId());
		accountRO.setFirstName(account.getFirstName());
		accountRO.setLastName(account.getLastName());
		accountRO.setLangKey(account.getLangKey());
		accountRO.setAcceptedLatestTermsVersion(account.getAcceptedLatestTermsVersion());
		accountRO.setOptInForMarketing(account.getOptInForMarketing());
		return accountRO;
	}
}
