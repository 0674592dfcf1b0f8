/*
 * Describes one pesticide product record read from JSON: its code, registration number, localized
 * names, active ingredients, allowed dose units and category. Two records count as the same
 * product when their registration number and code match, whatever their other fields hold. equals
 * and hashCode use exactly that pair, so instances work as keys in hash-based sets and maps.
 */
package com.welrozo.data.model.pesticide;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PesticideDBModel implements Serializable {

    /**
     * The getters hand out these lists directly, so changes made through a returned list show up
     * in this object.
     */
    @Expose
    @SerializedName("actives")
    public List<PesticideIngredientModel> actives;
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("doseUnits")
    public List<String> doseUnits;
    @Expose
    @SerializedName("names")
    public List<PesticideNameModel> names;
    @Expose
    @SerializedName("productCategory")
    public PesticideCategoryModel productCategory;

    @Expose
    @SerializedName("registrationNumber")
    public String registrationNumber;


    /**
     * Compares only registrationNumber and code; Objects.equals counts two nulls as equal, so two
     * records with both fields null are equal. The getClass test means a subclass instance never
     * equals a plain one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PesticideDBModel model = (PesticideDBModel) o;
        return Objects.equals(registrationNumber, model.registrationNumber) &&
            Objects.equals(code, model.code);
    }

    public List<PesticideIngredientModel> getActives() {
        return actives;
    }

    public String getCode() {
        return code;
    }

    public List<String> getDoseUnits() {
        return doseUnits;
    }

    public List<PesticideNameModel> getNames() {
        return names;
    }

    public PesticideCategoryModel getProductCategory() {
        return productCategory;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    /**
     * Built from the same two fields as equals, as required for hash-based collections. Changing
     * registrationNumber or code after the object is placed in a HashSet or HashMap leaves it
     * under its old hash, where lookups will miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(registrationNumber, code);
    }

    public void setActives(List<PesticideIngredientModel> actives) {
        this.actives = actives;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDoseUnits(List<String> doseUnits) {
        this.doseUnits = doseUnits;
    }

    public void setNames(List<PesticideNameModel> names) {
        this.names = names;
    }

    public void setProductCategory(PesticideCategoryModel productCategory) {
        this.productCategory = productCategory;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }
}
