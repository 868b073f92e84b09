/*
 * Builds DeleteExpiredItemsUseCase objects for Dagger's Factory interface from three javax.inject
 * providers: the shopping list repository, the tracking notifier and schedulers. The constructor
 * only records the providers. Each get call resolves them in order and builds a fresh use case
 * through newInstance, the same as the factories for deleting all or checked items.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteExpiredItemsUseCase_Factory implements Factory<DeleteExpiredItemsUseCase> {
  /**
   * Each provider field is final and is dereferenced only inside get.
   */
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Records the providers without resolving them, so a null provider is not detected here but at
   * the first get call.
   */
  public DeleteExpiredItemsUseCase_Factory(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DeleteExpiredItemsUseCase get() {
    return newInstance(
        shoppingListRepositoryProvider.get(),
        trackingEventNotifierProvider.get(),
        schedulersProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the constructor's order.
   */
  public static DeleteExpiredItemsUseCase_Factory create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new DeleteExpiredItemsUseCase_Factory(
        shoppingListRepositoryProvider, trackingEventNotifierProvider, schedulersProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies; get relies on this method so both
   * entry points construct it identically.
   */
  public static DeleteExpiredItemsUseCase newInstance(
      ShoppingListRepository shoppingListRepository,
      TrackingEventNotifier trackingEventNotifier,
      SchedulersProvider schedulersProvider) {
    return new DeleteExpiredItemsUseCase(
        shoppingListRepository, trackingEventNotifier, schedulersProvider);
  }
}
