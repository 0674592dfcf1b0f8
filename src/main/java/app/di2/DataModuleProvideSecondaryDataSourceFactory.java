package app.di2;

import app.geo.tiles.BoundsCalculator;

import dagger.internal.Preconditions;

/**
 * Generated-style factory for DataModule.provideSecondaryDataSource().
 */
public final class DataModuleProvideSecondaryDataSourceFactory {
  private DataModuleProvideSecondaryDataSourceFactory() {
  }

  public static BoundsCalculator provideSecondaryDataSource(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryDataSource());
  }
}
