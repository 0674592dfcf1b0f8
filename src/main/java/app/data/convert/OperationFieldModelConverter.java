/*
 * Turns a stored OperationFieldRO into an OperationFieldModel. The base class's convert runs first
 * and the operation-specific values are copied on top of its result. newModel hands the base class
 * a fresh OperationFieldModel, and toNote converts the parent operation realm object into its
 * model form through a RealmConverter.
 */
package app.data.convert;

import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.operation.OperationFieldModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.note.operation.OperationFieldRO;
import com.welrozo.data.realm.model.note.operation.OperationRO;

import conversion.ModelConverter;
import lanmetra.NoteFieldRoToModelConverter;
import io.realm.x0_2;

import java.util.Date;

public class OperationFieldModelConverter extends NoteFieldRoToModelConverter<OperationFieldModel, OperationFieldRO> {

    private final ModelConverter<OperationModel, OperationRO> operationConverter = new RealmConverter<>();


    @Override
    public NoteModel toNote(x0_2 realmObject) {
        // The cast throws ClassCastException if the note object is not an OperationRO.
        OperationRO ro = (OperationRO) realmObject;
        // A new OperationRO is built from the incoming one and that object is converted, not the
        // one passed in.
        OperationRO copyRo = new OperationRO(ro);
        return operationConverter.convert(copyRo);
    }

    @Override
    public OperationFieldModel convert(OperationFieldRO ro) {
        OperationFieldModel model = super.convert(ro);

        model.setAreaSQM(ro.getAreaSQM());
        model.setYieldRateHa(ro.getYieldRateHa());
        model.setYieldTotal(ro.getYieldTotal());
        model.setCompletedDate(ro.getCompletedDate());
        model.setCompletedByUserId(ro.getCompletedByUserId());
        // A missing created date falls back to the current time in milliseconds, so the model
        // never holds a null here; converting the same record twice yields two different
        // timestamps.
        if(ro.getCreatedDate() != null){
            model.setCreatedDate(ro.getCreatedDate());
        }else{
            model.setCreatedDate(new Date().getTime());
        }
        model.setWindSpeed(ro.getWindSpeed());
        model.setTemperature(ro.getTemperature());
        model.setDirection(ro.getDirection());
        model.setFieldWeather(ro.getFieldWeather());

        // A stored start date that is the literal text "null" becomes a real null; a real null and
        // any other text are copied unchanged.
        if(ro.getStartDate() != null && ro.getStartDate().equals("null")) {
            model.setStartDate(null);
        }else{
            model.setStartDate(ro.getStartDate());
        }

        return model;
    }

    @Override
    public OperationFieldModel newModel() {
        return new OperationFieldModel();
    }

}
