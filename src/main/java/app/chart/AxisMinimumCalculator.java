/*
 * Contract for computing one y value for a line data set from the chart's data provider.
 */
package app.chart;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public interface AxisMinimumCalculator {
  float calculateMinimum(ILineDataSet dataSet, LineDataProvider provider);
}
