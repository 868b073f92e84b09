/*
 * Dagger factory that builds StoreFinderPresenter objects from eight injected providers: an
 * interactor, two user-location use cases, a favorites repository, a schedulers provider and three
 * view-model mappers. The constructor and create only store the providers. Nothing is resolved
 * until get runs. get pulls one instance from each provider and hands them to newInstance, which
 * calls the presenter constructor with them in a fixed positional order.
 */
package com.taltatia.zenrorix.storefinder;

import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase;
import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFinderPresenter_Factory implements Factory<StoreFinderPresenter> {
  /**
   * Providers are kept instead of resolved values so that each get call asks them afresh. Whether
   * that yields a new or a shared object is decided by each provider's own binding.
   */
  private final Provider<StoreFinderContract.Interactor> interactorProvider;

  private final Provider<GetUserLocationRxUseCase> getUserLocationUseCaseProvider;

  private final Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<SimpleBrochureToStoreBrochureViewModelMapper> viewModelMapperProvider;

  private final Provider<ShoppingLocationToMarkerViewModelMapper> shoppingLocationToMarkerViewModelMapperProvider;

  private final Provider<ClusterMarkerViewModelToMarkerViewModelMapper> clusterMarkerViewModelToMarkerViewModelMapperProvider;

  /**
   * Only stores the eight providers and calls none of them, so dependency resolution stays lazy
   * until get.
   */
  public StoreFinderPresenter_Factory(
      Provider<StoreFinderContract.Interactor> interactorProvider,
      Provider<GetUserLocationRxUseCase> getUserLocationUseCaseProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SimpleBrochureToStoreBrochureViewModelMapper> viewModelMapperProvider,
      Provider<ShoppingLocationToMarkerViewModelMapper> shoppingLocationToMarkerViewModelMapperProvider,
      Provider<ClusterMarkerViewModelToMarkerViewModelMapper> clusterMarkerViewModelToMarkerViewModelMapperProvider) {
    this.interactorProvider = interactorProvider;
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.viewModelMapperProvider = viewModelMapperProvider;
    this.shoppingLocationToMarkerViewModelMapperProvider = shoppingLocationToMarkerViewModelMapperProvider;
    this.clusterMarkerViewModelToMarkerViewModelMapperProvider = clusterMarkerViewModelToMarkerViewModelMapperProvider;
  }

  /**
   * Static entry point equivalent to the constructor. The same parameter order is mirrored in get
   * and newInstance.
   */
  public static StoreFinderPresenter_Factory create(
      Provider<StoreFinderContract.Interactor> interactorProvider,
      Provider<GetUserLocationRxUseCase> getUserLocationUseCaseProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SimpleBrochureToStoreBrochureViewModelMapper> viewModelMapperProvider,
      Provider<ShoppingLocationToMarkerViewModelMapper> shoppingLocationToMarkerViewModelMapperProvider,
      Provider<ClusterMarkerViewModelToMarkerViewModelMapper> clusterMarkerViewModelToMarkerViewModelMapperProvider) {
    // Arguments are forwarded positionally, so swapping two here would wire the wrong provider to
    // a field.
    return new StoreFinderPresenter_Factory(interactorProvider, getUserLocationUseCaseProvider, getLastUserLocationUseCaseProvider, favoriteRepositoryProvider, schedulersProvider, viewModelMapperProvider, shoppingLocationToMarkerViewModelMapperProvider, clusterMarkerViewModelToMarkerViewModelMapperProvider);
  }

  /**
   * Builds a presenter directly from already-resolved dependencies, without going through
   * providers. get delegates here after resolving them.
   */
  public static StoreFinderPresenter newInstance(StoreFinderContract.Interactor interactor,
      GetUserLocationRxUseCase getUserLocationUseCase,
      GetLastUserLocationRxUseCase getLastUserLocationUseCase, FavoriteRepository favoriteRepository,
      SchedulersProvider schedulersProvider,
      SimpleBrochureToStoreBrochureViewModelMapper viewModelMapper,
      ShoppingLocationToMarkerViewModelMapper shoppingLocationToMarkerViewModelMapper,
      ClusterMarkerViewModelToMarkerViewModelMapper clusterMarkerViewModelToMarkerViewModelMapper) {
    // Arguments are forwarded unchanged and in the same order. No null checks are done here, so a
    // null dependency reaches the presenter constructor as is.
    return new StoreFinderPresenter(interactor, getUserLocationUseCase, getLastUserLocationUseCase, favoriteRepository, schedulersProvider, viewModelMapper, shoppingLocationToMarkerViewModelMapper, clusterMarkerViewModelToMarkerViewModelMapper);
  }

  @Override
  public StoreFinderPresenter get() {
    // Each call resolves all eight providers once, in field order, and returns a new
    // StoreFinderPresenter. The order here must match the newInstance parameter list.
    return newInstance(interactorProvider.get(), getUserLocationUseCaseProvider.get(), getLastUserLocationUseCaseProvider.get(), favoriteRepositoryProvider.get(), schedulersProvider.get(), viewModelMapperProvider.get(), shoppingLocationToMarkerViewModelMapperProvider.get(), clusterMarkerViewModelToMarkerViewModelMapperProvider.get());
  }
}
