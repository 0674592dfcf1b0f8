/*
 * Turns stored FieldRO records into FieldModel objects and rebuilds the links between them: parent
 * fields, subfields per year, per-year usages and per-year worked areas. convertAll walks the
 * input with one UUID-to-model map. Both it and addSubfields consult that map before calling
 * toFieldModel, so within one call a UUID already converted comes back as the same instance.
 * convert reuses the list path for a single record.
 */
package com.welrozo.data.realm.converters.modelconverters.field;

import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.YearFieldSubfieldRO;
import com.welrozo.data.realm.model.YearFieldUsageRO;
import com.welrozo.data.realm.model.YearFieldWorkedAreaRO;
import com.welrozo.data.realm.model.field.BoundaryRO;
import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.field.FieldUsageRO;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.converter.ListConverter;
import conversion.ModelConverter;

public class FieldConverter implements ListConverter<FieldModel, FieldRO> {
    /**
     * Both are RealmConverter instances typed through ModelConverter. toFieldModel hands them a
     * new BoundaryRO or FieldUsageRO built from the stored object.
     */
    private final ModelConverter<BoundaryModel, BoundaryRO> boundaryConverter = new RealmConverter();
    private final ModelConverter<FieldUsageModel, FieldUsageRO> fieldUsageConverter = new RealmConverter();

    /**
     * Copies one field's scalar data, its boundary, usage, year usages and worked areas. It sets
     * no parent or subfield links, which callers add, and consults no map, so each call yields a
     * fresh model.
     */
    private FieldModel toFieldModel(FieldRO fieldRO) {
        FieldModel fieldModel = new FieldModel();
        fieldModel.setUuid(fieldRO.getUuid());
        fieldModel.setFarmUuid(fieldRO.getFarmUuid());
        fieldModel.setVersion(fieldRO.getVersion());
        fieldModel.setCreatedByUserId(fieldRO.getCreatedByUserId());
        fieldModel.setCreatedDate(fieldRO.getCreatedDate());
        fieldModel.setLastModifiedByUserId(fieldRO.getLastModifiedByUserId());
        fieldModel.setLastModifiedDate(fieldRO.getLastModifiedDate());
        fieldModel.setName(fieldRO.getName());
        fieldModel.setIntegrationOwnerUUID(fieldRO.getIntegrationOwnerUUID());
        fieldModel.setFailedSyncReason(fieldRO.getFailedSyncReason());
        fieldModel.setServerState(fieldRO.getServerState());
        fieldModel.setActionState(fieldRO.getActionState());
        fieldModel.setYear(fieldRO.getYear());
        fieldModel.setFieldId(fieldRO.getFieldId());
        fieldModel.setDescription(fieldRO.getDescription());
        fieldModel.setDeleted(fieldRO.getDeleted());


        if(fieldRO.getPrimaryBoundary() != null) {
            fieldModel.setPrimaryBoundary(boundaryConverter.convert(new BoundaryRO(fieldRO.getPrimaryBoundary())));
        }
        // The usage is copied only when both its UUID and its object are present. With either one
        // null, both stay unset on the model.
        if(fieldRO.getFieldUsageUUID() != null && fieldRO.getFieldUsage() != null) {
            fieldModel.setFieldUsageUUID(fieldRO.getFieldUsageUUID());
            fieldModel.setFieldUsage(fieldUsageConverter.convert(new FieldUsageRO(fieldRO.getFieldUsage())));
        }

        if(fieldRO.getYearFieldUsages() != null) {
            convertYearFieldUsages(fieldModel, fieldRO.getYearFieldUsages());
        }

        if(fieldRO.getYearWorkedAreas() != null) {
            convertYearWorkedAreas(fieldModel, fieldRO.getYearWorkedAreas());
        }

        fieldModel.setArchived(fieldRO.getArchived());

        return fieldModel;
    }

    /**
     * Attaches each subfield to model under the year stored on its link row, skipping links whose
     * subfield is missing or marked deleted. Through existingModelsMap, a subfield reached from
     * two parents or years stays one object, and its parent becomes whichever parent linked it
     * last.
     */
    private void addSubfields(FieldModel model, RealmList<YearFieldSubfieldRO> subfields, Map<String, FieldModel> existingModelsMap) {
        for (YearFieldSubfieldRO yearFieldSubfield : subfields) {
            if(yearFieldSubfield.getSubfield() != null && !yearFieldSubfield.getSubfield().getDeleted()) {
                FieldModel subfield;
                if(existingModelsMap.containsKey(yearFieldSubfield.getSubfieldUuid())) {
                    subfield = existingModelsMap.get(yearFieldSubfield.getSubfieldUuid());
                }
                else {
                    subfield = toFieldModel(yearFieldSubfield.getSubfield());
                }
                existingModelsMap.put(subfield.getUuid(), subfield);
                subfield.setParentFieldUUID(model.getUuid());
                subfield.setParentField(model);
                model.addSubfieldForYear(yearFieldSubfield.getYear(), subfield);
            }

        }
    }

    /**
     * Builds two views of the same rows: year to usage model, and year as text to usage UUID. Rows
     * (2021, u1) and (2022, no usage) give {2021: model of u1} and {"2021": "u1", "2022": null}. A
     * repeated year keeps the last row.
     */
    private void convertYearFieldUsages(FieldModel fieldModel, RealmList<YearFieldUsageRO> yearFieldUsages) {
        Map<Integer, FieldUsageModel> usageMap = new HashMap<>();
        Map<String, String> yearFieldUsageUuids = new HashMap<>();
        for(YearFieldUsageRO yearFieldUsageRO : yearFieldUsages) {
            if(yearFieldUsageRO.getFieldUsage() != null) {
                FieldUsageModel fieldUsage = fieldUsageConverter.convert(new FieldUsageRO(yearFieldUsageRO.getFieldUsage()));
                usageMap.put(yearFieldUsageRO.getYear(), fieldUsage);

                yearFieldUsageUuids.put("" + yearFieldUsageRO.getYear(), fieldUsage.getUuid());
            }
            else {
                yearFieldUsageUuids.put("" + yearFieldUsageRO.getYear(), null);
            }
        }
        fieldModel.setYearFieldUsages(usageMap);
        fieldModel.setYearFieldUsage(yearFieldUsageUuids);
    }

    /**
     * Keeps only years with a non-null area, so a row (2020, null) leaves no 2020 key. A repeated
     * year keeps the last value.
     */
    private void convertYearWorkedAreas(FieldModel fieldModel, RealmList<YearFieldWorkedAreaRO> yearWorkedAreas) {
        Map<Integer, Float> workedAreaMap = new HashMap<>();
        for(YearFieldWorkedAreaRO yearFieldWorkedArea : yearWorkedAreas) {
            if(yearFieldWorkedArea.getWorkedArea() != null) {
                workedAreaMap.put(yearFieldWorkedArea.getYear(), yearFieldWorkedArea.getWorkedArea());
            }
        }
        fieldModel.setYearWorkedAreasAsFloat(workedAreaMap);
    }

    @Override
    public List<FieldModel> convertAll(final List<FieldRO> fieldROS) {
        List<FieldModel> fieldModels = new ArrayList<>();

        // Shared by every step of this call, so a field reached as list item, parent or subfield
        // becomes a single model.
        Map<String, FieldModel> existingModelsMap = new HashMap<>();

        for(FieldRO fieldRO : fieldROS) {
            FieldModel fieldModel;
            // A field already built as an earlier item's parent or subfield is reused with the
            // links it already has.
            if(existingModelsMap.containsKey(fieldRO.getUuid())) {
                fieldModel = existingModelsMap.get(fieldRO.getUuid());
            }
            else {
                fieldModel = toFieldModel(fieldRO);
            }
            existingModelsMap.put(fieldModel.getUuid(), fieldModel);

            // The list follows input order. A UUID given twice appears twice as the same instance.
            fieldModels.add(fieldModel);

            // Needs both the parent UUID and the stored parent object. The parent gains this field
            // as a subfield under this field's year.
            if(fieldRO.getParentFieldUUID() != null && fieldRO.getParentField() != null) {
                FieldModel parentField;
                if(existingModelsMap.containsKey(fieldRO.getParentFieldUUID())) {
                    parentField = existingModelsMap.get(fieldRO.getParentFieldUUID());
                }
                else {
                    parentField = toFieldModel(fieldRO.getParentField());
                }
                existingModelsMap.put(parentField.getUuid(), parentField);

                fieldModel.setParentFieldUUID(parentField.getUuid());
                fieldModel.setParentField(parentField);

                parentField.addSubfieldForYear(fieldModel.getYear(), fieldModel);
            }

            if(fieldRO.getYearFieldSubfields() != null) {
                addSubfields(fieldModel, fieldRO.getYearFieldSubfields(), existingModelsMap);
            }

            if(fieldRO.getYearWorkedAreas() != null) {
                convertYearWorkedAreas(fieldModel, fieldRO.getYearWorkedAreas());
            }

        }

        return fieldModels;
    }

    @Override
    public FieldModel convert(FieldRO fieldRO) {
        // The one-element list makes get(0) always valid. A null record fails with
        // NullPointerException in convertAll.
        return convertAll(new ArrayList<FieldRO>() {{
            add(fieldRO);
        }}).get(0);
    }
}
