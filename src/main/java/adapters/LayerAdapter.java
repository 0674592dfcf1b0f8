package adapters;

import com.welrozo.data.model.layer.BaseLayer;
import com.welrozo.data.model.layer.LayerColor;
import com.welrozo.data.model.layer.LayerIconGroup;
import com.welrozo.ui.home.renderers.layers.LayerColorRenderer;
import com.welrozo.ui.home.renderers.layers.LayerIconGroupRenderer;
import com.welrozo.ui.home.renderers.layers.LayerIconRenderer;

import java.util.List;

import app.recycler.OnItemCheckedListener;
import viewholder.GenericViewHolder;

/**
 * The layers screen's rows: colour leaves, icon leaves and expandable icon groups, each with an
 * on/off switch reported to the listener.
 */
public class LayerAdapter extends BaseListAdapter {

    private final OnItemCheckedListener<BaseLayer> listener;

    public LayerAdapter(List<BaseLayer> items, OnItemCheckedListener<BaseLayer> listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public GenericViewHolder<Object> createViewHolder(Object viewType) {
        if (viewType == LayerIconGroup.class) {
            return (GenericViewHolder) new LayerIconGroupRenderer(listener);
        } else if (viewType == LayerColor.class) {
            return (GenericViewHolder) new LayerColorRenderer(listener);
        }
        return (GenericViewHolder) new LayerIconRenderer(listener);
    }

    @Override
    public Object getItemType(Object item) {
        return item.getClass();
    }
}
