/*
 * Turns a PendingUserRO into a PendingUserModel by copying four values: email, farm uuid, inviter
 * user id and the invite UUID. PendingUserToRo reverses this.
 */
package app.data.mapper;

import com.welrozo.data.model.user.PendingUserModel;
import com.welrozo.data.realm.model.user.PendingUserRO;

import app.converter.Converter;

public class PendingUserRoToModel implements Converter<PendingUserModel, PendingUserRO> {

	@Override
	public PendingUserModel convert(PendingUserRO userRO) {
		PendingUserModel user = new PendingUserModel();
		user.setEmail(userRO.getEmail());
		user.setFarmUuid(userRO.getFarmUuid());
		user.setInviterUserId(userRO.getInviterUserId());
		user.setUserInviteUUID(userRO.getUserInviteUUID());
		return user;
	}
}
