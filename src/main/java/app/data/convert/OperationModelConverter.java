/*
 * Turns a stored OperationRO into an OperationModel: the base class converts the common note
 * fields on the instance newModel provides, then the note text, type and output UUID are copied
 * on.
 */
package app.data.convert;

import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.realm.model.note.operation.OperationRO;

import lanmetra.NoteRoToModelConverter;

public class OperationModelConverter extends NoteRoToModelConverter<OperationModel, OperationRO> {

    @Override
    public OperationModel convert(OperationRO operation) {
        OperationModel model = super.convert(operation);
        model.setNote(operation.getNote());
        model.setType(operation.getType());
        model.setOperationOutputUUID(operation.getOperationOutputUUID());
        return model;
    }

    @Override
    public OperationModel newModel() {
        return new OperationModel();
    }
}
