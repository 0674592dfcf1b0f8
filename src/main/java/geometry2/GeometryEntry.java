/*
 * Pairs a GeometryModel item with a float weight.
 */
package geometry2;

import com.welrozo.data.model.GeometryModel;

public interface GeometryEntry {
    float getWeight();

    GeometryModel getItem();
}
