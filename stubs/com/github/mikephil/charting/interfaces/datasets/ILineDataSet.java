package com.github.mikephil.charting.interfaces.datasets;

/**
 * Stand-in for MPAndroidChart's ILineDataSet (not served): a line's data set, with the range of
 * its y values.
 */
public interface ILineDataSet {
    float getYMin();

    float getYMax();
}
