package com.welrozo.data.model.pesticide.suggested;

import annotations.ColumnName;
import annotations.Persisted;

public class SuggestedPesticideMicronutrients
{
    @ColumnName("boron")
    @Persisted
    public Double boron;

    @ColumnName("calcium")
    @Persisted
    public Double calcium;

    @ColumnName("copper")
    @Persisted
    public Double copper;

    @ColumnName("iron")
    @Persisted
    public Double iron;

    @ColumnName("manganese")
    @Persisted
    public Double manganese;

    @ColumnName("molybdenum")
    @Persisted
    public Double molybdenum;

    @ColumnName("selenium")
    @Persisted
    public Double selenium;

    @ColumnName("zinc")
    @Persisted
    public Double zinc;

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
