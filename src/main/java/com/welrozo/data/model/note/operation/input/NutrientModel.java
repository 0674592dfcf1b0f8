/*
 * Holds the percentages of six macronutrients for one input and renders the positive ones as
 * display strings or name/value/symbol tuples. Symbols are oxide forms (SO3, Na2O, K2O, P2O5, MgO)
 * written with Unicode subscript digits, except nitrogen, which stays "N". getAllItems and
 * getNutrientAsList share one fixed order: sulphur, sodium, potassium, phosphorus, nitrogen,
 * magnesium. getSummary wraps the getAllItems output.
 */
package com.welrozo.data.model.note.operation.input;

import com.welrozo.data.model.touples.Triplet;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import ui.ListJoiner;

import static com.welrozo.data.model.note.operation.input.NutrientNameConstants.*;

public class NutrientModel implements Serializable {
    public static final String MAGNESIUM = "Magnesium";
    public static final String NITROGEN = "Nitrogen";
    public static final String PHOSPORUS = "Phosphorus";
    public static final String POTASSIUM = "Potassium";
    public static final String SODIUM = "Sodium";
    public static final String SULPHUR = "Sulphur";

    /**
     * A null field means no value was given; null and non-positive values are both left out of
     * every list.
     */
    @Expose @SerializedName(value = "sulphur")
    public Double sulphur;
    @Expose @SerializedName(value = "sodium")
    public Double sodium;
    @Expose @SerializedName(value = "potassium")
    public Double potassium;
    @Expose @SerializedName(value = "phosphorus")
    public Double phosphorus;
    @Expose @SerializedName(value = "nitrogen")
    public Double nitrogen;
    @Expose @SerializedName(value = "magnesium")
    public Double magnesium;
    public String inputUUID;

    /**
     * Example: phosphorus 20 and nitrogen 5 give ["20.0% P2O5", "5.0% N"], with subscript digits
     * in the real text. Entries follow the if-chain order, not their values.
     */
    public ArrayList<String> getAllItems() {
        // Symbols here are written inline rather than taken from NutrientNameConstants, so
        // changing one spelling means changing both to keep this list and getNutrientAsList alike.
        ArrayList<String> itemList = new ArrayList<>();
        // Each subscript is a char added after a String, so it is appended as a character rather
        // than as its numeric code; checking null first avoids unboxing a null Double.
        if(this.getSulphur()!=null && this.getSulphur()>0) itemList.add(this.getSulphur()+"% SO"+'\u2083');
        if(this.getSodium()!=null && this.getSodium()>0) itemList.add(this.getSodium()+"% Na"+'\u2082'+"O");
        if(this.getPotassium()!=null && this.getPotassium()>0) itemList.add(this.getPotassium()+"% K"+'\u2082'+"O");
        if(this.getPhosphorus()!=null && this.getPhosphorus()>0) itemList.add(this.getPhosphorus()+"% P"+'\u2082'+"O"+'\u2085');
        if(this.getNitrogen()!=null && this.getNitrogen()>0) itemList.add(this.getNitrogen()+"% N");
        if(this.getMagnesium()!=null && this.getMagnesium()>0) itemList.add(this.getMagnesium()+"% MgO");
        return itemList;
    }

    public String getInputUUID() {
        return inputUUID;
    }

    public Double getMagnesium() {
        return magnesium;
    }

    public Double getNitrogen() {
        return nitrogen;
    }

    /**
     * <Nutrient Name, Nutrient Percentage, Nutrient Short Name>
     * e.g.: [Nitrogen, 2.0, N]
     *
     * @return List of nutrients as tuples
     */
    public ArrayList<Triplet<String, Double, String>> getNutrientAsList() {
        // Same filter and order as getAllItems, so index i of both lists describes the same
        // nutrient.
        ArrayList<Triplet<String, Double, String>> itemList = new ArrayList<>();
        if (this.getSulphur() != null && this.getSulphur() > 0)
            itemList.add(new Triplet<>(SULPHUR, this.getSulphur(), NUTRIENT_SULPHUR));
        if (this.getSodium() != null && this.getSodium() > 0)
            itemList.add(new Triplet<>(SODIUM, this.getSodium(), NUTRIENT_SODIUM));
        if (this.getPotassium() != null && this.getPotassium() > 0)
            itemList.add(new Triplet<>(POTASSIUM, this.getPotassium(), NUTRIENT_POTASSIUM));
        if (this.getPhosphorus() != null && this.getPhosphorus() > 0)
            itemList.add(new Triplet<>(PHOSPORUS, this.getPhosphorus(), NUTRIENT_PHOSPHORUS));
        if (this.getNitrogen() != null && this.getNitrogen() > 0)
            itemList.add(new Triplet<>(NITROGEN, this.getNitrogen(), NUTRIENT_NITROGEN));
        if (this.getMagnesium() != null && this.getMagnesium() > 0)
            itemList.add(new Triplet<>(MAGNESIUM, this.getMagnesium(), NUTRIENT_MAGNESIUM));
        return itemList;
    }

    public Double getPhosphorus() {
        return phosphorus;
    }

    public Double getPotassium() {
        return potassium;
    }

    public Double getSodium() {
        return sodium;
    }

    public Double getSulphur() {
        return sulphur;
    }

    /**
     * Returns "" when nothing is positive, otherwise e.g. "(20.0% P2O5, 5.0% N)". The array copy
     * is used only to test for emptiness.
     */
    public String getSummary() {
        ArrayList<String> array = getAllItems();
        Object[] argArray = array.toArray();
        if(argArray.length == 0) return "";
        return "(" + ListJoiner.join(array, ", ") + ")";
    }

    public void setInputUUID(String inputUUID) {
        this.inputUUID = inputUUID;
    }

    public void setMagnesium(Double magnesium) {
        this.magnesium = magnesium;
    }

    public void setNitrogen(Double nitrogen) {
        this.nitrogen = nitrogen;
    }

    public void setPhosphorus(Double phosphorus) {
        this.phosphorus = phosphorus;
    }

    public void setPotassium(Double potassium) {
        this.potassium = potassium;
    }

    public void setSodium(Double sodium) {
        this.sodium = sodium;
    }

    public void setSulphur(Double sulphur) {
        this.sulphur = sulphur;
    }
}
