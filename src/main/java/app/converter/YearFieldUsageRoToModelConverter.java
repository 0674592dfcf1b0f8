/*
 * Rebuilds a YearFieldUsageHolder from its stored record, copying the year, field UUID and id. The
 * stored field usage becomes a FieldUsageModel through a RealmConverter.
 */
package app.converter;

import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.YearFieldUsageRO;
import com.welrozo.data.realm.model.field.FieldUsageRO;

import conversion.ModelConverter;

public class YearFieldUsageRoToModelConverter implements Converter<YearFieldUsageHolder, YearFieldUsageRO> {
    private final ModelConverter<FieldUsageModel, FieldUsageRO> fieldUsageConverter;

    public YearFieldUsageRoToModelConverter() {
        this.fieldUsageConverter = new RealmConverter<>();
    }

    @Override
    public YearFieldUsageHolder convert(YearFieldUsageRO value) {
        YearFieldUsageHolder model = new YearFieldUsageHolder();
        model.setYear(value.getYear());
        // The stored field usage is first passed to the FieldUsageRO constructor, and the new
        // object is what the RealmConverter converts.
        model.setFieldUsage(fieldUsageConverter.convert(new FieldUsageRO(value.getFieldUsage())));
        model.setFieldUuid(value.getFieldUuid());
        // The stored id is taken as is, not recomputed through computeId.
        model.setId(value.getId());
        return model;
    }
}
