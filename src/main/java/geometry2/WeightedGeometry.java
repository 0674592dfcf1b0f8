/*
 * Pairs a GeometryModel with a float weight and gives the pair value equality and a matching hash.
 */
package geometry2;

import com.welrozo.data.model.GeometryModel;

public class WeightedGeometry implements GeometryEntry {
    private GeometryModel item;
    private float weight;

    public WeightedGeometry(GeometryModel item, float weight) {
        this.item = item;
        this.weight = weight;
    }

    @Override
    public float getWeight() {
        return weight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass match means an instance of a subclass never equals a WeightedGeometry.
        if (o == null || getClass() != o.getClass()) return false;

        WeightedGeometry that = (WeightedGeometry) o;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
        if (Float.compare(that.weight, weight) != 0) return false;
        return item != null ? item.equals(that.item) : that.item == null;
    }

    @Override
    public GeometryModel getItem() {
        return item;
    }

    @Override
    public int hashCode() {
        int result = item != null ? item.hashCode() : 0;
        // -0.0f compares equal to 0 here, so both zeros hash to 0 even though equals tells them
        // apart.
        result = 31 * result + (weight != 0 ? Float.floatToIntBits(weight) : 0);
        return result;
    }
}
