/*
 * Builds a new FieldUsageModel from a FieldUsageRO by copying each field one to one, with no
 * transformation. The fields are identity, name, colour, farm link, active and archived flags,
 * sync state, and crop code and name.
 */
package com.welrozo.data.realm.converters.modelconverters.field;

import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.realm.model.field.FieldUsageRO;

import app.converter.Converter;

public class FieldUsageROToModelConverter implements Converter<FieldUsageModel, FieldUsageRO> {
    @Override
    public FieldUsageModel convert(FieldUsageRO toConvert) {
        // A null input fails with NullPointerException on the first getter.
        FieldUsageModel fieldUsage = new FieldUsageModel();
        fieldUsage.setUuid(toConvert.getUuid());
        fieldUsage.setName(toConvert.getName());
        fieldUsage.setColour(toConvert.getColour());
        fieldUsage.setFarmUUID(toConvert.getFarmUUID());
        fieldUsage.setActive(toConvert.getActive());
        fieldUsage.setFailedSyncReason(toConvert.getFailedSyncReason());
        fieldUsage.setArchived(toConvert.isArchived());
        fieldUsage.setServerState(toConvert.getServerState());
        fieldUsage.setActionState(toConvert.getActionState());
        fieldUsage.setCropCode(toConvert.getCropCode());
        fieldUsage.setCropName(toConvert.getCropName());

        return fieldUsage;
    }
}
