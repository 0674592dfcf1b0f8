package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/**
 * Stand-in for MPAndroidChart's LineDataProvider (not served): what a line chart tells about its
 * data and its y range.
 */
public interface LineDataProvider {
    float getYChartMin();

    float getYChartMax();

    LineData getLineData();
}
