/*
 * A single value recorded for one metric, keyed by metric id, with the matching SensorReading
 * attached afterwards to supply its name. Only metricId and value come from JSON.
 */
package com.welrozo.data.model.sensor;

import java.io.Serializable;

import comparison.CompareChain;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SensorReadingValue implements Serializable
{
    @SerializedName("metricId")
    @Expose private String metricId;

    @SerializedName("value")
    @Expose private String value;

    /**
     * Not exposed to Gson; it stays null until setManualSensorMetric links it, so sorting by name
     * depends on that step.
     */
    private SensorReading mSensorReading;

    /**
     * Sorts by the linked reading's lower-cased name; an unlinked value is compared as null, and a
     * linked reading with a null name throws NullPointerException.
     */
    public int compareToByName(SensorReadingValue metricValue)
    {
        String mvName = this.getManualSensorMetric() != null ? this.getManualSensorMetric()
                .getName()
                .toLowerCase() : null;
        String metricValueName = metricValue.getManualSensorMetric() != null ? metricValue.getManualSensorMetric()
                .getName()
                .toLowerCase() : null;

        CompareChain compareChain = new CompareChain();
        return compareChain.compare(mvName, metricValueName)
                .result();
    }

    public SensorReading getManualSensorMetric()
    {
        return mSensorReading;
    }

    public String getMetricId()
    {
        return metricId;
    }

    public String getValue()
    {
        return value;
    }

    public void setManualSensorMetric(SensorReading sensorReading)
    {
        this.mSensorReading = sensorReading;
    }

    public void setMetricId(String metricId)
    {
        this.metricId = metricId;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
