/*
 * Supplies NetworkModuleConfigurator instances by holding one Provider for each of five headers
 * injectors and pulling from each provider only when an instance is requested. Either create or
 * the constructor wraps the five providers, and get reads each provider once in a fixed order. get
 * then hands the five results to newInstance, which passes them to the configurator's constructor.
 * Nothing is cached here, so whether callers share one configurator depends on how the component
 * scopes this binding.
 */
package com.taltatia.zenrorix.network;

import com.taltatia.zenrorix.network.headers.TaltatiaAccountIdHeadersInjector;
import com.taltatia.zenrorix.network.headers.GlobalAccountApiHeadersInjector;
import com.taltatia.zenrorix.network.headers.InstallationHeadersInjector;
import com.taltatia.zenrorix.network.headers.TrackingHeadersInjector;
import com.taltatia.zenrorix.network.headers.UserLocationHeadersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModuleConfigurator_Factory implements Factory<NetworkModuleConfigurator> {
  /**
   * The five provider fields are stored untouched and never read in the constructor, so building
   * this factory creates no injector; the constructor does no null check either.
   */
  private final Provider<TaltatiaAccountIdHeadersInjector> taltatiaAccountIdHeadersInjectorProvider;

  private final Provider<GlobalAccountApiHeadersInjector> globalAccountApiHeadersInjectorProvider;

  private final Provider<InstallationHeadersInjector> installationHeadersInjectorProvider;

  private final Provider<TrackingHeadersInjector> trackingHeadersInjectorProvider;

  private final Provider<UserLocationHeadersInjector> userLocationHeadersInjectorProvider;

  public NetworkModuleConfigurator_Factory(
      Provider<TaltatiaAccountIdHeadersInjector> taltatiaAccountIdHeadersInjectorProvider,
      Provider<GlobalAccountApiHeadersInjector> globalAccountApiHeadersInjectorProvider,
      Provider<InstallationHeadersInjector> installationHeadersInjectorProvider,
      Provider<TrackingHeadersInjector> trackingHeadersInjectorProvider,
      Provider<UserLocationHeadersInjector> userLocationHeadersInjectorProvider) {
    this.taltatiaAccountIdHeadersInjectorProvider = taltatiaAccountIdHeadersInjectorProvider;
    this.globalAccountApiHeadersInjectorProvider = globalAccountApiHeadersInjectorProvider;
    this.installationHeadersInjectorProvider = installationHeadersInjectorProvider;
    this.trackingHeadersInjectorProvider = trackingHeadersInjectorProvider;
    this.userLocationHeadersInjectorProvider = userLocationHeadersInjectorProvider;
  }

  @Override
  public NetworkModuleConfigurator get() {
    // Reads the providers in argument order, from the account-id injector to the location
    // injector; an exception from any provider stops the call before later providers are read, and
    // no configurator is built. Providers are asked again on every call, so an unscoped binding
    // yields fresh injectors each time.
    return newInstance(taltatiaAccountIdHeadersInjectorProvider.get(), globalAccountApiHeadersInjectorProvider.get(), installationHeadersInjectorProvider.get(), trackingHeadersInjectorProvider.get(), userLocationHeadersInjectorProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order; every parameter has a
   * different type, so a misordered call fails to compile instead of miswiring.
   */
  public static NetworkModuleConfigurator_Factory create(
      Provider<TaltatiaAccountIdHeadersInjector> taltatiaAccountIdHeadersInjectorProvider,
      Provider<GlobalAccountApiHeadersInjector> globalAccountApiHeadersInjectorProvider,
      Provider<InstallationHeadersInjector> installationHeadersInjectorProvider,
      Provider<TrackingHeadersInjector> trackingHeadersInjectorProvider,
      Provider<UserLocationHeadersInjector> userLocationHeadersInjectorProvider) {
    return new NetworkModuleConfigurator_Factory(taltatiaAccountIdHeadersInjectorProvider, globalAccountApiHeadersInjectorProvider, installationHeadersInjectorProvider, trackingHeadersInjectorProvider, userLocationHeadersInjectorProvider);
  }

  /**
   * Lets a caller that already holds the five injectors build a configurator without providers;
   * get routes through this method, so both paths reach the same constructor call.
   */
  public static NetworkModuleConfigurator newInstance(
      TaltatiaAccountIdHeadersInjector taltatiaAccountIdHeadersInjector,
      GlobalAccountApiHeadersInjector globalAccountApiHeadersInjector,
      InstallationHeadersInjector installationHeadersInjector,
      TrackingHeadersInjector trackingHeadersInjector,
      UserLocationHeadersInjector userLocationHeadersInjector) {
    return new NetworkModuleConfigurator(taltatiaAccountIdHeadersInjector, globalAccountApiHeadersInjector, installationHeadersInjector, trackingHeadersInjector, userLocationHeadersInjector);
  }
}
