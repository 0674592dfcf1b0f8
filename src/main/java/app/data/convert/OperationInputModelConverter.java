/*
 * Builds an OperationInputModel from a stored OperationInputRO by copying each scalar field,
 * parsing the pesticide data from JSON, and converting the nested nutrient and micronutrient
 * records when they exist. The Gson instance and both RealmConverters are created once per
 * converter and reused for every call.
 */
package app.data.convert;

import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.input.MicronutrientModel;
import com.welrozo.data.model.note.operation.input.NutrientModel;
import com.welrozo.data.model.pesticide.PesticideDBModel;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.note.operation.MicronutrientModelRO;
import com.welrozo.data.realm.model.note.operation.NutrientModelRO;
import com.welrozo.data.realm.model.note.operation.OperationInputRO;

import app.converter.Converter;
import conversion.ModelConverter;
import com.google.gson.Gson;

public class OperationInputModelConverter implements Converter<OperationInputModel, OperationInputRO> {
    /**
     * The realm object holds the pesticide data as a JSON string; this Gson instance turns it back
     * into a PesticideDBModel.
     */
    private final Gson gson = new Gson();
    private final ModelConverter<NutrientModel, NutrientModelRO> nutrientConverter = new RealmConverter<>();
    private final ModelConverter<MicronutrientModel, MicronutrientModelRO> micronutrientConverter = new RealmConverter<>();

    private PesticideDBModel parsePesticide(String serialized) {
        // Gson returns null for a null string, so an input without pesticide data gets a null
        // PesticideDB.
        return gson.fromJson(serialized, PesticideDBModel.class);
    }

    @Override
    public OperationInputModel convert(OperationInputRO input) {
        OperationInputModel model = new OperationInputModel();
        model.setUuid(input.getUuid());
        model.setVersion(input.getVersion());
        model.setFarmUuid(input.getFarmUUID());
        model.setName(input.getName());
        model.setInputUnit(input.getInputUnit());
        model.setInputType(input.getInputType());
        model.setArchived(input.getArchived());
        model.setCreatedDate(input.getCreatedDate());
        model.setCreatedByUserId(input.getCreatedByUserId());
        model.setFailedSyncReason(input.getFailedSyncReason());
        model.setLocked(input.isLocked());
        model.setServerState(input.getServerState());
        model.setActionState(input.getActionState());
        // The JSON must match the PesticideDBModel layout; malformed text makes Gson throw and
        // aborts the whole conversion.
        model.setPesticideDB(parsePesticide(input.getPesticideDB()));
        model.setSubType(input.getSubType());
        // Nutrients are converted only when present, leaving the model's value untouched
        // otherwise; a new NutrientModelRO is built from the stored one and that copy is what gets
        // converted.
        if (input.getNutrients() != null)
            model.setNutrients(nutrientConverter.convert(new NutrientModelRO(input.getNutrients())));

        // Same rule as for nutrients: absent micronutrients are skipped, present ones are rebuilt
        // into a new MicronutrientModelRO before conversion.
        if (input.getMicronutrients() != null)
            model.setMicronutrients(micronutrientConverter.convert(new MicronutrientModelRO(input.getMicronutrients())));

        return model;
    }
}
