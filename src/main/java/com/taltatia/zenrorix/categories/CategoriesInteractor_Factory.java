/*
 * Dagger factory that builds CategoriesInteractor from six providers: the destinations API, the
 * user location use case, the installation manager, the application config, the favorite
 * repository and the categories mapper. The component keeps the factory it gets from create. Every
 * get resolves all six providers and reaches the package-private constructor through newInstance,
 * returning a new interactor each time.
 */
package com.taltatia.zenrorix.categories;

import com.taltatia.api.destinations.data.DestinationsApi;
import com.taltatia.common.app.ApplicationConfig;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.zenrorix.api.categories.ContentBrochureCategoriesMapperV2;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesInteractor_Factory implements Factory<CategoriesInteractor> {
  private final Provider<DestinationsApi> destinationsApiProvider;

  private final Provider<GetUserLocationRxUseCase> getUserLocationUseCaseProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<ContentBrochureCategoriesMapperV2> contentBrochureCategoriesMapperV2Provider;

  /**
   * Each provider is stored, not resolved, so get can ask for current instances on every call.
   */
  public CategoriesInteractor_Factory(Provider<DestinationsApi> destinationsApiProvider,
      Provider<GetUserLocationRxUseCase> getUserLocationUseCaseProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ContentBrochureCategoriesMapperV2> contentBrochureCategoriesMapperV2Provider) {
    this.destinationsApiProvider = destinationsApiProvider;
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.contentBrochureCategoriesMapperV2Provider = contentBrochureCategoriesMapperV2Provider;
  }

  @Override
  public CategoriesInteractor get() {
    // The provider order here follows the constructor's parameter list. That list puts the
    // location use case before the installation manager, unlike the interactor's field order.
    return newInstance(destinationsApiProvider.get(), getUserLocationUseCaseProvider.get(), installationManagerProvider.get(), appConfigProvider.get(), favoriteRepositoryProvider.get(), contentBrochureCategoriesMapperV2Provider.get());
  }

  /**
   * This only stores the providers; no provider's get is called here.
   */
  public static CategoriesInteractor_Factory create(
      Provider<DestinationsApi> destinationsApiProvider,
      Provider<GetUserLocationRxUseCase> getUserLocationUseCaseProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ContentBrochureCategoriesMapperV2> contentBrochureCategoriesMapperV2Provider) {
    return new CategoriesInteractor_Factory(destinationsApiProvider, getUserLocationUseCaseProvider, installationManagerProvider, appConfigProvider, favoriteRepositoryProvider, contentBrochureCategoriesMapperV2Provider);
  }

  /**
   * Because it is in the same package, this method can call the package-private constructor. It
   * can also be used with ready-made dependencies, without resolving providers.
   */
  public static CategoriesInteractor newInstance(DestinationsApi destinationsApi,
      GetUserLocationRxUseCase getUserLocationUseCase, InstallationManager installationManager,
      ApplicationConfig appConfig, FavoriteRepository favoriteRepository,
      ContentBrochureCategoriesMapperV2 contentBrochureCategoriesMapperV2) {
    return new CategoriesInteractor(destinationsApi, getUserLocationUseCase, installationManager, appConfig, favoriteRepository, contentBrochureCategoriesMapperV2);
  }
}
