package farmconvert;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.farm.FarmPlanModel;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.YearRO;
import com.welrozo.data.realm.model.farm.FarmPlanRO;
import com.welrozo.data.realm.model.farm.FarmRO;
import com.welrozo.data.realm.model.user.UserRO;
import com.google.gson.Gson;

import app.converter.Converter;

import conversion.ModelConverter;

/**
 * Maps a stored FarmRO to a Farm. The point and the offline map area are kept as JSON text in the
 * store; the team, the selected year and the plan go through their own converters.
 */
public class FarmRoToModelConverter implements Converter<Farm, FarmRO> {

    private final Gson gson = new Gson();
    private final ModelConverter<UserModel, UserRO> userConverter = new RealmConverter<>();
    private final ModelConverter<YearModel, YearRO> yearConverter = new RealmConverter<>();
    private final ModelConverter<FarmPlanModel, FarmPlanRO> planConverter = new RealmConverter<>();

    @Override
    public Farm convert(FarmRO from) {
        Farm farm = new Farm();
        farm.setUuid(from.getUuid());
        farm.setName(from.getName());
        farm.setCountry(from.getCountry());
        farm.setAdministrationAreaLevel1(from.getAdministrationAreaLevel1());
        farm.setGeoJsonPoint(gson.fromJson(from.getGeoJson(), GeoJsonPoint.class));
        farm.setAreaGeoJson(gson.fromJson(from.getAreaGeoJson(), AreaGeoJson.class));
        farm.setFarmUsers(userConverter.convertList(from.getFarmUsers()));
        farm.setSelectedFarmYear(yearConverter.convert(from.getSelectedFarmYear()));
        farm.setPlan(planConverter.convert(from.getPlan()));
        farm.setPaymentProvider(from.getPaymentProvider());
        farm.setUpgradeStatus(from.getUpgradeStatus() != null
                ? Farm.FarmUpgradeStatus.valueOf(from.getUpgradeStatus()) : null);
        farm.setDemo(from.isDemo());
        farm.setBlocked(from.getBlocked());
        farm.setFeatureLastSyncTime(from.getFeatureLastSyncTime());
        if (from.getRelatedEntitiesLastSyncTime() != null) {
            farm.setRelatedEntitiesLastSyncTime(from.getRelatedEntitiesLastSyncTime());
        }
        if (from.getCalriVikLastSyncTime() != null) {
            farm.setCalriVikLastSyncTime(from.getCalriVikLastSyncTime());
        }
        farm.setCalriVikOn(from.isDownloadTiles());
        if (from.getTotalNumberOfTiles() != null) {
            farm.setTotalNumberOfTiles(from.getTotalNumberOfTiles());
        }
        if (from.getNumberOfTilesDownloaded() != null) {
            farm.setNumberOfTilesDownloaded(from.getNumberOfTilesDownloaded());
        }
        farm.setEnabledBriroLioId(from.getEnabledBriroLioId());
        return farm;
    }
}
