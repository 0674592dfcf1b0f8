/*
 * Renders every BriroLioModel in a list with FieldHealthCalendarCellRenderer, which is built once
 * with the calendar cell layout, the farm and the long-click listener supplied at construction.
 */
package app.brirolio.fieldhealth;

import com.welrozo.R;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.ui.home.renderers.farmmaps.fieldhealth.FieldHealthCalendarCellRenderer;

import java.util.Arrays;

import app.recycler.OnItemLongClickListener;
import app.recycler.BaseViewHolder;
import app.recycler.RendererBuilder;

public class FieldHealthCalendarAdapter extends RendererBuilder<BriroLioModel> {
    public FieldHealthCalendarAdapter(Farm farm, OnItemLongClickListener<BriroLioModel> briroLioModelOnItemLongClickListener) {
        // The prototype list holds exactly one renderer, and getPrototypeClass returns that
        // entry's class for every item.
        super(
                Arrays.asList(
                        new BaseViewHolder[]{new FieldHealthCalendarCellRenderer(R.layout.item_farm_map_field_health_calendar_cell, farm, briroLioModelOnItemLongClickListener)}
                )
        );
    }

    @Override
    protected Class getPrototypeClass(BriroLioModel map) {
        // Always the same class, so every BriroLioModel is drawn as a calendar cell whatever its
        // content.
        return FieldHealthCalendarCellRenderer.class;
    }
}
