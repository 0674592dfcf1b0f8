package app.di2;

import app.geo.tiles.TileCalculator;

import dagger.internal.Preconditions;

/**
 * Generated-style factory for DataModule.provideRemoteDataSource().
 */
public final class DataModuleProvideRemoteDataSourceFactory {
  private DataModuleProvideRemoteDataSourceFactory() {
  }

  public static TileCalculator provideRemoteDataSource(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSource());
  }
}
