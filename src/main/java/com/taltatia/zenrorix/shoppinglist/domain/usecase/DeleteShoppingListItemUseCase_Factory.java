/*
 * Builds DeleteShoppingListItemUseCase objects for Dagger's Factory interface from four
 * javax.inject providers. Unlike the bulk delete factories, it also takes a brochure repository,
 * and it lists schedulers before the tracking notifier. The providers are stored at construction,
 * and each get call resolves all four and constructs a new use case through newInstance.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteShoppingListItemUseCase_Factory implements Factory<DeleteShoppingListItemUseCase> {
  /**
   * Final provider fields, set once and read on every get call.
   */
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<BrochureRepository> brochureRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Stores the four providers without resolving or null-checking them; resolution happens only in
   * get.
   */
  public DeleteShoppingListItemUseCase_Factory(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.brochureRepositoryProvider = brochureRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public DeleteShoppingListItemUseCase get() {
    return newInstance(
        shoppingListRepositoryProvider.get(),
        brochureRepositoryProvider.get(),
        schedulersProvider.get(),
        trackingEventNotifierProvider.get());
  }

  /**
   * Static counterpart of the constructor, same four providers in the same order.
   */
  public static DeleteShoppingListItemUseCase_Factory create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new DeleteShoppingListItemUseCase_Factory(
        shoppingListRepositoryProvider,
        brochureRepositoryProvider,
        schedulersProvider,
        trackingEventNotifierProvider);
  }

  /**
   * Constructs the use case from resolved dependencies in the constructor's order. Here schedulers
   * precede the tracking notifier, the reverse of the bulk delete use cases, though the distinct
   * types keep any mix-up from compiling.
   */
  public static DeleteShoppingListItemUseCase newInstance(
      ShoppingListRepository shoppingListRepository,
      BrochureRepository brochureRepository,
      SchedulersProvider schedulersProvider,
      TrackingEventNotifier trackingEventNotifier) {
    return new DeleteShoppingListItemUseCase(
        shoppingListRepository,
        brochureRepository,
        schedulersProvider,
        trackingEventNotifier);
  }
}
