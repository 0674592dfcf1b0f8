package io.realm;

import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.note.operation.OperationRO;

/**
 * The realmGet$/realmSet$ accessors of OperationFieldRO that its proxy overrides.
 */
public interface com_welrozo_data_realm_model_note_operation_OperationFieldRORealmProxyInterface {
    Integer realmGet$actionState();

    float realmGet$areaSQM();

    Integer realmGet$completedByUserId();

    Long realmGet$completedDate();

    String realmGet$compositeUUID();

    Long realmGet$createdDate();

    String realmGet$direction();

    String realmGet$farmUUID();

    FieldRO realmGet$field();

    String realmGet$fieldUUID();

    String realmGet$fieldWeather();

    OperationRO realmGet$note();

    String realmGet$operationUUID();

    Integer realmGet$serverState();

    String realmGet$startDate();

    Float realmGet$temperature();

    Float realmGet$windSpeed();

    float realmGet$yieldRateHa();

    float realmGet$yieldTotal();

    void realmSet$actionState(Integer actionState);

    void realmSet$areaSQM(float areaSQM);

    void realmSet$completedByUserId(Integer completedByUserId);

    void realmSet$completedDate(Long completedDate);

    void realmSet$createdDate(Long createdDate);

    void realmSet$direction(String direction);

    void realmSet$farmUUID(String farmUUID);

    void realmSet$field(FieldRO field);

    void realmSet$fieldUUID(String fieldUUID);

    void realmSet$fieldWeather(String fieldWeather);

    void realmSet$note(OperationRO note);

    void realmSet$operationUUID(String operationUUID);

    void realmSet$serverState(Integer serverState);

    void realmSet$startDate(String startDate);

    void realmSet$temperature(Float temperature);

    void realmSet$windSpeed(Float windSpeed);

    void realmSet$yieldRateHa(float yieldRateHa);

    void realmSet$yieldTotal(float yieldTotal);
}
