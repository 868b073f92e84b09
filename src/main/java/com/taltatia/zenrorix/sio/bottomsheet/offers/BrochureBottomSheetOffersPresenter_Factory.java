/*
 * Builds offers presenters for the brochure bottom sheet from the offers interactor, a schedulers
 * provider, a shopping list toggle use case and a tracking notifier. The four providers are fixed
 * at construction. get asks each provider once and passes the results to the presenter constructor
 * in that order, while newInstance takes ready values instead.
 */
package com.taltatia.zenrorix.sio.bottomsheet.offers;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import app.shoppinglist2.ToggleShoppingListItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureBottomSheetOffersPresenter_Factory implements Factory<BrochureBottomSheetOffersPresenter> {
  private final Provider<BrochureBottomSheetOffersInteractor> bottomSheetInteractorProvider;

  /**
   * This field shares its name with parameters of the constructor and newInstance, but it holds a
   * Provider of SchedulersProvider, and get unwraps it with one get call.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ToggleShoppingListItemUseCase> toggleAddItemToShoppingListUseCaseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public BrochureBottomSheetOffersPresenter_Factory(
      Provider<BrochureBottomSheetOffersInteractor> bottomSheetInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ToggleShoppingListItemUseCase> toggleAddItemToShoppingListUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {

    this.bottomSheetInteractorProvider = bottomSheetInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.toggleAddItemToShoppingListUseCaseProvider = toggleAddItemToShoppingListUseCaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public BrochureBottomSheetOffersPresenter get() {
    return new BrochureBottomSheetOffersPresenter(bottomSheetInteractorProvider.get(), schedulersProvider.get(), toggleAddItemToShoppingListUseCaseProvider.get(), trackingEventNotifierProvider.get());
  }

  /**
   * Only wraps the constructor and checks or caches nothing, so each create call yields an
   * independent factory over the same providers.
   */
  public static BrochureBottomSheetOffersPresenter_Factory create(
      Provider<BrochureBottomSheetOffersInteractor> bottomSheetInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ToggleShoppingListItemUseCase> toggleAddItemToShoppingListUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new BrochureBottomSheetOffersPresenter_Factory(bottomSheetInteractorProvider, schedulersProvider, toggleAddItemToShoppingListUseCaseProvider, trackingEventNotifierProvider);
  }

  /**
   * Here the schedulersProvider parameter is a SchedulersProvider value itself, not a Provider, so
   * it is passed straight through unchanged.
   */
  public static BrochureBottomSheetOffersPresenter newInstance(
      BrochureBottomSheetOffersInteractor bottomSheetInteractor,
      SchedulersProvider schedulersProvider,
      ToggleShoppingListItemUseCase toggleAddItemToShoppingListUseCase,
      TrackingEventNotifier trackingEventNotifier) {
    return new BrochureBottomSheetOffersPresenter(bottomSheetInteractor, schedulersProvider, toggleAddItemToShoppingListUseCase, trackingEventNotifier);
  }
}
