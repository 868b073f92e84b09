/*
 * Supplies ToggleClipOfferUseCase through Dagger, pairing a shopping-list toggle use case with a
 * tracking notifier. The factory keeps both providers unresolved until get runs, then passes the
 * two results to newInstance. A caller that already holds both collaborators can call newInstance
 * directly.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import app.shoppinglist2.ToggleShoppingListItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleClipOfferUseCase_Factory implements Factory<ToggleClipOfferUseCase> {
  /**
   * Kept as a Provider rather than a resolved instance, so the toggle use case is only obtained
   * when get is invoked.
   */
  private final Provider<ToggleShoppingListItemUseCase> toggleAddItemToShoppingListUseCaseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public ToggleClipOfferUseCase_Factory(
      Provider<ToggleShoppingListItemUseCase> toggleAddItemToShoppingListUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.toggleAddItemToShoppingListUseCaseProvider = toggleAddItemToShoppingListUseCaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static ToggleClipOfferUseCase_Factory create(
      Provider<ToggleShoppingListItemUseCase> toggleAddItemToShoppingListUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new ToggleClipOfferUseCase_Factory(toggleAddItemToShoppingListUseCaseProvider,
        trackingEventNotifierProvider);
  }

  public static ToggleClipOfferUseCase newInstance(
      ToggleShoppingListItemUseCase toggleAddItemToShoppingListUseCase,
      TrackingEventNotifier trackingEventNotifier) {
    return new ToggleClipOfferUseCase(toggleAddItemToShoppingListUseCase, trackingEventNotifier);
  }

  @Override
  public ToggleClipOfferUseCase get() {
    // The toggle provider is resolved before the notifier provider, matching the constructor's
    // parameter order; each call produces a new ToggleClipOfferUseCase.
    return newInstance(toggleAddItemToShoppingListUseCaseProvider.get(),
        trackingEventNotifierProvider.get());
  }
}
