/*
 * Renders one manual sensor reading group as a row with a relative date, one child view per
 * reading value, and an options button that opens an Edit/Delete popup. render() rebuilds the
 * reading views from the group on each call and applies the unit and optionsVisible values stored
 * earlier, so setUnit and setOptionsVisible only show up on the next render. A menu choice is
 * passed to the OptionsListener together with the group currently shown.
 */
package com.welrozo.ui.home.renderers.sensors.details;

import app.recycler.BaseViewHolder;
import app.util.DateUtils;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.sensor.SensorReadingValue;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;
import com.welrozo.ui.home.renderers.sensors.list.SensorViewHolder;

public class SensorReadingGroupsRenderer extends BaseViewHolder<ManualSensorReadingGroup> {

    @BindView(R.id.tv_date)
    TextView mTvReadingDate;

    @BindView(R.id.iv_options)
    View mIvOptions;

    @BindView(R.id.layout_readings)
    LinearLayout mLayoutReadings;


    /**
     * Defaults to showing the options button and is read only inside render().
     */
    private boolean optionsVisible = true;
    private OptionsListener listener;
    /**
     * Passed to each reading view; it stays null until setUnit is called, and null is then
     * forwarded as the unit.
     */
    String unit;

    public SensorReadingGroupsRenderer(OptionsListener listener) {
        super(R.layout.item_sensor_reading_group_header);
        this.listener = listener;
    }

    @Override
    public void render() {

        if(getContent().getTimestamp() != null){
            mTvReadingDate.setVisibility(View.VISIBLE);
            mTvReadingDate.setText(DateUtils.formatRelativeDate(mTvReadingDate.getContext(), getContent().getTimestamp(), -1));
        } else{
            // INVISIBLE keeps the date's space reserved in the layout when the group has no
            // timestamp.
            mTvReadingDate.setVisibility(View.INVISIBLE);
        }

        // Clearing first stops rows from an earlier render from piling up when the row is rebound;
        // a null or empty reading list leaves the container empty.
        mLayoutReadings.removeAllViewsInLayout();
        if(getContent().getReadings() != null && !getContent().getReadings().isEmpty()){
            for (SensorReadingValue readingValue : getContent().getReadings()) {
                // The true flag selects the padded reading layout.
                SensorViewHolder.SensorReadingViewHolder readingViewHolder = new SensorViewHolder.SensorReadingViewHolder(getRootView().getContext(), mLayoutReadings, true);
                readingViewHolder.bindReadingValue(readingValue, unit);
                mLayoutReadings.addView(readingViewHolder.itemView);
            }
        }

        // The click listener and visibility are applied again on each render, so the latest
        // optionsVisible value is the one shown.
        mIvOptions.setOnClickListener(v -> showOptionsMenu(v));
        mIvOptions.setVisibility(optionsVisible ? View.VISIBLE : View.INVISIBLE);

        getRootView().setOnClickListener(v -> onRowClick(v));
    }

    private static void onRowClick(View v) {
    }

    public void setUnit(String unit){
        this.unit = unit;
    }

    public void setOptionsVisible(boolean isCurrent) {
        this.optionsVisible = isCurrent;
    }

    public interface OptionsListener {
        void onEdit(ManualSensorReadingGroup item);
        void onDelete(ManualSensorReadingGroup item);
    }

    private void showOptionsMenu(View triggerView) {
        PopupMenu popupMenu = new PopupMenu(getRootView().getContext(), triggerView);
        // Item ids 0 and 1 are the values onMenuItemClick switches on, so changing one here means
        // changing the matching case there.
        popupMenu.getMenu().add(0, 0, 0, R.string.sensors_edit);
        popupMenu.getMenu().add(0, 1, 1, R.string.label_delete);
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemClick(item));
        popupMenu.show();
    }

    private boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // With a null listener the menu choices do nothing.
                if (listener != null) listener.onEdit(getContent());
                break;
            case 1:
                if (listener != null) listener.onDelete(getContent());
                break;
        }
        // Returns false for every item, including the two ids handled above, so PopupMenu is told
        // the click was not consumed.
        return false;
    }
}
