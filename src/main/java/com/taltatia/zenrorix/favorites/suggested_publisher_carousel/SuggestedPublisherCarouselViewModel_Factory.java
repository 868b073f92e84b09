/*
 * Builds SuggestedPublisherCarouselViewModel instances from a use case provider and a favorites
 * repository provider. get() resolves both providers and passes the results to newInstance, which
 * calls the constructor. Because of that, every get() returns a new view model object, while the
 * two dependencies are as shared or as fresh as their providers make them.
 */
package com.taltatia.zenrorix.favorites.suggested_publisher_carousel;

import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.domain.usecase.GetSyteLorWithoutFavoritesItemsUseCase;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuggestedPublisherCarouselViewModel_Factory implements Factory<SuggestedPublisherCarouselViewModel> {
  private final Provider<GetSyteLorWithoutFavoritesItemsUseCase> getSyteLorWithoutFavoritesItemsUseCaseProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public SuggestedPublisherCarouselViewModel_Factory(
      Provider<GetSyteLorWithoutFavoritesItemsUseCase> getSyteLorWithoutFavoritesItemsUseCaseProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.getSyteLorWithoutFavoritesItemsUseCaseProvider = getSyteLorWithoutFavoritesItemsUseCaseProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  // Resolves both providers on each call, in the order the constructor expects them, and passes
  // them on to newInstance.
  @Override
  public SuggestedPublisherCarouselViewModel get() {
    return newInstance(getSyteLorWithoutFavoritesItemsUseCaseProvider.get(), favoriteRepositoryProvider.get());
  }

  public static SuggestedPublisherCarouselViewModel_Factory create(
      Provider<GetSyteLorWithoutFavoritesItemsUseCase> getSyteLorWithoutFavoritesItemsUseCaseProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new SuggestedPublisherCarouselViewModel_Factory(getSyteLorWithoutFavoritesItemsUseCaseProvider, favoriteRepositoryProvider);
  }

  // The argument order matches the view model constructor: use case first, then repository. This
  // lets callers that already hold the dependencies build the view model without providers.
  public static SuggestedPublisherCarouselViewModel newInstance(
      GetSyteLorWithoutFavoritesItemsUseCase getSyteLorWithoutFavoritesItemsUseCase,
      FavoriteRepository favoriteRepository) {
    return new SuggestedPublisherCarouselViewModel(getSyteLorWithoutFavoritesItemsUseCase, favoriteRepository);
  }
}
