package app.di2;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each get call fetches Gson from the given provider and asks the module for the factory again, so
 * this class never holds a factory of its own.
 */
public final class GsonConverterFactoryProvider implements uh.a_2<GsonConverterFactory> {
  private final NetworkModule module;

  private final uh.a_2<Gson> gsonProvider;

  public GsonConverterFactoryProvider(NetworkModule module, uh.a_2<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideConverterFactory(module, gsonProvider.get());
  }

  public static GsonConverterFactoryProvider create(NetworkModule module,
      uh.a_2<Gson> gsonProvider) {
    return new GsonConverterFactoryProvider(module, gsonProvider);
  }

  public static GsonConverterFactory provideConverterFactory(NetworkModule instance,
      Gson gson) {
    return sg.b_2.d(instance.newGsonConverterFactory(gson));
  }
}
