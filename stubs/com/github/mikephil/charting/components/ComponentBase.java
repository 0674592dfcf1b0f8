package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's ComponentBase (not served): a part of the chart that can be
 * switched off (g = setEnabled).
 */
public abstract class ComponentBase {
    private boolean enabled = true;

    /** setEnabled */
    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
