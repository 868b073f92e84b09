package com.taltatia.zenrorix.network;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.common.network.HeaderParams;

import i.d.d;

import k.a.a;

/**
 * Exposes ZenrorixHeaderParams as HeaderParams through NetworkConfigModule. Nothing is cached: each
 * get() returns whatever implementationProvider and the module yield at that moment.
 */
public final class NetworkConfigModule_ProvidesHeaderParamsFactory implements d<HeaderParams> {
    private final NetworkConfigModule module;
    private final a<ZenrorixHeaderParams> implementationProvider;

    public NetworkConfigModule_ProvidesHeaderParamsFactory(NetworkConfigModule module, a<ZenrorixHeaderParams> implementationProvider) {
        this.module = module;
        this.implementationProvider = implementationProvider;
    }

    public static NetworkConfigModule_ProvidesHeaderParamsFactory create(NetworkConfigModule module, a<ZenrorixHeaderParams> implementationProvider) {
        return new NetworkConfigModule_ProvidesHeaderParamsFactory(module, implementationProvider);
    }

    /**
     * get() also routes through here, so the module call and the following check run on every
     * retrieval.
     */
    public static HeaderParams providesHeaderParams(NetworkConfigModule instance, ZenrorixHeaderParams implementation) {
        HeaderParams params = instance.providesHeaderParams(implementation);
        MediaSessionCompat.a(params, "Cannot return null from a non-@Nullable @Provides method");
        return params;
    }

    @Override
    public HeaderParams get() {
        return providesHeaderParams(module, implementationProvider.get());
    }
}
