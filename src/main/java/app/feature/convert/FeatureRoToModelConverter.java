/*
 * Rebuilds a FeatureModel from a stored FeatureRO by copying each field across and parsing the
 * record's JSON geometry string back into an AreaGeoJson with Gson. It mirrors
 * FeatureModelToRoConverter, so a field added in one direction needs adding in the other.
 */
package app.feature.convert;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.realm.model.feature.FeatureRO;
import com.google.gson.Gson;

import app.converter.Converter;

public class FeatureRoToModelConverter implements Converter<FeatureModel, FeatureRO> {

    private final Gson gson = new Gson();

    private AreaGeoJson parseGeoJson(String geoJson) {
        return gson.fromJson(geoJson, AreaGeoJson.class);
    }

    @Override
    public FeatureModel convert(FeatureRO from) {
        FeatureModel model = new FeatureModel();
        model.setFarmUuid(from.getFarmUuid());
        model.setCreatedDate(from.getCreatedDate());
        model.setTitle(from.getTitle());
        model.setUuid(from.getUuid());
        // Gson returns null for a null string, so a record without geometry gives a model with
        // null geometry. Malformed JSON makes Gson throw instead.
        model.setGeoJson(parseGeoJson(from.getAreaGeoJson()));
        model.setLastModifiedByUserId(from.getLastModifiedByUserId());
        model.setLastModifiedDate(from.getLastModifiedDate());
        model.setVersion(from.getVersion());
        model.setCreatedByUserId(from.getCreatedByUserId());
        model.setServerState(from.getServerState());
        model.setActionState(from.getActionState());
        model.setFeatureTypeId(from.getFeatureTypeId());
        model.setFeatureTypeUuid(from.getFeatureTypeUuid());
        return model;
    }

}
