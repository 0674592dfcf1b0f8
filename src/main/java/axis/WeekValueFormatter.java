package axis;

import com.github.mikephil.charting.components.AxisBase;

import app.chart.ValueFormatter;
import app.util.DateUtils;

/**
 * Labels the sensor history chart's time axis for the week and month ranges: month and day.
 */
public class WeekValueFormatter implements ValueFormatter {
  @Override
  public String formatValue(float value, AxisBase axis) {
    return DateUtils.formatMonthDay((long) value);
  }
}
