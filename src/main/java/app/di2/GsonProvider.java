/*
 * Supplies Gson for Dagger injection by calling NetworkModule.newGson on each get(); a null result
 * from the module raises a NullPointerException instead of being returned.
 */
package app.di2;

import com.google.gson.Gson;

public final class GsonProvider implements javax.inject.Provider<Gson> {
  private final NetworkModule module;

  public GsonProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonProvider create(NetworkModule module) {
    return new GsonProvider(module);
  }

  public static Gson provideGson(NetworkModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.newGson());
  }
}
