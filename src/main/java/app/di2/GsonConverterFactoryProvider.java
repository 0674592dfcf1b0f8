/*
 * Supplies a Retrofit GsonConverterFactory for Dagger injection. Each get() pulls a Gson from the
 * injected provider and hands it to NetworkModule.newGsonConverterFactory. The result is whatever
 * that module method returns for the Gson just provided.
 */
package app.di2;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider implements javax.inject.Provider<GsonConverterFactory> {
  private final NetworkModule module;

  private final javax.inject.Provider<Gson> gsonProvider;

  public GsonConverterFactoryProvider(NetworkModule module, javax.inject.Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideConverterFactory(module, gsonProvider.get());
  }

  public static GsonConverterFactoryProvider create(NetworkModule module,
      javax.inject.Provider<Gson> gsonProvider) {
    return new GsonConverterFactoryProvider(module, gsonProvider);
  }

  public static GsonConverterFactory provideConverterFactory(NetworkModule instance,
      Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null factory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.newGsonConverterFactory(gson));
  }
}
