/*
 * Builds BrochureSearchRepositoryImpl for Dagger's object graph from four injected dependencies:
 * the app configuration, the last-user-location use case, the destinations API and the themed
 * landing page API. The graph calls create once with the four providers. Each later get() resolves
 * those providers and hands the results to newInstance, which is the single place the constructor
 * is called. newInstance can also be called directly with ready objects, skipping the providers.
 */
package com.taltatia.zenrorix.repository.brochure_search;

import com.taltatia.api.destinations.data.DestinationsApi;
import com.taltatia.common.app.ApplicationConfig;
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase;
import com.taltatia.zenrorix.api.themed.ThemedLandingPageApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureSearchRepositoryImpl_Factory implements Factory<BrochureSearchRepositoryImpl> {
  /**
   * Providers are kept rather than values, so nothing is resolved until get() runs; whether a
   * provider returns the same object or a new one on each call depends on its own scope.
   */
  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<GetLastUserLocationRxUseCase> getLastUserLocationRxUseCaseProvider;

  private final Provider<DestinationsApi> destinationsApiProvider;

  private final Provider<ThemedLandingPageApi> themedLandingPageApiProvider;

  public BrochureSearchRepositoryImpl_Factory(Provider<ApplicationConfig> appConfigProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationRxUseCaseProvider,
      Provider<DestinationsApi> destinationsApiProvider,
      Provider<ThemedLandingPageApi> themedLandingPageApiProvider) {
    this.appConfigProvider = appConfigProvider;
    this.getLastUserLocationRxUseCaseProvider = getLastUserLocationRxUseCaseProvider;
    this.destinationsApiProvider = destinationsApiProvider;
    this.themedLandingPageApiProvider = themedLandingPageApiProvider;
  }

  /**
   * Static entry point for wiring the factory; it only stores the providers and calls none of
   * them.
   */
  public static BrochureSearchRepositoryImpl_Factory create(
      Provider<ApplicationConfig> appConfigProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationRxUseCaseProvider,
      Provider<DestinationsApi> destinationsApiProvider,
      Provider<ThemedLandingPageApi> themedLandingPageApiProvider) {
    return new BrochureSearchRepositoryImpl_Factory(appConfigProvider, getLastUserLocationRxUseCaseProvider, destinationsApiProvider, themedLandingPageApiProvider);
  }

  public static BrochureSearchRepositoryImpl newInstance(ApplicationConfig appConfig,
      GetLastUserLocationRxUseCase getLastUserLocationRxUseCase, DestinationsApi destinationsApi,
      ThemedLandingPageApi themedLandingPageApi) {
    return new BrochureSearchRepositoryImpl(appConfig, getLastUserLocationRxUseCase, destinationsApi, themedLandingPageApi);
  }

  /**
   * All four dependencies are fetched again on each call, in the same order as the constructor
   * takes them.
   */
  @Override
  public BrochureSearchRepositoryImpl get() {
    return newInstance(appConfigProvider.get(), getLastUserLocationRxUseCaseProvider.get(), destinationsApiProvider.get(), themedLandingPageApiProvider.get());
  }
}
