/*
 * Injects dependencies into an already-created LocationActivity by assigning its fields instead of
 * using a constructor. Seven Providers are captured when the injector is built. injectMembers
 * pulls a value from each provider and hands the first five to the static setters of the
 * BaseFragmentActivity injector. It then sets the activity's own presenter and
 * requestLocationPermissionsUseCase fields. The static inject methods can also be called on their
 * own, and they write the fields directly, so those fields must stay reachable from this package.
 */
package com.taltatia.zenrorix.user_location;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.location.domain.usecase.RequestLocationPermissionsUseCase;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * The injector holds only providers, so one instance can serve many activities, and each
 * injectMembers call fetches values anew under each provider's own scoping.
 */
public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
    private final Provider<FavoriteRepository> favoriteRepositoryProvider;

    /**
     * Named tokenProvider, but it supplies the GcmManager passed to injectTokenProvider.
     */
    private final Provider<GcmManager> tokenProvider;

    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    private final Provider<AgofManager> agofManagerProvider;

    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<Location.Presenter> presenterProvider;

    private final Provider<RequestLocationPermissionsUseCase> requestLocationPermissionsUseCaseProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until injectMembers
     * runs.
     */
    public LocationActivity_MembersInjector(Provider<FavoriteRepository> favoriteRepositoryProvider,
            Provider<GcmManager> tokenProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider,
            Provider<AgofManager> agofManagerProvider,
            Provider<AppSettings> appSettingsProvider,
            Provider<Location.Presenter> presenterProvider,
            Provider<RequestLocationPermissionsUseCase> requestLocationPermissionsUseCaseProvider) {
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.tokenProvider = tokenProvider;
        this.trackingEventNotifierProvider = trackingEventNotifierProvider;
        this.agofManagerProvider = agofManagerProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.presenterProvider = presenterProvider;
        this.requestLocationPermissionsUseCaseProvider = requestLocationPermissionsUseCaseProvider;
    }

    /**
     * Static equivalent of the constructor; arguments pass straight through in the same order.
     */
    public static MembersInjector<LocationActivity> create(
            Provider<FavoriteRepository> favoriteRepositoryProvider,
            Provider<GcmManager> tokenProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider,
            Provider<AgofManager> agofManagerProvider,
            Provider<AppSettings> appSettingsProvider,
            Provider<Location.Presenter> presenterProvider,
            Provider<RequestLocationPermissionsUseCase>
            requestLocationPermissionsUseCaseProvider) {
        return new LocationActivity_MembersInjector(
                favoriteRepositoryProvider,
                tokenProvider,
                trackingEventNotifierProvider,
                agofManagerProvider,
                appSettingsProvider,
                presenterProvider,
                requestLocationPermissionsUseCaseProvider);
    }

    /**
     * Base-class fields are filled first, then this class's two fields. Until this runs, presenter
     * is null, so the activity must not read it earlier.
     */
    @Override
    public void injectMembers(LocationActivity instance) {
        BaseFragmentActivity_MembersInjector.injectFavoriteRepository(
                instance, favoriteRepositoryProvider.get());
        BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
        BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(
                instance, trackingEventNotifierProvider.get());
        BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
        BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
        // get() is called once per injection, so whether two activities share a presenter depends
        // on how presenterProvider is scoped.
        injectPresenter(instance, presenterProvider.get());
        injectRequestLocationPermissionsUseCase(
                instance, requestLocationPermissionsUseCaseProvider.get());
    }

    /**
     * The annotation names the field this method writes by its fully qualified name, and it must
     * stay in step with the field in LocationActivity.
     */
    @InjectedFieldSignature("com.taltatia.zenrorix.user_location.LocationActivity.presenter")
    public static void injectPresenter(LocationActivity instance, Location.Presenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The split string is concatenated at compile time into one constant, so the annotation still
     * names a single field.
     */
    @InjectedFieldSignature(
            "com.taltatia.zenrorix.user_location.LocationActivity" +
                    ".requestLocationPermissionsUseCase")
    public static void injectRequestLocationPermissionsUseCase(
            LocationActivity instance,
            RequestLocationPermissionsUseCase requestLocationPermissionsUseCase) {
        instance.requestLocationPermissionsUseCase = requestLocationPermissionsUseCase;
    }
}
