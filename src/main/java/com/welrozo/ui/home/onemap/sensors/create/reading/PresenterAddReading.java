package com.welrozo.ui.home.onemap.sensors.create.reading;

import android.text.TextUtils;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.SensorReadingValue;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.ui.base2.BasePresenterImpl;
import rx.Observable;
import util.units.UnitConverter;

/**
 * Adds a reading group (one value per metric) to a manual sensor, or edits the group it was
 * opened with, on the server.
 */
public class PresenterAddReading extends BasePresenterImpl<AddReadingView> {

    public PresenterAddReading(FarmPreferences preferences, DataManager dataManager, Navigator navigator,
            ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(preferences, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    @Override
    public void start() {
        ManualSensor sensor = getView().getSensor();
        ManualSensorReadingGroup group = getView().getReadingGroup();
        Map<String, String> values = new HashMap<>();
        if (group != null && group.getReadings() != null) {
            for (SensorReadingValue value : group.getReadings()) {
                values.put(value.getMetricId(), value.getValue());
            }
        }
        for (SensorReading metric : sensor.getLatestReadings()) { // kept in Celsius, shown in the user's unit
            if (inFahrenheit(metric) && values.containsKey(metric.getId())) {
                values.put(metric.getId(), UnitConverter.toFahrenheitString(values.get(metric.getId())));
            }
        }
        getView().showMetrics(sensor.getLatestReadings(), values);

        subscriptions.add(getView().saveClicks()
                .subscribe(ignore -> save(), this::handleError));
        subscriptions.add(getView().closeClicks()
                .subscribe(ignore -> getView().close(), this::handleError));
    }

    private void save() {
        ManualSensor sensor = getView().getSensor();
        ManualSensorReadingGroup existing = getView().getReadingGroup();
        ManualSensorReadingGroup group = existing != null ? existing : new ManualSensorReadingGroup();
        if (existing == null) {
            group.setTimestamp(System.currentTimeMillis());
        }
        List<SensorReadingValue> readings = new ArrayList<>();
        Map<String, String> typed = getView().getValues();
        for (SensorReading metric : sensor.getLatestReadings()) {
            String text = typed.get(metric.getId());
            if (!TextUtils.isEmpty(text)) {
                SensorReadingValue value = new SensorReadingValue();
                value.setMetricId(metric.getId());
                value.setValue(inFahrenheit(metric) ? UnitConverter.toCelsiusString(text) : text);
                value.setManualSensorMetric(metric);
                readings.add(value);
            }
        }
        group.setReadings(readings);

        Observable<Boolean> request = existing != null
                ? dataManager.editManualSensorReadingGroup(session.getFarmUuid(), sensor.getId(), group)
                : dataManager.addManualSensorReadingGroup(session.getFarmUuid(), sensor.getId(), group);
        subscriptions.add(request
                .compose(ioToMainTransformer())
                .subscribe(saved -> {
                    if (isViewAttached()) {
                        getView().close();
                    }
                }, this::handleError));
    }

    /** A Temperature metric, typed and shown in Fahrenheit when the user's unit is. */
    private boolean inFahrenheit(SensorReading metric) {
        return "FAHRENHEIT".equals(getAccountPreferences().getTemperatureMeasurementUnit())
                && SensorReading.Type.TEMPERATURE.name().equalsIgnoreCase(metric.getType());
    }
}
