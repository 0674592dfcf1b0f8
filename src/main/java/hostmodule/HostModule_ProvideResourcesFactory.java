package hostmodule;

import app.analytics2.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style factory for HostModule.provideResources().
 */
public final class HostModule_ProvideResourcesFactory implements Factory<ErrorHandler> {
  private final HostModule module;

  public HostModule_ProvideResourcesFactory(HostModule module) {
    this.module = module;
  }

  @Override
  public ErrorHandler get() {
    return provideResources(module);
  }

  public static HostModule_ProvideResourcesFactory create(HostModule module) {
    return new HostModule_ProvideResourcesFactory(module);
  }

  public static ErrorHandler provideResources(HostModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources());
  }
}
