/*
 * Creates UpdateShoppingListNotificationUseCase objects for Dagger from four providers: shopping
 * list repository, schedulers, brochure repository and tracking notifier. The constructor or the
 * static create stores them without calling any. get() resolves all four and passes them to
 * newInstance, which calls the use case constructor. Nothing is cached, so each get() produces a
 * separate use case.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateShoppingListNotificationUseCase_Factory implements Factory<UpdateShoppingListNotificationUseCase> {
  /**
   * These four providers are read only in get(); keeping them unresolved delays each lookup until
   * a use case is actually requested.
   */
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<BrochureRepository> brochureRepositoryProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public UpdateShoppingListNotificationUseCase_Factory(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.brochureRepositoryProvider = brochureRepositoryProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public UpdateShoppingListNotificationUseCase get() {
    // The arguments are evaluated left to right, so lookups run in this order: shopping list
    // repository, schedulers, brochure repository, notifier. If any of them throws, the rest are
    // skipped and no use case is returned.
    return newInstance(shoppingListRepositoryProvider.get(), schedulersProvider.get(), brochureRepositoryProvider.get(), trackingEventNotifierProvider.get());
  }

  public static UpdateShoppingListNotificationUseCase_Factory create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new UpdateShoppingListNotificationUseCase_Factory(shoppingListRepositoryProvider, schedulersProvider, brochureRepositoryProvider, trackingEventNotifierProvider);
  }

  /**
   * The parameter order differs from the toggle factory's; it follows this use case's own
   * constructor, and get() relies on that same order.
   */
  public static UpdateShoppingListNotificationUseCase newInstance(
      ShoppingListRepository shoppingListRepository, SchedulersProvider schedulersProvider,
      BrochureRepository brochureRepository, TrackingEventNotifier trackingEventNotifier) {
    return new UpdateShoppingListNotificationUseCase(shoppingListRepository, schedulersProvider, brochureRepository, trackingEventNotifier);
  }
}
