package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for MPAndroidChart's ChartTouchListener (not served): the chart's touch handler, which
 * remembers the last highlighted value (d = setLastHighlighted).
 */
public class ChartTouchListener {
    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    private Highlight lastHighlighted;

    /** setLastHighlighted */
    public void d(Highlight highlight) {
        this.lastHighlighted = highlight;
    }

    public Highlight getLastHighlighted() {
        return lastHighlighted;
    }
}
