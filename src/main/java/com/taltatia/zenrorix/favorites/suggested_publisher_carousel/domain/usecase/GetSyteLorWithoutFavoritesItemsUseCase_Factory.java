/*
 * Builds GetSyteLorWithoutFavoritesItemsUseCase objects from three providers: a SyteLor
 * repository, a favorites repository and a coroutine context provider. get() resolves all three
 * and hands them to newInstance, which always calls the constructor, so each get() yields a new
 * use case object. create and the constructor are interchangeable ways to build the factory
 * itself.
 */
package com.taltatia.zenrorix.favorites.suggested_publisher_carousel.domain.usecase;

import com.taltatia.common.coroutines.CoroutineContextProvider;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.repository.suggested_publishers.SyteLorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSyteLorWithoutFavoritesItemsUseCase_Factory implements Factory<GetSyteLorWithoutFavoritesItemsUseCase> {
  private final Provider<SyteLorRepository> syteLorRepositoryProvider;

  // The field is named with "favorites" while the type is FavoriteRepository. The same value feeds
  // the constructor's second parameter.
  private final Provider<FavoriteRepository> favoritesRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public GetSyteLorWithoutFavoritesItemsUseCase_Factory(
      Provider<SyteLorRepository> syteLorRepositoryProvider,
      Provider<FavoriteRepository> favoritesRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.syteLorRepositoryProvider = syteLorRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  // All three providers are asked for a value on each call. A provider that fails makes get() fail
  // before any use case is built.
  @Override
  public GetSyteLorWithoutFavoritesItemsUseCase get() {
    return newInstance(syteLorRepositoryProvider.get(), favoritesRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static GetSyteLorWithoutFavoritesItemsUseCase_Factory create(
      Provider<SyteLorRepository> syteLorRepositoryProvider,
      Provider<FavoriteRepository> favoritesRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new GetSyteLorWithoutFavoritesItemsUseCase_Factory(syteLorRepositoryProvider, favoritesRepositoryProvider, coroutineContextProvider);
  }

  // The parameter order has to match the use case constructor: repository, favorites repository,
  // coroutine context provider. Swapping the two repository arguments would not compile, because
  // their types differ.
  public static GetSyteLorWithoutFavoritesItemsUseCase newInstance(
      SyteLorRepository syteLorRepository,
      FavoriteRepository favoritesRepository, CoroutineContextProvider coroutineContextProvider) {
    return new GetSyteLorWithoutFavoritesItemsUseCase(syteLorRepository, favoritesRepository, coroutineContextProvider);
  }
}
