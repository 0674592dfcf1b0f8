/*
 * Describes one active ingredient of a pesticide product: a code, a name, and concentration and
 * density, each stored as text with a separate unit object. Ingredients count as equal when code
 * and name match, so two entries that differ only in amounts or units are treated as one in sets
 * and maps. The field names with underscores match their JSON keys.
 */
package com.welrozo.data.model.pesticide;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PesticideIngredientModel implements Serializable {

    @Expose
    @SerializedName("active2")
    public PesticideActive2Model active2;
    @Expose
    @SerializedName("code")
    public String code;
    /**
     * Kept as a String, not a number, so any arithmetic needs parsing first, and the value has
     * meaning only together with concentration_unit.
     */
    @Expose
    @SerializedName("concentration")
    public String concentration;
    @Expose
    @SerializedName("concentration_unit")
    public PesticideConcentrationUnitModel concentration_unit;
    /**
     * Text like concentration; read it together with density_unit.
     */
    @Expose
    @SerializedName("density")
    public String density;
    @Expose
    @SerializedName("density_unit")
    public PesticideDensityUnitModel density_unit;
    @Expose
    @SerializedName("name")
    public String name;

    /**
     * Only code and name count; concentration, density, their units and active2 are ignored. Null
     * fields compare equal to null, and subclasses never match because of the getClass test.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PesticideIngredientModel model = (PesticideIngredientModel) o;
        return Objects.equals(code, model.code) &&
            Objects.equals(name, model.name);
    }

    public PesticideActive2Model getActive2() {
        return active2;
    }

    public String getCode() {
        return code;
    }

    public String getConcentration() {
        return concentration;
    }

    public PesticideConcentrationUnitModel getConcentration_unit() {
        return concentration_unit;
    }

    public String getDensity() {
        return density;
    }

    public PesticideDensityUnitModel getDensity_unit() {
        return density_unit;
    }

    public String getName() {
        return name;
    }

    /**
     * Hashes the same two fields as equals; changing code or name while the object sits in a
     * hash-based collection makes later lookups miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(code, name);
    }

    public void setActive2(PesticideActive2Model active2) {
        this.active2 = active2;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConcentration(String concentration) {
        this.concentration = concentration;
    }

    public void setConcentration_unit(PesticideConcentrationUnitModel concentration_unit) {
        this.concentration_unit = concentration_unit;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public void setDensity_unit(PesticideDensityUnitModel density_unit) {
        this.density_unit = density_unit;
    }

    public void setName(String name) {
        this.name = name;
    }
}
