/*
 * Turns a stored OperationRecordingRO into an OperationRecordingModel. Scalar fields are copied
 * one to one, and the linked operation and input are each rebuilt into a new realm object and
 * converted through their own RealmConverter. The recording keeps both the UUID links and the
 * nested objects, so either may be null on its own.
 */
package app.data.convert;

import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.note.operation.OperationInputRO;
import com.welrozo.data.realm.model.note.operation.OperationRO;
import com.welrozo.data.realm.model.note.operation.OperationRecordingRO;

import app.converter.Converter;
import conversion.ModelConverter;

public class OperationRecordingModelConverter
        implements Converter<OperationRecordingModel, OperationRecordingRO> {
    /**
     * Both RealmConverters are created once per converter and reused for every conversion.
     */
    private final ModelConverter<OperationModel, OperationRO> operationConverter = new RealmConverter<>();
    private final ModelConverter<OperationInputModel, OperationInputRO> operationInputConverter = new RealmConverter<>();

    @Override
    public OperationRecordingModel convert(OperationRecordingRO ro) {
        OperationRecordingModel model = new OperationRecordingModel();
        model.setUuid(ro.getUuid());
        model.setVersion(ro.getVersion());
        model.setCreatedByUserId(ro.getCreatedByUserId());
        model.setCreatedDate(ro.getCreatedDate());
        model.setUserCreatedDate(ro.getUserCreatedDate());
        model.setLastModifiedByUserId(ro.getLastModifiedByUserId());
        model.setLastModifiedDate(ro.getLastModifiedDate());
        // Only the casing of the names differs here: getOperationUuid feeds setOperationUUID and
        // getOperationInputUuid feeds setOperationInputUUID.
        model.setOperationUUID(ro.getOperationUuid());
        model.setOperationInputUUID(ro.getOperationInputUuid());
        model.setRateHa(ro.getRateHa());
        model.setArchived(ro.getArchived());
        model.setFarmUUID(ro.getFarmUUID());
        model.setFailedSyncReason(ro.getFailedSyncReason());
        model.setServerState(ro.getServerState());
        model.setActionState(ro.getActionState());
        // A missing nested operation leaves the model's operation unset, even when the operation
        // UUID was copied; a present one is copied into a new OperationRO, and that copy is what
        // gets converted.
        if (ro.getOperation() != null) {
            model.setOperation(operationConverter.convert(new OperationRO(ro.getOperation())));
        }
        // Same handling for the input: it is rebuilt into a new OperationInputRO and converted
        // only when present.
        if (ro.getInput() != null) {
            model.setInput(operationInputConverter.convert(new OperationInputRO(ro.getInput())));
        }
        return model;
    }
}
