/*
 * Builds a BoundaryRO from a boundary model by copying the identity, audit, field, farm, ownership
 * and sync fields one to one. Only the geometry changes form: Gson writes it into a JSON string
 * that goes into the area field. BoundaryROToModelConverter reverses this.
 */
package com.welrozo.data.realm.converters.modelconverters.field;

import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.realm.model.field.BoundaryRO;
import com.google.gson.Gson;

import app.converter.Converter;

public class BoundaryModelToROConverter implements Converter<BoundaryRO, BoundaryModel> {
    private final Gson gson = new Gson();

    /**
     * Serialises against GeometryModel.class. A null geometry yields the JSON text null rather
     * than a null string.
     */
    private String serializeGeometry(final GeometryModel geometry) {
        return gson.toJson(geometry, GeometryModel.class);
    }

    @Override
    public BoundaryRO convert(final BoundaryModel toConvert) {
        BoundaryRO boundaryRO = new BoundaryRO();
        boundaryRO.setUuid(toConvert.getUuid());
        boundaryRO.setCreatedByUserId(toConvert.getCreatedByUserId());
        boundaryRO.setCreatedDate(toConvert.getCreatedDate());
        boundaryRO.setLastModifiedByUserId(toConvert.getLastModifiedByUserId());
        boundaryRO.setLastModifiedDate(toConvert.getLastModifiedDate());
        boundaryRO.setFieldUUID(toConvert.getFieldUUID());
        boundaryRO.setName(toConvert.getName());
        // The stored text is what BoundaryROToModelConverter parses back into a GeometryModel, so
        // both sides must keep using the same GeometryModel type.
        boundaryRO.setAreaGeoJson(serializeGeometry(toConvert.getGeoJsonPolygon()));
        boundaryRO.setPrimary(toConvert.getPrimary());
        boundaryRO.setIntegrationOwnerUUID(toConvert.getIntegrationOwnerUUID());
        boundaryRO.setFarmUUID(toConvert.getFarmUUID());
        boundaryRO.setFailedSyncReason(toConvert.getFailedSyncReason());
        boundaryRO.setServerState(toConvert.getServerState());
        boundaryRO.setActionState(toConvert.getActionState());
        return boundaryRO;
    }
}
