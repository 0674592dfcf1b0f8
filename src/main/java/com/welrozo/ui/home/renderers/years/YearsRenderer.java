/*
 * Renders one year row in a list: it shows the year number, shows an indicator when that year
 * equals the farm's defaulted year, and reports taps on the row or its label to the listener
 * passed in at construction. Its three view fields are assigned by YearsRenderer_ViewBinding.
 */
package com.welrozo.ui.home.renderers.years;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.farm.Farm;

public class YearsRenderer extends BaseViewHolder<YearModel> {

    /**
     * Receives every tap on this row, even though the callback is the long-click one.
     */
    private final OnItemLongClickListener<YearModel> yearSelectListener;
    private Farm farm;

    @BindView(R.id.container)
    LinearLayout mContainer;

    @BindView(R.id.yearLbl)
    TextView mYearLbl;

    @BindView(R.id.currentYearIndicator)
    View mCurrentYearIndicator;

    //region Conctructor ---------------------------------------------------------------------------

    public YearsRenderer(int layoutRes,
                         Farm farm,
                         OnItemLongClickListener<YearModel> yearSelectListener) {
        super(layoutRes);

        // Must be non-null and have a defaulted farm year, because render reads it on every call.
        this.farm = farm;
        this.yearSelectListener = yearSelectListener;
    }

    //endregion

    //region Listeners -----------------------------------------------------------------------------

    private void onYearClicked(View view) {
        // The item is read when the tap happens, so it is whichever item is bound to this holder
        // at that moment.
        yearSelectListener.onItemLongClick(getItem());
    }

    //endregion

    //region Public --------------------------------------------------------------------------------

    @Override
    public void render() {
        // Concatenating with an empty string turns the numeric year into its decimal text.
        mYearLbl.setText(""+getItem().getYear());

        // INVISIBLE rather than GONE keeps the indicator's space, so rows with and without the
        // marker lay out the same way.
        mCurrentYearIndicator.setVisibility(getItem().getYear() ==  farm.getDefaultedFarmYear().getYear() ? View.VISIBLE : View.INVISIBLE);

        // One listener serves both views, so tapping the container or the label has the same
        // effect.
        View.OnClickListener listener = this::onYearClicked;

        mContainer.setOnClickListener(listener);
        mYearLbl.setOnClickListener(listener);
    }
    //endregion

}
