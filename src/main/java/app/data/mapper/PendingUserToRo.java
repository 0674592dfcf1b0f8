/*
 * Builds a PendingUserRO from a PendingUserModel by copying the same four values that
 * PendingUserRoToModel reads. A new record is returned on each call.
 */
package app.data.mapper;

import com.welrozo.data.model.user.PendingUserModel;
import com.welrozo.data.realm.model.user.PendingUserRO;

import app.converter.Converter;

public class PendingUserToRo implements Converter<PendingUserRO, PendingUserModel> {

	@Override
	public PendingUserRO convert(PendingUserModel userModel) {
		PendingUserRO user = new PendingUserRO();
		user.setEmail(userModel.getEmail());
		user.setFarmUuid(userModel.getFarmUuid());
		user.setInviterUserId(userModel.getInviterUserId());
		user.setUserInviteUUID(userModel.getUserInviteUUID());
		return user;
	}
}
