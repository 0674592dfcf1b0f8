/*
 * Shows a month-by-month grid of field health maps for one farm, with previous and next buttons,
 * offline content shown in place of the calendar when there is no connection, and an RGB map type
 * switch stored in preferences. bindViews must run first, because it creates the settings and the
 * grid adapter. bind then stores the maps model, and refresh picks the starting month, sets the
 * offline state, fills the grid for that month and syncs the switch. Month navigation changes
 * currentMonth and reloads only the grid.
 */
package com.welrozo.ui.home.renderers.farmmaps.fieldhealth;

import app.brirolio.fieldhealth.FieldHealthCalendarAdapter;
import app.prefs.AppPreferences;
import app.prefs.SharedPreferenceStore;
import app.recycler.MultiTypeAdapter;
import app.recycler.OnItemLongClickListener;
import app.sync.FieldHealthMapSync;
import app.ui.spacing.GridSpacingDecoration;
import app.util.ConnectivityChecker;
import app.util.DateUtils;
import app.util.DimensionUtils;
import app.util.StorageUtils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.welrozo.R;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.integrations.maps.FieldHealthMapFarmIntegration;
import com.welrozo.data.model.map.BriroLioModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import viewholder.GenericViewHolder;

public class FieldHealthCalendarViewHolder extends GenericViewHolder {
    @BindView(R.id.offlineContent)
    View mOfflineContent;

    @BindView(R.id.calendarContent)
    View mCalendarContent;

    @BindView(R.id.daysListView)
    RecyclerView mDaysListView;

    @BindView(R.id.dateField)
    TextView mDateField;

    @BindView(R.id.emptyState)
    View mEmptyState;

    @BindView(R.id.mapTypeSwitch)
    Switch mMapTypeSwitch;

    @BindView(R.id.nextBtn)
    View mNextBtn;

    @BindView(R.id.progress_bar)
    View mProgressBar;

    /**
     * Builds the lookup key for maps.getMaps: a four-digit year and a two-digit month joined by a
     * hyphen. monthTitleFormat gives the heading shown above the grid.
     */
    private SimpleDateFormat monthKeyFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat monthTitleFormat = new SimpleDateFormat("MMMM yyyy");
    /**
     * Starts at the current month and is moved by the navigation buttons and by syncSelectedMonth;
     * the holder keeps it across binds.
     */
    private Calendar currentMonth = Calendar.getInstance();

    private MultiTypeAdapter adapter;
    private Farm farm;
    private AppPreferences settings;
    private FieldHealthMapFarmIntegration.FieldHealthMaps maps;
    /**
     * Set once farm maps are visible; after that, syncSelectedMonth stops moving currentMonth, so
     * later binds keep the month the user navigated to.
     */
    private boolean initialized;

    private OnItemLongClickListener<BriroLioModel> listener;

    public FieldHealthCalendarViewHolder(Farm farm, OnItemLongClickListener<BriroLioModel> listener) {
        this.farm = farm;
        this.listener = listener;
    }

    // ===========================================================================================
    // Utils
    // ===========================================================================================

    private void refresh() {
        // Runs before updateCalendar so that the first month shown is the one that holds the
        // farm's enabled map.
        syncSelectedMonth();

        updateOfflineState();
        updateCalendar();
        updateMapTypeSwitch();
    }

    private void updateCalendar() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        mNextBtn.setVisibility(DateUtils.isNextMonth(currentMonth) ? View.INVISIBLE : View.VISIBLE);

        mDateField.setText(monthTitleFormat.format(currentMonth.getTime()));

        String key = monthKeyFormat.format(currentMonth.getTime());
        // A month with no entry returns null, which is replaced by an empty list so the empty
        // state shows and the grid is cleared.
        List<BriroLioModel> items = maps.getMaps(key);

        if (items == null) {
            items = new ArrayList<>();
        }

        // The progress bar follows FieldHealthMapSync's static running flag as it stands at this
        // moment; it changes only on the next updateCalendar.
        mProgressBar.setVisibility(isLoading() ? View.VISIBLE : View.INVISIBLE);
        mEmptyState.setVisibility(isListEmpty(items) ? View.VISIBLE : View.GONE);

        // The adapter is cleared and refilled in full each time, then told that its whole data set
        // changed.
        adapter.clearItems();
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
    }

    private void updateMapTypeSwitch() {
        // setChecked fires onRGBChecked when the state actually changes, and that call writes the
        // same value back to settings.
        mMapTypeSwitch.setChecked(settings.isFarmMapsRgb());
    }

    private void updateOfflineState() {
        boolean connected = ConnectivityChecker.isConnected(mOfflineContent.getContext());
        mOfflineContent.setVisibility(connected ? View.GONE : View.VISIBLE);
        mCalendarContent.setVisibility(connected ? View.VISIBLE : View.GONE);
    }

    private void syncSelectedMonth() {
        // Until initialized is set, each bind jumps to the month of the farm's enabled map,
        // provided that map exists and maps are visible; otherwise currentMonth stays where it is.
        if (!initialized) {
            BriroLioModel map = maps.getMap(farm.getEnabledBriroLioId());

            if (map != null && settings.isFarmMapsVisible()) {
                currentMonth.setTime(new Date(map.getTimestamp()));
            }
        }

        // initialized stays false while maps are hidden, so a later bind with maps visible can
        // still jump to the enabled map's month.
        if (settings.isFarmMapsVisible()) {
            initialized = true;
        }
    }

    private void createSettings() {
        settings = new AppPreferences(new SharedPreferenceStore(mDateField.getContext()));
    }

    private void setupDaysList() {
        final boolean isTablet = StorageUtils.isTablet(mDaysListView.getContext());
        // Tablets get four columns and phones three; the same count goes to the spacing decoration
        // so the gutters match the grid.
        final int spanCount = isTablet ? 4 : 3;

        mDaysListView.setLayoutManager(new GridLayoutManager(mDaysListView.getContext(), spanCount));

        // The farm and the listener given to this holder are passed on to
        // FieldHealthCalendarAdapter for the day cells.
        MultiTypeAdapter adapter = new MultiTypeAdapter(mDaysListView.getContext(), new FieldHealthCalendarAdapter(farm, listener));
        this.adapter = adapter;

        mDaysListView.setAdapter(adapter);
        mDaysListView.addItemDecoration(new GridSpacingDecoration(spanCount, DimensionUtils.dpToPx(22), true));
    }

    private boolean isListEmpty(List<BriroLioModel> items) {
        return items.isEmpty();
    }

    private boolean isLoading() {
        return FieldHealthMapSync.running;
    }

    // ===========================================================================================
    // RecyclerViewHolder
    // ===========================================================================================

    @Override
    public int getLayoutId() {
        return R.layout.item_farm_map_field_health_calendar;
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);

        createSettings();
        setupDaysList();
    }

    @Override
    public void reset() {
        // do nothing
    }

    @Override
    public void bind(Object model, int position) {
        reset();

        // The model must be a FieldHealthMaps; any other type throws ClassCastException here.
        maps = (FieldHealthMapFarmIntegration.FieldHealthMaps) model;

        refresh();
    }

    @OnClick(R.id.nextBtn)
    public void onClickNext(View v) {
        // Navigation only redraws the grid; the offline state and the switch stay as refresh last
        // set them.
        currentMonth.add(Calendar.MONTH, 1);
        updateCalendar();
    }

    @OnClick(R.id.prevBtn)
    public void onClickPrev(View v) {
        currentMonth.add(Calendar.MONTH, -1);
        updateCalendar();
    }

    @OnCheckedChanged({R.id.mapTypeSwitch})
    public void onRGBChecked(CompoundButton buttonView, boolean isChecked) {
        // Reads the switch itself rather than isChecked; both carry the new state.
        settings.setFarmMapsRgb(mMapTypeSwitch.isChecked());
    }
}
