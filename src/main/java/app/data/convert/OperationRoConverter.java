/*
 * Turns an OperationModel into an OperationRO: the base class converts the common note fields on
 * the object newRo provides, then the note text, type and output UUID are copied on.
 */
package app.data.convert;

import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.realm.model.note.operation.OperationRO;

import lanmetra.NoteModelToRoConverter;

public class OperationRoConverter extends NoteModelToRoConverter<OperationRO, OperationModel>{

    @Override
    public OperationRO convert(OperationModel operation) {
        OperationRO ro = super.convert(operation);
        ro.setNote(operation.getNote());
        ro.setType(operation.getType());
        ro.setOperationOutputUUID(operation.getOperationOutputUUID());
        return ro;
    }

    @Override
    public OperationRO newRo() {
        return new OperationRO();
    }
}
