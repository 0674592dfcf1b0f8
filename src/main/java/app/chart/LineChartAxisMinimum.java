/*
 * Picks a y value for a line data set from the sign range of that set, the range of all line data,
 * and the chart's y bounds.
 */
package app.chart;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class LineChartAxisMinimum implements AxisMinimumCalculator {
  @Override
  public float calculateMinimum(ILineDataSet dataSet, LineDataProvider provider) {
    final float maxAxisValue = provider.getYChartMax();
    final float minAxisValue = provider.getYChartMin();
    final LineData lineData = provider.getLineData();

    float yMin = 0f;
    // A data set that crosses zero always gets 0.
    if (dataSet.getYMax() > 0.0f && dataSet.getYMin() < 0.0f) {
      yMin = 0f;
    } else {
      // For an all non-negative set, e.g. 2..8, the result is 0 if any line data is negative, else
      // the chart minimum; an all non-positive set mirrors this with the chart maximum.
      float max, min;
      max = lineData.getYMax() > 0.0f ? 0f : maxAxisValue;
      min = lineData.getYMin() < 0.0f ? 0f : minAxisValue;
      yMin =  dataSet.getYMin() >= 0.0f ? min : max;
    }
    return yMin;
  }
}
