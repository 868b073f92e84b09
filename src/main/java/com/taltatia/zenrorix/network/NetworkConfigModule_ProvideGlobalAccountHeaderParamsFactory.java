/*
 * Dagger factory that exposes the GlobalAccountHeaderParams interface. get() fetches an
 * implementation from implProvider, hands it to the module's provide method, and returns that
 * method's result after a non-null check. It caches nothing, so any reuse of instances depends on
 * the providers passed to create().
 */
package com.taltatia.zenrorix.network;

import dagger.internal.Preconditions;

import com.taltatia.common.network.GlobalAccountHeaderParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConfigModule_ProvideGlobalAccountHeaderParamsFactory implements Factory<GlobalAccountHeaderParams> {
    private final NetworkConfigModule module;
    private final Provider<GlobalAccountHeaderParamsImpl> implProvider;

    public NetworkConfigModule_ProvideGlobalAccountHeaderParamsFactory(NetworkConfigModule module, Provider<GlobalAccountHeaderParamsImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static NetworkConfigModule_ProvideGlobalAccountHeaderParamsFactory create(NetworkConfigModule module, Provider<GlobalAccountHeaderParamsImpl> implProvider) {
        return new NetworkConfigModule_ProvideGlobalAccountHeaderParamsFactory(module, implProvider);
    }

    public static GlobalAccountHeaderParams provideGlobalAccountHeaderParams(NetworkConfigModule instance, GlobalAccountHeaderParamsImpl impl) {
        GlobalAccountHeaderParams params = instance.provideGlobalAccountHeaderParams(impl);
        // A null from the module fails here with an exception rather than reaching a consumer.
        Preconditions.checkNotNullFromProvides(params);
        return params;
    }

    @Override
    public GlobalAccountHeaderParams get() {
        return provideGlobalAccountHeaderParams(module, implProvider.get());
    }
}
