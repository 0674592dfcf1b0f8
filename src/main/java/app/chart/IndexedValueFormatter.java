package app.chart;

import app.chart.data.ChartEntry;
import app.chart.view.ViewPortHandler;

public interface IndexedValueFormatter {
  /**
   * dataSetIndex tells which data set the entry belongs to.
   */
  String formatIndexedValue(float value, ChartEntry chartEntry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
