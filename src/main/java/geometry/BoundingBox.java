/*
 * Immutable axis-aligned rectangle with a precomputed center, tested against points and other
 * boxes.
 */
package geometry;

public class BoundingBox {

    public final double minX, minY, maxX, maxY;
    public final double centerX, centerY;

    /**
     * Arguments come as minX, maxX, minY, maxY rather than as x/y pairs; for (0, 4, 2, 6) the
     * center is (2, 4).
     */
    public BoundingBox(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.centerX = (minX + maxX) / 2;
        this.centerY = (minY + maxY) / 2;
    }

    /**
     * Edges are inclusive, so a point on the border counts as inside.
     */
    public boolean contains(double x, double y) {
        return minX <= x && x <= maxX && minY <= y && y <= maxY;
    }

    public boolean containsBox(BoundingBox boundingBox) {
        return boundingBox.minX >= minX &&
               boundingBox.maxX <= maxX &&
               boundingBox.minY >= minY &&
               boundingBox.maxY <= maxY;
    }

    public boolean containsPoint(Point point) {
        return contains(point.x, point.y);
    }

    /**
     * Comparisons are strict, so boxes that only share an edge do not intersect: for x ranges
     * [0,1] and [1,2] the test 1 < 1 fails.
     */
    public boolean intersects(double minX, double maxX, double minY, double maxY) {
        return minX < this.maxX
                && this.minX < maxX
                && minY < this.maxY
                && this.minY < maxY;
    }

    public boolean intersectsBox(BoundingBox boundingBox) {
        return intersects(boundingBox.minX, boundingBox.maxX, boundingBox.minY, boundingBox.maxY);
    }

}
