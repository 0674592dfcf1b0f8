/*
 * Builds year list items from a single YearsRenderer prototype that uses the item_year layout, the
 * farm and a long-click listener. Every YearModel maps to that renderer class.
 */
package app.yearlist;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;
import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.ui.home.renderers.years.YearsRenderer;

import java.util.Arrays;

public class YearListAdapter extends RendererBuilder<YearModel> {

  public YearListAdapter(Farm farm, OnItemLongClickListener<YearModel> listener) {
    super(Arrays.asList(new BaseViewHolder[]{
            new YearsRenderer(R.layout.item_year, farm, listener)
    }));
  }

  @Override
  protected Class getPrototypeClass(YearModel object) {
    return YearsRenderer.class;
  }
}
