/*
 * Copies every field of a stored OperationOutputRO into a new OperationOutputModel, one getter to
 * one setter, with no defaults or checks, so null values pass straight through. The field names
 * differ only in case, for example getFarmUUID feeds setFarmUuid.
 */
package app.data.convert;

import com.welrozo.data.model.note.operation.OperationOutputModel;
import com.welrozo.data.realm.model.note.operation.OperationOutputRO;

import app.converter.Converter;

public class OperationOutputModelConverter
        implements Converter<OperationOutputModel, OperationOutputRO>{

    @Override
    public OperationOutputModel convert(OperationOutputRO ro) {
        // A new model is built on each call, so the returned object shares no state with the realm
        // object.
        OperationOutputModel model = new OperationOutputModel();
        model.setUuid(ro.getUuid());
        model.setVersion(ro.getVersion());
        model.setFarmUuid(ro.getFarmUUID());
        model.setName(ro.getName());
        model.setUnit(ro.getUnit());
        model.setArchived(ro.getArchived());
        model.setCreatedDate(ro.getCreatedDate());
        model.setCreatedByUserId(ro.getCreatedByUserId());
        model.setFailedSyncReason(ro.getFailedSyncReason());
        model.setServerState(ro.getServerState());
        model.setActionState(ro.getActionState());
        return model;
    }
}
