/*
 * Supplies a single renderer type for manual sensor reading groups and forwards unit and
 * options-visibility settings to it. The constructor registers one SensorReadingGroupsRenderer,
 * getPrototypeClass matches every item to that class, and the two setters reach the renderer by
 * taking the first entry of getRenderers().
 */
package com.welrozo.ui.home.renderers.sensors.details;

import app.recycler.BaseViewHolder;
import app.recycler.RendererBuilder;

import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;

import java.util.Arrays;

public class SensorReadingGroupsAdapter extends RendererBuilder<ManualSensorReadingGroup> {

    public SensorReadingGroupsAdapter(SensorReadingGroupsRenderer.OptionsListener optionsListener) {
        super(Arrays.asList(
                new SensorReadingGroupsRenderer(optionsListener)
        ));
    }

    @Override
    protected Class getPrototypeClass(ManualSensorReadingGroup item) {
        // Every group, whatever its content, is matched to the one renderer class registered in
        // the constructor.
        return SensorReadingGroupsRenderer.class;
    }

    public void setUnit(String unit) {
        // Only the first entry from getRenderers() is updated, and only when it is a
        // SensorReadingGroupsRenderer.
        BaseViewHolder<ManualSensorReadingGroup> holder = getRenderers().iterator().next();
        if(holder instanceof SensorReadingGroupsRenderer){
            ((SensorReadingGroupsRenderer) holder).setUnit(unit);
        }
    }

    public void setOptionsVisible(boolean isCurrent) {
        BaseViewHolder<ManualSensorReadingGroup> holder = getRenderers().iterator().next();
        if(holder instanceof SensorReadingGroupsRenderer){
            ((SensorReadingGroupsRenderer) holder).setOptionsVisible(isCurrent);
        }
    }
}
