/*
 * Copies a FeatureModel field by field into a new FeatureRO. The only value changed on the way is
 * the area geometry, which Gson serializes to a JSON string so the stored record holds text.
 * Converter's type arguments list the target type first, then the source.
 */
package app.feature.convert;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.realm.model.feature.FeatureRO;
import com.google.gson.Gson;

import app.converter.Converter;

public class FeatureModelToRoConverter implements Converter<FeatureRO, FeatureModel> {

    private final Gson gson = new Gson();

    private String toJson(AreaGeoJson json) {
        return gson.toJson(json, AreaGeoJson.class);
    }

    @Override
    public FeatureRO convert(FeatureModel from) {
        FeatureRO ro = new FeatureRO();
        ro.setFarmUuid(from.getFarmUuid());
        ro.setFeatureTypeId(from.getFeatureTypeId());
        ro.setCreatedDate(from.getCreatedDate());
        ro.setTitle(from.getTitle());
        ro.setUuid(from.getUuid());
        // Geometry is the one field stored as a string, and FeatureRoToModelConverter parses it
        // back.
        ro.setAreaGeoJson(toJson(from.getGeoJson()));
        ro.setLastModifiedByUserId(from.getLastModifiedByUserId());
        ro.setLastModifiedDate(from.getLastModifiedDate());
        ro.setVersion(from.getVersion());
        ro.setCreatedByUserId(from.getCreatedByUserId());
        ro.setServerState(from.getServerState());
        ro.setActionState(from.getActionState());
        ro.setFeatureTypeUuid(from.getFeatureTypeUuid());
        return ro;
    }
}
