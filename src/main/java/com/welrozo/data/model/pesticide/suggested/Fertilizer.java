/*
 * Wraps a SuggestedFertilizer together with a unit string and fixes where the wrapper falls when
 * it is sorted against the other types named in compareTo. A wrapper sorts after
 * CurrentInputHeader, SuggestedFertilizer and SuggestedPesticideInputHeader, before
 * PesticideDBHeader and Pesticide, and by name among other wrappers.
 */
package com.welrozo.data.model.pesticide.suggested;

import com.welrozo.data.model.pesticide.Pesticide;

import com.welrozo.ui.home.input.pesticides.PesticideDBHeader;
import com.welrozo.ui.home.input.pesticides.SuggestedPesticideInputHeader;
import com.welrozo.ui.home.input.pesticides.CurrentInputHeader;

import java.util.Objects;

public class Fertilizer implements Comparable<Object>{

    private SuggestedFertilizer suggestedFertilizer;
    private String unit;

    public Fertilizer(SuggestedFertilizer suggestedFertilizer, String unit) {
        this.suggestedFertilizer = suggestedFertilizer;
        this.unit = unit;
    }

    // Fixed order against the other list item types; fertilizers among themselves sort by name.
    @Override
    public int compareTo(Object o) {
        if (o instanceof CurrentInputHeader) {
            return 1;
        } else if (o instanceof PesticideDBHeader) {
            return -1;
        } else if (o instanceof Pesticide){
            return -1;
        } else if (o instanceof SuggestedFertilizer){
            return 1;
        } else if (o instanceof SuggestedPesticideInputHeader) {
            return 1;
        }
        if (o instanceof Fertilizer){
            Fertilizer fertilizer2 = (Fertilizer) o;
            // The names are compared ignoring case, so "urea" and "Urea" give 0 and "Ammonium"
            // comes before "urea"; a null name on either side throws NullPointerException.
            return suggestedFertilizer.name.compareToIgnoreCase(fertilizer2.suggestedFertilizer.name);
        }

        // Any type not tested above, including null, compares as equal.
        return 0;
    }

    @Override
    public String toString(){
        return "SuggestedPesticideWithUnit{"+suggestedFertilizer.name+"}";
    }

    public SuggestedFertilizer getSuggestedPesticide() {
        return suggestedFertilizer;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public boolean equals(Object o) {
        // Two wrappers with the same fertilizer and unit are still unequal unless they are the
        // same instance.
        return this == o;
    }

    @Override
    public int hashCode() {
        // Only the unit feeds the hash, so calling setUnit on a wrapper held in a hash set leaves
        // it in the wrong bucket.
        return Objects.hash(unit);
    }
}
