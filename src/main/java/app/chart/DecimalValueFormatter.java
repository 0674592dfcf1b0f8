/*
 * Formats axis values as grouped numbers with a fixed count of decimals, building the
 * DecimalFormat pattern once in the constructor.
 */
package app.chart;

import java.text.DecimalFormat;

import com.github.mikephil.charting.components.AxisBase;

public class DecimalValueFormatter implements ValueFormatter {
  protected DecimalFormat format;
  protected int decimalPlaces;

  public DecimalValueFormatter(final int decimalPlaces) {

    this.decimalPlaces = decimalPlaces;

    // Builds the fraction part of the pattern: 2 gives ".00", so 1234.5 prints as "1,234.50"; zero
    // or a negative count adds nothing and prints whole numbers.
    final StringBuffer b = new StringBuffer();
    for (int i = 0; i < decimalPlaces; i++) {
      if (i == 0) {
        b.append(".");
      }
      b.append("0");
    }

    this.format = new DecimalFormat("###,###,###,##0" + b.toString());
  }

  @Override
  public String formatValue(final float value, final AxisBase axis) {
    return format.format(value);
  }

  public int getDecimalPlaces() {
    return decimalPlaces;
  }
}
