package data;

import com.github.mikephil.charting.data.Entry;

/**
 * A chart entry that carries a detail value, which the chart's marker shows instead of its y value.
 */
public class DetailedEntry extends Entry {
  private final float detailValue;

  public DetailedEntry(float x, float y, float detailValue) {
    super(x, y);
    this.detailValue = detailValue;
  }

  public float getDetailValue() {
    return detailValue;
  }
}
