/*
 * Constructs GeofenceRepository objects from five providers, one per constructor argument, in the
 * constructor's order. The repository's constructor is package-private, so this factory must stay
 * in the same package. Each get call resolves all five providers and builds a new repository.
 * Building one starts a GoogleApiClient connection and creates a single-thread executor.
 */
package com.taltatia.zenrorix.geofences;

import android.app.Application;

import com.taltatia.common.utils.LocationsPermissionHelper;
import com.taltatia.zenrorix.geofences.storage.GeofenceStorage;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceRepository_Factory implements Factory<GeofenceRepository> {
  private final Provider<Application> contextProvider;

  private final Provider<GeofenceStorage> geofenceStorageProvider;

  private final Provider<GeofencesRegisterer> geofencesRegistererProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<LocationsPermissionHelper> locationsPermissionHelperProvider;

  public GeofenceRepository_Factory(Provider<Application> contextProvider,
      Provider<GeofenceStorage> geofenceStorageProvider,
      Provider<GeofencesRegisterer> geofencesRegistererProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LocationsPermissionHelper> locationsPermissionHelperProvider) {
    this.contextProvider = contextProvider;
    this.geofenceStorageProvider = geofenceStorageProvider;
    this.geofencesRegistererProvider = geofencesRegistererProvider;
    this.schedulersProvider = schedulersProvider;
    this.locationsPermissionHelperProvider = locationsPermissionHelperProvider;
  }

  /**
   * A second call creates a second repository with its own client connection and executor, unless
   * the caller caches the result.
   */
  @Override
  public GeofenceRepository get() {
    return newInstance(contextProvider.get(), geofenceStorageProvider.get(), geofencesRegistererProvider.get(), schedulersProvider.get(), locationsPermissionHelperProvider.get());
  }

  /**
   * A static wrapper around the constructor. The providers stay unresolved until get runs.
   */
  public static GeofenceRepository_Factory create(Provider<Application> contextProvider,
      Provider<GeofenceStorage> geofenceStorageProvider,
      Provider<GeofencesRegisterer> geofencesRegistererProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LocationsPermissionHelper> locationsPermissionHelperProvider) {
    return new GeofenceRepository_Factory(contextProvider, geofenceStorageProvider, geofencesRegistererProvider, schedulersProvider, locationsPermissionHelperProvider);
  }

  /**
   * Lets callers that already hold the five values build a repository without going through
   * providers.
   */
  public static GeofenceRepository newInstance(Application context, GeofenceStorage geofenceStorage,
      GeofencesRegisterer geofencesRegisterer, SchedulersProvider schedulersProvider,
      LocationsPermissionHelper locationsPermissionHelper) {
    return new GeofenceRepository(context, geofenceStorage, geofencesRegisterer, schedulersProvider, locationsPermissionHelper);
  }
}
