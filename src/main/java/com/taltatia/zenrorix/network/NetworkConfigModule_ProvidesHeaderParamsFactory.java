/*
 * Part of the dependency graph for header values. The module method receives the header-params
 * implementation and decides which HeaderParams to return. This factory only sequences three
 * steps: the provider call, then the module call, then the null check.
 */
package com.taltatia.zenrorix.network;

import dagger.internal.Preconditions;

import com.taltatia.common.network.HeaderParams;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Exposes ZenrorixHeaderParams as HeaderParams through NetworkConfigModule. Nothing is cached: each
 * get() returns whatever implementationProvider and the module yield at that moment.
 */
public final class NetworkConfigModule_ProvidesHeaderParamsFactory implements Factory<HeaderParams> {
    private final NetworkConfigModule module;
    private final Provider<ZenrorixHeaderParams> implementationProvider;

    public NetworkConfigModule_ProvidesHeaderParamsFactory(NetworkConfigModule module, Provider<ZenrorixHeaderParams> implementationProvider) {
        this.module = module;
        this.implementationProvider = implementationProvider;
    }

    public static NetworkConfigModule_ProvidesHeaderParamsFactory create(NetworkConfigModule module, Provider<ZenrorixHeaderParams> implementationProvider) {
        return new NetworkConfigModule_ProvidesHeaderParamsFactory(module, implementationProvider);
    }

    /**
     * Callable without a factory instance. The module method is invoked directly on instance, so a
     * null module throws before any check runs.
     */
    public static HeaderParams providesHeaderParams(NetworkConfigModule instance, ZenrorixHeaderParams implementation) {
        HeaderParams params = instance.providesHeaderParams(implementation);
        // Turns a null returned by the module into an immediate exception instead of a null
        // HeaderParams.
        Preconditions.checkNotNullFromProvides(params);
        return params;
    }

    @Override
    public HeaderParams get() {
        return providesHeaderParams(module, implementationProvider.get());
    }
}
