/*
 * Layer whose icon is a color given as hex text, with its own icon padding. Its setters return
 * LayerColor, so chains can continue with subclass calls.
 */
package com.welrozo.data.model.layer;

public class LayerColor extends BaseLayer {
    private String colorHex;

    /**
     * Defaults to 0 until set.
     */
    private int iconPadding;

    public LayerColor(String key, String title, boolean value, String colorHex) {
        super(key, title, value);
        this.colorHex = colorHex;
    }

    public String getColorHex() {
        return colorHex;
    }

    public int getIconPadding() {
        return iconPadding;
    }

    public LayerColor setColorHex(String colorHex) {
        this.colorHex = colorHex;
        return this;
    }

    public LayerColor setIconPadding(int iconPadding) {
        this.iconPadding = iconPadding;
        return this;
    }

}
