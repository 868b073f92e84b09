/*
 * Lets Dagger build TrackShelfPremiumOfferFavoriteClickUseCase from four providers, one for each
 * constructor argument. create only stores the providers, and nothing is resolved until get runs.
 * Each get asks every provider for a value and passes the values to newInstance, so each call
 * returns a new use case. Whether the collaborators are shared between those use cases depends on
 * how the providers are scoped.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.ToggleAddItemToShoppingListUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackShelfPremiumOfferFavoriteClickUseCase_Factory
        implements Factory<TrackShelfPremiumOfferFavoriteClickUseCase> {
  /**
   * The four provider fields are final and are set once in the constructor, so a factory always
   * builds from the same providers.
   */
  private final Provider<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackShelfPremiumOfferFavoriteClickUseCase_Factory(
      Provider<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.toggleAddItemToShoppingListUseCaseProvider = toggleAddItemToShoppingListUseCaseProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  /**
   * Static entry point that wraps the providers without calling get on any of them. Creating the
   * factory therefore triggers no dependency construction.
   */
  public static TrackShelfPremiumOfferFavoriteClickUseCase_Factory create(
      Provider<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackShelfPremiumOfferFavoriteClickUseCase_Factory(toggleAddItemToShoppingListUseCaseProvider,
        appSettingsProvider, schedulersProvider, trackingEventNotifierProvider);
  }

  /**
   * Lets code that already holds resolved instances build the use case directly. The arguments are
   * forwarded in the constructor's parameter order.
   */
  public static TrackShelfPremiumOfferFavoriteClickUseCase newInstance(
      ToggleAddItemToShoppingListUseCase toggleAddItemToShoppingListUseCase,
      AppSettings appSettings, SchedulersProvider schedulersProvider,
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackShelfPremiumOfferFavoriteClickUseCase(toggleAddItemToShoppingListUseCase, appSettings, schedulersProvider, trackingEventNotifier);
  }

  @Override
  public TrackShelfPremiumOfferFavoriteClickUseCase get() {
    // Every call queries all four providers again in constructor order, and any exception thrown
    // by a provider propagates out of get.
    return newInstance(toggleAddItemToShoppingListUseCaseProvider.get(), appSettingsProvider.get(), schedulersProvider.get(), trackingEventNotifierProvider.get());
  }
}
