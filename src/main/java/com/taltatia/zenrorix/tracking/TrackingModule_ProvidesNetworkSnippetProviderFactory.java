/*
 * Builds the NetworkSnippetProvider binding from a different input type: get() takes a
 * NetworkConfigurationProvider from its provider and passes it to
 * TrackingModule.providesNetworkSnippetProvider, which turns it into the snippet provider. Each
 * call asks for the configuration again and runs the module method again, so a new snippet
 * provider may be returned per call unless the module or provider scoping prevents it.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.NetworkSnippetProvider;
import com.taltatia.network.connectivity.NetworkConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesNetworkSnippetProviderFactory implements Factory<NetworkSnippetProvider> {
  private final TrackingModule module;

  /**
   * Source of the network configuration dependency, resolved lazily in get().
   */
  private final Provider<NetworkConfigurationProvider> networkConfigurationProvider;

  public TrackingModule_ProvidesNetworkSnippetProviderFactory(TrackingModule module,
      Provider<NetworkConfigurationProvider> networkConfigurationProvider) {
    this.module = module;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public NetworkSnippetProvider get() {
    // The configuration is fetched before the module call because it is the module method's only
    // argument.
    return providesNetworkSnippetProvider(module, networkConfigurationProvider.get());
  }

  public static TrackingModule_ProvidesNetworkSnippetProviderFactory create(TrackingModule module,
      Provider<NetworkConfigurationProvider> networkConfigurationProvider) {
    return new TrackingModule_ProvidesNetworkSnippetProviderFactory(module, networkConfigurationProvider);
  }

  public static NetworkSnippetProvider providesNetworkSnippetProvider(TrackingModule instance,
      NetworkConfigurationProvider networkConfigurationProvider) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // no caller receives a null snippet provider.
    return Preconditions.checkNotNull(instance.providesNetworkSnippetProvider(networkConfigurationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
