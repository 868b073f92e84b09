/*
 * Assembles the NetworkModuleConfigurator from five header injectors: account id, global account
 * API, installation, tracking and user location. The factory keeps the module plus one provider
 * per injector. get() resolves all five and passes them to the static
 * providesNetworkModuleConfigurator, which calls the module and null-checks its result. Each
 * injector type here also has its own provides factory in this package, but this class only
 * reaches injectors through the providers passed to it.
 */
package com.taltatia.zenrorix.network;

import com.taltatia.zenrorix.network.headers.TaltatiaAccountIdHeadersInjector;
import com.taltatia.zenrorix.network.headers.GlobalAccountApiHeadersInjector;
import com.taltatia.zenrorix.network.headers.InstallationHeadersInjector;
import com.taltatia.zenrorix.network.headers.TrackingHeadersInjector;
import com.taltatia.zenrorix.network.headers.UserLocationHeadersInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkConfigModule_ProvidesNetworkModuleConfiguratorFactory implements Factory<NetworkModuleConfigurator> {
  /**
   * The module whose providesNetworkModuleConfigurator builds the result; it is reused on every
   * get().
   */
  private final NetworkConfigModule module;

  private final Provider<TaltatiaAccountIdHeadersInjector> taltatiaAccountIdHeadersInjectorProvider;

  private final Provider<GlobalAccountApiHeadersInjector> globalAccountApiHeadersInjectorProvider;

  private final Provider<InstallationHeadersInjector> installationHeadersInjectorProvider;

  private final Provider<TrackingHeadersInjector> trackingHeadersInjectorProvider;

  private final Provider<UserLocationHeadersInjector> userLocationHeadersInjectorProvider;

  /**
   * None of the five providers is resolved here, so building this factory creates no injector.
   */
  public NetworkConfigModule_ProvidesNetworkModuleConfiguratorFactory(NetworkConfigModule module,
      Provider<TaltatiaAccountIdHeadersInjector> taltatiaAccountIdHeadersInjectorProvider,
      Provider<GlobalAccountApiHeadersInjector> globalAccountApiHeadersInjectorProvider,
      Provider<InstallationHeadersInjector> installationHeadersInjectorProvider,
      Provider<TrackingHeadersInjector> trackingHeadersInjectorProvider,
      Provider<UserLocationHeadersInjector> userLocationHeadersInjectorProvider) {
    this.module = module;
    this.taltatiaAccountIdHeadersInjectorProvider = taltatiaAccountIdHeadersInjectorProvider;
    this.globalAccountApiHeadersInjectorProvider = globalAccountApiHeadersInjectorProvider;
    this.installationHeadersInjectorProvider = installationHeadersInjectorProvider;
    this.trackingHeadersInjectorProvider = trackingHeadersInjectorProvider;
    this.userLocationHeadersInjectorProvider = userLocationHeadersInjectorProvider;
  }

  @Override
  public NetworkModuleConfigurator get() {
    // Resolution happens on every call and in argument order, with the account id injector first
    // and the user location injector last. If any provider throws, the earlier injectors have
    // already been obtained, but the module method is never called.
    return providesNetworkModuleConfigurator(module, taltatiaAccountIdHeadersInjectorProvider.get(), globalAccountApiHeadersInjectorProvider.get(), installationHeadersInjectorProvider.get(), trackingHeadersInjectorProvider.get(), userLocationHeadersInjectorProvider.get());
  }

  public static NetworkConfigModule_ProvidesNetworkModuleConfiguratorFactory create(
      NetworkConfigModule module,
      Provider<TaltatiaAccountIdHeadersInjector> taltatiaAccountIdHeadersInjectorProvider,
      Provider<GlobalAccountApiHeadersInjector> globalAccountApiHeadersInjectorProvider,
      Provider<InstallationHeadersInjector> installationHeadersInjectorProvider,
      Provider<TrackingHeadersInjector> trackingHeadersInjectorProvider,
      Provider<UserLocationHeadersInjector> userLocationHeadersInjectorProvider) {
    return new NetworkConfigModule_ProvidesNetworkModuleConfiguratorFactory(module, taltatiaAccountIdHeadersInjectorProvider, globalAccountApiHeadersInjectorProvider, installationHeadersInjectorProvider, trackingHeadersInjectorProvider, userLocationHeadersInjectorProvider);
  }

  /**
   * Static so that it can be invoked with injectors already in hand. Because the five injector
   * types are distinct, passing two of them in swapped positions would not compile.
   */
  public static NetworkModuleConfigurator providesNetworkModuleConfigurator(
      NetworkConfigModule instance,
      TaltatiaAccountIdHeadersInjector taltatiaAccountIdHeadersInjector,
      GlobalAccountApiHeadersInjector globalAccountApiHeadersInjector,
      InstallationHeadersInjector installationHeadersInjector,
      TrackingHeadersInjector trackingHeadersInjector,
      UserLocationHeadersInjector userLocationHeadersInjector) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesNetworkModuleConfigurator(taltatiaAccountIdHeadersInjector, globalAccountApiHeadersInjector, installationHeadersInjector, trackingHeadersInjector, userLocationHeadersInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
