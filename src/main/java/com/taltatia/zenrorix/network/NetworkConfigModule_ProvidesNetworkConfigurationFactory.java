/*
 * Dagger factory that turns a NetworkConfigurationImpl into the NetworkConfiguration interface
 * through the module. Callers depend only on the interface, while the provider decides how the
 * Android-backed implementation is built. Each get() resolves a new value from the provider and
 * the module, and a null from the module is rejected.
 */
package com.taltatia.zenrorix.network;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConfigModule_ProvidesNetworkConfigurationFactory implements Factory<NetworkConfiguration> {
    private final NetworkConfigModule module;
    private final Provider<NetworkConfigurationImpl> implementationProvider;

    public NetworkConfigModule_ProvidesNetworkConfigurationFactory(NetworkConfigModule module, Provider<NetworkConfigurationImpl> implementationProvider) {
        this.module = module;
        this.implementationProvider = implementationProvider;
    }

    public static NetworkConfigModule_ProvidesNetworkConfigurationFactory create(NetworkConfigModule module, Provider<NetworkConfigurationImpl> implementationProvider) {
        return new NetworkConfigModule_ProvidesNetworkConfigurationFactory(module, implementationProvider);
    }

    public static NetworkConfiguration providesNetworkConfiguration(NetworkConfigModule instance, NetworkConfigurationImpl implementation) {
        NetworkConfiguration configuration = instance.providesNetworkConfiguration(implementation);
        Preconditions.checkNotNullFromProvides(configuration);
        return configuration;
    }

    @Override
    public NetworkConfiguration get() {
        // The provider is queried before the module method runs, so a failure in the provider
        // surfaces before the module is involved.
        return providesNetworkConfiguration(module, implementationProvider.get());
    }
}
