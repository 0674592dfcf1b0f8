/*
 * Converts a UserTagToSync model into a new UserTagToSyncRO, copying the same seven values that
 * UserTagToSyncRoToModel reads.
 */
package app.data.mapper;

import com.welrozo.data.model.user.UserTagToSync;
import com.welrozo.data.realm.model.user.UserTagToSyncRO;

import app.converter.Converter;

public class UserTagToSyncToRo implements Converter<UserTagToSyncRO, UserTagToSync> {
	@Override
	public UserTagToSyncRO convert(UserTagToSync userTag) {
		UserTagToSyncRO ro = new UserTagToSyncRO();
		ro.setId(userTag.getId());
		ro.setUserId(userTag.getUserId());
		// The model's parent UUID is stored as the record's note UUID, the mirror of the mapping
		// in UserTagToSyncRoToModel.
		ro.setNoteUUID(userTag.getParentUUID());
		ro.setCreatedByUserId(userTag.getCreatedByUserId());
		ro.setCreatedDate(userTag.getCreatedDate());
		ro.setToRemove(userTag.toRemove());
		ro.setUserIds(userTag.getUserIds());
		return ro;
	}
}
