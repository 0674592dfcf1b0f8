/*
 * Maps list items to view holders: FarmIntegrationModel items get view type 1 and a
 * SensorIntegrationViewHolder, while Sensor items get type 2 and a SensorViewHolder carrying the
 * listener and the current unit. getItemType decides the type for each model, and createViewHolder
 * builds the holder for that type.
 */
package com.welrozo.ui.home.renderers.sensors.list;

import app.recycler.OnItemLongClickListener;
import adapters.BaseListAdapter;
import viewholder.GenericViewHolder;

import com.welrozo.data.model.integrations.FarmIntegrationModel;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.manual.ManualSensor;

import java.util.List;

public class SensorAdapter extends BaseListAdapter {

    private final int integrationViewType = 1;
    private final int sensorViewType = 2;

    private SensorListener listener;
    private String unit;

    public SensorAdapter(List list, SensorListener listener) {
        super(list);
        this.listener = listener;
    }

    @Override
    public GenericViewHolder<Object> createViewHolder(Object itemType) {
        // Any other type, including the -1 that getItemType returns for unknown models, leaves
        // holder null, and null is returned.
        int type = (int) itemType;

        Object holder = null;

        switch (type){
            case integrationViewType:
                holder = new SensorIntegrationViewHolder();
                break;

            case sensorViewType:
                // The unit is read when the holder is created, so a later setUnit call only
                // affects holders created after it.
                holder = new SensorViewHolder(listener);
                ((SensorViewHolder)holder).setUnit(unit);
                break;
        }

        return (GenericViewHolder<Object>)holder;
    }


    @Override
    public Object getItemType(Object model) {
        // FarmIntegrationModel is tested first, so an object matching both types is treated as an
        // integration.
        if(model instanceof FarmIntegrationModel)return integrationViewType;
        else if(model instanceof Sensor) return sensorViewType;
        else return -1;
    }

    public interface SensorListener extends OnItemLongClickListener<Sensor> {
        void onAddReadingClick(ManualSensor sensor);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
