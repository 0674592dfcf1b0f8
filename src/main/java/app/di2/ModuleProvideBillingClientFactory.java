package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-style factory for AppModule.provideBillingClient().
 */
public final class ModuleProvideBillingClientFactory implements Provider<com.android.billingclient.api.a_2> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  private ModuleProvideBillingClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.android.billingclient.api.a_2 get() {
    return Preconditions.checkNotNullFromProvides(module.provideBillingClient(contextProvider.get()));
  }

  public static ModuleProvideBillingClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ModuleProvideBillingClientFactory(module, contextProvider);
  }
}
