/*
 * Wraps KoinModule.providesNetworkConfigurationProvider so Dagger can request a
 * NetworkConfigurationProvider. The module is captured at construction and used on every call.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.network.connectivity.NetworkConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesNetworkConfigurationProviderFactory implements Factory<NetworkConfigurationProvider> {
  private final KoinModule module;

  public KoinModule_ProvidesNetworkConfigurationProviderFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesNetworkConfigurationProviderFactory create(KoinModule module) {
    return new KoinModule_ProvidesNetworkConfigurationProviderFactory(module);
  }

  public static NetworkConfigurationProvider providesNetworkConfigurationProvider(
      KoinModule instance) {
    // When the module returns null, this throws a NullPointerException with the given message
    // instead of handing null on.
    return Preconditions.checkNotNull(instance.providesNetworkConfigurationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NetworkConfigurationProvider get() {
    // No instance is kept here, so each get() runs the module method again.
    return providesNetworkConfigurationProvider(module);
  }
}
