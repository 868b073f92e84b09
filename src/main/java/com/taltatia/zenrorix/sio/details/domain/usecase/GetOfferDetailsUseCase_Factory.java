/*
 * Supplies GetOfferDetailsUseCase to the Dagger graph by holding one Provider for each of its five
 * dependencies and resolving them only when needed. Callers either build the factory with create
 * and then call get, or skip the providers and call newInstance with dependencies they already
 * hold. The providers are stored once and never reassigned. Whether get hands out shared or fresh
 * dependency objects depends on how each supplied Provider is scoped.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.api.content.domain.repository.OfferRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.sio.details.domain.mapper.OfferDetailsToListItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import shoppinglist.sync.ShoppingListRepository;

public final class GetOfferDetailsUseCase_Factory implements Factory<GetOfferDetailsUseCase> {
  /**
   * None of these providers is touched at construction, so no dependency is built until the first
   * call to get.
   */
  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<BrochureRepository> brochureRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<OfferDetailsToListItemMapper> offerDetailsToListItemMapperProvider;

  public GetOfferDetailsUseCase_Factory(Provider<OfferRepository> offerRepositoryProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<OfferDetailsToListItemMapper> offerDetailsToListItemMapperProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.brochureRepositoryProvider = brochureRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.offerDetailsToListItemMapperProvider = offerDetailsToListItemMapperProvider;
  }

  /**
   * Static wiring entry point: it only captures the five providers and resolves none of them.
   */
  public static GetOfferDetailsUseCase_Factory create(
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<OfferDetailsToListItemMapper> offerDetailsToListItemMapperProvider) {
    return new GetOfferDetailsUseCase_Factory(offerRepositoryProvider,
        shoppingListRepositoryProvider,
        brochureRepositoryProvider,
        schedulersProvider,
        offerDetailsToListItemMapperProvider);
  }

  /**
   * Builds the use case from dependencies that are already resolved; get delegates here, so both
   * paths construct it the same way.
   */
  public static GetOfferDetailsUseCase newInstance(OfferRepository offerRepository,
      ShoppingListRepository shoppingListRepository,
      BrochureRepository brochureRepository,
      SchedulersProvider schedulersProvider,
      OfferDetailsToListItemMapper offerDetailsToListItemMapper) {
    return new GetOfferDetailsUseCase(offerRepository,
        shoppingListRepository,
        brochureRepository,
        schedulersProvider,
        offerDetailsToListItemMapper);
  }

  @Override
  public GetOfferDetailsUseCase get() {
    // Asks every provider once per call, in constructor order, so each call to get returns a new
    // GetOfferDetailsUseCase even when the providers return shared objects.
    return newInstance(offerRepositoryProvider.get(),
        shoppingListRepositoryProvider.get(),
        brochureRepositoryProvider.get(),
        schedulersProvider.get(),
        offerDetailsToListItemMapperProvider.get());
  }
}
