package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * Generated-style factory for NetworkModule.provideProtoConverterFactory().
 */
public final class ModuleProvideProtoConverterFactoryFactory implements Provider<ProtoConverterFactory> {
  private final NetworkModule module;

  private ModuleProvideProtoConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ProtoConverterFactory get() {
    return Preconditions.checkNotNullFromProvides(module.provideProtoConverterFactory());
  }

  public static ModuleProvideProtoConverterFactoryFactory create(NetworkModule module) {
    return new ModuleProvideProtoConverterFactoryFactory(module);
  }
}
