/*
 * Copies a feature type's identifiers, name, color and archived flag from the model into a new
 * FeatureTypeRO as they are, with no encoding step, unlike the feature geometry.
 * FeatureTypeRoToModelConverter copies the same six values back.
 */
package app.feature.convert;

import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.realm.model.feature.FeatureTypeRO;

import app.converter.Converter;

public class FeatureTypeModelToRoConverter implements Converter<FeatureTypeRO, FeatureTypeModel> {

    @Override
    public FeatureTypeRO convert(FeatureTypeModel from) {
        FeatureTypeRO to = new FeatureTypeRO();
        to.setId(from.getId());
        to.setName(from.getName());
        to.setFarmUuid(from.getFarmUuid());
        to.setColor(from.getColor());
        to.setArchived(from.isArchived());
        to.setUuid(from.getUuid());
        return to;
    }
}
