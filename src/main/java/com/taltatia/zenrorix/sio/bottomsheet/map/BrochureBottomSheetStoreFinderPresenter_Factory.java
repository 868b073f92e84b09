/*
 * Supplies BrochureBottomSheetStoreFinderPresenter instances to Dagger from four providers: the
 * store-finder interactor contract, the schedulers provider, the last-user-location use case, and
 * a mapper from shopping locations to marker view models. The providers are held until get(),
 * which resolves each one and forwards the values through newInstance to the presenter
 * constructor. Each get() call returns a new presenter.
 */
package com.taltatia.zenrorix.sio.bottomsheet.map;

import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.sio.bottomsheet.map.BrochureBottomSheetStoreFinderContract.Interactor;
import com.taltatia.zenrorix.storefinder.ShoppingLocationToMarkerViewModelMapper;
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureBottomSheetStoreFinderPresenter_Factory implements Factory<BrochureBottomSheetStoreFinderPresenter> {
  /**
   * This is declared as the contract's Interactor interface rather than a concrete class, so the
   * graph's binding decides which implementation the presenter receives.
   */
  private final Provider<Interactor> interactorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider;

  /**
   * Like every provider field here, this is read only in get(), so changing the mapper binding
   * changes what the presenter receives without touching this class.
   */
  private final Provider<ShoppingLocationToMarkerViewModelMapper> shoppingLocationToMarkerViewModelMapperProvider;

  public BrochureBottomSheetStoreFinderPresenter_Factory(
      Provider<Interactor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<ShoppingLocationToMarkerViewModelMapper> shoppingLocationToMarkerViewModelMapperProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.shoppingLocationToMarkerViewModelMapperProvider = shoppingLocationToMarkerViewModelMapperProvider;
  }

  public static BrochureBottomSheetStoreFinderPresenter_Factory create(
      Provider<Interactor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<ShoppingLocationToMarkerViewModelMapper> shoppingLocationToMarkerViewModelMapperProvider) {
    return new BrochureBottomSheetStoreFinderPresenter_Factory(interactorProvider, schedulersProvider, getLastUserLocationUseCaseProvider, shoppingLocationToMarkerViewModelMapperProvider);
  }

  public static BrochureBottomSheetStoreFinderPresenter newInstance(Interactor interactor,
      SchedulersProvider schedulersProvider,
      GetLastUserLocationRxUseCase getLastUserLocationUseCase,
      ShoppingLocationToMarkerViewModelMapper shoppingLocationToMarkerViewModelMapper) {
    return new BrochureBottomSheetStoreFinderPresenter(interactor, schedulersProvider, getLastUserLocationUseCase, shoppingLocationToMarkerViewModelMapper);
  }

  @Override
  public BrochureBottomSheetStoreFinderPresenter get() {
    // Arguments follow the presenter constructor's order of interactor, schedulers, location use
    // case and mapper. Each provider is queried exactly once per call, and an exception from any
    // of them means no presenter is returned.
    return newInstance(interactorProvider.get(), schedulersProvider.get(), getLastUserLocationUseCaseProvider.get(), shoppingLocationToMarkerViewModelMapperProvider.get());
  }
}
