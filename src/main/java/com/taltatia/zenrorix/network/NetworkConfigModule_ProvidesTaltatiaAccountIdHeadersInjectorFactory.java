/*
 * Produces the TaltatiaAccountIdHeadersInjector by handing AppSettings, read from the stored
 * provider on each get(), to NetworkConfigModule. The static
 * providesTaltatiaAccountIdHeadersInjector does the module call and refuses a null result.
 * create() builds the factory from a module and a settings provider.
 */
package com.taltatia.zenrorix.network;

import com.taltatia.zenrorix.network.headers.TaltatiaAccountIdHeadersInjector;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkConfigModule_ProvidesTaltatiaAccountIdHeadersInjectorFactory implements Factory<TaltatiaAccountIdHeadersInjector> {
  private final NetworkConfigModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public NetworkConfigModule_ProvidesTaltatiaAccountIdHeadersInjectorFactory(NetworkConfigModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public TaltatiaAccountIdHeadersInjector get() {
    // Settings are looked up on each call, not once when the factory is built.
    return providesTaltatiaAccountIdHeadersInjector(module, appSettingsProvider.get());
  }

  public static NetworkConfigModule_ProvidesTaltatiaAccountIdHeadersInjectorFactory create(
      NetworkConfigModule module, Provider<AppSettings> appSettingsProvider) {
    return new NetworkConfigModule_ProvidesTaltatiaAccountIdHeadersInjectorFactory(module, appSettingsProvider);
  }

  public static TaltatiaAccountIdHeadersInjector providesTaltatiaAccountIdHeadersInjector(
      NetworkConfigModule instance, AppSettings appSettings) {
    // A null from the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesTaltatiaAccountIdHeadersInjector(appSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
