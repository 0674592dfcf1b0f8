package farmconvert;

import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.farm.FarmPlanModel;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.YearRO;
import com.welrozo.data.realm.model.farm.FarmPlanRO;
import com.welrozo.data.realm.model.farm.FarmRO;
import com.welrozo.data.realm.model.user.UserRO;
import com.google.gson.Gson;

import io.realm.RealmList;

import app.converter.Converter;

import conversion.ModelConverter;

/**
 * Builds the FarmRO stored for a Farm: the point and the offline map area as JSON text, the team,
 * the selected year and the plan through their own converters.
 */
public class FarmModelToRoConverter implements Converter<FarmRO, Farm> {

    private final Gson gson = new Gson();
    private final ModelConverter<UserRO, UserModel> userConverter = new PojoConverter<>();
    private final ModelConverter<YearRO, YearModel> yearConverter = new PojoConverter<>();
    private final ModelConverter<FarmPlanRO, FarmPlanModel> planConverter = new PojoConverter<>();

    @Override
    public FarmRO convert(Farm from) {
        FarmRO farm = new FarmRO();
        farm.setUuid(from.getUuid());
        farm.setName(from.getName());
        farm.setCountry(from.getCountry());
        farm.setAdministrationAreaLevel1(from.getAdministrationAreaLevel1());
        farm.setGeoJson(from.getGeoJsonPoint() != null ? gson.toJson(from.getGeoJsonPoint()) : null);
        farm.setAreaGeoJson(from.getAreaGeoJson() != null ? gson.toJson(from.getAreaGeoJson()) : null);
        RealmList<UserRO> users = new RealmList<>();
        users.addAll(userConverter.convertList(from.getFarmUsersAll()));
        farm.setFarmUsers(users);
        farm.setSelectedFarmYear(yearConverter.convert(from.getSelectedFarmYear()));
        farm.setPlan(planConverter.convert(from.getPlan()));
        farm.setPaymentProvider(from.getPaymentProvider());
        farm.setUpgradeStatus(from.getUpgradeStatus().name());
        farm.setDemo(from.getDemo());
        farm.setBlocked(from.isBlocked());
        farm.setFeatureLastSyncTime(from.getFeatureLastSyncTime());
        farm.setRelatedEntitiesLastSyncTime(from.getRelatedEntitiesLastSyncTime());
        farm.setCalriVikLastSyncTime(from.getCalriVikLastSyncTime());
        farm.setDownloadTiles(from.isCalriVikOn());
        farm.setTotalNumberOfTiles(from.getTotalNumberOfTiles());
        farm.setNumberOfTilesDownloaded(from.getNumberOfTilesDownloaded());
        farm.setEnabledBriroLioId(from.getEnabledBriroLioId());
        return farm;
    }
}
