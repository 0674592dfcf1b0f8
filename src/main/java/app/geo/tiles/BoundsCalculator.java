/*
 * Derives a BoundsArea either from four ready values or by scanning coordinate points for the
 * smallest and largest value at index 0 (X) and index 1 (Y). fromGeometry feeds the first
 * coordinate list of a geometry into fromPoints, which runs one min and one max scan per axis.
 */
package app.geo.tiles;

import com.welrozo.data.model.GeometryModel;
import timber.log.Timber;

import java.util.List;

public class BoundsCalculator {
    /**
     * Seeds with the first point's value so the result is a real coordinate; a point too short for
     * idx ends the scan, is logged, and the maximum found so far is returned.
     */
    private double findMax(List<List<Double>> c, int idx) {
        double maxX = firstValue(c, idx);

        try {
            for(List<Double> point : c) {
                if(point.get(idx) > maxX) {
                    maxX = point.get(idx);
                }
            }
        } catch (IndexOutOfBoundsException ex) {
            Timber.e("Searching for max value failed %s", ex);
        }

        return maxX;
    }

    private double findMin(List<List<Double>> c, int idx) {
        double minX = firstValue(c, idx);

        try {
            for(List<Double> point : c) {
                if(point.get(idx) < minX) {
                    minX = point.get(idx);
                }
            }
        } catch (IndexOutOfBoundsException ex) {
            Timber.e("Searching for min value failed %s", ex);
        }

        return minX;
    }

    /**
     * An empty list or empty first point yields 0; because this runs before the callers' try
     * block, a first point lacking idx throws straight to the caller.
     */
    private double firstValue(List<List<Double>> c, int idx) {
        if(c.isEmpty() || c.get(0).isEmpty()) {
            return 0;
        }

        return c.get(0).get(idx);
    }


    public BoundsArea fromGeometry(GeometryModel<List<List<Double>>> g) {
        Timber.d("%s", g);
        // Only the first element of the coordinates, such as a polygon's outer ring, is measured.
        List<List<Double>> coordinates = (List) g.getCoordinates().get(0);
        return fromPoints(coordinates);
    }

    public BoundsArea fromValues(List<Double> values) {
        BoundsArea b = new BoundsArea();
        b.setMinX(values.get(0));
        b.setMinY(values.get(1));
        b.setMaxX(values.get(2));
        b.setMaxY(values.get(3));
        return b;
    }

    public BoundsArea fromPoints(List<List<Double>> coordinates) {
        BoundsArea b = new BoundsArea();

        b.setMinX(findMin(coordinates, 0));
        b.setMinY(findMin(coordinates, 1));
        b.setMaxX(findMax(coordinates, 0));
        b.setMaxY(findMax(coordinates, 1));

        return b;
    }
}
