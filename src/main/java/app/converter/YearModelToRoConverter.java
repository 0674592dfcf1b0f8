/*
 * Copies a YearModel's UUID, farm UUID and year into a new YearRO, the reverse of
 * YearRoToModelConverter.
 */
package app.converter;

import com.welrozo.data.model.YearModel;
import com.welrozo.data.realm.model.YearRO;

public class YearModelToRoConverter implements Converter<YearRO, YearModel> {

    @Override
    public YearRO convert(YearModel value) {
        YearRO model = new YearRO();
        model.setUuid(value.getUuid());
        model.setFarmUUID(value.getFarmUUID());
        model.setYear(value.getYear());
        return model;
    }
}
