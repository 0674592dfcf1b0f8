package app.geo.tiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrozo.common.tiles.TileModel;

import java.util.Set;

import org.junit.Test;

/**
 * Offline map areas download the tiles that TileCalculator lists for a farm's bounds,
 * and shows progress against countTiles: both must name the same tiles, in the map's x/y/zoom.
 */
public class TileCalculatorTest {

  // A farm of about 1 km by 1 km near Utrecht.
  private static final double MIN_LNG = 5.10, MIN_LAT = 52.08, MAX_LNG = 5.115, MAX_LAT = 52.09;

  @Test
  public void tilesOfAnAreaMatchTheirCountAndTheMapGrid() {
    TileCalculator calculator = new TileCalculator();
    Set<TileModel> tiles = calculator.tilesForAllZooms(MIN_LNG, MIN_LAT, MAX_LNG, MAX_LAT);

    assertEquals(calculator.countTiles(MIN_LNG, MIN_LAT, MAX_LNG, MAX_LAT), tiles.size());
    // At zoom 1 the area lies in the north-east quarter; at zoom 10 in tile 526/337 of the map grid.
    assertTrue(tiles.contains(new TileModel(1, 0, 1)));
    assertTrue(tiles.contains(new TileModel(526, 337, 10)));
    for (TileModel tile : tiles) {
      assertTrue(tile.getZoom() >= 1 && tile.getZoom() <= 20);
    }
  }

  @Test
  public void tileBoundsContainTheAreaInMeters() {
    TileCalculator calculator = new TileCalculator();
    BoundsArea tile = calculator.tileBounds(new TileModel(526, 337, 10));
    double[] sw = calculator.latLngToMeters(MIN_LAT, MIN_LNG);
    double[] ne = calculator.latLngToMeters(MAX_LAT, MAX_LNG);
    assertTrue(tile.toString(), tile.getMinX() <= sw[0] && ne[0] <= tile.getMaxX());
    assertTrue(tile.toString(), tile.getMinY() <= sw[1] && ne[1] <= tile.getMaxY());
  }
}
