/*
 * Builds CheckItemUseCase objects for Dagger's Factory interface from five javax.inject providers:
 * the shopping list and brochure repositories, schedulers, the tracking notifier and app settings.
 * The constructor and create only keep the providers. Each get call resolves all five and passes
 * them through newInstance to the use case constructor, so every call yields a new use case.
 * AddShoppingListItemUseCase_Factory takes a CheckItemUseCase provider, so this factory's output
 * can feed that one.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckItemUseCase_Factory implements Factory<CheckItemUseCase> {
  /**
   * Final provider fields, set once in the constructor and each read once per get call.
   */
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<BrochureRepository> brochureRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Keeps the providers as given; nothing is resolved or null-checked until get.
   */
  public CheckItemUseCase_Factory(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.brochureRepositoryProvider = brochureRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public CheckItemUseCase get() {
    return newInstance(
        shoppingListRepositoryProvider.get(),
        brochureRepositoryProvider.get(),
        schedulersProvider.get(),
        trackingEventNotifierProvider.get(),
        appSettingsProvider.get());
  }

  /**
   * Static equivalent of calling the constructor, taking the providers in the same order.
   */
  public static CheckItemUseCase_Factory create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new CheckItemUseCase_Factory(
        shoppingListRepositoryProvider,
        brochureRepositoryProvider,
        schedulersProvider,
        trackingEventNotifierProvider,
        appSettingsProvider);
  }

  /**
   * Constructs the use case directly from resolved dependencies. get funnels through here, so
   * there is a single place that calls the constructor.
   */
  public static CheckItemUseCase newInstance(
      ShoppingListRepository shoppingListRepository,
      BrochureRepository brochureRepository,
      SchedulersProvider schedulersProvider,
      TrackingEventNotifier trackingEventNotifier,
      AppSettings appSettings) {
    return new CheckItemUseCase(
        shoppingListRepository,
        brochureRepository,
        schedulersProvider,
        trackingEventNotifier,
        appSettings);
  }
}
