/*
 * Realm model holding per-element micronutrient amounts as nullable Doubles, tied to an input by
 * inputUUID. Public getters and setters delegate to realmGet$/realmSet$ methods that read or
 * assign the same-named fields, letting a proxy subclass override storage. A copy constructor
 * duplicates another instance's inputUUID and all eight element values.
 */
package com.welrozo.data.realm.model.note.operation;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class MicronutrientModelRO extends RealmObject implements com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxyInterface {


    /**
     * Although every field is public, the getters go through realmGet$. Code that reads a field
     * directly sees only this object's own field and skips any subclass override.
     */
    public String inputUUID;

    /**
     * Boxed Double lets each element hold null, which distinguishes an unset value from 0.0. A
     * getter result must be null-checked before it is unboxed into a double.
     */
    public Double boron;
    public Double calcium;
    public Double copper;
    public Double iron;
    public Double manganese;
    public Double molybdenum;
    public Double selenium;
    public Double zinc;


    /**
     * Each getter returns its realmGet$ result unchanged, null included.
     */
    public Double getBoron() {
        return realmGet$boron();
    }
    public Double getCalcium() {
        return realmGet$calcium();
    }
    public Double getCopper() {
        return realmGet$copper();
    }

    public String getInputUUID() {
        return realmGet$inputUUID();
    }
    public Double getIron() {
        return realmGet$iron();
    }
    public Double getManganese() {
        return realmGet$manganese();
    }
    public Double getMolybdenum() {
        return realmGet$molybdenum();
    }
    public Double getSelenium() {
        return realmGet$selenium();
    }
    public Double getZinc() {
        return realmGet$zinc();
    }
    public void setBoron(Double boron) {
        realmSet$boron(boron);
    }
    public void setCalcium(Double calcium) {
        realmSet$calcium(calcium);
    }
    public void setCopper(Double copper) {
        realmSet$copper(copper);
    }

    public void setInputUUID(String inputUUID) {
        realmSet$inputUUID(inputUUID);
    }
    public void setIron(Double iron) {
        realmSet$iron(iron);
    }
    public void setManganese(Double manganese) {
        realmSet$manganese(manganese);
    }
    public void setMolybdenum(Double molybdenum) {
        realmSet$molybdenum(molybdenum);
    }
    public void setSelenium(Double selenium) {
        realmSet$selenium(selenium);
    }
    public void setZinc(Double zinc) {
        realmSet$zinc(zinc);
    }


    @Override
    public Double realmGet$boron() {
        return boron;
    }
    @Override
    public Double realmGet$calcium() {
        return calcium;
    }
    @Override
    public Double realmGet$copper() {
        return copper;
    }
    @Override
    public String realmGet$inputUUID() {
        return inputUUID;
    }
    @Override
    public Double realmGet$iron() {
        return iron;
    }
    @Override
    public Double realmGet$manganese() {
        return manganese;
    }
    @Override
    public Double realmGet$molybdenum() {
        return molybdenum;
    }
    @Override
    public Double realmGet$selenium() {
        return selenium;
    }
    @Override
    public Double realmGet$zinc() {
        return zinc;
    }
    @Override
    public void realmSet$boron(Double boron) {
        this.boron = boron;
    }
    @Override
    public void realmSet$calcium(Double calcium) {
        this.calcium = calcium;
    }
    @Override
    public void realmSet$copper(Double copper) {
        this.copper = copper;
    }
    public void realmSet$inputUUID(String inputUUID) {
        this.inputUUID = inputUUID;
    }
    @Override
    public void realmSet$iron(Double iron) {
        this.iron = iron;
    }
    @Override
    public void realmSet$manganese(Double manganese) {
        this.manganese = manganese;
    }
    @Override
    public void realmSet$molybdenum(Double molybdenum) {
        this.molybdenum = molybdenum;
    }
    @Override
    public void realmSet$selenium(Double selenium) {
        this.selenium = selenium;
    }
    @Override
    public void realmSet$zinc(Double zinc) {
        this.zinc = zinc;
    }

    /**
     * The instanceof check is false for a plain new instance, so context injection only happens
     * when Realm builds a proxy subclass.
     */
    public MicronutrientModelRO(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * Copies m by reading each value through its public getters and writing each through realmSet$
     * on this object, so a subclass of m that overrides realmGet$ supplies the values. Null values
     * carry over as null, and a null m throws NullPointerException on the first getter call.
     */
    public MicronutrientModelRO(MicronutrientModelRO m){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The nine assignments are independent, so their order does not matter. An element added
        // to the class must get its own line here, or copies will leave it null.
        realmSet$inputUUID(m.getInputUUID());
        realmSet$boron(m.getBoron());
        realmSet$calcium(m.getCalcium());
        realmSet$copper(m.getCopper());
        realmSet$iron(m.getIron());
        realmSet$manganese(m.getManganese());
        realmSet$molybdenum(m.getMolybdenum());
        realmSet$selenium(m.getSelenium());
        realmSet$zinc(m.getZinc());
    }

}
