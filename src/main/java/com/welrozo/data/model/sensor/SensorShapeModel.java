/*
 * Pairs a sensor with the point shape drawn for it on the map; the shape is set after
 * construction, and equality and hashing cover both.
 */
package com.welrozo.data.model.sensor;

import app.map.shape.PointShape;

public class SensorShapeModel
{
    private PointShape mMapShape;
    private Sensor mSensor;

    public SensorShapeModel(Sensor sensor)
    {
        this.mSensor = sensor;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        SensorShapeModel that = (SensorShapeModel) o;

        // Null-safe field comparison: two models match only when their shapes and their sensors
        // are each both null or equal by their own equals.
        if (mMapShape != null ? !mMapShape.equals(that.mMapShape) : that.mMapShape != null)
        {
            return false;
        }

        return mSensor != null ? mSensor.equals(that.mSensor) : that.mSensor == null;
    }

    public PointShape getMapShape()
    {
        return mMapShape;
    }

    public Sensor getSensor()
    {
        return mSensor;
    }

    @Override
    public int hashCode()
    {
        // Worked value: with no shape and a sensor hashing to 7, the result is 31*0+7 = 7.
        // Changing either field through its setter changes the hash, so update a model only while
        // it is outside hash-based collections.
        int result = mMapShape != null ? mMapShape.hashCode() : 0;

        result = 31 * result + (mSensor != null ? mSensor.hashCode() : 0);
        return result;
    }

    public void setMapShape(PointShape mapShape)
    {
        this.mMapShape = mapShape;
    }

    public void setSensor(Sensor sensor)
    {
        this.mSensor = sensor;
    }

    @Override
    public String toString()
    {
        return "SensorShapeModel{" +
                "mMapShape=" + mMapShape + ", mSensor=" + mSensor + '}';
    }
}
