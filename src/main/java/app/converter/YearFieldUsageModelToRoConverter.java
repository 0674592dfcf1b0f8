/*
 * Builds a YearFieldUsageRO from a YearFieldUsageHolder, copying the year, field UUID and id. The
 * holder's FieldUsageModel becomes a FieldUsageRO through a PojoConverter.
 */
package app.converter;

import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.YearFieldUsageRO;
import com.welrozo.data.realm.model.field.FieldUsageRO;

import conversion.ModelConverter;

public class YearFieldUsageModelToRoConverter implements Converter<YearFieldUsageRO, YearFieldUsageHolder> {
    private final ModelConverter<FieldUsageRO, FieldUsageModel> fieldUsageConverter;

    public YearFieldUsageModelToRoConverter() {
        this.fieldUsageConverter = new PojoConverter<>();
    }
    @Override
    public YearFieldUsageRO convert(YearFieldUsageHolder value) {
        YearFieldUsageRO model = new YearFieldUsageRO();
        model.setYear(value.getYear());
        model.setFieldUsage(fieldUsageConverter.convert(value.getFieldUsage()));
        model.setFieldUuid(value.getFieldUuid());
        // The id is copied as it stands. computeId is not called here, so a holder whose id was
        // never set is stored with a null id.
        model.setId(value.getId());
        return model;
    }
}
