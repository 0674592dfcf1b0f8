/*
 * Builds an OperationInputRO from an OperationInputModel: it fills in a default dose unit, copies
 * scalar fields, stores the pesticide data as JSON and converts nested nutrient records. The
 * conversion changes the caller's model as well, since the dose-unit list and the nested records'
 * inputUUID are written in place.
 */
package app.data.convert;

import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.input.MicronutrientModel;
import com.welrozo.data.model.note.operation.input.NutrientModel;
import com.welrozo.data.model.pesticide.PesticideDBModel;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.note.operation.MicronutrientModelRO;
import com.welrozo.data.realm.model.note.operation.NutrientModelRO;
import com.welrozo.data.realm.model.note.operation.OperationInputRO;

import app.converter.Converter;
import conversion.ModelConverter;
import com.google.gson.Gson;

public class OperationInputRoConverter
        implements Converter<OperationInputRO, OperationInputModel> {

    /**
     * Writes PesticideDBModel as JSON, the same form the read-side converter parses back.
     */
    private final Gson gson = new Gson();

    private final ModelConverter<NutrientModelRO, NutrientModel> nutrientConverter = new PojoConverter<>();
    private final ModelConverter<MicronutrientModelRO, MicronutrientModel> micronutrientConverter = new PojoConverter<>();

    private String serializePesticide(PesticideDBModel pesticideDB) {
        return gson.toJson(pesticideDB, PesticideDBModel.class);
    }

    @Override
    public OperationInputRO convert(OperationInputModel model) {
        // When the pesticide's dose-unit list exists but is empty, the input's own unit is added
        // to the model's list, making it a one-element list; this runs before serialization so the
        // JSON carries it. A null list is left null.
        if (model.getPesticideDB() != null && model.getPesticideDB().doseUnits != null
                && model.getPesticideDB().doseUnits.isEmpty()) {
            model.getPesticideDB().doseUnits.add(
                    model.getInputUnit());
        }
        OperationInputRO ro = new OperationInputRO();
        ro.setUuid(model.getUuid());
        ro.setVersion(model.getVersion());
        ro.setFarmUUID(model.getFarmUuid());
        ro.setName(model.getName());
        ro.setInputUnit(model.getInputUnit());
        ro.setInputType(model.getInputType());
        ro.setArchived(model.getArchived());
        ro.setCreatedDate(model.getCreatedDate());
        ro.setCreatedByUserId(model.getCreatedByUserId());
        ro.setFailedSyncReason(model.getFailedSyncReason());
        ro.setLocked(model.isLocked());
        ro.setServerState(model.getServerState());
        ro.setActionState(model.getActionState());
        // Gson writes a null pesticide as the text null, which the read side parses back to null.
        ro.setPesticideDB(serializePesticide(model.getPesticideDB()));
        ro.setSubType(model.getSubType());
        if (model.getNutrients() != null) {
            NutrientModel nutrients = model.getNutrients();
            // Links the nutrients to this input by writing the RO's uuid into the caller's
            // nutrient object; it must come after setUuid, or the link would be whatever getUuid
            // returned before it was set.
            nutrients.inputUUID = ro.getUuid();
            ro.setNutrients(nutrientConverter.convert(nutrients));
        }

        if (model.getMicronutrients() != null) {
            MicronutrientModel micronutrients = model.getMicronutrients();
            // Same back-link as for nutrients, also written into the caller's object before
            // conversion.
            micronutrients.inputUUID = ro.getUuid();
            ro.setMicronutrients(micronutrientConverter.convert(micronutrients));
        }

        return ro;
    }
}
