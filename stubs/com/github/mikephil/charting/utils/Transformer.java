package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's Transformer (not served): maps an axis's values onto the chart's
 * view port.
 */
public class Transformer {
    private final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }
}
