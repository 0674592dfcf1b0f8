package axis;

import com.github.mikephil.charting.components.AxisBase;

import app.chart.ValueFormatter;
import app.util.DateUtils;

/**
 * Labels the sensor history chart's time axis for the year range: the month.
 */
public class YearValueFormatter implements ValueFormatter {
  @Override
  public String formatValue(float value, AxisBase axis) {
    return DateUtils.formatMonthYear((long) value);
  }
}
