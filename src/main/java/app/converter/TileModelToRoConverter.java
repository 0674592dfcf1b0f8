/*
 * Builds a TileModelRO from a TileModel, copying the key, coordinates, zoom and availability. The
 * tile's list of farm UUID strings becomes a RealmList of IntegerRO records.
 */
package app.converter;

import com.welrozo.common.tiles.TileModel;
import com.welrozo.data.realm.model.IntegerRO;
import com.welrozo.data.realm.model.TileModelRO;
import com.welrozo.data.realm.converters.PojoConverter;

import io.realm.RealmList;
import conversion.ModelConverter;

public class TileModelToRoConverter implements Converter<TileModelRO, TileModel> {
    /**
     * Made once in the constructor and used for every tile; it maps farm UUID strings to
     * IntegerRO.
     */
    private final ModelConverter<IntegerRO, String> farmUuidConverter;

    public TileModelToRoConverter() {
        this.farmUuidConverter = new PojoConverter<>();
    }

    /**
     * Each call makes a new RealmList and fills it with what convertList returns for the tile's
     * farm UUIDs.
     */
    private RealmList<IntegerRO> buildFarmIds(TileModel tileModel) {
        RealmList<IntegerRO> result = new RealmList<>();
        result.addAll(farmUuidConverter.convertList(tileModel.getFarmUuids()));

        return result;
    }

    @Override
    public TileModelRO convert(TileModel value) {
        TileModelRO model = new TileModelRO();
        model.setPrimaryKey(value.getPrimaryKey());
        model.setX(value.getX());
        model.setY(value.getY());
        model.setZoom(value.getZoom());
        model.setAvailable(value.isAvailable());
        model.setFarmIds(buildFarmIds(value));
        return model;
    }
}
