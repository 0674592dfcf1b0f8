package app.di2;

import com.welrozo.data.CalriVikRepository;

import dagger.internal.Preconditions;

/**
 * Generated-style factory for DataModule.provideCache().
 */
public final class DataModuleProvideCacheFactory {
  private DataModuleProvideCacheFactory() {
  }

  public static CalriVikRepository provideCache(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache());
  }
}
