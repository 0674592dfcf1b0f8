/*
 * Turns FieldModel objects into FieldRO records with RealmList link rows for per-year subfields,
 * usages and worked areas. convertAll makes one RO per input model through toFieldRO. It keeps a
 * UUID-to-RO map that the parent step and createSubfieldROs consult, so a parent or subfield
 * reached more than once maps to one RO. Each link row gets its field UUID and year before
 * generatePrimaryKey runs. convert sends one model down the same list path.
 */
package com.welrozo.data.realm.converters.modelconverters.field;

import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.realm.converters.PojoConverter;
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
import java.util.Set;

import app.converter.ListConverter;
import conversion.ModelConverter;

public class FieldROConverter implements ListConverter<FieldRO, FieldModel> {
    /**
     * PojoConverter instances typed through ModelConverter handle the boundary and usage objects.
     */
    private final ModelConverter<BoundaryRO, BoundaryModel> boundaryConverter = new PojoConverter();
    private final ModelConverter<FieldUsageRO, FieldUsageModel> fieldUsageConverter = new PojoConverter();

    /**
     * Copies one field's own data plus its year usages and worked areas, and the parent UUID. The
     * parent object and subfield links are left to convertAll. Unlike FieldConverter, the usage UUID and the usage object are
     * copied independently of each other.
     */
    private FieldRO toFieldRO(FieldModel fieldModel) {
        FieldRO fieldRO = new FieldRO();
        fieldRO.setUuid(fieldModel.getUuid());
        fieldRO.setFarmUuid(fieldModel.getFarmUuid());
        fieldRO.setVersion(fieldModel.getVersion());
        fieldRO.setCreatedByUserId(fieldModel.getCreatedByUserId());
        fieldRO.setCreatedDate(fieldModel.getCreatedDate());
        fieldRO.setLastModifiedByUserId(fieldModel.getLastModifiedByUserId());
        fieldRO.setLastModifiedDate(fieldModel.getLastModifiedDate());
        fieldRO.setName(fieldModel.getName());
        fieldRO.setIntegrationOwnerUUID(fieldModel.getIntegrationOwnerUUID());
        fieldRO.setFailedSyncReason(fieldModel.getFailedSyncReason());
        fieldRO.setServerState(fieldModel.getServerState());
        fieldRO.setActionState(fieldModel.getActionState());
        fieldRO.setYear(fieldModel.getYear());
        fieldRO.setDeleted(fieldModel.getDeleted());
        fieldRO.setFieldId(fieldModel.getFieldId());
        fieldRO.setDescription(fieldModel.getDescription());
        fieldRO.setDeleted(fieldModel.getDeleted());
        fieldRO.setParentFieldUUID(fieldModel.getParentFieldUUID());

        if(fieldModel.getPrimaryBoundary() != null) {
            fieldRO.setPrimaryBoundary(boundaryConverter.convert(fieldModel.getPrimaryBoundary()));
        }
        if(fieldModel.getFieldUsageUUID() != null) {
            fieldRO.setFieldUsageUUID(fieldModel.getFieldUsageUUID());
        }
        if(fieldModel.getFieldUsage() != null) {
            fieldRO.setFieldUsage(fieldUsageConverter.convert(fieldModel.getFieldUsage()));
        }
        // Year rows point at the field by the UUID passed in, not by an object reference.
        if(fieldModel.getYearFieldUsages() != null) {
            fieldRO.setYearFieldUsages(createYearFieldUsageROs(fieldModel.getUuid(), fieldModel.getYearFieldUsages()));
        }
        if(fieldModel.getYearWorkedAreas() != null) {
            fieldRO.setYearWorkedAreas(createYearWorkedAreaROs(fieldModel.getUuid(), fieldModel.getYearWorkedAreas()));
        }

        fieldRO.setArchived(fieldModel.getArchived());

        return fieldRO;
    }

    /**
     * Builds one link row per subfield per year and links each subfield RO back to fieldRO as its
     * parent. Subfields already in existingROsMap are reused; others are converted and stored
     * there. Years whose set is null are skipped. For example, {2021: {a, b}, 2022: {a}} yields
     * three rows, and the 2021 and 2022 rows share a's RO.
     */
    private RealmList<YearFieldSubfieldRO> createSubfieldROs(FieldRO fieldRO, Map<Integer, Set<FieldModel>> subfields, Map<String, FieldRO> existingROsMap) {
        RealmList<YearFieldSubfieldRO> subfieldROList = new RealmList<>();
        for(Integer year : subfields.keySet()) {
            if(subfields.get(year) != null) {
                for(FieldModel subfieldModel : subfields.get(year)) {
                    FieldRO subfield;
                    if(existingROsMap.containsKey(subfieldModel.getUuid())) {
                        subfield = existingROsMap.get(subfieldModel.getUuid());
                    }
                    else {
                        subfield = toFieldRO(subfieldModel);
                    }
                    existingROsMap.put(subfield.getUuid(), subfield);
                    subfield.setParentFieldUUID(fieldRO.getUuid());
                    subfield.setParentField(fieldRO);

                    YearFieldSubfieldRO yearFieldSubfieldRO = new YearFieldSubfieldRO();
                    yearFieldSubfieldRO.setFieldUuid(fieldRO.getUuid());
                    yearFieldSubfieldRO.setYear(year);
                    yearFieldSubfieldRO.setSubfieldUuid(subfield.getUuid());
                    yearFieldSubfieldRO.setSubfield(subfield);
                    // Called only after the field UUID, year and subfield UUID are set on the row.
                    yearFieldSubfieldRO.generatePrimaryKey();
                    subfieldROList.add(yearFieldSubfieldRO);
                }
            }
        }
        return subfieldROList;
    }

    /**
     * Makes one row per year. The loop unboxes each key into an int, so a null year key throws
     * NullPointerException. Whatever the map holds for a year, null included, is passed to
     * fieldUsageConverter.
     */
    private RealmList<YearFieldUsageRO> createYearFieldUsageROs(String fieldUUID, Map<Integer, FieldUsageModel> yearFieldUsages) {
        RealmList<YearFieldUsageRO> yearFieldUsageROs = new RealmList<>();

        for(int year : yearFieldUsages.keySet()) {
            YearFieldUsageRO yearFieldUsageRO = new YearFieldUsageRO();
            yearFieldUsageRO.setFieldUuid(fieldUUID);
            yearFieldUsageRO.setYear(year);
            yearFieldUsageRO.setFieldUsage(fieldUsageConverter.convert(yearFieldUsages.get(year)));
            yearFieldUsageRO.generatePrimaryKey();
            yearFieldUsageROs.add(yearFieldUsageRO);
        }

        return yearFieldUsageROs;
    }

    /**
     * FieldConverter drops null areas on the way in, but this copies every entry, so a year mapped
     * to null still produces a row. A null year key fails on unboxing.
     */
    private RealmList<YearFieldWorkedAreaRO> createYearWorkedAreaROs(String fieldUUID, Map<Integer, Float> yearWorkedAreas) {
        RealmList<YearFieldWorkedAreaRO> yearWorkedAreaROs = new RealmList<>();

        for(int year : yearWorkedAreas.keySet()) {
            YearFieldWorkedAreaRO yearWorkedArea = new YearFieldWorkedAreaRO();
            yearWorkedArea.setFieldUuid(fieldUUID);
            yearWorkedArea.setYear(year);
            yearWorkedArea.setWorkedArea(yearWorkedAreas.get(year));
            yearWorkedArea.generatePrimaryKey();
            yearWorkedAreaROs.add(yearWorkedArea);
        }

        return yearWorkedAreaROs;
    }

    /**
     * Unlike FieldConverter, every input model gets a fresh RO from toFieldRO with no map lookup.
     * Putting it replaces any RO that an earlier parent or subfield step stored under that UUID,
     * and links made earlier keep pointing to that older object.
     */
    @Override
    public List<FieldRO> convertAll(List<FieldModel> fieldModels) {
        List<FieldRO> fieldROS = new ArrayList<>();

        Map<String, FieldRO> existingROsMap = new HashMap<>();

        for(FieldModel fieldModel : fieldModels) {
            FieldRO fieldRO = toFieldRO(fieldModel);
            fieldROS.add(fieldRO);
            existingROsMap.put(fieldRO.getUuid(), fieldRO);

            // Only the child-to-parent link is set here. A parent RO gets subfield rows only when
            // that parent is itself an input model with subfields.
            if(fieldModel.getParentFieldUUID() != null && fieldModel.getParentField() != null) {
                FieldRO parentFieldRO;
                if(existingROsMap.containsKey(fieldModel.getParentFieldUUID())) {
                    parentFieldRO = existingROsMap.get(fieldModel.getParentFieldUUID());
                }
                else {
                    parentFieldRO = toFieldRO(fieldModel.getParentField());
                }
                existingROsMap.put(parentFieldRO.getUuid(), parentFieldRO);
                fieldRO.setParentFieldUUID(parentFieldRO.getUuid());
                fieldRO.setParentField(parentFieldRO);
            }

            // Subfields reuse ROs from the shared map, including ones created earlier in this
            // loop.
            if(fieldModel.getYearFieldSubfields() != null) {
                fieldRO.setYearFieldSubfields(createSubfieldROs(fieldRO, fieldModel.getYearFieldSubfields(), existingROsMap));
            }
        }

        return fieldROS;
    }

    @Override
    public FieldRO convert(FieldModel fieldModel) {
        // The one-element list makes get(0) always valid. A null model fails with
        // NullPointerException inside toFieldRO.
        return convertAll(new ArrayList<FieldModel>() {{ add(fieldModel); }}).get(0);
    }
}
