/*
 * Icon layer that holds child layers and an expanded flag for use as an expandable node. Its
 * on/off value and its children's values are kept in step in two directions: pushing the group
 * value down to every child and saving each child's flag in FarmPreferences, or pulling the group
 * value up from the children.
 */
package com.welrozo.data.model.layer;

import app.prefs.FarmPreferences;

import java.util.ArrayList;
import java.util.List;

import expandable.ExpandableNode;

public class LayerIconGroup extends LayerIcon implements ExpandableNode {
    private List<BaseLayer> subLayers = new ArrayList<>();

    private boolean expanded;

    public LayerIconGroup(String key, String title, boolean value, int iconResId) {
        super(key, title, value, iconResId);
    }

    public void addSubLayer(BaseLayer baseLayer) {
        subLayers.add(baseLayer);
    }

    public void addSublayers(List<BaseLayer> baseLayers) {
        subLayers.addAll(baseLayers);
    }

    /**
     * Returns the live sublayer list, so the expandable list sees later additions without copying.
     */
    @Override
    public List<?> getChildItemList() {
        return subLayers;
    }

    public List<BaseLayer> getSubLayers() {
        return subLayers;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setSubLayers(List<BaseLayer> subLayers) {
        this.subLayers = subLayers;
    }

    /**
     * Every sublayer takes the group's current value, and that value is stored under the
     * sublayer's key; an empty list changes and saves nothing.
     */
    public void setSublayersBasedOnValue(FarmPreferences farmPreferences) {
        for (BaseLayer baseLayer : subLayers) {
            baseLayer.setOn(this.isOn());
            farmPreferences.setFlag(baseLayer.getKey(), baseLayer.isOn());
        }
    }

    /**
     * The group is on if any sublayer is on: for children off, on, off the loop stops at the
     * second and sets true; with no sublayers or all off it ends false.
     */
    public void setValueBaseOnSublayers() {
        for (BaseLayer baseLayer : subLayers) {
            if (baseLayer.isOn()) {
                this.setOn(true);
                return;
            }
        }
        this.setOn(false);
    }

}
