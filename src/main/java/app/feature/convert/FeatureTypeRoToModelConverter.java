/*
 * Builds a FeatureTypeModel from a stored FeatureTypeRO by copying the same six values that
 * FeatureTypeModelToRoConverter writes, with no conversion, so the two converters must be kept in
 * step when a field is added.
 */
package app.feature.convert;

import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.realm.model.feature.FeatureTypeRO;

import app.converter.Converter;

public class FeatureTypeRoToModelConverter implements Converter<FeatureTypeModel, FeatureTypeRO> {

    @Override
    public FeatureTypeModel convert(FeatureTypeRO from) {
        FeatureTypeModel to = new FeatureTypeModel();
        to.setId(from.getId());
        to.setFarmUuid(from.getFarmUuid());
        to.setName(from.getName());
        to.setColor(from.getColor());
        to.setArchived(from.isArchived());
        to.setUuid(from.getUuid());
        return to;
    }
}
