/*
 * Contract for turning a chart value into text, given its entry, data set index and view port.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IndexedValueFormatter {
  String formatIndexedValue(float value, Entry chartEntry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
