/*
 * Pairs a SuggestedFertilizer with a unit string so the pair can sit and sort in the same mixed
 * list as headers and pesticides. Its compareTo mirrors the one in SuggestedFertilizer and places
 * these pairs after bare SuggestedFertilizer entries. Among themselves, pairs are ordered by the
 * wrapped product's name, ignoring case.
 */
package com.welrozo.data.model.pesticide.suggested;

import com.welrozo.data.model.pesticide.Pesticide;
import com.welrozo.ui.home.input.pesticides.CurrentInputHeader;
import com.welrozo.ui.home.input.pesticides.PesticideDBHeader;
import com.welrozo.ui.home.input.pesticides.SuggestedPesticideInputHeader;

import java.util.Objects;

public class SuggestedPesticideWithUnit implements Comparable<Object>
{
    private SuggestedFertilizer suggestedFertilizer;
    private String unit;

    public SuggestedPesticideWithUnit(SuggestedFertilizer suggestedFertilizer, String unit)
    {
        this.suggestedFertilizer = suggestedFertilizer;
        this.unit = unit;
    }

    @Override
    public int compareTo(Object o)
    {
        if (o instanceof CurrentInputHeader)
        {
            return 1;
        }

        if (o instanceof PesticideDBHeader)
        {
            return -1;
        }

        if (o instanceof Pesticide)
        {
            return -1;
        }

        if (o instanceof SuggestedFertilizer)
        {
            return 1;
        }

        if (o instanceof SuggestedPesticideInputHeader)
        {
            return 1;
        }

        if (o instanceof SuggestedPesticideWithUnit)
        {
            return suggestedFertilizer.name.compareToIgnoreCase(((SuggestedPesticideWithUnit) o).suggestedFertilizer.name);
        }

        return 0;
    }

    public SuggestedFertilizer getSuggestedPesticide()
    {
        return suggestedFertilizer;
    }

    public String getUnit()
    {
        return unit;
    }

    @Override
    public boolean equals(Object obj)
    {
        return this == obj;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(unit);
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }

    @Override
    public String toString()
    {
        return "SuggestedPesticideWithUnit{" +
            suggestedFertilizer.name +
            "}";
    }
}
