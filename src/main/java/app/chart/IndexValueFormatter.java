/*
 * Formats chart values as grouped numbers with a decimal count that can change after construction;
 * setDecimalPlaces rebuilds the pattern, and formatting always uses the pattern set last.
 */
package app.chart;

import java.text.DecimalFormat;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class IndexValueFormatter implements IndexedValueFormatter {
  protected int decimalPlaces;
  protected DecimalFormat format;

  public IndexValueFormatter(final int decimalPlaces) {
    setDecimalPlaces(decimalPlaces);
  }

  @Override
  public String formatIndexedValue(final float value, final Entry chartEntry, final int dataSet, final ViewPortHandler viewPortHandler) {
    // Only the value is used; the entry, data set index and view port handler are ignored.
    return format.format(value);
  }

  public void setDecimalPlaces(final int decimalPlaces) {

    this.decimalPlaces = decimalPlaces;

    final StringBuffer b = new StringBuffer();
    for (int i = 0; i < decimalPlaces; i++) {
      if (i == 0) {
        b.append(".");
      }
      b.append("0");
    }

    this.format = new DecimalFormat("###,###,###,##0" + b.toString());
  }
}
