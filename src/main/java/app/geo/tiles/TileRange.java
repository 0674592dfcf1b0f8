/*
 * Holds the inclusive minimum and maximum tile X and Y indices for one zoom, as
 * TileCalculator.tileRange fills them.
 */
package app.geo.tiles;

public class TileRange {
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
}
