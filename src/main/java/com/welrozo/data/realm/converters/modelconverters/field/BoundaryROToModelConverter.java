/*
 * Rebuilds a boundary model from a stored BoundaryRO, copying the identity, audit, field, farm,
 * ownership and sync fields one to one. Gson turns the area JSON string back into a GeometryModel,
 * which inverts BoundaryModelToROConverter.
 */
package com.welrozo.data.realm.converters.modelconverters.field;

import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.realm.model.field.BoundaryRO;
import com.google.gson.Gson;

import app.converter.Converter;

public class BoundaryROToModelConverter implements Converter<BoundaryModel, BoundaryRO> {
    private final Gson gson = new Gson();

    /**
     * Parses into GeometryModel.class and returns null for a null string. Text that is not valid
     * JSON makes Gson throw JsonSyntaxException, which escapes convert.
     */
    private GeometryModel parseGeometry(final String jsonPoly) {
        return gson.fromJson(jsonPoly, GeometryModel.class);
    }

    @Override
    public BoundaryModel convert(BoundaryRO toConvert) {
        BoundaryModel boundaryModel = new BoundaryModel();
        boundaryModel.setUuid(toConvert.getUuid());
        boundaryModel.setCreatedByUserId(toConvert.getCreatedByUserId());
        boundaryModel.setCreatedDate(toConvert.getCreatedDate());
        boundaryModel.setLastModifiedByUserId(toConvert.getLastModifiedByUserId());
        boundaryModel.setLastModifiedDate(toConvert.getLastModifiedDate());
        boundaryModel.setFieldUUID(toConvert.getFieldUUID());
        boundaryModel.setName(toConvert.getName());
        // A stored null literal, which the other converter writes for a missing geometry, parses
        // back to a null geometry here.
        boundaryModel.setGeoJsonPolygon(parseGeometry(toConvert.getAreaGeoJson()));
        boundaryModel.setPrimary(toConvert.getPrimary());
        boundaryModel.setIntegrationOwnerUUID(toConvert.getIntegrationOwnerUUID());
        boundaryModel.setFarmUUID(toConvert.getFarmUUID());
        boundaryModel.setFailedSyncReason(toConvert.getFailedSyncReason());
        boundaryModel.setServerState(toConvert.getServerState());
        boundaryModel.setActionState(toConvert.getActionState());
        return boundaryModel;
    }
}
