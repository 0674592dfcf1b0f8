package app.chart;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Turns a chart value into label text for the given axis.
 */
public interface ValueFormatter {
  /**
   * Formats a value.
   *
   * @param value The value to be formatted
   * @param axis The axis the value belongs to
   * @return The formatted value
   */
  String formatValue(float value, final AxisBase axis);
}
