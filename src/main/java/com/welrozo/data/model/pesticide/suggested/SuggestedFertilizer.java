/*
 * Holds one suggested product as Gson reads it from JSON, with its name, abbreviation, uuid and
 * two nutrient breakdowns, and orders it among the mixed rows of an input list. Its compareTo
 * places it relative to header rows, Pesticide entries and SuggestedPesticideWithUnit wrappers,
 * and sorts it by name among its own kind. A list holding all these types can therefore be sorted
 * into groups. The fields are public and also have plain getters and setters.
 */
package com.welrozo.data.model.pesticide.suggested;

import com.welrozo.data.model.note.operation.input.NutrientModel;
import com.welrozo.data.model.pesticide.Pesticide;
import com.welrozo.ui.home.input.pesticides.CurrentInputHeader;
import com.welrozo.ui.home.input.pesticides.PesticideDBHeader;
import com.welrozo.ui.home.input.pesticides.SuggestedPesticideInputHeader;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SuggestedFertilizer implements Comparable<Object>
{
    @SerializedName("abbreviation")
    @Expose
    public String abbreviation;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("micronutrients")
    @Expose
    public SuggestedPesticideMicronutrients suggestedPesticideMicronutrients;

    @SerializedName("nutrients")
    @Expose
    public NutrientModel suggestedPesticideNutrients;

    @SerializedName("uuid")
    @Expose
    public String uuid;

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
            // Compares names ignoring case, so "urea" against "Urea" gives 0; the name on this
            // object must be set before sorting.
            return name.compareToIgnoreCase(((SuggestedFertilizer) o).name);
        }

        if (o instanceof SuggestedPesticideInputHeader)
        {
            return 1;
        }

        if (o instanceof SuggestedPesticideWithUnit)
        {
            return -1;
        }

        return 0;
    }

    public String getAbbreviation()
    {
        return abbreviation;
    }

    public String getName()
    {
        return name;
    }

    public SuggestedPesticideMicronutrients getSuggestedPesticideMicronutrients()
    {
        return suggestedPesticideMicronutrients;
    }

    public NutrientModel getSuggestedPesticideNutrients()
    {
        return suggestedPesticideNutrients;
    }

    public String getUuid()
    {
        return uuid;
    }

    public void setAbbreviation(String abbreviation)
    {
        this.abbreviation = abbreviation;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setSuggestedPesticideMicronutrients(SuggestedPesticideMicronutrients suggestedPesticideMicronutrients)
    {
        this.suggestedPesticideMicronutrients = suggestedPesticideMicronutrients;
    }

    public void setSuggestedPesticideNutrients(NutrientModel suggestedPesticideNutrients)
    {
        this.suggestedPesticideNutrients = suggestedPesticideNutrients;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }
}
