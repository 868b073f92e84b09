/*
 * Builds GetOfferSearchResultsUseCase for Dagger from six providers: offers and shopping-list
 * repositories, the offer-to-result mapper, schedulers, a tracking notifier and a search-id
 * manager. The constructor and create only store the providers. Each get resolves all six and
 * passes them to newInstance, which calls the use case's constructor. Because the parameter order
 * is fixed in four places, any change to the use case's constructor must be mirrored in the
 * constructor, create, get and newInstance here together.
 */
package com.taltatia.zenrorix.searchv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.repository.offers.OffersRepository;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.searchv2.domain.mapper.OfferToSearchResultMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOfferSearchResultsUseCase_Factory implements Factory<GetOfferSearchResultsUseCase> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<OfferToSearchResultMapper> offerToSearchResultMapperProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  /**
   * Holds a provider of SchedulersProvider; the field name drops the usual Provider suffix, so
   * this field and the SchedulersProvider type share the same name.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<SearchIdManager> searchIdManagerProvider;

  /**
   * Nothing is resolved here, so none of the six dependencies is created until get is first
   * called.
   */
  public GetOfferSearchResultsUseCase_Factory(
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<OfferToSearchResultMapper> offerToSearchResultMapperProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SearchIdManager> searchIdManagerProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.offerToSearchResultMapperProvider = offerToSearchResultMapperProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.searchIdManagerProvider = searchIdManagerProvider;
  }

  @Override
  public GetOfferSearchResultsUseCase get() {
    // The six providers are resolved left to right in constructor order on every call. A provider
    // that throws stops construction, and the providers after it are never called.
    return newInstance(offersRepositoryProvider.get(), offerToSearchResultMapperProvider.get(), shoppingListRepositoryProvider.get(), schedulersProvider.get(), trackingEventNotifierProvider.get(), searchIdManagerProvider.get());
  }

  public static GetOfferSearchResultsUseCase_Factory create(
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<OfferToSearchResultMapper> offerToSearchResultMapperProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SearchIdManager> searchIdManagerProvider) {
    return new GetOfferSearchResultsUseCase_Factory(offersRepositoryProvider, offerToSearchResultMapperProvider, shoppingListRepositoryProvider, schedulersProvider, trackingEventNotifierProvider, searchIdManagerProvider);
  }

  /**
   * Builds the use case straight from ready dependencies, skipping the providers entirely, so
   * callers that already hold all six objects can use it without wrapping them.
   */
  public static GetOfferSearchResultsUseCase newInstance(OffersRepository offersRepository,
      OfferToSearchResultMapper offerToSearchResultMapper,
      ShoppingListRepository shoppingListRepository, SchedulersProvider schedulersProvider,
      TrackingEventNotifier trackingEventNotifier, SearchIdManager searchIdManager) {
    return new GetOfferSearchResultsUseCase(offersRepository, offerToSearchResultMapper, shoppingListRepository, schedulersProvider, trackingEventNotifier, searchIdManager);
  }
}
