package farmconvert;

import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.farm.FarmInviteModel;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.farm.FarmInviteRO;
import com.welrozo.data.realm.model.farm.FarmRO;
import com.welrozo.data.realm.model.user.UserRO;

import app.converter.Converter;

import conversion.ModelConverter;

/**
 * Maps a stored FarmInviteRO to a FarmInviteModel, with the invited farm and its team.
 */
public class FarmInviteRoToModelConverter implements Converter<FarmInviteModel, FarmInviteRO> {

    private final ModelConverter<Farm, FarmRO> farmConverter = new RealmConverter<>();
    private final ModelConverter<UserModel, UserRO> userConverter = new RealmConverter<>();

    @Override
    public FarmInviteModel convert(FarmInviteRO from) {
        FarmInviteModel invite = new FarmInviteModel();
        invite.setUuid(from.getUuid());
        invite.setFarm(farmConverter.convert(from.getFarm()));
        invite.setInviterUserId(from.getInviterUserId());
        invite.setFarmUsers(userConverter.convertList(from.getFarmUserDTOs()));
        return invite;
    }
}
