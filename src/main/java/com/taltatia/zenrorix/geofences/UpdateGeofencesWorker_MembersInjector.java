/*
 * Sets the seven injected fields of UpdateGeofencesWorker from Dagger providers. The constructor
 * captures one provider per dependency. injectMembers calls get on each provider and hands the
 * result to a static setter, in this order: favorites database, registerer, storage, content API,
 * location helper, schedulers provider and radar wrapper. The static setters assign the worker's
 * fields directly and can also be called alone to set a single field.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.zenrorix.api.v2.ContentApiV2;
import com.taltatia.zenrorix.favorites.data.FavoritesDatabase;
import com.taltatia.zenrorix.geofences.radar.RadarWrapper;
import com.taltatia.zenrorix.geofences.storage.GeofenceStorage;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, whose injectMembers fills the fields of an instance that
 * has already been built.
 */
public final class UpdateGeofencesWorker_MembersInjector implements MembersInjector<UpdateGeofencesWorker> {
    private final Provider<ContentApiV2> contentApiV2Provider;
    private final Provider<FavoritesDatabase> favoritesDatabaseProvider;
    private final Provider<GeofenceStorage> geofenceStorageProvider;
    private final Provider<RadarWrapper> geofencesRadarWrapperProvider;
    private final Provider<GeofencesRegisterer> geofencesRegistererProvider;
    private final Provider<LocationHelper> locationHelperProvider;
    private final Provider<SchedulersProvider> schedulersProvider;

    /**
     * The parameters follow a different order from the field declarations above. create passes
     * them through in this same order, so each provider lands in its matching field.
     */
    public UpdateGeofencesWorker_MembersInjector(Provider<FavoritesDatabase> favoritesDatabaseProvider, Provider<GeofencesRegisterer> geofencesRegistererProvider, Provider<GeofenceStorage> geofenceStorageProvider, Provider<ContentApiV2> contentApiV2Provider, Provider<LocationHelper> locationHelperProvider, Provider<SchedulersProvider> schedulersProvider, Provider<RadarWrapper> geofencesRadarWrapperProvider) {
        this.favoritesDatabaseProvider = favoritesDatabaseProvider;
        this.geofencesRegistererProvider = geofencesRegistererProvider;
        this.geofenceStorageProvider = geofenceStorageProvider;
        this.contentApiV2Provider = contentApiV2Provider;
        this.locationHelperProvider = locationHelperProvider;
        this.schedulersProvider = schedulersProvider;
        this.geofencesRadarWrapperProvider = geofencesRadarWrapperProvider;
    }

    /**
     * A static factory that returns the injector through the MembersInjector interface and adds
     * nothing beyond the constructor.
     */
    public static MembersInjector<UpdateGeofencesWorker> create(Provider<FavoritesDatabase> favoritesDatabaseProvider, Provider<GeofencesRegisterer> geofencesRegistererProvider, Provider<GeofenceStorage> geofenceStorageProvider, Provider<ContentApiV2> contentApiV2Provider, Provider<LocationHelper> locationHelperProvider, Provider<SchedulersProvider> schedulersProvider, Provider<RadarWrapper> geofencesRadarWrapperProvider) {
        UpdateGeofencesWorker_MembersInjector updateGeofencesWorker_MembersInjector = new UpdateGeofencesWorker_MembersInjector(favoritesDatabaseProvider, geofencesRegistererProvider, geofenceStorageProvider, contentApiV2Provider, locationHelperProvider, schedulersProvider, geofencesRadarWrapperProvider);
        return updateGeofencesWorker_MembersInjector;
    }

    /**
     * get is called on every provider on every call, so the worker receives whatever each binding
     * supplies at that moment. favoritesDatabase is set first, and it is the field the worker's
     * doWork checks to decide whether to inject.
     */
    public void injectMembers(UpdateGeofencesWorker updateGeofencesWorker) {
        injectFavoritesDatabase(updateGeofencesWorker, this.favoritesDatabaseProvider.get());
        injectGeofencesRegisterer(updateGeofencesWorker, this.geofencesRegistererProvider.get());
        injectGeofenceStorage(updateGeofencesWorker, this.geofenceStorageProvider.get());
        injectContentApiV2(updateGeofencesWorker, this.contentApiV2Provider.get());
        injectLocationHelper(updateGeofencesWorker, this.locationHelperProvider.get());
        injectSchedulersProvider(updateGeofencesWorker, this.schedulersProvider.get());
        injectGeofencesRadarWrapper(updateGeofencesWorker, this.geofencesRadarWrapperProvider.get());
    }

    /**
     * Writes the field directly. A Kotlin lateinit property exposes its backing field to Java with
     * the setter's visibility, which is public here, so every setter below can assign the worker's
     * fields this way.
     */
    public static void injectFavoritesDatabase(UpdateGeofencesWorker updateGeofencesWorker, FavoritesDatabase favoritesDatabase) {
        updateGeofencesWorker.favoritesDatabase = favoritesDatabase;
    }

    public static void injectGeofencesRegisterer(UpdateGeofencesWorker updateGeofencesWorker, GeofencesRegisterer geofencesRegisterer) {
        updateGeofencesWorker.geofencesRegisterer = geofencesRegisterer;
    }

    public static void injectGeofenceStorage(UpdateGeofencesWorker updateGeofencesWorker, GeofenceStorage geofenceStorage) {
        updateGeofencesWorker.geofenceStorage = geofenceStorage;
    }

    public static void injectContentApiV2(UpdateGeofencesWorker updateGeofencesWorker, ContentApiV2 contentApiV2) {
        updateGeofencesWorker.contentApiV2 = contentApiV2;
    }

    public static void injectLocationHelper(UpdateGeofencesWorker updateGeofencesWorker, LocationHelper locationHelper) {
        updateGeofencesWorker.locationHelper = locationHelper;
    }

    public static void injectSchedulersProvider(UpdateGeofencesWorker updateGeofencesWorker, SchedulersProvider schedulersProvider) {
        updateGeofencesWorker.schedulersProvider = schedulersProvider;
    }

    public static void injectGeofencesRadarWrapper(UpdateGeofencesWorker updateGeofencesWorker, RadarWrapper radarWrapper) {
        updateGeofencesWorker.geofencesRadarWrapper = radarWrapper;
    }
}
