/*
 * Carries the amount of each micronutrient for a suggested product, as Gson reads it from the
 * "micronutrients" JSON object, with one boxed Double field per element and a getter and setter
 * for each.
 */
package com.welrozo.data.model.pesticide.suggested;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SuggestedPesticideMicronutrients
{
    /**
     * A boxed Double can be null, so an element whose key is missing from the JSON stays null
     * rather than 0.0; callers must check for null before unboxing or doing arithmetic.
     */
    @SerializedName("boron")
    @Expose
    public Double boron;

    @SerializedName("calcium")
    @Expose
    public Double calcium;

    @SerializedName("copper")
    @Expose
    public Double copper;

    @SerializedName("iron")
    @Expose
    public Double iron;

    @SerializedName("manganese")
    @Expose
    public Double manganese;

    @SerializedName("molybdenum")
    @Expose
    public Double molybdenum;

    @SerializedName("selenium")
    @Expose
    public Double selenium;

    @SerializedName("zinc")
    @Expose
    public Double zinc;

    /**
     * Getters return the stored value as it is, null included.
     */
    public Double getBoron()
    {
        return boron;
    }

    public Double getCalcium()
    {
        return calcium;
    }

    public Double getCopper()
    {
        return copper;
    }

    public Double getIron()
    {
        return iron;
    }

    public Double getManganese()
    {
        return manganese;
    }

    public Double getMolybdenum()
    {
        return molybdenum;
    }

    public Double getSelenium()
    {
        return selenium;
    }

    public Double getZinc()
    {
        return zinc;
    }

    public void setBoron(Double boron)
    {
        this.boron = boron;
    }

    public void setCalcium(Double calcium)
    {
        this.calcium = calcium;
    }

    public void setCopper(Double copper)
    {
        this.copper = copper;
    }

    public void setIron(Double iron)
    {
        this.iron = iron;
    }

    public void setManganese(Double manganese)
    {
        this.manganese = manganese;
    }

    public void setMolybdenum(Double molybdenum)
    {
        this.molybdenum = molybdenum;
    }

    public void setSelenium(Double selenium)
    {
        this.selenium = selenium;
    }

    public void setZinc(Double zinc)
    {
        this.zinc = zinc;
    }
}
