/*
 * Copies a BriroLioModel into a new BriroLioRO, passing every field straight through except the
 * tiles. The tiles are stored as a JSON string that BriroLioRoToModelConverter parses back.
 */
package app.converter;

import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.data.model.map.BriroLioTiles;
import com.welrozo.data.realm.model.BriroLioRO;
import com.google.gson.Gson;

public class BriroLioModelToRoConverter implements Converter<BriroLioRO, BriroLioModel> {

    /**
     * One Gson instance per converter, created with it and reused for every tiles value it
     * serializes; a Gson instance can be shared across calls and threads.
     */
    private final Gson gson = new Gson();

    private String serializeTiles(BriroLioTiles value) {
        // Must produce the JSON that BriroLioRoToModelConverter reads back as BriroLioTiles; null
        // tiles are written as "null".
        return gson.toJson(value, BriroLioTiles.class);
    }


    @Override
    public BriroLioRO convert(BriroLioModel value) {
        BriroLioRO model = new BriroLioRO();
        model.setFarmIntegrationUUID(value.getFarmIntegrationUUID());
        model.setFarmUUID(value.getFarmUUID());
        model.setFieldUUID(value.getFieldUUID());
        model.setId(value.getId());
        model.setName(value.getName());
        model.setTimestamp(value.getTimestamp());
        model.setTilesJson(serializeTiles(value.getTiles()));
        model.setPreviouslySelected(value.isPreviouslySelected());
        model.setCloudCoverPercentage(value.getCloudCoverPercentage());
        return model;
    }

}
