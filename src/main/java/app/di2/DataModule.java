package app.di2;

import android.content.Context;

import com.welrozo.data.CalriVikRepository;

import app.geo.tiles.BoundsCalculator;
import app.geo.tiles.TileCalculator;

/**
 * The app's context and the offline-map stores and tile maths built on it.
 */
public class DataModule {
  private final Context context;

  public DataModule(Context context) {
    this.context = context;
  }

  public Context provideContext() {
    return context;
  }

  public CalriVikRepository provideCache() {
    return new CalriVikRepository(context);
  }

  public BoundsCalculator provideSecondaryDataSource() {
    return new BoundsCalculator();
  }

  public TileCalculator provideRemoteDataSource() {
    return new TileCalculator();
  }
}
