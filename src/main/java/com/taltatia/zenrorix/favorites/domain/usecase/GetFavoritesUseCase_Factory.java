/*
 * Dagger factory that builds a GetFavoritesUseCase from a FavoriteRepository provider; get asks
 * the provider for a repository on each call and passes it to newInstance, so every call returns a
 * new use case object.
 */
package com.taltatia.zenrorix.favorites.domain.usecase;

import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFavoritesUseCase_Factory implements Factory<GetFavoritesUseCase> {
  private final Provider<FavoriteRepository> favoritesRepositoryProvider;

  public GetFavoritesUseCase_Factory(Provider<FavoriteRepository> favoritesRepositoryProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  public static GetFavoritesUseCase_Factory create(Provider<FavoriteRepository> favoritesRepositoryProvider) {
    return new GetFavoritesUseCase_Factory(favoritesRepositoryProvider);
  }

  public static GetFavoritesUseCase newInstance(FavoriteRepository favoritesRepository) {
    return new GetFavoritesUseCase(favoritesRepository);
  }

  @Override
  public GetFavoritesUseCase get() {
    // Whether successive use cases share one repository depends on the provider passed to the
    // constructor.
    return newInstance(favoritesRepositoryProvider.get());
  }
}
