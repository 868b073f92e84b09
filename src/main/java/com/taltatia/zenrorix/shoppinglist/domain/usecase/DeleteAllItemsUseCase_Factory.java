/*
 * Builds DeleteAllItemsUseCase objects for Dagger's Factory interface from three javax.inject
 * providers: the shopping list repository, the tracking notifier and schedulers. The providers are
 * stored at construction. Each get call resolves all three and constructs a new use case through
 * newInstance.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAllItemsUseCase_Factory implements Factory<DeleteAllItemsUseCase> {
  /**
   * The three provider fields are final and only read inside get.
   */
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Only stores the providers; a null one surfaces as a NullPointerException when get first
   * dereferences it.
   */
  public DeleteAllItemsUseCase_Factory(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DeleteAllItemsUseCase get() {
    return newInstance(
        shoppingListRepositoryProvider.get(),
        trackingEventNotifierProvider.get(),
        schedulersProvider.get());
  }

  /**
   * Static shortcut for the constructor with identical parameter order.
   */
  public static DeleteAllItemsUseCase_Factory create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new DeleteAllItemsUseCase_Factory(
        shoppingListRepositoryProvider, trackingEventNotifierProvider, schedulersProvider);
  }

  /**
   * Passes already-resolved dependencies to the use case constructor; the argument order here
   * differs from CheckItemUseCase's, with tracking before schedulers.
   */
  public static DeleteAllItemsUseCase newInstance(
      ShoppingListRepository shoppingListRepository,
      TrackingEventNotifier trackingEventNotifier,
      SchedulersProvider schedulersProvider) {
    return new DeleteAllItemsUseCase(
        shoppingListRepository, trackingEventNotifier, schedulersProvider);
  }
}
