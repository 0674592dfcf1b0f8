/*
 * Layer drawn from an icon resource with padding and an optional tint color. Tint starts as black,
 * and a tint value of -1 marks the icon as untintable, which canTintIcon checks.
 */
package com.welrozo.data.model.layer;

import android.graphics.Color;

public class LayerIcon extends BaseLayer {
    private int iconPadding;

    private int iconResId;

    /**
     * Black by default, so a new icon is tinted unless setIconTintColor(-1) is called.
     */
    private int iconTintColor = Color.BLACK;

    public LayerIcon(String key, String title, boolean value, int iconResId) {
        super(key, title, value);
        this.iconResId = iconResId;
    }

    /**
     * Only the exact value -1 disables tinting.
     */
    public boolean canTintIcon() {
        return iconTintColor != -1;
    }

    public int getIconPadding() {
        return iconPadding;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getIconTintColor() {
        return iconTintColor;
    }

    public LayerIcon setIconPadding(int iconPadding) {
        this.iconPadding = iconPadding;
        return this;
    }

    public LayerIcon setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public LayerIcon setIconTintColor(int iconTintColor) {
        this.iconTintColor = iconTintColor;
        return this;
    }

}
