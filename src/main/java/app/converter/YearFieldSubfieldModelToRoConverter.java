/*
 * Builds a YearFieldSubfieldRO from a YearFieldSubfield, copying the year and ids directly. The
 * nested subfield FieldModel becomes a FieldRO through a PojoConverter;
 * YearFieldSubfieldRoToModelConverter does the reverse through a RealmConverter.
 */
package app.converter;

import com.welrozo.data.model.YearFieldSubfield;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.YearFieldSubfieldRO;
import com.welrozo.data.realm.model.field.FieldRO;

import conversion.ModelConverter;

public class YearFieldSubfieldModelToRoConverter implements Converter<YearFieldSubfieldRO, YearFieldSubfield> {
    /**
     * Created once per converter in the constructor and reused for every subfield.
     */
    private final ModelConverter<FieldRO, FieldModel> fieldConverter;

    public YearFieldSubfieldModelToRoConverter() {
        this.fieldConverter = new PojoConverter<>();
    }

    @Override
    public YearFieldSubfieldRO convert(YearFieldSubfield value) {
        YearFieldSubfieldRO model = new YearFieldSubfieldRO();
        model.setYear(value.getYear());
        model.setSubfield(fieldConverter.convert(value.getSubfield()));
        model.setSubfieldUuid(value.getSubfieldUuid());
        model.setFieldUuid(value.getFieldUuid());
        model.setId(value.getId());
        return model;
    }
}
