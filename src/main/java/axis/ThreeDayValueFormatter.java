package axis;

import com.github.mikephil.charting.components.AxisBase;

import app.chart.ValueFormatter;
import app.util.DateUtils;

/**
 * Labels the sensor history chart's time axis for the three-day range: time over month and day.
 */
public class ThreeDayValueFormatter implements ValueFormatter {
  @Override
  public String formatValue(float value, AxisBase axis) {
    return DateUtils.formatTimeMonthDay((long) value);
  }
}
