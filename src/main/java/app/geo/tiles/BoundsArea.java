/*
 * Mutable rectangle of min and max X and Y. BoundsCalculator uses it with degrees and
 * TileCalculator with Web Mercator meters, and nothing checks that each min is at most its max.
 */
package app.geo.tiles;

import java.util.Locale;

public class BoundsArea {
    private double minX;
    private double minY;
    private double maxX;
    private double maxY;

    /**
     * Leaves all four edges at 0.0 until the setters fill them, as BoundsCalculator does.
     */
    public BoundsArea() {

    }

    public double getMaxX() {
        return maxX;
    }

    public double getMaxY() {
        return maxY;
    }

    public double getMinX() {
        return minX;
    }

    public double getMinY() {
        return minY;
    }

    /**
     * The boxes overlap unless one lies wholly beyond the other on some side; the strict
     * comparisons make shared edges count, so maxX 10 against minX 10 gives true.
     */
    public boolean intersects(BoundsArea b2) {
        BoundsArea b1 = this;
        double b1MaxY = b1.getMaxY();
        double b1MinY = b1.getMinY();
        double b1MinX = b1.getMinX();
        double b1MaxX = b1.getMaxX();

        double b2MaxY = b2.getMaxY();
        double b2MinY = b2.getMinY();
        double b2MinX = b2.getMinX();
        double b2MaxX = b2.getMaxX();

        return !(b1MaxY < b2MinY || b1MinY > b2MaxY || b1MinX > b2MaxX || b1MaxX < b2MinX);
    }

    public void setMaxX(double maxX) {
        this.maxX = maxX;
    }

    public void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    public void setMinX(double minX) {
        this.minX = minX;
    }

    public void setMinY(double minY) {
        this.minY = minY;
    }

    /**
     * Locale.UK keeps a dot as the decimal separator and %f prints six decimals, so 1.5 becomes
     * "1.500000"; the order is minX, minY, maxX, maxY.
     */
    public String formatBounds() {
        return String.format(Locale.UK,
                "%f,%f,%f,%f",
                getMinX(),
                getMinY(),
                getMaxX(),
                getMaxY()
        );
    }

    @Override
    public String toString() {
        return "BoundsArea{" +
                "minx=" + minX +
                ", miny=" + minY +
                ", maxx=" + maxX +
                ", maxy=" + maxY +
                '}';
    }

    public BoundsArea(double minX, double minY, double maxX, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }
}
