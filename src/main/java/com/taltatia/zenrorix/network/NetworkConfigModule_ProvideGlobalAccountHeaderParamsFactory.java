package com.taltatia.zenrorix.network;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.common.network.GlobalAccountHeaderParams;

import i.d.d;

import k.a.a;

/**
 * Exposes GlobalAccountHeaderParamsImpl as the GlobalAccountHeaderParams interface through
 * NetworkConfigModule. Nothing is cached: each get() asks implProvider again.
 */
public final class NetworkConfigModule_ProvideGlobalAccountHeaderParamsFactory implements d<GlobalAccountHeaderParams> {
    private final NetworkConfigModule module;
    private final a<GlobalAccountHeaderParamsImpl> implProvider;

    public NetworkConfigModule_ProvideGlobalAccountHeaderParamsFactory(NetworkConfigModule module, a<GlobalAccountHeaderParamsImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static NetworkConfigModule_ProvideGlobalAccountHeaderParamsFactory create(NetworkConfigModule module, a<GlobalAccountHeaderParamsImpl> implProvider) {
        return new NetworkConfigModule_ProvideGlobalAccountHeaderParamsFactory(module, implProvider);
    }

    /**
     * Static so the module call and the following check apply the same way whether reached through
     * get() or called directly.
     */
    public static GlobalAccountHeaderParams provideGlobalAccountHeaderParams(NetworkConfigModule instance, GlobalAccountHeaderParamsImpl impl) {
        GlobalAccountHeaderParams params = instance.provideGlobalAccountHeaderParams(impl);
        MediaSessionCompat.a(params, "Cannot return null from a non-@Nullable @Provides method");
        return params;
    }

    @Override
    public GlobalAccountHeaderParams get() {
        return provideGlobalAccountHeaderParams(module, implProvider.get());
    }
}
