/*
 * Copies a stored YearRO's UUID, farm UUID and year into a new YearModel, the reverse of
 * YearModelToRoConverter.
 */
package app.converter;

import com.welrozo.data.model.YearModel;
import com.welrozo.data.realm.model.YearRO;

public class YearRoToModelConverter implements Converter<YearModel, YearRO> {
    @Override
    public YearModel convert(YearRO value) {
        YearModel model = new YearModel();
        model.setUuid(value.getUuid());
        model.setFarmUUID(value.getFarmUUID());
        model.setYear(value.getYear());
        return model;
    }
}
