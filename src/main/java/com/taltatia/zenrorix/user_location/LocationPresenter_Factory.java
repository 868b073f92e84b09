/*
 * Constructs LocationPresenter objects from six Providers: an Android Context, the
 * Location.Interactor, schedulers, a tracking notifier, a location-permission check and a
 * geofence-enabling use case. get() resolves each provider and hands the values to newInstance,
 * which calls the presenter's constructor. Nothing is cached, so each get() builds a new
 * presenter. interactorProvider is typed by the interface, so the presenter depends on
 * Location.Interactor rather than on LocationInteractor directly.
 */
package com.taltatia.zenrorix.user_location;

import android.content.Context;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
    /**
     * The factory does not choose which Context is supplied; it passes on whatever contextProvider
     * returns.
     */
    private final Provider<Context> contextProvider;

    private final Provider<Location.Interactor> interactorProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    private final Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider;

    private final Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get() runs.
     */
    public LocationPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<Location.Interactor> interactorProvider,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider,
            Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
            Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
        this.trackingEventNotifierProvider = trackingEventNotifierProvider;
        this.hasLocationPermissionsUseCaseProvider = hasLocationPermissionsUseCaseProvider;
        this.enableGeofencesUseCaseProvider = enableGeofencesUseCaseProvider;
    }

    public static LocationPresenter_Factory create(
            Provider<Context> contextProvider,
            Provider<Location.Interactor> interactorProvider,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider,
            Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
            Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider) {
        return new LocationPresenter_Factory(
                contextProvider,
                interactorProvider,
                schedulersProvider,
                trackingEventNotifierProvider,
                hasLocationPermissionsUseCaseProvider,
                enableGeofencesUseCaseProvider);
    }

    /**
     * Static path for callers that already hold all six values. The parameter order must match the
     * LocationPresenter constructor, with context first.
     */
    public static LocationPresenter newInstance(
            Context context,
            Location.Interactor interactor,
            SchedulersProvider schedulersProvider,
            TrackingEventNotifier trackingEventNotifier,
            HasLocationPermissionsUseCase hasLocationPermissionsUseCase,
            EnableGeofencesUseCase enableGeofencesUseCase) {
        return new LocationPresenter(
                context,
                interactor,
                schedulersProvider,
                trackingEventNotifier,
                hasLocationPermissionsUseCase,
                enableGeofencesUseCase);
    }

    /**
     * Providers are resolved in field order. If one throws, the later providers are not queried
     * and no presenter is built.
     */
    @Override
    public LocationPresenter get() {
        return newInstance(
                contextProvider.get(),
                interactorProvider.get(),
                schedulersProvider.get(),
                trackingEventNotifierProvider.get(),
                hasLocationPermissionsUseCaseProvider.get(),
                enableGeofencesUseCaseProvider.get());
    }
}
