/*
 * Builds LocationInteractor instances on demand from six Providers: settings, the history use
 * case, the Rx location use case, the manual and GPS setter use cases, and schedulers. get()
 * resolves every provider and delegates to newInstance, which calls the constructor directly.
 * create() and the public constructor are two ways to build the factory itself. Nothing is cached
 * here, so every get() constructs a new LocationInteractor.
 */
package com.taltatia.zenrorix.user_location;

import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.location.domain.usecase.GetUserLocationHistoryUseCase;
import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase;
import com.taltatia.location.domain.usecase.SetGpsUserLocationUseCase;
import com.taltatia.location.domain.usecase.SetManualUserLocationUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationInteractor_Factory implements Factory<LocationInteractor> {
    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<GetUserLocationHistoryUseCase> getUserLocationHistoryUseCaseProvider;

    /**
     * The field name drops the Rx part of its type; it supplies GetUserLocationRxUseCase.
     */
    private final Provider<GetUserLocationRxUseCase> getUserLocationUseCaseProvider;

    private final Provider<SetManualUserLocationUseCase> setManualUserLocationUseCaseProvider;

    private final Provider<SetGpsUserLocationUseCase> setGpsUserLocationUseCaseProvider;

    /**
     * A Provider wrapping a SchedulersProvider, so calling get() unwraps one level and yields the
     * SchedulersProvider object.
     */
    private final Provider<SchedulersProvider> schedulersProvider;

    /**
     * Only stores the providers, so no use case is created while the factory is being built.
     */
    public LocationInteractor_Factory(Provider<AppSettings> appSettingsProvider,
            Provider<GetUserLocationHistoryUseCase> getUserLocationHistoryUseCaseProvider,
            Provider<GetUserLocationRxUseCase> getUserLocationUseCaseProvider,
            Provider<SetManualUserLocationUseCase> setManualUserLocationUseCaseProvider,
            Provider<SetGpsUserLocationUseCase> setGpsUserLocationUseCaseProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.getUserLocationHistoryUseCaseProvider = getUserLocationHistoryUseCaseProvider;
        this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
        this.setManualUserLocationUseCaseProvider = setManualUserLocationUseCaseProvider;
        this.setGpsUserLocationUseCaseProvider = setGpsUserLocationUseCaseProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static LocationInteractor_Factory create(
            Provider<AppSettings> appSettingsProvider,
            Provider<GetUserLocationHistoryUseCase> getUserLocationHistoryUseCaseProvider,
            Provider<GetUserLocationRxUseCase> getUserLocationUseCaseProvider,
            Provider<SetManualUserLocationUseCase> setManualUserLocationUseCaseProvider,
            Provider<SetGpsUserLocationUseCase> setGpsUserLocationUseCaseProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        return new LocationInteractor_Factory(
                appSettingsProvider,
                getUserLocationHistoryUseCaseProvider,
                getUserLocationUseCaseProvider,
                setManualUserLocationUseCaseProvider,
                setGpsUserLocationUseCaseProvider,
                schedulersProvider);
    }

    /**
     * Lets a caller that already holds the six dependencies build an interactor without a factory
     * instance. The arguments are passed in the LocationInteractor constructor's order, with
     * getUserLocationUseCase third.
     */
    public static LocationInteractor newInstance(
            AppSettings appSettings,
            GetUserLocationHistoryUseCase getUserLocationHistoryUseCase,
            GetUserLocationRxUseCase getUserLocationUseCase,
            SetManualUserLocationUseCase setManualUserLocationUseCase,
            SetGpsUserLocationUseCase setGpsUserLocationUseCase,
            SchedulersProvider schedulersProvider) {
        return new LocationInteractor(
                appSettings,
                getUserLocationHistoryUseCase,
                getUserLocationUseCase,
                setManualUserLocationUseCase,
                setGpsUserLocationUseCase,
                schedulersProvider);
    }

    /**
     * Providers are queried once per call in declaration order. If one throws, the later ones are
     * not queried and no interactor is built.
     */
    @Override
    public LocationInteractor get() {
        return newInstance(
                appSettingsProvider.get(),
                getUserLocationHistoryUseCaseProvider.get(),
                getUserLocationUseCaseProvider.get(),
                setManualUserLocationUseCaseProvider.get(),
                setGpsUserLocationUseCaseProvider.get(),
                schedulersProvider.get());
    }
}
