package com.taltatia.zenrorix.network;

import android.support.v4.media.session.MediaSessionCompat;

import i.d.d;

import k.a.a;

/**
 * Exposes NetworkConfigurationImpl as NetworkConfiguration through NetworkConfigModule. Nothing is
 * cached: each get() asks implementationProvider again.
 */
public final class NetworkConfigModule_ProvidesNetworkConfigurationFactory implements d<NetworkConfiguration> {
    private final NetworkConfigModule module;
    private final a<NetworkConfigurationImpl> implementationProvider;

    public NetworkConfigModule_ProvidesNetworkConfigurationFactory(NetworkConfigModule module, a<NetworkConfigurationImpl> implementationProvider) {
        this.module = module;
        this.implementationProvider = implementationProvider;
    }

    public static NetworkConfigModule_ProvidesNetworkConfigurationFactory create(NetworkConfigModule module, a<NetworkConfigurationImpl> implementationProvider) {
        return new NetworkConfigModule_ProvidesNetworkConfigurationFactory(module, implementationProvider);
    }

    /**
     * get() also routes through here, so the module call and the following check run on every
     * retrieval.
     */
    public static NetworkConfiguration providesNetworkConfiguration(NetworkConfigModule instance, NetworkConfigurationImpl implementation) {
        NetworkConfiguration configuration = instance.providesNetworkConfiguration(implementation);
        MediaSessionCompat.a(configuration, "Cannot return null from a non-@Nullable @Provides method");
        return configuration;
    }

    @Override
    public NetworkConfiguration get() {
        return providesNetworkConfiguration(module, implementationProvider.get());
    }
}
