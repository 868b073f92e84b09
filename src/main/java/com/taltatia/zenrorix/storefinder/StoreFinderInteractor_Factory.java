/*
 * Builds StoreFinderInteractor objects for Dagger from five dependencies: two repositories
 * (shopping locations and brochures), the last-user-location use case, the application config and
 * the schedulers provider. Each dependency is held as a Provider. get() fetches all five and
 * passes them in order to newInstance, which calls the interactor constructor. create() is a
 * static form of the constructor with the same argument order.
 */
package com.taltatia.zenrorix.storefinder;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.api.portal.domain.repository.ShoppingLocationRepository;
import com.taltatia.common.app.ApplicationConfig;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFinderInteractor_Factory implements Factory<StoreFinderInteractor> {
  private final Provider<ShoppingLocationRepository> shoppingLocationRepositoryProvider;

  private final Provider<BrochureRepository> brochureRepositoryProvider;

  /**
   * The field name drops the Rx of the type it supplies, GetLastUserLocationRxUseCase; both names
   * refer to the same dependency.
   */
  private final Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  /**
   * Named schedulersProvider yet holds a Provider of SchedulersProvider, so get() yields the
   * SchedulersProvider object, not a scheduler.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Only stores the providers; no dependency is created until get().
   */
  public StoreFinderInteractor_Factory(
      Provider<ShoppingLocationRepository> shoppingLocationRepositoryProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.shoppingLocationRepositoryProvider = shoppingLocationRepositoryProvider;
    this.brochureRepositoryProvider = brochureRepositoryProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.appConfigProvider = appConfigProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public StoreFinderInteractor get() {
    // Providers are called left to right in constructor order; if any of them throws, creation
    // stops and no interactor is returned.
    return newInstance(shoppingLocationRepositoryProvider.get(), brochureRepositoryProvider.get(), getLastUserLocationUseCaseProvider.get(), appConfigProvider.get(), schedulersProvider.get());
  }

  public static StoreFinderInteractor_Factory create(
      Provider<ShoppingLocationRepository> shoppingLocationRepositoryProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new StoreFinderInteractor_Factory(shoppingLocationRepositoryProvider, brochureRepositoryProvider, getLastUserLocationUseCaseProvider, appConfigProvider, schedulersProvider);
  }

  /**
   * Usable without Dagger by passing the five objects directly.
   */
  public static StoreFinderInteractor newInstance(
      ShoppingLocationRepository shoppingLocationRepository,
      BrochureRepository brochureRepository,
      GetLastUserLocationRxUseCase getLastUserLocationUseCase, ApplicationConfig appConfig,
      SchedulersProvider schedulersProvider) {
    return new StoreFinderInteractor(shoppingLocationRepository, brochureRepository, getLastUserLocationUseCase, appConfig, schedulersProvider);
  }
}
