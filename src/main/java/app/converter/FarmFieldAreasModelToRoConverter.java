/*
 * Stores a FarmFieldAreas as its farm UUID plus the areas serialized to a JSON string, using a new
 * Gson per call; null areas become "null".
 */
package app.converter;

import com.welrozo.data.model.region.FarmFieldAreas;
import com.welrozo.data.realm.model.FarmFieldAreasRO;

import com.google.gson.Gson;

public class FarmFieldAreasModelToRoConverter implements Converter<FarmFieldAreasRO, FarmFieldAreas> {

    @Override
    public FarmFieldAreasRO convert(FarmFieldAreas value) {
        FarmFieldAreasRO model = new FarmFieldAreasRO();
        model.setFarmUuid(value.getFarmUuid());
        model.setAreas(new Gson().toJson(value.getAreas()));
        return model;
    }
}
