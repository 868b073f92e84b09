package com.taltatia.zenrorix.sio.bottomsheet.offers;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.ToggleAddItemToShoppingListUseCase;

import dagger.internal.Factory;

import k.a.a;

/**
 * Every get() returns a new presenter and calls get() on all four sources again.
 */
public final class BrochureBottomSheetOffersPresenter_Factory implements Factory<BrochureBottomSheetOffersPresenter> {
  private final a<BrochureBottomSheetOffersInteractor> bottomSheetInteractorProvider;

  private final a<SchedulersProvider> schedulersProvider;

  private final a<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider;

  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  public BrochureBottomSheetOffersPresenter_Factory(
      a<BrochureBottomSheetOffersInteractor> bottomSheetInteractorProvider,
      a<SchedulersProvider> schedulersProvider,
      a<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider) {

    this.bottomSheetInteractorProvider = bottomSheetInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.toggleAddItemToShoppingListUseCaseProvider = toggleAddItemToShoppingListUseCaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public BrochureBottomSheetOffersPresenter get() {
    // Argument order mirrors the presenter constructor. The four types are distinct, so a mismatch
    // there breaks compilation here.
    return new BrochureBottomSheetOffersPresenter(bottomSheetInteractorProvider.get(), schedulersProvider.get(), toggleAddItemToShoppingListUseCaseProvider.get(), trackingEventNotifierProvider.get());
  }

  public static BrochureBottomSheetOffersPresenter_Factory create(
      a<BrochureBottomSheetOffersInteractor> bottomSheetInteractorProvider,
      a<SchedulersProvider> schedulersProvider,
      a<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new BrochureBottomSheetOffersPresenter_Factory(bottomSheetInteractorProvider, schedulersProvider, toggleAddItemToShoppingListUseCaseProvider, trackingEventNotifierProvider);
  }

  /**
   * Bypasses the stored sources and passes the given values straight to the constructor, nulls
   * included.
   */
  public static BrochureBottomSheetOffersPresenter newInstance(
      BrochureBottomSheetOffersInteractor bottomSheetInteractor,
      SchedulersProvider schedulersProvider,
      ToggleAddItemToShoppingListUseCase toggleAddItemToShoppingListUseCase,
      TrackingEventNotifier trackingEventNotifier) {
    return new BrochureBottomSheetOffersPresenter(bottomSheetInteractor, schedulersProvider, toggleAddItemToShoppingListUseCase, trackingEventNotifier);
  }
}
