/*
 * Maps a stored TileModelRO to a plain TileModel, copying tile coordinates, zoom and availability.
 * The stored list of IntegerRO farm ids becomes a list of strings through a RealmConverter.
 */
package app.converter;

import com.welrozo.common.tiles.TileModel;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.IntegerRO;
import com.welrozo.data.realm.model.TileModelRO;
import io.realm.RealmList;
import conversion.ModelConverter;

import java.util.ArrayList;
import java.util.List;

public class TileModelConverter implements Converter<TileModel, TileModelRO> {

    private final ModelConverter<String, IntegerRO> integerConverter = new RealmConverter<>();

    /**
     * Builds the string list in the same order as the stored ids, one entry per IntegerRO, and
     * sets it as the tile's farm list. An empty stored list gives an empty list.
     */
    private void convertFarmIds(TileModel tileModel, RealmList<IntegerRO> farmIds) {
        List<String> farmUuids = new ArrayList<>();
        for (IntegerRO id : farmIds) {
            farmUuids.add(integerConverter.convert(new IntegerRO(id)));
        }
        tileModel.setFarmUuids(farmUuids);
    }

    @Override
    public TileModel convert(TileModelRO tileModelRO) {
        TileModel tileModel = new TileModel();
        tileModel.setX(tileModelRO.getX());
        tileModel.setY(tileModelRO.getY());
        tileModel.setZoom(tileModelRO.getZoom());
        tileModel.setAvailable(tileModelRO.isAvailable());
        // When there are no stored ids, the tile's farm list is left as the TileModel constructor
        // made it.
        if (tileModelRO.getFarmIds() != null) {
            convertFarmIds(tileModel, tileModelRO.getFarmIds());
        }
        return tileModel;
    }
}
