package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet (not served): the entries of one line, its label, and
 * the style the callers set, under the short names they call (b0 setColor, c0 setDrawCircles,
 * d0 setDrawValues, k0 setHighLightColor, l0 setLineWidth, m0 setDrawHorizontalHighlightIndicator,
 * n0 setDrawVerticalHighlightIndicator).
 */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color;
    private int highLightColor;
    private float lineWidth;
    private boolean drawCircles = true;
    private boolean drawValues = true;
    private boolean drawHorizontalHighlightIndicator = true;
    private boolean drawVerticalHighlightIndicator = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (Entry e : entries) {
            min = Math.min(min, e.getY());
        }
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (Entry e : entries) {
            max = Math.max(max, e.getY());
        }
        return max;
    }

    /** setColor */
    public void b0(int color) {
        this.color = color;
    }

    /** setDrawCircles */
    public void c0(boolean enabled) {
        this.drawCircles = enabled;
    }

    /** setDrawValues */
    public void d0(boolean enabled) {
        this.drawValues = enabled;
    }

    /** setHighLightColor */
    public void k0(int color) {
        this.highLightColor = color;
    }

    /** setLineWidth */
    public void l0(float width) {
        this.lineWidth = width;
    }

    /** setDrawHorizontalHighlightIndicator */
    public void m0(boolean enabled) {
        this.drawHorizontalHighlightIndicator = enabled;
    }

    /** setDrawVerticalHighlightIndicator */
    public void n0(boolean enabled) {
        this.drawVerticalHighlightIndicator = enabled;
    }

    public int getColor() {
        return color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlightIndicator;
    }

    public boolean isVerticalHighlightIndicatorEnabled() {
        return drawVerticalHighlightIndicator;
    }
}
