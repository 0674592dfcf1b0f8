/*
 * Converts a UserTagToSyncRO into a UserTagToSync model, copying id, user ids, creator, creation
 * date and the removal flag.
 */
package app.data.mapper;

import com.welrozo.data.model.user.UserTagToSync;
import com.welrozo.data.realm.model.user.UserTagToSyncRO;

import app.converter.Converter;

public class UserTagToSyncRoToModel implements Converter<UserTagToSync, UserTagToSyncRO> {
	@Override
	public UserTagToSync convert(UserTagToSyncRO ro) {
		UserTagToSync model = new UserTagToSync();
		model.setId(ro.getId());
		model.setUserId(ro.getUserId());
		// The record's note UUID becomes the model's parent UUID; UserTagToSyncToRo maps it back
		// to the note UUID.
		model.setParentUUID(ro.getNoteUUID());
		model.setCreatedByUserId(ro.getCreatedByUserId());
		model.setCreatedDate(ro.getCreatedDate());
		model.setToRemove(ro.toRemove());
		model.setUserIds(ro.getUserIds());
		return model;
	}
}
