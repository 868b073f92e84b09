/*
 * Supplies NetworkSnippetProvider instances to Dagger, each constructed from a
 * NetworkConfigurationProvider obtained from the held provider.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers;

import com.taltatia.network.connectivity.NetworkConfigurationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkSnippetProvider_Factory implements Factory<NetworkSnippetProvider> {
  /**
   * A javax.inject Provider of the configuration object, not the configuration object itself;
   * get() unwraps it when a snippet provider is built.
   */
  private final Provider<NetworkConfigurationProvider> networkConfigurationProvider;

  public NetworkSnippetProvider_Factory(
      Provider<NetworkConfigurationProvider> networkConfigurationProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public NetworkSnippetProvider get() {
    // Each call unwraps the provider and constructs a new NetworkSnippetProvider.
    return newInstance(networkConfigurationProvider.get());
  }

  public static NetworkSnippetProvider_Factory create(
      Provider<NetworkConfigurationProvider> networkConfigurationProvider) {
    return new NetworkSnippetProvider_Factory(networkConfigurationProvider);
  }

  public static NetworkSnippetProvider newInstance(
      NetworkConfigurationProvider networkConfigurationProvider) {
    return new NetworkSnippetProvider(networkConfigurationProvider);
  }
}
