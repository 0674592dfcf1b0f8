/*
 * Renders one calendar cell for a BriroLioModel: the day of the month with its ordinal suffix, the
 * cloud cover percentage, and colors that depend on cloud cover and on whether this item is the
 * farm's enabled map. render() runs after the views are bound. It first creates the AppPreferences
 * helper that isSelectedFarm reads, then binds the date, the cloud cover text and the colors, in
 * that order. A tap on the root view passes the current item to the listener.
 */
package com.welrozo.ui.home.renderers.farmmaps.fieldhealth;

import app.prefs.AppPreferences;
import app.prefs.SharedPreferenceStore;
import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.map.BriroLioModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FieldHealthCalendarCellRenderer extends BaseViewHolder<BriroLioModel> {
    @BindView(R.id.root_view)
    View mRootView;

    @BindView(R.id.dateField)
    TextView mDateField;

    @BindView(R.id.dateOrdinalField)
    TextView mDateOrdinalField;

    @BindView(R.id.cloudCoverImage)
    ImageView mCloudCoverImage;

    @BindView(R.id.cloudCoverField)
    TextView mCloudCoverField;

    /**
     * Formats the day of the month without padding, giving 1 to 31, so that bindDate can parse the
     * text straight back to an int.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("d");
    private Farm farm;
    /**
     * Created lazily in ensureRenderHelper from the root view's context; it stays null until the
     * first render, so isSelectedFarm must not run before that.
     */
    private AppPreferences renderHelper;
    private OnItemLongClickListener<BriroLioModel> listener;

    public FieldHealthCalendarCellRenderer(int layoutId, Farm farm, OnItemLongClickListener<BriroLioModel> listener) {
        super(layoutId);

        this.farm = farm;
        this.listener = listener;
    }

    /**
     * A cover of 10 percent or less picks the normal drawables and anything above picks the red
     * ones; for example, 10.0 gives rounded_corners_farm_map and 10.5 gives
     * rounded_corners_farm_map_red.
     */
    private int getBackgroundRes(boolean selected) {
        float cloudCoverPercentage = getItem().getCloudCoverPercentage();

        if (selected) {
            return cloudCoverPercentage <= 10.0F ?
                    R.drawable.rounded_corners_farm_map_selected :
                    R.drawable.rounded_corners_farm_map_red_selected;
        } else {
            return cloudCoverPercentage <= 10.0F ?
                    R.drawable.rounded_corners_farm_map :
                    R.drawable.rounded_corners_farm_map_red;
        }
    }

    /**
     * Uses the same 10 percent threshold as getBackgroundRes, and is applied only to unselected
     * cells.
     */
    private int getCloudCoverColorRes() {
        return getItem().getCloudCoverPercentage() <= 10.0F ?
                R.color.farm_map_green :
                R.color.farm_map_red;
    }

    private String getOrdinalSuffix(int day) {
        // Teens are checked first because 11, 12 and 13 end in 1, 2 and 3 yet take "th"; for
        // example, 12 gives "th", 22 gives "nd" and 31 gives "st".
        if (day >= 11 && day <= 13) {
            return "th";
        }

        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    private boolean isSelectedFarm() {
        // A cell counts as selected only when a farm is set, this item's id equals the farm's
        // enabled id, and the stored preference says farm maps are visible; while maps are hidden,
        // no cell is drawn as selected.
        return farm != null && getItem().getId().equals(farm.getEnabledBriroLioId()) && renderHelper.isFarmMapsVisible();
    }

    private void onCellClicked(View v) {
        if (listener != null) {
            // A plain click is passed on as onItemLongClick with the bound item, and a null
            // listener makes the tap do nothing.
            listener.onItemLongClick(getItem());
        }
    }

    private void bindCloudCover() {
        // Rounds to a whole percent; for example, 12.6 shows as "13%".
        mCloudCoverField.setText(String.format("%.0f%%", getItem().getCloudCoverPercentage()));
    }

    private void updateColors() {
        // Selected cells get white text and a white icon tint over the selected drawable;
        // unselected cells get light_black date text and the green or red cloud cover color.
        if (isSelectedFarm()) {
            mRootView.setBackgroundResource(getBackgroundRes(true));
            mDateField.setTextColor(ContextCompat.getColor(mDateField.getContext(), R.color.white));
            mDateOrdinalField.setTextColor(ContextCompat.getColor(mDateField.getContext(), R.color.white));
            mCloudCoverField.setTextColor(ContextCompat.getColor(mDateField.getContext(), R.color.white));
            mCloudCoverImage.setColorFilter(ContextCompat.getColor(mDateField.getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        } else {
            mRootView.setBackgroundResource(getBackgroundRes(false));
            mDateField.setTextColor(ContextCompat.getColor(mDateField.getContext(), R.color.light_black));
            mDateOrdinalField.setTextColor(ContextCompat.getColor(mDateField.getContext(), R.color.light_black));
            mCloudCoverField.setTextColor(ContextCompat.getColor(mDateField.getContext(), getCloudCoverColorRes()));
            mCloudCoverImage.setColorFilter(ContextCompat.getColor(mDateField.getContext(), getCloudCoverColorRes()), PorterDuff.Mode.SRC_IN);
        }
    }

    private void bindDate() {
        mDateField.setText(dayFormat.format(new Date(getItem().getTimestamp())));
        // The suffix is computed from the text set just above, so this line must follow it; for
        // example, "3" parses to 3 and gets "rd".
        mDateOrdinalField.setText(getOrdinalSuffix(Integer.parseInt(mDateField.getText().toString())));
    }

    private void ensureRenderHelper() {
        if (renderHelper == null) {
            renderHelper = new AppPreferences(new SharedPreferenceStore(mRootView.getContext()));
        }
    }

    // ===========================================================================================
    // Public
    // ===========================================================================================

    @Override
    public void render() {
        // The helper must exist before updateColors reads it. The click listener is reattached on
        // each render and calls getItem() only when tapped.
        ensureRenderHelper();
        bindDate();
        bindCloudCover();
        updateColors();

        mRootView.setOnClickListener(v -> onCellClicked(v));
    }
}
