package app.chart;

import app.chart.dataset.ChartDataSet;
import app.chart.provider.ChartDataProvider;

/**
 * Picks the lowest axis value a data set is drawn from.
 */
public interface AxisMinimumCalculator {
  float calculateMinimum(ChartDataSet dataSet, ChartDataProvider provider);
}
