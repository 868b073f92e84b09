package com.taltatia.zenrorix.geofences.radar;

import android.content.Context;

import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.tracking.platforms.apptimize.ApptimizeWrapper;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.AppSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSnippetProvider;
import com.taltatia.settings.AppSettings;

import i.d.d;

import k.a.a;

/**
 * Holds one provider per RadarWrapperImpl constructor argument. Every get() builds a new instance,
 * so any single-instance behaviour must come from whoever uses this factory.
 */
public final class RadarWrapperImpl_Factory implements d<RadarWrapperImpl> {
    private final a<Context> contextProvider;

    private final a<AppSnippetProvider> appSnippetProvider;

    private final a<PrivacyAwareUserSnippetProvider> userSnipperProvider;

    private final a<ApptimizeWrapper> apptimizeWrapperProvider;

    private final a<DeviceUtils> deviceUtilsProvider;

    private final a<AppSettings> appSettingsProvider;

    public RadarWrapperImpl_Factory(
            a<Context> contextProvider,
            a<AppSnippetProvider> appSnippetProvider,
            a<PrivacyAwareUserSnippetProvider> userSnipperProvider,
            a<ApptimizeWrapper> apptimizeWrapperProvider,
            a<DeviceUtils> deviceUtilsProvider,
            a<AppSettings> appSettingsProvider) {
        this.contextProvider = contextProvider;
        this.appSnippetProvider = appSnippetProvider;
        this.userSnipperProvider = userSnipperProvider;
        this.apptimizeWrapperProvider = apptimizeWrapperProvider;
        this.deviceUtilsProvider = deviceUtilsProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    @Override
    public RadarWrapperImpl get() {
        // The providers are queried each time get() runs, not when the factory is created. Each
        // call therefore sees the values the providers supply at that moment.
        return newInstance(
                contextProvider.get(),
                appSnippetProvider.get(),
                userSnipperProvider.get(),
                apptimizeWrapperProvider.get(),
                deviceUtilsProvider.get(),
                appSettingsProvider.get());
    }

    /**
     * Static equivalent of the constructor. It takes the providers in the same order.
     */
    public static RadarWrapperImpl_Factory create(
            a<Context> contextProvider,
            a<AppSnippetProvider> appSnippetProvider,
            a<PrivacyAwareUserSnippetProvider> userSnipperProvider,
            a<ApptimizeWrapper> apptimizeWrapperProvider,
            a<DeviceUtils> deviceUtilsProvider,
            a<AppSettings> appSettingsProvider) {
        return new RadarWrapperImpl_Factory(
                contextProvider,
                appSnippetProvider,
                userSnipperProvider,
                apptimizeWrapperProvider,
                deviceUtilsProvider,
                appSettingsProvider);
    }

    /**
     * The parameter order must match the RadarWrapperImpl constructor. This method only forwards
     * the values; the constructor rejects nulls and calls a.b(...).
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
