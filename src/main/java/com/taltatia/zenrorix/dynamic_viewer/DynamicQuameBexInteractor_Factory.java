/*
 * Supplies DynamicQuameBexInteractor instances to Dagger. It pulls a Context, an API
 * configuration, an installation manager and brochure view stats settings from four Providers and
 * passes them to the interactor's constructor. get() resolves the providers and delegates to
 * newInstance, the one place that calls that constructor. create is a static shortcut to this
 * factory's own constructor.
 */
package com.taltatia.zenrorix.dynamic_viewer;

import android.content.Context;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.network.config.ApiConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DynamicQuameBexInteractor on every get() and caches nothing. Sharing one
 * interactor has to be arranged by whoever holds this factory.
 */
public final class DynamicQuameBexInteractor_Factory
        implements Factory<DynamicQuameBexInteractor> {
    private final Provider<Context> contextProvider;

    private final Provider<ApiConfigProvider> apiConfigProvider;

    private final Provider<InstallationManager> installationManagerProvider;

    private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

    public DynamicQuameBexInteractor_Factory(
            Provider<Context> contextProvider,
            Provider<ApiConfigProvider> apiConfigProvider,
            Provider<InstallationManager> installationManagerProvider,
            Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
        this.contextProvider = contextProvider;
        this.apiConfigProvider = apiConfigProvider;
        this.installationManagerProvider = installationManagerProvider;
        this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
    }

    /**
     * All four providers are asked for a value on every call, in parameter order, and the results
     * go straight to newInstance without null checks. Whether those values are shared between
     * interactors depends on how each provider is bound.
     */
    @Override
    public DynamicQuameBexInteractor get() {
        return newInstance(
                contextProvider.get(),
                apiConfigProvider.get(),
                installationManagerProvider.get(),
                brochureViewStatsSettingsProvider.get());
    }

    /**
     * Only stores the four providers. Nothing is resolved until get() is called, so building the
     * factory triggers no work in its dependencies.
     */
    public static DynamicQuameBexInteractor_Factory create(
            Provider<Context> contextProvider,
            Provider<ApiConfigProvider> apiConfigProvider,
            Provider<InstallationManager> installationManagerProvider,
            Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
        return new DynamicQuameBexInteractor_Factory(
                contextProvider,
                apiConfigProvider,
                installationManagerProvider,
                brochureViewStatsSettingsProvider);
    }

    /**
     * Static, so a caller that already holds the four values can build the interactor without the
     * held fields. The argument order must match the DynamicQuameBexInteractor constructor.
     */
    public static DynamicQuameBexInteractor newInstance(
            Context context,
            ApiConfigProvider apiConfigProvider,
            InstallationManager installationManager,
            BrochureViewStatsSettings brochureViewStatsSettings) {
        return new DynamicQuameBexInteractor(
                context, apiConfigProvider, installationManager, brochureViewStatsSettings);
    }
}
