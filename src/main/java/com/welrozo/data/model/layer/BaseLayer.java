/*
 * Abstract layer entry with a key, display title, on/off value, indentation depth and optional
 * parent layer. Setters return this so calls can be chained, though the result is typed BaseLayer,
 * so subclass setters must come first in a chain.
 */
package com.welrozo.data.model.layer;

public abstract class BaseLayer {
    private String key;

    private String title;

    /**
     * On/off state read by isOn and written by setOn.
     */
    private boolean value;

    /**
     * Defaults to 0, which hasIndentation treats as no indentation; only positive values count.
     */
    private int indentation;

    /**
     * Null means a top-level layer, as hasParent checks.
     */
    private BaseLayer parent;

    public BaseLayer(String key, String title, boolean value) {
        this.key = key;
        this.title = title;
        this.value = value;
    }

    public int getIndentation() {
        return indentation;
    }

    public String getKey() {
        return key;
    }

    public BaseLayer getParent() {
        return parent;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasIndentation() {
        return indentation > 0;
    }

    public boolean hasParent() {
        return parent != null;
    }

    public boolean isOn() {
        return value;
    }

    public BaseLayer setIndentation(int indentation) {
        this.indentation = indentation;
        return this;
    }

    public BaseLayer setKey(String key) {
        this.key = key;
        return this;
    }

    public BaseLayer setOn(boolean value) {
        this.value = value;
        return this;
    }

    public BaseLayer setParent(BaseLayer parent) {
        this.parent = parent;
        return this;
    }

    public BaseLayer setTitle(String title) {
        this.title = title;
        return this;
    }

}
