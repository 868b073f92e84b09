/*
 * Builds TrackOfferFavoriteClickUseCase for Dagger from four providers: the shopping-list toggle
 * use case, the app settings, a SchedulersProvider and the tracking notifier. The constructor and
 * create() only store the providers. get() resolves all four in field order and forwards them to
 * newInstance(), which calls the constructor, so each call yields a new object. Among the
 * factories in this document, only this one depends on the shopping-list toggle, while it shares
 * the AppSettings and SchedulersProvider types with others in the package.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.ToggleAddItemToShoppingListUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackOfferFavoriteClickUseCase_Factory implements Factory<TrackOfferFavoriteClickUseCase> {
  private final Provider<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Holds a Provider of SchedulersProvider rather than the SchedulersProvider itself; get() on it
   * yields the instance the use case receives.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackOfferFavoriteClickUseCase_Factory(
      Provider<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider,
      Provider<AppSettings> appSettingsProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.toggleAddItemToShoppingListUseCaseProvider = toggleAddItemToShoppingListUseCaseProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackOfferFavoriteClickUseCase_Factory create(
      Provider<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider,
      Provider<AppSettings> appSettingsProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackOfferFavoriteClickUseCase_Factory(toggleAddItemToShoppingListUseCaseProvider, appSettingsProvider, schedulersProvider, trackingEventNotifierProvider);
  }

  /**
   * Forwards already-resolved objects to the constructor in the same positions and skips the
   * providers entirely.
   */
  public static TrackOfferFavoriteClickUseCase newInstance(
      ToggleAddItemToShoppingListUseCase toggleAddItemToShoppingListUseCase,
      AppSettings appSettings, SchedulersProvider schedulersProvider,
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackOfferFavoriteClickUseCase(toggleAddItemToShoppingListUseCase, appSettings, schedulersProvider, trackingEventNotifier);
  }

  @Override
  public TrackOfferFavoriteClickUseCase get() {
    return newInstance(toggleAddItemToShoppingListUseCaseProvider.get(), appSettingsProvider.get(), schedulersProvider.get(), trackingEventNotifierProvider.get());
  }
}
