/*
 * Dagger factory that builds RadarWrapperImpl from six injected providers. create wraps the
 * providers in a factory. get pulls one value from each provider and forwards them to newInstance.
 * newInstance calls the constructor directly, which also lets callers build an instance without
 * providers.
 */
package com.taltatia.zenrorix.geofences.radar;

import android.content.Context;

import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.tracking.platforms.apptimize.ApptimizeWrapper;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.AppSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSnippetProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadarWrapperImpl_Factory implements Factory<RadarWrapperImpl> {
    /**
     * Each field holds a provider rather than a value, so nothing is resolved until get runs.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AppSnippetProvider> appSnippetProvider;

    private final Provider<PrivacyAwareUserSnippetProvider> userSnipperProvider;

    private final Provider<ApptimizeWrapper> apptimizeWrapperProvider;

    private final Provider<DeviceUtils> deviceUtilsProvider;

    private final Provider<AppSettings> appSettingsProvider;

    public RadarWrapperImpl_Factory(
            Provider<Context> contextProvider,
            Provider<AppSnippetProvider> appSnippetProvider,
            Provider<PrivacyAwareUserSnippetProvider> userSnipperProvider,
            Provider<ApptimizeWrapper> apptimizeWrapperProvider,
            Provider<DeviceUtils> deviceUtilsProvider,
            Provider<AppSettings> appSettingsProvider) {
        this.contextProvider = contextProvider;
        this.appSnippetProvider = appSnippetProvider;
        this.userSnipperProvider = userSnipperProvider;
        this.apptimizeWrapperProvider = apptimizeWrapperProvider;
        this.deviceUtilsProvider = deviceUtilsProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    @Override
    public RadarWrapperImpl get() {
        // Every call asks each provider again and constructs a new RadarWrapperImpl, which repeats
        // the constructor's resource reads and its a.b call; the argument order mirrors the
        // constructor's parameters.
        return newInstance(
                contextProvider.get(),
                appSnippetProvider.get(),
                userSnipperProvider.get(),
                apptimizeWrapperProvider.get(),
                deviceUtilsProvider.get(),
                appSettingsProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it resolves no provider.
     */
    public static RadarWrapperImpl_Factory create(
            Provider<Context> contextProvider,
            Provider<AppSnippetProvider> appSnippetProvider,
            Provider<PrivacyAwareUserSnippetProvider> userSnipperProvider,
            Provider<ApptimizeWrapper> apptimizeWrapperProvider,
            Provider<DeviceUtils> deviceUtilsProvider,
            Provider<AppSettings> appSettingsProvider) {
        return new RadarWrapperImpl_Factory(
                contextProvider,
                appSnippetProvider,
                userSnipperProvider,
                apptimizeWrapperProvider,
                deviceUtilsProvider,
                appSettingsProvider);
    }

    /**
     * Builds an instance from ready values; the RadarWrapperImpl constructor then rejects any null
     * argument with an exception naming that parameter.
     */
    public static RadarWrapperImpl newInstance(
            Context context,
            AppSnippetProvider appSnippetProvider,
            PrivacyAwareUserSnippetProvider userSnipperProvider,
            ApptimizeWrapper apptimizeWrapper,
            DeviceUtils deviceUtils,
            AppSettings appSettings) {
        return new RadarWrapperImpl(
                context,
                appSnippetProvider,
                userSnipperProvider,
                apptimizeWrapper,
                deviceUtils,
                appSettings);
    }
}
