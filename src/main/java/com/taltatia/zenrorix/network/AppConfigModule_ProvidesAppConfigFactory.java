package com.taltatia.zenrorix.network;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.zenrorix.api.AppConfigApi;
import com.taltatia.zenrorix.api.AppConfigApiImpl;

import i.d.d;

import k.a.a;

/**
 * Keeps no cached result: every get() asks implementationProvider again and passes that value
 * through the module, so sharing depends only on that provider.
 */
public final class AppConfigModule_ProvidesAppConfigFactory implements d<AppConfigApi> {
    private final AppConfigModule module;
    private final a<AppConfigApiImpl> implementationProvider;

    public AppConfigModule_ProvidesAppConfigFactory(AppConfigModule module, a<AppConfigApiImpl> implementationProvider) {
        this.module = module;
        this.implementationProvider = implementationProvider;
    }

    public static AppConfigModule_ProvidesAppConfigFactory create(AppConfigModule module, a<AppConfigApiImpl> implementationProvider) {
        return new AppConfigModule_ProvidesAppConfigFactory(module, implementationProvider);
    }

    /**
     * Static so the module call can be made with a ready module and implementation; get() goes
     * through this same path with the stored module.
     */
    public static AppConfigApi providesAppConfig(AppConfigModule instance, AppConfigApiImpl implementation) {
        AppConfigApi api = instance.providesAppConfig(implementation);
        MediaSessionCompat.a(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public AppConfigApi get() {
        return providesAppConfig(module, implementationProvider.get());
    }
}
