/*
 * Rebuilds a YearFieldSubfield from its stored record. The year and ids are copied, and the stored
 * subfield goes through a RealmConverter to become a FieldModel.
 */
package app.converter;

import com.welrozo.data.model.YearFieldSubfield;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.YearFieldSubfieldRO;
import com.welrozo.data.realm.model.field.FieldRO;

import conversion.ModelConverter;

public class YearFieldSubfieldRoToModelConverter implements Converter<YearFieldSubfield, YearFieldSubfieldRO> {
    /**
     * Created once per converter in the constructor and reused for every record.
     */
    private final ModelConverter<FieldModel, FieldRO> fieldConverter;

    public YearFieldSubfieldRoToModelConverter() {
        this.fieldConverter = new RealmConverter<>();
    }

    @Override
    public YearFieldSubfield convert(YearFieldSubfieldRO value) {
        YearFieldSubfield model = new YearFieldSubfield();
        model.setYear(value.getYear());
        // The stored subfield is first passed to the FieldRO constructor, and that new FieldRO is
        // what the RealmConverter turns into the model's FieldModel.
        model.setSubfield(fieldConverter.convert(new FieldRO(value.getSubfield())));
        model.setSubfieldUuid(value.getSubfieldUuid());
        model.setFieldUuid(value.getFieldUuid());
        model.setId(value.getId());
        return model;
    }
}
