/*
 * Builds OfferSearchInteractor from seven providers covering location, the offers repository,
 * image URL mapping, search history, the REST API manager, schedulers and the ApptimizeWrapper.
 * get delegates to provideInstance, which reads each provider once and calls the constructor with
 * the values in a fixed order. create builds the factory from providers, and
 * newOfferSearchInteractor constructs directly from instances. The interface binding in
 * SearchUiModule is application-scoped, so an interactor injected through that binding is reused
 * rather than rebuilt for each injection.
 */
package com.taltatia.zenrorix.search.offers;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.images.scaling.ImageUrlMapper;
import com.taltatia.zenrorix.api.restapi.RestApiManager;
import com.taltatia.zenrorix.repository.offers.OffersRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchHistoryManager;
import com.taltatia.zenrorix.tracking.platforms.apptimize.ApptimizeWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers only; no interactor is cached at this level, so each direct get() call
 * constructs a new OfferSearchInteractor.
 */
public final class OfferSearchInteractor_Factory implements Factory<OfferSearchInteractor> {
  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  private final Provider<SearchHistoryManager> searchHistoryManagerProvider;

  private final Provider<RestApiManager> restApiManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ApptimizeWrapper> apptimizeWrapperProvider;

  /**
   * The providers are stored without being called, so no dependency is created until get() or
   * provideInstance runs.
   */
  public OfferSearchInteractor_Factory(Provider<LocationHelper> locationHelperProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<SearchHistoryManager> searchHistoryManagerProvider,
      Provider<RestApiManager> restApiManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ApptimizeWrapper> apptimizeWrapperProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.imageUrlMapperProvider = imageUrlMapperProvider;
    this.searchHistoryManagerProvider = searchHistoryManagerProvider;
    this.restApiManagerProvider = restApiManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.apptimizeWrapperProvider = apptimizeWrapperProvider;
  }

  @Override
  public OfferSearchInteractor get() {
    return provideInstance(locationHelperProvider, offersRepositoryProvider, imageUrlMapperProvider, searchHistoryManagerProvider, restApiManagerProvider, schedulersProvider, apptimizeWrapperProvider);
  }

  /**
   * Each provider is asked for one value per call, in parameter order; if any provider throws, the
   * exception propagates and no interactor is built.
   */
  public static OfferSearchInteractor provideInstance(
      Provider<LocationHelper> locationHelperProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<SearchHistoryManager> searchHistoryManagerProvider,
      Provider<RestApiManager> restApiManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ApptimizeWrapper> apptimizeWrapperProvider) {
    return new OfferSearchInteractor(locationHelperProvider.get(), offersRepositoryProvider.get(), imageUrlMapperProvider.get(), searchHistoryManagerProvider.get(), restApiManagerProvider.get(), schedulersProvider.get(), apptimizeWrapperProvider.get());
  }

  /**
   * Returns a new factory on every call; two factories made from the same providers share nothing
   * but those providers.
   */
  public static OfferSearchInteractor_Factory create(
      Provider<LocationHelper> locationHelperProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<SearchHistoryManager> searchHistoryManagerProvider,
      Provider<RestApiManager> restApiManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ApptimizeWrapper> apptimizeWrapperProvider) {
    return new OfferSearchInteractor_Factory(locationHelperProvider, offersRepositoryProvider, imageUrlMapperProvider, searchHistoryManagerProvider, restApiManagerProvider, schedulersProvider, apptimizeWrapperProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller controls which instances the interactor
   * receives, for example prebuilt or substitute dependencies.
   */
  public static OfferSearchInteractor newOfferSearchInteractor(LocationHelper locationHelper,
      OffersRepository offersRepository, ImageUrlMapper imageUrlMapper,
      SearchHistoryManager searchHistoryManager, RestApiManager restApiManager,
      SchedulersProvider schedulersProvider, ApptimizeWrapper apptimizeWrapper) {
    return new OfferSearchInteractor(locationHelper, offersRepository, imageUrlMapper, searchHistoryManager, restApiManager, schedulersProvider, apptimizeWrapper);
  }
}
