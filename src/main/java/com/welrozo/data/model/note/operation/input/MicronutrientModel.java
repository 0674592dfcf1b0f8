/*
 * Holds the percentages of eight micronutrients for one input and turns the positive ones into
 * display strings or name/value/symbol tuples. Values are read back through the getters.
 * getAllItems and getNutrientAsList both walk the nutrients in the same fixed order: boron,
 * calcium, copper, iron, manganese, molybdenum, selenium, zinc. getSummary builds on getAllItems.
 * The nutrient fields carry @Expose and explicit JSON names; inputUUID has no @Expose, so a Gson
 * instance limited to exposed fields leaves it out.
 */
package com.welrozo.data.model.note.operation.input;

import com.welrozo.data.model.touples.Triplet;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import ui.ListJoiner;

import static com.welrozo.data.model.note.operation.input.NutrientNameConstants.*;

public class MicronutrientModel implements Serializable {
    /**
     * Full display names, used as the first element of each Triplet built by getNutrientAsList;
     * the short symbols come from NutrientNameConstants.
     */
    public static final String BORON = "Boron";
    public static final String CALCIUM = "Calcium";
    public static final String COPPER = "Copper";
    public static final String IRON = "Iron";
    public static final String MANGANESE = "Manganese";
    public static final String MOLYBDENUM = "Molybdenum";
    public static final String SELENIUM = "Selenium";
    public static final String ZINC = "Zinc";

    /**
     * Null means no value was given; both list builders treat null, zero and negative values alike
     * and omit the nutrient.
     */
    @Expose
    @SerializedName(value = "boron")
    public Double boron;
    @Expose
    @SerializedName(value = "calcium")
    public Double calcium;
    @Expose
    @SerializedName(value = "copper")
    public Double copper;
    @Expose
    @SerializedName(value = "iron")
    public Double iron;

    @Expose
    @SerializedName(value = "manganese")
    public Double manganese;

    @Expose
    @SerializedName(value = "molybdenum")
    public Double molybdenum;

    @Expose
    @SerializedName(value = "selenium")
    public Double selenium;

    @Expose
    @SerializedName(value = "zinc")
    public Double zinc;

    /**
     * Identifier of the owning input; not read by any list or summary method here.
     */
    public String inputUUID;


    /**
     * Builds one "value% symbol" string per positive nutrient, e.g. boron 0.2 and zinc 1.5 give
     * ["0.2% B", "1.5% Zn"]. The Double is turned into text by Double.toString, so iron 2 becomes
     * "2.0% Fe". Entries follow the fixed if-chain order, not their size, and an empty list comes
     * back when nothing is positive.
     */
    public ArrayList<String> getAllItems() {
        ArrayList<String> itemList = new ArrayList<>();
        // The null test must come first: a > comparison on a null Double unboxes it and throws
        // NullPointerException.
        if (this.getBoron() != null && this.getBoron() > 0)
            itemList.add(this.getBoron() + "% B");
        if (this.getCalcium() != null && this.getCalcium() > 0)
            itemList.add(this.getCalcium() + "% Ca");
        if (this.getCopper() != null && this.getCopper() > 0)
            itemList.add(this.getCopper() + "% Cu");
        if (this.getIron() != null && this.getIron() > 0)
            itemList.add(this.getIron() + "% Fe");
        if (this.getManganese() != null && this.getManganese() > 0)
            itemList.add(this.getManganese() + "% Mn");
        if (this.getMolybdenum() != null && this.getMolybdenum() > 0)
            itemList.add(this.getMolybdenum() + "% Mo");
        if (this.getSelenium() != null && this.getSelenium() > 0)
            itemList.add(this.getSelenium() + "% Se");
        if (this.getZinc() != null && this.getZinc() > 0)
            itemList.add(this.getZinc() + "% Zn");
        return itemList;
    }

    public Double getBoron() {
        return boron;
    }

    public Double getCalcium() {
        return calcium;
    }

    public Double getCopper() {
        return copper;
    }

    public String getInputUUID() {
        return inputUUID;
    }

    public Double getIron() {
        return iron;
    }

    public Double getManganese() {
        return manganese;
    }

    public Double getMolybdenum() {
        return molybdenum;
    }

    /**
     * <Nutrient Name, Nutrient Percentage, Nutrient Short Name>
     * e.g.: [Boron, 0.2, B]
     *
     * @return List of nutrients as tuples
     */
    public ArrayList<Triplet<String, Double, String>> getNutrientAsList() {
        // Uses the same filter and order as getAllItems, so index i in both lists names the same
        // nutrient; keep the two chains in step when adding or reordering a nutrient.
        ArrayList<Triplet<String, Double, String>> itemList = new ArrayList<>();
        if (this.getBoron() != null && this.getBoron() > 0)
            itemList.add(new Triplet<>(BORON, this.getBoron(), MICRONUTRIENT_BORON));
        if (this.getCalcium() != null && this.getCalcium() > 0)
            itemList.add(new Triplet<>(CALCIUM, this.getCalcium(), MICRONUTRIENT_CALCIUM));
        if (this.getCopper() != null && this.getCopper() > 0)
            itemList.add(new Triplet<>(COPPER, this.getCopper(), MICRONUTRIENT_COPPER));
        if (this.getIron() != null && this.getIron() > 0) itemList.add(new Triplet<>(IRON, this.getIron(), MICRONUTRIENT_IRON));
        if (this.getManganese() != null && this.getManganese() > 0)
            itemList.add(new Triplet<>(MANGANESE, this.getManganese(), MICRONUTRIENT_MANGANESE));
        if (this.getMolybdenum() != null && this.getMolybdenum() > 0)
            itemList.add(new Triplet<>(MOLYBDENUM, this.getMolybdenum(), MICRONUTRIENT_MOLYBDENUM));
        if (this.getSelenium() != null && this.getSelenium() > 0)
            itemList.add(new Triplet<>(SELENIUM, this.getSelenium(), MICRONUTRIENT_SELENIUM));
        if (this.getZinc() != null && this.getZinc() > 0) itemList.add(new Triplet<>(ZINC, this.getZinc(), MICRONUTRIENT_ZINC));
        return itemList;
    }

    public Double getSelenium() {
        return selenium;
    }

    /**
     * Returns "" when no nutrient is positive, otherwise the getAllItems entries joined with ", "
     * inside parentheses, e.g. "(0.2% B, 1.5% Zn)". The array copy serves only the emptiness
     * check.
     */
    public String getSummary() {
        ArrayList<String> array = getAllItems();
        Object[] argArray = array.toArray();
        if (argArray.length == 0) return "";
        return "(" + ListJoiner.join(array, ", ") + ")";
    }

    public Double getZinc() {
        return zinc;
    }

    /**
     * Setters store the value as given with no range check; a negative or zero value is accepted
     * here and only dropped when the lists are built.
     */
    public void setBoron(Double boron) {
        this.boron = boron;
    }

    public void setCalcium(Double calcium) {
        this.calcium = calcium;
    }

    public void setCopper(Double copper) {
        this.copper = copper;
    }

    public void setInputUUID(String inputUUID) {
        this.inputUUID = inputUUID;
    }

    public void setIron(Double iron) {
        this.iron = iron;
    }

    public void setManganese(Double manganese) {
        this.manganese = manganese;
    }

    public void setMolybdenum(Double molybdenum) {
        this.molybdenum = molybdenum;
    }

    public void setSelenium(Double selenium) {
        this.selenium = selenium;
    }

    public void setZinc(Double zinc) {
        this.zinc = zinc;
    }


}
