package com.welrozo.ui.home.onemap.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.model.sensor.SensorReadingValue;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;
import com.welrozo.ui.home.onemap.sensors.view.SensorDetailsFragment;

import app.recycler.MultiTypeAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * From the drawer's sensors list a manual sensor is created (name, pin, a temperature
 * metric); two readings added from its details page show in its reading history. The history chart
 * screen is the connected sensors' (the app opens it from a connected sensor's details page and
 * refuses manual sensors there): a connected sensor's two readings are drawn on its chart.
 */
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: the map fits its farm with paddings
public class SensorsTest extends JobTestBase {

  @Test
  public void createsAManualSensorAndSeesItsReadingsInItsHistory() throws Exception {
    Activity map = openNewManualSensor(openMainMap(), "Temperature", R.id.first_type_radio);
    for (String value : new String[] {"12.5", "14"}) {
      addReading(map, value);
    }

    RecyclerView history = page(map, SensorDetailsFragment.class).findViewById(R.id.rv_history_list);
    await(() -> history.getAdapter().getItemCount() == 2);
    Set<String> shown = new HashSet<>();
    for (int i = 0; i < 2; i++) {
      ManualSensorReadingGroup group = (ManualSensorReadingGroup) ((MultiTypeAdapter<?>) history.getAdapter()).getItem(i);
      for (SensorReadingValue reading : group.getReadings()) {
        shown.add(reading.getValue());
      }
    }
    assertEquals(new HashSet<>(Arrays.asList("12.5", "14")), shown);
  }

  @Test
  public void aTextMetricsReadingIsKeptAsTyped() throws Exception {
    Activity map = openNewManualSensor(openMainMap(), "Scout notes", R.id.co2_type_radio);
    addReading(map, "buds 12");
    RecyclerView history = page(map, SensorDetailsFragment.class).findViewById(R.id.rv_history_list);
    await(() -> history.getAdapter().getItemCount() == 1);
    ManualSensorReadingGroup group = (ManualSensorReadingGroup) ((MultiTypeAdapter<?>) history.getAdapter()).getItem(0);
    assertEquals("buds 12", group.getReadings().get(0).getValue());
    await(() -> history.findViewById(R.id.tv_metric_value) != null);
    assertEquals("buds 12", onScreen((TextView) history.findViewById(R.id.tv_metric_value)).getText().toString());
  }

  /** With Fahrenheit set on the account, a Temperature reading typed as 68 is kept as 20 °C and reads 68 °F. */
  @Test
  public void aTemperatureTypedInFahrenheitIsKeptInCelsius() throws Exception {
    String me = SERVER.state().account(EMAIL).get("id").getAsString();
    SERVER.state().records("preferences").put(me, json("{'userId':" + me + ",'temperatureMeasurementUnit':'FAHRENHEIT'}"));
    Activity map = openMainMap();
    runFirstFullSync(); // the account's settings come in
    addReading(openNewManualSensor(map, "Temperature", R.id.first_type_radio), "68");
    RecyclerView history = page(map, SensorDetailsFragment.class).findViewById(R.id.rv_history_list);
    await(() -> history.getAdapter().getItemCount() == 1);
    ManualSensorReadingGroup group = (ManualSensorReadingGroup) ((MultiTypeAdapter<?>) history.getAdapter()).getItem(0);
    assertEquals(20, Double.parseDouble(group.getReadings().get(0).getValue()), 1e-9);
    await(() -> history.findViewById(R.id.tv_metric_value) != null);
    assertEquals("68 °F", onScreen((TextView) history.findViewById(R.id.tv_metric_value)).getText().toString());
    click(history.findViewById(R.id.iv_options)); // its menu's Edit opens the reading in °F
    click(listRow(map, app().getString(R.string.sensors_edit)));
    await(() -> map.findViewById(R.id.reading_values) != null);
    assertEquals("68", onScreen((EditText) ((ViewGroup) map.findViewById(R.id.reading_values)).getChildAt(1)).getText().toString());
  }

  /** A new manual sensor's form with its name, pin and a metric can be saved; once its name is cleared, it can't. */
  @Test
  public void clearingANewSensorsNameDisablesItsSave() throws Exception {
    Activity map = openMainMap();
    clickInDrawer(map, R.id.menu_sensors);
    await(() -> map.findViewById(R.id.addManualSensorBtn) != null);
    click(map, R.id.addManualSensorBtn);
    await(() -> map.findViewById(R.id.monitoringSiteTitle) != null);
    EditText name = onScreen((EditText) map.findViewById(R.id.monitoringSiteTitle));
    name.setText("Barn probe");
    click(map, R.id.placePinBtn);
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> map.findViewById(R.id.addMetricBttn) != null);
    click(map, R.id.addMetricBttn);
    await(() -> map.findViewById(R.id.metric_name_edit) != null);
    ((EditText) map.findViewById(R.id.metric_name_edit)).setText("Temperature");
    click(map, R.id.first_type_radio);
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> map.findViewById(R.id.metric_name_edit) == null);
    View save = onScreen(map.findViewById(R.id.toolbar_far_right_bttn));
    assertTrue(save.isEnabled());
    onScreen(name).setText("");
    idle();
    assertFalse("Save is enabled with the name cleared", save.isEnabled());
  }

  /** From the drawer's sensors list, a new manual sensor "Barn probe" with one metric of the given type, opened on its details over the map. */
  private Activity openNewManualSensor(Activity map, String metricName, int typeRadio) throws Exception {
    clickInDrawer(map, R.id.menu_sensors);
    await(() -> map.findViewById(R.id.addManualSensorBtn) != null);
    click(map, R.id.addManualSensorBtn);
    await(() -> map.findViewById(R.id.monitoringSiteTitle) != null);
    assertEquals(app().getString(R.string.sensor_site_name_hint), onScreen((EditText) map.findViewById(R.id.monitoringSiteTitle)).getHint().toString());
    ((EditText) map.findViewById(R.id.monitoringSiteTitle)).setText("Barn probe");
    // the pin: the location picker's Done takes the map's centre
    click(map, R.id.placePinBtn);
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> map.findViewById(R.id.addMetricBttn) != null);
    click(map, R.id.addMetricBttn);
    await(() -> map.findViewById(R.id.metric_name_edit) != null);
    assertEquals(app().getString(R.string.sensor_metric_name_hint), onScreen((EditText) map.findViewById(R.id.metric_name_edit)).getHint().toString());
    ((EditText) map.findViewById(R.id.metric_name_edit)).setText(metricName);
    click(map, typeRadio); // the round button picks its type, as its row does
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> map.findViewById(R.id.metric_name_edit) == null);
    // the metric's row: its name and delete, no Save of its own
    View metric = ((ViewGroup) map.findViewById(R.id.layoutMetrics)).getChildAt(0);
    assertTrue(onScreen((TextView) metric.findViewById(R.id.tv_metric_name)).getText().toString().startsWith(metricName));
    assertFalse(metric.findViewById(R.id.toolbar_far_right_bttn).isShown());
    assertEquals(app().getString(R.string.label_delete), onScreen(metric.findViewById(R.id.bttnDelete)).getContentDescription());
    click(map, R.id.toolbar_far_right_bttn);

    // the sensor, saved on the backend, is listed; its card opens its details
    await(() -> map.findViewById(R.id.card_sensor) != null);
    click(map, R.id.card_sensor);
    await(() -> page(map, SensorDetailsFragment.class) != null
        && "Barn probe".equals(((TextView) page(map, SensorDetailsFragment.class).findViewById(R.id.tv_sensor_name)).getText().toString()));
    onScreen(page(map, SensorDetailsFragment.class).findViewById(R.id.tv_sensor_name));
    return map;
  }

  /** Adds a reading with the value typed in the first metric's box from the sensor's details page. */
  private void addReading(Activity map, String value) throws Exception {
    click(page(map, SensorDetailsFragment.class).findViewById(R.id.btn_add_reading));
    await(() -> map.findViewById(R.id.reading_values) != null);
    // typed through the box's input connection, as a keyboard types it
    ((EditText) ((ViewGroup) map.findViewById(R.id.reading_values)).getChildAt(1)).onCreateInputConnection(new EditorInfo()).commitText(value, 1);
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> map.findViewById(R.id.reading_values) == null);
    Thread.sleep(1000); // the map takes one reading editor request a second
  }

  @Test
  public void showsAConnectedSensorsReadingsInItsHistoryChart() throws Exception {
    Activity map = openMainMap();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    // a weather station linked to the farm through an integration, with two soil temperatures today
    SERVER.state().records("integrations/" + farmUuid).put("station", json("{'uuid':'station','active':true,'farmUUID':'"
        + farmUuid + "','integrationUUID':'weather','name':'Weather station','agreedScopes':['sensors:write']}"));
    // and a gauge whose latest fetch failed, sent with no sensors
    SERVER.state().records("connectedSensors/" + farmUuid).put("gauge", json("{'farmIntegrationUUID':'gauge','fetchSuccessful':false}"));
    SERVER.state().records("connectedSensors/" + farmUuid).put("station", json("{'farmIntegrationUUID':'station',"
        + "'fetchSuccessful':true,'sensors':[{'id':'probe-1','name':'Soil probe','farmIntegrationUUID':'station','active':true,"
        + "'latestReadings':[{'id':'soil-t','name':'Soil temperature','type':'TEMPERATURE','value':'9.5'}]}]}"));
    long now = System.currentTimeMillis();
    for (String value : new String[] {"8.5", "9.5"}) {
      now -= 3_600_000L;
      SERVER.state().records("readings/" + farmUuid + "/probe-1").put(value, json("{'timestamp':" + now
          + ",'readings':[{'metricId':'soil-t','value':" + value + "}]}"));
    }

    clickInDrawer(map, R.id.menu_sensors);
    await(() -> map.findViewById(R.id.card_sensor) != null);
    click(map, R.id.card_sensor);
    await(() -> page(map, SensorDetailsFragment.class) != null
        && "Soil probe".equals(((TextView) page(map, SensorDetailsFragment.class).findViewById(R.id.tv_sensor_name)).getText().toString()));
    onScreen(page(map, SensorDetailsFragment.class).findViewById(R.id.tv_sensor_name));
    click(page(map, SensorDetailsFragment.class).findViewById(R.id.btn_add_reading));
    Activity chart = start(awaitNextStarted());
    LineChart data = chart.findViewById(R.id.data_chart);
    await(() -> data.getData() != null);
    onScreen(data);
    Set<Float> shown = new HashSet<>();
    for (Entry entry : ((LineDataSet) data.getData().getDataSets().get(0)).getEntries()) {
      shown.add(entry.getY());
    }
    assertEquals(new HashSet<>(Arrays.asList(8.5f, 9.5f)), shown);
  }
}
