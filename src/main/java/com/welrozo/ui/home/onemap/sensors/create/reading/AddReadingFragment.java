package com.welrozo.ui.home.onemap.sensors.create.reading;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welrozo.R;
import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;
import com.welrozo.ui.views.ToolbarButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mvp.BasePresenter;
import app.ui.base2.BaseFragment;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Adds a reading to a manual sensor (or edits one of its readings): one value field per metric.
 */
public class AddReadingFragment extends BaseFragment implements AddReadingView {
    private static final String EXTRA_SENSOR = "EXTRA_SENSOR";
    private static final String EXTRA_READING_GROUP = "EXTRA_READING_GROUP";

    PresenterAddReading mPresenter;

    private final PublishSubject<Void> saveClicks = PublishSubject.create();
    private final PublishSubject<Void> closeClicks = PublishSubject.create();
    private final Map<String, EditText> valueFields = new HashMap<>();

    public static AddReadingFragment newInstance(ManualSensor sensor, ManualSensorReadingGroup group) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_SENSOR, sensor);
        args.putSerializable(EXTRA_READING_GROUP, group);
        AddReadingFragment fragment = new AddReadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ManualSensor getSensor() {
        return (ManualSensor) getArguments().getSerializable(EXTRA_SENSOR);
    }

    @Override
    public ManualSensorReadingGroup getReadingGroup() {
        return (ManualSensorReadingGroup) getArguments().getSerializable(EXTRA_READING_GROUP);
    }

    @Override
    public void showOfflineState() {
        presenter.inject(this);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
        Toolbar mapToolbar = getListDataSource().getMapToolbar();
        mapToolbar.removeAllViewsInLayout();
        View toolbar = LayoutInflater.from(getContext()).inflate(R.layout.toolbar_fragment_one_map, mapToolbar, false);
        mapToolbar.addView(toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.sensors_add_reading);
        ToolbarButton saveButton = toolbar.findViewById(R.id.toolbar_far_right_bttn);
        saveButton.setPrimary(true);
        saveButton.setText(getString(R.string.create_note_save));
        saveButton.setEnabledAndStyle(true);
        saveButton.setOnClickListener(v -> saveClicks.onNext(null));
        mapToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        mapToolbar.setNavigationOnClickListener(v -> closeClicks.onNext(null));
    }

    @Override
    public void showMetrics(List<SensorReading> metrics, Map<String, String> values) {
        LinearLayout container = getView().findViewById(R.id.reading_values);
        container.removeAllViews();
        valueFields.clear();
        for (SensorReading metric : metrics) {
            TextView name = new TextView(getContext());
            name.setText(metric.getName());
            EditText value = new EditText(getContext());
            value.setInputType(metric.canBeGraphed() ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED
                    : InputType.TYPE_CLASS_TEXT); // a Text metric's box takes text
            value.setText(values.get(metric.getId()));
            container.addView(name);
            container.addView(value);
            valueFields.put(metric.getId(), value);
        }
    }

    @Override
    public Map<String, String> getValues() {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, EditText> field : valueFields.entrySet()) {
            values.put(field.getKey(), field.getValue().getText().toString().trim());
        }
        return values;
    }

    @Override
    public Observable<Void> saveClicks() {
        return saveClicks;
    }

    @Override
    public Observable<Void> closeClicks() {
        return closeClicks;
    }

    @Override
    public void close() {
        getListDataSource().closeFragment(this);
    }

    @Override
    public void hideLoading2() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_reading;
    }

    @Override
    public String getMvpComponentName() {
        return "add_reading";
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }
}
