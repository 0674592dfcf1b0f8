package io.realm;

/**
 * The realmGet$/realmSet$ accessors of NutrientModelRO that its proxy overrides.
 */
public interface com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxyInterface {
    String realmGet$inputUUID();

    Double realmGet$magnesium();

    Double realmGet$nitrogen();

    Double realmGet$phosphorus();

    Double realmGet$potassium();

    Double realmGet$sodium();

    Double realmGet$sulphur();

    void realmSet$magnesium(Double magnesium);

    void realmSet$nitrogen(Double nitrogen);

    void realmSet$phosphorus(Double phosphorus);

    void realmSet$potassium(Double potassium);

    void realmSet$sodium(Double sodium);

    void realmSet$sulphur(Double sulphur);
}
