/*
 * Copies every field of an OperationOutputModel into a new OperationOutputRO, the reverse of
 * OperationOutputModelConverter, with no defaults or checks, so null values are stored as null. A
 * field added on one side must be added to both converters, or it is lost on a round trip.
 */
package app.data.convert;

import com.welrozo.data.model.note.operation.OperationOutputModel;
import com.welrozo.data.realm.model.note.operation.OperationOutputRO;

import app.converter.Converter;

public class OperationOutputRoConverter
        implements Converter<OperationOutputRO, OperationOutputModel> {

    @Override
    public OperationOutputRO convert(OperationOutputModel model) {
        OperationOutputRO ro = new OperationOutputRO();
        ro.setUuid(model.getUuid());
        ro.setVersion(model.getVersion());
        ro.setFarmUUID(model.getFarmUuid());
        ro.setName(model.getName());
        ro.setUnit(model.getUnit());
        ro.setArchived(model.getArchived());
        ro.setCreatedDate(model.getCreatedDate());
        ro.setCreatedByUserId(model.getCreatedByUserId());
        ro.setFailedSyncReason(model.getFailedSyncReason());
        ro.setServerState(model.getServerState());
        ro.setActionState(model.getActionState());
        return ro;
    }
}
