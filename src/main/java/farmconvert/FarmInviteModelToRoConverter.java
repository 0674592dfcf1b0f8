package farmconvert;

import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.farm.FarmInviteModel;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.farm.FarmInviteRO;
import com.welrozo.data.realm.model.farm.FarmRO;
import com.welrozo.data.realm.model.user.UserRO;

import io.realm.RealmList;

import app.converter.Converter;

import conversion.ModelConverter;

/**
 * Builds the FarmInviteRO stored for a FarmInviteModel, with the invited farm and its team.
 */
public class FarmInviteModelToRoConverter implements Converter<FarmInviteRO, FarmInviteModel> {

    private final ModelConverter<FarmRO, Farm> farmConverter = new PojoConverter<>();
    private final ModelConverter<UserRO, UserModel> userConverter = new PojoConverter<>();

    @Override
    public FarmInviteRO convert(FarmInviteModel from) {
        FarmInviteRO invite = new FarmInviteRO();
        invite.setUuid(from.getUuid());
        invite.setFarm(farmConverter.convert(from.getFarm()));
        invite.setInviterUserId(from.getInviterUserId());
        RealmList<UserRO> users = new RealmList<>();
        users.addAll(userConverter.convertList(from.getFarmUsers()));
        invite.setFarmUserDTOs(users);
        return invite;
    }
}
