/*
 * Builds AddShoppingListItemUseCase objects for Dagger's Factory interface from six javax.inject
 * providers, one per constructor argument of the use case. The constructor and create only store
 * the providers. Each get call resolves every provider and hands the results to newInstance, which
 * calls the use case constructor. Besides repositories, schedulers and tracking, one of the
 * dependencies is a CheckItemUseCase, so building this use case also resolves that use case's own
 * provider.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.api.content.domain.repository.OfferRepository;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddShoppingListItemUseCase_Factory
  implements Factory<AddShoppingListItemUseCase> {
  /**
   * Each provider field is final, set once in the constructor, and read on every get call.
   */
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<BrochureRepository> brochureRepositoryProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<CheckItemUseCase> checkItemUseCaseProvider;

  /**
   * Stores the providers without calling or null-checking them, so a null provider only fails,
   * with a NullPointerException, when get runs.
   */
  public AddShoppingListItemUseCase_Factory(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<CheckItemUseCase> checkItemUseCaseProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.brochureRepositoryProvider = brochureRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.checkItemUseCaseProvider = checkItemUseCaseProvider;
  }

  @Override
  public AddShoppingListItemUseCase get() {
    return newInstance(
        shoppingListRepositoryProvider.get(),
        brochureRepositoryProvider.get(),
        offerRepositoryProvider.get(),
        schedulersProvider.get(),
        trackingEventNotifierProvider.get(),
        checkItemUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order.
   */
  public static AddShoppingListItemUseCase_Factory create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<CheckItemUseCase> checkItemUseCaseProvider) {
    return new AddShoppingListItemUseCase_Factory(
        shoppingListRepositoryProvider,
        brochureRepositoryProvider,
        offerRepositoryProvider,
        schedulersProvider,
        trackingEventNotifierProvider,
        checkItemUseCaseProvider);
  }

  /**
   * Builds the use case from dependencies the caller already holds, with no providers involved.
   * get delegates here, so both paths pass the arguments to the constructor in the same order.
   */
  public static AddShoppingListItemUseCase newInstance(
      ShoppingListRepository shoppingListRepository,
      BrochureRepository brochureRepository,
      OfferRepository offerRepository,
      SchedulersProvider schedulersProvider,
      TrackingEventNotifier trackingEventNotifier,
      CheckItemUseCase checkItemUseCase) {
    return new AddShoppingListItemUseCase(
        shoppingListRepository,
        brochureRepository,
        offerRepository,
        schedulersProvider,
        trackingEventNotifier,
        checkItemUseCase);
  }
}
