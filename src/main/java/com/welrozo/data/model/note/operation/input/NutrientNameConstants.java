/*
 * Short chemical symbols used by NutrientModel and MicronutrientModel as the third element of
 * their tuples. Macronutrients are written as oxides with Unicode subscript digits; micronutrients
 * are plain element symbols.
 */
package com.welrozo.data.model.note.operation.input;

public class NutrientNameConstants {
    /**
     * String-plus-char expressions of literals are compile-time constants, so their values are
     * inlined into classes that use them, and those classes must be recompiled when a value
     * changes.
     */
    public static final String NUTRIENT_SULPHUR = "SO" + '\u2083';
    public static final String NUTRIENT_SODIUM = "Na" + '\u2082' + "O";
    public static final String NUTRIENT_POTASSIUM = "K" + '\u2082' + "O";
    public static final String NUTRIENT_PHOSPHORUS = "P" + '\u2082' + "O" + '\u2085';
    public static final String NUTRIENT_NITROGEN = "N";
    public static final String NUTRIENT_MAGNESIUM = "MgO";

    public static final String MICRONUTRIENT_BORON = "B";
    public static final String MICRONUTRIENT_CALCIUM = "Ca";
    public static final String MICRONUTRIENT_COPPER = "Cu";
    public static final String MICRONUTRIENT_IRON = "Fe";
    public static final String MICRONUTRIENT_MANGANESE = "Mn";
    public static final String MICRONUTRIENT_MOLYBDENUM = "Mo";
    public static final String MICRONUTRIENT_SELENIUM = "Se";
    public static final String MICRONUTRIENT_ZINC = "Zn";
}
