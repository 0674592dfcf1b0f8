package app.converter;

import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.data.model.map.BriroLioTiles;
import com.welrozo.data.realm.model.BriroLioRO;
import com.google.gson.Gson;

/**
 * Builds a BriroLioModel from its stored form, parsing the tiles from JSON.
 */
public class BriroLioRoToModelConverter implements Converter<BriroLioModel, BriroLioRO> {

    /**
     * One Gson instance per converter is reused across calls.
     */
    private final Gson gson = new Gson();

    private BriroLioTiles parseTiles(String contents) {
        // A null or empty tiles string gives null tiles, not an empty BriroLioTiles.
        return gson.fromJson(contents, BriroLioTiles.class);
    }

    @Override
    public BriroLioModel convert(BriroLioRO value) {
        BriroLioModel model = new BriroLioModel();
        model.setFarmIntegrationUUID(value.getFarmIntegrationUUID());
        model.setFarmUUID(value.getFarmUUID());
        model.setFieldUUID(value.getFieldUUID());
        model.setId(value.getId());
        model.setName(value.getName());
        model.setTimestamp(value.getTimestamp());
        model.setTiles(parseTiles(value.getTilesJson()));
        model.setPreviouslySelected(value.isPreviouslySelected());
        model.setCloudCoverPercentage(value.getCloudCoverPercentage());
        return model;
    }

}
