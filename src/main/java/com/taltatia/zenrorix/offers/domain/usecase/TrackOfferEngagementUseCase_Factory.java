/*
 * Builds TrackOfferEngagementUseCase objects for Dagger from two providers, one for
 * TrackingEventNotifier and one for ShoppingListRepository. create wraps the providers in a
 * factory. get() asks each provider for a value and hands both to newInstance, which calls the
 * constructor. The static newInstance lets callers that already hold both dependencies skip the
 * providers.
 */
package com.taltatia.zenrorix.offers.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackOfferEngagementUseCase_Factory implements Factory<TrackOfferEngagementUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  public TrackOfferEngagementUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
  }

  @Override
  public TrackOfferEngagementUseCase get() {
    // Providers are queried in constructor-argument order, notifier first and then repository,
    // once per call.
    return newInstance(trackingEventNotifierProvider.get(), shoppingListRepositoryProvider.get());
  }

  public static TrackOfferEngagementUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    return new TrackOfferEngagementUseCase_Factory(trackingEventNotifierProvider, shoppingListRepositoryProvider);
  }

  public static TrackOfferEngagementUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier, ShoppingListRepository shoppingListRepository) {
    return new TrackOfferEngagementUseCase(trackingEventNotifier, shoppingListRepository);
  }
}
