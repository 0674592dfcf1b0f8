/*
 * Turns an OperationFieldModel back into an OperationFieldRO for storage, mirroring the model
 * converter. The base class fills the common fields from super.convert, this class adds the
 * operation-specific ones, and newRo supplies the fresh realm object. toNoteRo converts the parent
 * OperationModel into its realm form through a PojoConverter.
 */
package app.data.convert;

import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.operation.OperationFieldModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.realm.model.note.operation.OperationFieldRO;
import com.welrozo.data.realm.model.note.operation.OperationRO;

import conversion.ModelConverter;
import lanmetra.NoteFieldModelToRoConverter;
import com.welrozo.data.realm.converters.PojoConverter;
import io.realm.x0_2;

public class OperationFieldRoConverter extends NoteFieldModelToRoConverter<OperationFieldRO, OperationFieldModel>{

    private final ModelConverter<OperationRO, OperationModel> operationConverter = new PojoConverter<>();


    @Override
    public x0_2 toNoteRo(NoteModel realmObject) {
        // Throws ClassCastException when the note model is not an OperationModel.
        OperationModel model = (OperationModel) realmObject;
        return operationConverter.convert(model);
    }

    @Override
    public OperationFieldRO convert(OperationFieldModel field) {
        OperationFieldRO ro = super.convert(field);
        ro.setAreaSQM(field.getAreaSQM());
        ro.setYieldRateHa(field.getYieldRateHa());
        ro.setYieldTotal(field.getYieldTotal());
        ro.setCompletedDate(field.getCompletedDate());
        ro.setCompletedByUserId(field.getCompletedByUserId());
        // The created date is copied as is, null included; only the read direction fills in a
        // default.
        ro.setCreatedDate(field.getCreatedDate());
        ro.setWindSpeed(field.getWindSpeed());
        ro.setTemperature(field.getTemperature());
        ro.setDirection(field.getDirection());
        ro.setFieldWeather(field.getFieldWeather());

        ro.setStartDate(field.getStartDate());
        // The text "null" is stored as a real null start date, so a value of "null" and a missing
        // value end up the same in storage.
        if(field.getStartDate() != null && field.getStartDate().equals("null")){
            ro.setStartDate(null);
        }else{
            ro.setStartDate(field.getStartDate());
        }



        return ro;
    }

    @Override
    public OperationFieldRO newRo() {
        return new OperationFieldRO();
    }

}
