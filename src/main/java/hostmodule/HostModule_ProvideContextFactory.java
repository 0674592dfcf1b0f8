package hostmodule;

import app.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style factory for HostModule.provideContext().
 */
public final class HostModule_ProvideContextFactory implements Factory<Navigator> {
  private final HostModule module;

  public HostModule_ProvideContextFactory(HostModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideContext(module);
  }

  public static HostModule_ProvideContextFactory create(HostModule module) {
    return new HostModule_ProvideContextFactory(module);
  }

  public static Navigator provideContext(HostModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
