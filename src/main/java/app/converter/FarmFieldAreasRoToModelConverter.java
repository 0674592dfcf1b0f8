/*
 * Rebuilds a FarmFieldAreas from storage by copying the farm UUID and parsing the areas JSON
 * string back into a list with Gson.
 */
package app.converter;

import com.welrozo.data.model.region.FarmFieldArea;
import com.welrozo.data.model.region.FarmFieldAreas;
import com.welrozo.data.realm.model.FarmFieldAreasRO;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class FarmFieldAreasRoToModelConverter implements Converter<FarmFieldAreas, FarmFieldAreasRO> {

    private List<FarmFieldArea> parseAreas(FarmFieldAreasRO value) {
        String areasJson = value.getAreas();
        // The TypeToken keeps the element type, so Gson builds FarmFieldArea objects rather than
        // untyped maps.
        Type sessionListType = new TypeToken<ArrayList<FarmFieldArea>>(){}.getType();
        Gson gson = new Gson();
        // A null or empty string gives a null list, not an empty one.
        return gson.fromJson(areasJson, sessionListType);
    }

    @Override
    public FarmFieldAreas convert(FarmFieldAreasRO value) {
        FarmFieldAreas model = new FarmFieldAreas();
        model.setFarmUuid(value.getFarmUuid());
        model.setAreas(parseAreas(value));
        return model;
    }
}
