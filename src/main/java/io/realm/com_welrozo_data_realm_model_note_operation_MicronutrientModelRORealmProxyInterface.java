/*
 * Accessor contract for micronutrient amounts: eight nutrients held as nullable Double, each with
 * a getter and a setter, plus inputUUID, which is only readable here. A null return is distinct
 * from 0.0, so callers must check before unboxing.
 */
package io.realm;

public interface com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxyInterface {
    public Double realmGet$calcium();
    public Double realmGet$copper();
    public Double realmGet$manganese();
    public Double realmGet$iron();
    public Double realmGet$zinc();
    public Double realmGet$boron();
    public Double realmGet$selenium();
    public Double realmGet$molybdenum();
    public String realmGet$inputUUID();
    public void realmSet$calcium(Double value);
    public void realmSet$copper(Double value);
    public void realmSet$manganese(Double value);
    public void realmSet$iron(Double value);
    public void realmSet$zinc(Double value);
    public void realmSet$boron(Double value);
    public void realmSet$selenium(Double value);
    public void realmSet$molybdenum(Double value);
}
