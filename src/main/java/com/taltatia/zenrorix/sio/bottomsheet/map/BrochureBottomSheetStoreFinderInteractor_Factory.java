/*
 * Supplies BrochureBottomSheetStoreFinderInteractor instances to Dagger from four providers: a
 * shopping-location repository, a brochure repository from the content API package, the
 * last-user-location use case and the application config. The create method captures the
 * providers. The get() method resolves all four on every call, and newInstance passes them to the
 * interactor constructor in that fixed order.
 */
package com.taltatia.zenrorix.sio.bottomsheet.map;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.api.portal.domain.repository.ShoppingLocationRepository;
import com.taltatia.common.app.ApplicationConfig;
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureBottomSheetStoreFinderInteractor_Factory implements Factory<BrochureBottomSheetStoreFinderInteractor> {
  private final Provider<ShoppingLocationRepository> shoppingLocationRepositoryProvider;

  /**
   * This BrochureRepository comes from com.taltatia.api.content.domain.repository and is a
   * different type from the BrochuresRepository used by the brochures-list interactor factory.
   */
  private final Provider<BrochureRepository> brochureRepositoryProvider;

  private final Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider;

  /**
   * This field is named appConfigProvider although it supplies ApplicationConfig; the same name
   * appears again as the appConfig parameter of newInstance.
   */
  private final Provider<ApplicationConfig> appConfigProvider;

  public BrochureBottomSheetStoreFinderInteractor_Factory(
      Provider<ShoppingLocationRepository> shoppingLocationRepositoryProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    this.shoppingLocationRepositoryProvider = shoppingLocationRepositoryProvider;
    this.brochureRepositoryProvider = brochureRepositoryProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static BrochureBottomSheetStoreFinderInteractor_Factory create(
      Provider<ShoppingLocationRepository> shoppingLocationRepositoryProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    return new BrochureBottomSheetStoreFinderInteractor_Factory(shoppingLocationRepositoryProvider, brochureRepositoryProvider, getLastUserLocationUseCaseProvider, appConfigProvider);
  }

  public static BrochureBottomSheetStoreFinderInteractor newInstance(
      ShoppingLocationRepository shoppingLocationRepository,
      BrochureRepository brochureRepository,
      GetLastUserLocationRxUseCase getLastUserLocationUseCase, ApplicationConfig appConfig) {
    return new BrochureBottomSheetStoreFinderInteractor(shoppingLocationRepository, brochureRepository, getLastUserLocationUseCase, appConfig);
  }

  @Override
  public BrochureBottomSheetStoreFinderInteractor get() {
    // Providers are called left to right. An exception from any of them aborts the call before the
    // interactor is built, and the earlier providers will already have been invoked.
    return newInstance(shoppingLocationRepositoryProvider.get(), brochureRepositoryProvider.get(), getLastUserLocationUseCaseProvider.get(), appConfigProvider.get());
  }
}
