/*
 * Dagger factory that yields the AppConfigApi binding. get() takes an AppConfigApiImpl from the
 * provider, passes it through the module's provides method, and checks the result for null before
 * returning it. Nothing is cached, so each get() returns whatever the provider supplies at that
 * moment.
 */
package com.taltatia.zenrorix.network;

import dagger.internal.Preconditions;

import com.taltatia.zenrorix.api.AppConfigApi;
import com.taltatia.zenrorix.api.AppConfigApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigModule_ProvidesAppConfigFactory implements Factory<AppConfigApi> {
    private final AppConfigModule module;
    private final Provider<AppConfigApiImpl> implementationProvider;

    public AppConfigModule_ProvidesAppConfigFactory(AppConfigModule module, Provider<AppConfigApiImpl> implementationProvider) {
        this.module = module;
        this.implementationProvider = implementationProvider;
    }

    public static AppConfigModule_ProvidesAppConfigFactory create(AppConfigModule module, Provider<AppConfigApiImpl> implementationProvider) {
        return new AppConfigModule_ProvidesAppConfigFactory(module, implementationProvider);
    }

    public static AppConfigApi providesAppConfig(AppConfigModule instance, AppConfigApiImpl implementation) {
        AppConfigApi api = instance.providesAppConfig(implementation);
        // Throws if the module method returned null, so a null AppConfigApi never reaches a
        // consumer.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public AppConfigApi get() {
        return providesAppConfig(module, implementationProvider.get());
    }
}
