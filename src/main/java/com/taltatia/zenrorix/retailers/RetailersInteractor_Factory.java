/*
 * Builds RetailersInteractor instances from five providers. get reads each provider again and
 * constructs a new interactor on every call, so this factory caches nothing. create only wraps the
 * providers. newInstance calls the package-private constructor directly, for callers that already
 * hold the five dependencies.
 */
package com.taltatia.zenrorix.retailers;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.network.BasicConfigWrapper;
import com.taltatia.zenrorix.api.portal.PortalApi;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailersInteractor_Factory implements Factory<RetailersInteractor> {
  private final Provider<PortalApi> portalApiProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<BasicConfigWrapper> basicConfigWrapperProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Despite its name, this holds a Provider of a SchedulersProvider, not the SchedulersProvider
   * itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public RetailersInteractor_Factory(
      Provider<PortalApi> portalApiProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<BasicConfigWrapper> basicConfigWrapperProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.portalApiProvider = portalApiProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.basicConfigWrapperProvider = basicConfigWrapperProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RetailersInteractor get() {
    // The arguments follow the constructor's parameter order: api, location helper, config
    // wrapper, favorite repository, schedulers.
    return newInstance(
        portalApiProvider.get(),
        locationHelperProvider.get(),
        basicConfigWrapperProvider.get(),
        favoriteRepositoryProvider.get(),
        schedulersProvider.get());
  }

  public static RetailersInteractor_Factory create(
      Provider<PortalApi> portalApiProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<BasicConfigWrapper> basicConfigWrapperProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new RetailersInteractor_Factory(
        portalApiProvider,
        locationHelperProvider,
        basicConfigWrapperProvider,
        favoriteRepositoryProvider,
        schedulersProvider);
  }

  public static RetailersInteractor newInstance(
      PortalApi portalApi,
      LocationHelper locationHelper,
      BasicConfigWrapper basicConfigWrapper,
      FavoriteRepository favoriteRepository,
      SchedulersProvider schedulersProvider) {
    // Creates a new interactor on every call; the factory keeps no shared instance.
    return new RetailersInteractor(
        portalApi,
        locationHelper,
        basicConfigWrapper,
        favoriteRepository,
        schedulersProvider);
  }
}
