/*
 * Builds TrackingHeadersInjector through NetworkConfigModule from two inputs: app settings and a
 * Google advertiser id provider. Both are held as providers and resolved only when get() runs.
 * After that, the static providesTrackingHeadersInjector calls the module and checks that the
 * injector is not null.
 */
package com.taltatia.zenrorix.network;

import com.taltatia.common.tracking.GoogleAdvertiserIdProvider;
import com.taltatia.zenrorix.network.headers.TrackingHeadersInjector;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkConfigModule_ProvidesTrackingHeadersInjectorFactory implements Factory<TrackingHeadersInjector> {
  private final NetworkConfigModule module;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * A provider of GoogleAdvertiserIdProvider, so get() resolves an injected object, not an
   * advertiser id itself.
   */
  private final Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

  public NetworkConfigModule_ProvidesTrackingHeadersInjectorFactory(NetworkConfigModule module,
      Provider<AppSettings> appSettingsProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
    this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;
  }

  @Override
  public TrackingHeadersInjector get() {
    // Settings are resolved before the advertiser id provider because Java evaluates arguments
    // left to right.
    return providesTrackingHeadersInjector(module, appSettingsProvider.get(), googleAdvertiserIdProvider.get());
  }

  public static NetworkConfigModule_ProvidesTrackingHeadersInjectorFactory create(
      NetworkConfigModule module, Provider<AppSettings> appSettingsProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider) {
    return new NetworkConfigModule_ProvidesTrackingHeadersInjectorFactory(module, appSettingsProvider, googleAdvertiserIdProvider);
  }

  public static TrackingHeadersInjector providesTrackingHeadersInjector(NetworkConfigModule instance,
      AppSettings appSettings, GoogleAdvertiserIdProvider googleAdvertiserIdProvider) {
    // Turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesTrackingHeadersInjector(appSettings, googleAdvertiserIdProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
