/*
 * Adapter for a mixed list of integration entries, map entries and field health map entries, each
 * shown by its own view holder. getItemType maps an item's class to 1, 2 or 3, and
 * createViewHolder switches on that same int to build the holder. The map and health holders
 * receive the farm and long-click callback given to the constructor, while the integration holder
 * takes neither.
 */
package app.home.brirolio;

import adapters.BaseListAdapter;

import app.recycler.OnItemLongClickListener;

import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.integrations.FarmIntegrationModel;
import com.welrozo.data.model.integrations.maps.FieldHealthMapFarmIntegration;
import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.ui.home.renderers.farmmaps.BriroLioIntegrationViewHolder;
import com.welrozo.ui.home.renderers.farmmaps.BriroLioViewHolder;
import com.welrozo.ui.home.renderers.farmmaps.fieldhealth.FieldHealthCalendarViewHolder;

import java.util.List;

import viewholder.GenericViewHolder;

public class BriroLioAdapter extends BaseListAdapter {

    /**
     * Item type ids shared by getItemType and createViewHolder; the two methods must keep using
     * the same values.
     */
    private final int TYPE_INTEGRATION = 1;
    private final int TYPE_MAP = 2;
    private final int TYPE_HEALTH = 3;

    private Farm farm;
    private OnItemLongClickListener<BriroLioModel> callback;

    public BriroLioAdapter(List maps, Farm farm, OnItemLongClickListener<BriroLioModel> callback) {
        super(maps);
        this.farm = farm;
        this.callback = callback;
    }

    @Override
    public GenericViewHolder<Object> createViewHolder(Object viewType) {
        GenericViewHolder viewHolder = null;
        switch((int) viewType){
            case TYPE_INTEGRATION:
                viewHolder = new BriroLioIntegrationViewHolder();
                break;
            case TYPE_MAP:
                viewHolder = new BriroLioViewHolder(farm, callback);
                break;
            case TYPE_HEALTH:
                viewHolder = new FieldHealthCalendarViewHolder(farm, callback);
                break;
        }

        return viewHolder;
    }

    /**
     * Classes are checked in the order integration, map, health, and the first match wins; an item
     * of none of these classes gets -1.
     */
    @Override
    public Object getItemType(Object item) {
        int viewType = -1;
        if(item instanceof FarmIntegrationModel){
            viewType = TYPE_INTEGRATION;
        }else if(item instanceof BriroLioModel){
            viewType = TYPE_MAP;
        }else if(item instanceof FieldHealthMapFarmIntegration.FieldHealthMaps){
            viewType = TYPE_HEALTH;
        }

        return viewType;
    }
}
