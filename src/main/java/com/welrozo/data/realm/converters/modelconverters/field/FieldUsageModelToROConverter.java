/*
 * Copies a field usage model into a new FieldUsageRO one field at a time, with no transformation.
 * The fields are identity, name, colour, farm link, active and archived flags, sync state, and
 * crop code and name.
 */
package com.welrozo.data.realm.converters.modelconverters.field;

import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.realm.model.field.FieldUsageRO;

import app.converter.Converter;

public class FieldUsageModelToROConverter implements Converter<FieldUsageRO, FieldUsageModel> {
    @Override
    public FieldUsageRO convert(FieldUsageModel toConvert) {
        // A fresh object is built on every call. A null input fails with NullPointerException on
        // the first getter.
        FieldUsageRO fieldUsageRO = new FieldUsageRO();
        fieldUsageRO.setUuid(toConvert.getUuid());
        fieldUsageRO.setName(toConvert.getName());
        fieldUsageRO.setColour(toConvert.getColour());
        fieldUsageRO.setFarmUUID(toConvert.getFarmUUID());
        fieldUsageRO.setActive(toConvert.getActive());
        fieldUsageRO.setFailedSyncReason(toConvert.getFailedSyncReason());
        fieldUsageRO.setArchived(toConvert.isArchived());
        fieldUsageRO.setServerState(toConvert.getServerState());
        fieldUsageRO.setActionState(toConvert.getActionState());
        fieldUsageRO.setCropCode(toConvert.getCropCode());
        fieldUsageRO.setCropName(toConvert.getCropName());

        return fieldUsageRO;
    }
}
