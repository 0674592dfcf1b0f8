/*
 * Realm model storing nutrient amounts per element as nullable Doubles, linked to an input through
 * inputUUID. Every public getter and setter passes through a realmGet$/realmSet$ method that reads
 * or assigns the matching public field. A copy constructor duplicates another instance field by
 * field.
 */
package com.welrozo.data.realm.model.note.operation;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class NutrientModelRO extends RealmObject implements com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxyInterface {

    /**
     * Identifies the input these amounts belong to; the class itself never checks it for null or
     * format.
     */
    public String inputUUID;
    /**
     * A null element means no value was set. Auto-unboxing a null getter result into a double
     * throws NullPointerException.
     */
    public Double magnesium;
    public Double nitrogen;
    public Double phosphorus;
    public Double potassium;
    public Double sodium;
    public Double sulphur;

    public String getInputUUID() {
        return realmGet$inputUUID();
    }
    public Double getMagnesium() {
        return realmGet$magnesium();
    }
    public Double getNitrogen() {
        return realmGet$nitrogen();
    }
    public Double getPhosphorus() {
        return realmGet$phosphorus();
    }
    public Double getPotassium() {
        return realmGet$potassium();
    }
    public Double getSodium() {
        return realmGet$sodium();
    }
    public Double getSulphur() {
        return realmGet$sulphur();
    }
    public void setInputUUID(String inputUUID) {
        realmSet$inputUUID(inputUUID);
    }
    public void setMagnesium(Double magnesium) {
        realmSet$magnesium(magnesium);
    }
    public void setNitrogen(Double nitrogen) {
        realmSet$nitrogen(nitrogen);
    }
    public void setPhosphorus(Double phosphorus) {
        realmSet$phosphorus(phosphorus);
    }
    public void setPotassium(Double potassium) {
        realmSet$potassium(potassium);
    }
    public void setSodium(Double sodium) {
        realmSet$sodium(sodium);
    }
    public void setSulphur(Double sulphur) {
        realmSet$sulphur(sulphur);
    }


    /**
     * Plain field reads and writes. A proxy subclass can replace them, which is why the public
     * accessors call these instead of using the fields.
     */
    @Override
    public String realmGet$inputUUID() {
        return inputUUID;
    }
    @Override
    public Double realmGet$magnesium() {
        return magnesium;
    }
    @Override
    public Double realmGet$nitrogen() {
        return nitrogen;
    }
    @Override
    public Double realmGet$phosphorus() {
        return phosphorus;
    }
    @Override
    public Double realmGet$potassium() {
        return potassium;
    }
    @Override
    public Double realmGet$sodium() {
        return sodium;
    }
    @Override
    public Double realmGet$sulphur() {
        return sulphur;
    }
    public void realmSet$inputUUID(String inputUUID) {
        this.inputUUID = inputUUID;
    }
    @Override
    public void realmSet$magnesium(Double magnesium) {
        this.magnesium = magnesium;
    }
    @Override
    public void realmSet$nitrogen(Double nitrogen) {
        this.nitrogen = nitrogen;
    }
    @Override
    public void realmSet$phosphorus(Double phosphorus) {
        this.phosphorus = phosphorus;
    }
    @Override
    public void realmSet$potassium(Double potassium) {
        this.potassium = potassium;
    }
    @Override
    public void realmSet$sodium(Double sodium) {
        this.sodium = sodium;
    }
    @Override
    public void realmSet$sulphur(Double sulphur) {
        this.sulphur = sulphur;
    }

    /**
     * Injects object context only when this is a proxy subclass instance; a plain new
     * NutrientModelRO skips the block.
     */
    public NutrientModelRO(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads all seven values from m through its getters and stores them via realmSet$, so nulls
     * are kept as null. A null m fails with NullPointerException at the first read, and an element
     * added later needs a matching line here.
     */
    public NutrientModelRO(NutrientModelRO m){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$inputUUID(m.getInputUUID());
        realmSet$magnesium(m.getMagnesium());
        realmSet$nitrogen(m.getNitrogen());
        realmSet$phosphorus(m.getPhosphorus());
        realmSet$potassium(m.getPotassium());
        realmSet$sodium(m.getSodium());
        realmSet$sulphur(m.getSulphur());
    }
}
