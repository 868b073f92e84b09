/*
 * Builds TrackGeoConsentUseCase objects from three providers: a tracking event notifier, the
 * third-party opt-in state repository and the app settings. get pulls one value from each
 * provider, in that order, and constructs a fresh use case. newInstance takes ready values for
 * direct construction, and create wraps the constructor for callers that hold providers.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackGeoConsentUseCase_Factory implements Factory<TrackGeoConsentUseCase> {
    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

    private final Provider<AppSettings> appSettingsProvider;

    /**
     * The providers are stored unchecked, so a null provider only fails when get calls it.
     */
    public TrackGeoConsentUseCase_Factory(Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider, Provider<AppSettings> appSettingsProvider) {
        this.trackingEventNotifierProvider = trackingEventNotifierProvider;
        this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static TrackGeoConsentUseCase_Factory create(Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider, Provider<AppSettings> appSettingsProvider) {
        return new TrackGeoConsentUseCase_Factory(trackingEventNotifierProvider, thirdPartyOptInStateRepositoryProvider, appSettingsProvider);
    }

    public static TrackGeoConsentUseCase newInstance(TrackingEventNotifier trackingEventNotifier, ThirdPartyOptInStateRepository thirdPartyOptInStateRepository, AppSettings appSettings) {
        return new TrackGeoConsentUseCase(trackingEventNotifier, thirdPartyOptInStateRepository, appSettings);
    }

    @Override
    public TrackGeoConsentUseCase get() {
        // The provider calls run left to right, as Java evaluates arguments, so a throwing
        // notifier provider means the other two are never asked.
        return newInstance(trackingEventNotifierProvider.get(), thirdPartyOptInStateRepositoryProvider.get(), appSettingsProvider.get());
    }
}
