/*
 * Turns an OperationRecordingModel into an OperationRecordingRO for storage, the reverse of
 * OperationRecordingModelConverter. Scalar fields are copied one to one, including the operation
 * and input UUIDs, and the nested operation and input models are converted through their own
 * PojoConverters when they are present.
 */
package app.data.convert;

import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.note.operation.OperationInputRO;
import com.welrozo.data.realm.model.note.operation.OperationRO;
import com.welrozo.data.realm.model.note.operation.OperationRecordingRO;

import app.converter.Converter;
import conversion.ModelConverter;

public class OperationRecordingRoConverter
        implements Converter<OperationRecordingRO, OperationRecordingModel> {
    /**
     * Created once per converter and reused for every nested conversion.
     */
    private final ModelConverter<OperationRO, OperationModel> operationConverter = new PojoConverter<>();
    private final ModelConverter<OperationInputRO, OperationInputModel> operationInputConverter = new PojoConverter<>();

    @Override
    public OperationRecordingRO convert(OperationRecordingModel model) {
        OperationRecordingRO ro = new OperationRecordingRO();
        ro.setUuid(model.getUuid());
        ro.setVersion(model.getVersion());
        ro.setCreatedByUserId(model.getCreatedByUserId());
        ro.setCreatedDate(model.getCreatedDate());
        ro.setUserCreatedDate(model.getUserCreatedDate());
        ro.setLastModifiedByUserId(model.getLastModifiedByUserId());
        ro.setLastModifiedDate(model.getLastModifiedDate());
        // Only the casing of the names differs in the UUID getters and setters, for example
        // getOperationUUID feeds setOperationUuid.
        ro.setOperationUuid(model.getOperationUUID());
        ro.setOperationInputUuid(model.getOperationInputUUID());
        ro.setRateHa(model.getRateHa());
        ro.setArchived(model.getArchived());
        ro.setFarmUUID(model.getFarmUUID());
        ro.setFailedSyncReason(model.getFailedSyncReason());
        ro.setServerState(model.getServerState());
        ro.setActionState(model.getActionState());
        // Unlike the read side, the nested model is converted directly without first building a
        // copy; a null operation leaves the RO's operation unset.
        if (model.getOperation() != null) {
            ro.setOperation(operationConverter.convert(model.getOperation()));
        }

        // A null input leaves the RO's input unset while its input UUID, copied above, stays as
        // given.
        if (model.getInput() != null) {
            ro.setInput(operationInputConverter.convert(model.getInput()));
        }

        return ro;
    }
}
