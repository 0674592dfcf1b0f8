/*
 * One named metric of a sensor as delivered by the server, with type, unit and value all kept as
 * strings. The type string is matched against the Type enum to decide whether the reading can be
 * graphed and which unit symbol to display. An unknown type therefore affects both paths, in
 * different ways.
 */
package com.welrozo.data.model.sensor;

import android.content.Context;
import android.text.TextUtils;

import com.welrozo.R;

import comparison.CompareChain;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SensorReading implements Serializable
{
    public static final String VIEW_TYPE_THREE_DAY = "THREE_DAY";
    public static final String VIEW_TYPE_WEEK = "WEEK";
    public static final String VIEW_TYPE_MONTH = "MONTH";
    public static final String VIEW_TYPE_YEAR = "YEAR";

    /**
     * Source-retained and without members, so it is absent from compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType
    {

    }

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("unit")
    private String unit;

    @Expose
    @SerializedName("value")
    private String value;

    public enum Type
    {
        TEMPERATURE, // celsius or fahrenheit
        PERCENTAGE, // %
        AREA,
        LENGTH,
        NUMBER,
        STRING
    }

    /**
     * Builds a placeholder with the given id; because its type is TEMPERATURE, getUnit(ctx,
     * system) returns the Celsius or Fahrenheit symbol resource even though unit is empty.
     */
    public static SensorReading mock(String metricId)
    {
        SensorReading mock = new SensorReading();
        mock.setId(metricId);
        mock.setName("Mock");
        mock.setType(Type.TEMPERATURE.name());
        mock.setUnit("");
        mock.setValue("");

        return mock;
    }

    /**
     * Case-insensitive, so "string" or "STRING" returns false; a null or unknown type returns
     * true, since the comparison against STRING fails.
     */
    public boolean canBeGraphed()
    {
        return !Type.STRING.name()
                .equalsIgnoreCase(getType());
    }

    public int compareToByName(SensorReading metricItem)
    {
        String name = getName() != null ? getName().toLowerCase() : null;
        String mName = metricItem.getName() != null ? metricItem.getName()
                .toLowerCase() : null;

        CompareChain compareChain = new CompareChain();
        return compareChain.compare(name, mName)
                .result();
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getType()
    {
        return type;
    }

    public String getUnit()
    {
        return unit;
    }

    /**
     * Requires a non-null type naming a Type constant in any case: null throws
     * NullPointerException, and a value such as "humidity" makes valueOf throw
     * IllegalArgumentException. Uppercasing with Locale.ROOT keeps the match independent of the
     * device locale.
     */
    public String getUnit(Context ctx, String unitSystem)
    {
        String computedUnit = "";
        if (Type.TEMPERATURE.equals(Type.valueOf(getType()
                .toUpperCase(java.util.Locale.ROOT))))
        {
            // Exact, case-sensitive match: "FAHRENHEIT" picks the Fahrenheit symbol, while
            // "fahrenheit", null or any other value falls back to Celsius.
            if ("FAHRENHEIT".equals(unitSystem))
            {
                computedUnit = ctx.getString(R.string.sensors_symbol_fahrenheit);
            } else
            {
                computedUnit = ctx.getString(R.string.sensors_symbol_celsius);
            }
        } else if (Type.PERCENTAGE.equals(Type.valueOf(getType()
                .toUpperCase(java.util.Locale.ROOT))))
        {
            computedUnit = ctx.getString(R.string.sensors_symbol_percentage);
        } else
        {
            // AREA, LENGTH, NUMBER and STRING use the server-supplied unit; a null or empty unit
            // gives "".
            if (!TextUtils.isEmpty(this.getUnit()))
            {
                computedUnit = this.getUnit();
            }
        }

        return computedUnit;
    }


    public String getValue()
    {
        return value;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
