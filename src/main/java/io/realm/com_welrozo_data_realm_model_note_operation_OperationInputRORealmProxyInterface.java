package io.realm;

import com.welrozo.data.realm.model.note.operation.MicronutrientModelRO;
import com.welrozo.data.realm.model.note.operation.NutrientModelRO;

/**
 * The realmGet$/realmSet$ accessors of OperationInputRO that its proxy overrides.
 */
public interface com_welrozo_data_realm_model_note_operation_OperationInputRORealmProxyInterface {
    Integer realmGet$actionState();

    Boolean realmGet$archived();

    Integer realmGet$createdByUserId();

    Long realmGet$createdDate();

    String realmGet$failedSyncReason();

    String realmGet$farmUUID();

    String realmGet$inputType();

    String realmGet$inputUnit();

    boolean realmGet$locked();

    MicronutrientModelRO realmGet$micronutrients();

    String realmGet$name();

    NutrientModelRO realmGet$nutrients();

    String realmGet$pesticideDB();

    Integer realmGet$serverState();

    String realmGet$subType();

    String realmGet$uuid();

    Integer realmGet$version();

    void realmSet$actionState(Integer value);

    void realmSet$archived(Boolean value);

    void realmSet$createdByUserId(Integer value);

    void realmSet$createdDate(Long value);

    void realmSet$failedSyncReason(String value);

    void realmSet$farmUUID(String value);

    void realmSet$inputType(String value);

    void realmSet$inputUnit(String value);

    void realmSet$locked(boolean value);

    void realmSet$micronutrients(MicronutrientModelRO value);

    void realmSet$name(String value);

    void realmSet$nutrients(NutrientModelRO value);

    void realmSet$pesticideDB(String value);

    void realmSet$serverState(Integer value);

    void realmSet$subType(String value);

    void realmSet$version(Integer value);
}
