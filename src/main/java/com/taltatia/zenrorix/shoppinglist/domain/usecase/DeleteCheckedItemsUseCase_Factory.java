/*
 * Builds DeleteCheckedItemsUseCase objects for Dagger's Factory interface from three javax.inject
 * providers: the shopping list repository, the tracking notifier and schedulers. The constructor
 * keeps the providers. Each get call resolves them and constructs a new use case through
 * newInstance, matching the sibling factories for deleting all or expired items.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteCheckedItemsUseCase_Factory implements Factory<DeleteCheckedItemsUseCase> {
  /**
   * Final provider fields, written once by the constructor and read on each get call.
   */
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Stores the providers untouched; resolution is deferred until get, so building the factory
   * itself needs none of the dependencies yet.
   */
  public DeleteCheckedItemsUseCase_Factory(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DeleteCheckedItemsUseCase get() {
    return newInstance(
        shoppingListRepositoryProvider.get(),
        trackingEventNotifierProvider.get(),
        schedulersProvider.get());
  }

  /**
   * Static form of the constructor, same three providers in the same order.
   */
  public static DeleteCheckedItemsUseCase_Factory create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new DeleteCheckedItemsUseCase_Factory(
        shoppingListRepositoryProvider, trackingEventNotifierProvider, schedulersProvider);
  }

  /**
   * Constructs the use case from dependencies already in hand; the parameter order is repository,
   * tracking notifier, schedulers.
   */
  public static DeleteCheckedItemsUseCase newInstance(
      ShoppingListRepository shoppingListRepository,
      TrackingEventNotifier trackingEventNotifier,
      SchedulersProvider schedulersProvider) {
    return new DeleteCheckedItemsUseCase(
        shoppingListRepository, trackingEventNotifier, schedulersProvider);
  }
}
