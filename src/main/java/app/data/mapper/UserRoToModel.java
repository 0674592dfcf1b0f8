/*
 * Builds a UserModel from a UserRO, copying identity, owner, active, temporary, farm and role
 * fields.
 */
package app.data.mapper;

import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.realm.model.user.UserRO;

import app.converter.Converter;

public class UserRoToModel implements Converter<UserModel, UserRO> {
	@Override
	public UserModel convert(UserRO userRO) {
		UserModel user = new UserModel();
		user.setEmail(userRO.getEmail());
		user.setFirstName(userRO.getFirstName());
		user.setLastName(userRO.getLastName());
		user.setOwner(userRO.getOwner());
		user.setId(userRO.getId());
		user.setActive(userRO.getActive());
		user.setTemporary(userRO.isTemporary());
		// The stored farm user key is copied as it is here, while UserToRo rebuilds it from farm
		// uuid and id.
		user.setFarmUserKey(userRO.getFarmUserKey());
		user.setFarmUuid(userRO.getFarmUuid());
		user.setRole(userRO.getRole());
		return user;
	}
}
