package app.converter;

import com.welrozo.data.model.region.FarmFieldAreas;
import com.welrozo.data.realm.model.FarmFieldAreasRO;

import app.util.JsonListCodec;

/**
 * Stores the areas as one string.
 */
public class FarmFieldAreasModelToRoConverter implements Converter<FarmFieldAreasRO, FarmFieldAreas> {

    @Override
    public FarmFieldAreasRO convert(FarmFieldAreas value) {
        FarmFieldAreasRO model = new FarmFieldAreasRO();
        model.setFarmUuid(value.getFarmUuid());
        // Must stay in the JSON list form that the reverse converter parses.
        model.setAreas(JsonListCodec.toJson(value.getAreas()));
        return model;
    }
}
