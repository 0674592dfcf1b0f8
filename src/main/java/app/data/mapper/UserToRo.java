/*
 * Copies a UserModel into a UserRO, computing its farm user key, and can copy a RealmList of
 * UserRO records into a plain list.
 */
package app.data.mapper;

import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.realm.model.user.UserRO;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import app.converter.Converter;

import app.util.FarmUserKeys;

public class UserToRo implements Converter<UserRO, UserModel> {


	/**
	 * Returns a new ArrayList with one UserRO, built by the copy constructor, for each element. A
	 * null or empty list gives an empty list, never null.
	 */
	public static List<UserRO> copyUserRos(RealmList<UserRO> userRo) {
		List<UserRO> outList = new ArrayList<>();
		if(userRo != null && !userRo.isEmpty()) {
			for (UserRO ro : userRo) {
				UserRO inner = new UserRO( ro );
				outList.add(inner);
			}
		}
		return outList;
	}

	@Override
	public UserRO convert(UserModel userModel) {
		UserRO user = new UserRO();
		user.setEmail(userModel.getEmail());
		user.setFirstName(userModel.getFirstName());
		user.setLastName(userModel.getLastName());
		user.setId(userModel.getId());
		user.setOwner(userModel.isOwner());
		user.setActive(userModel.getActive());
		user.setTemporary(userModel.isTemporary());
		// The key is not copied from the model. It is rebuilt from farm uuid and user id, so it
		// always comes from those two fields as FarmUserKeys.create combines them.
		user.setFarmUserKey(FarmUserKeys.create(userModel.getFarmUuid(), userModel.getId()));
		user.setFarmUuid(userModel.getFarmUuid());
		user.setRole(userModel.getRole());
		return user;
	}
}
