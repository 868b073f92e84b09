/*
 * Builds ToggleFavoriteUseCase for Dagger from one FavoriteRepository provider. get resolves the
 * provider and passes the result to newInstance, while create just wraps the provider.
 */
package com.taltatia.zenrorix.searchv2.domain.usecase;

import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleFavoriteUseCase_Factory implements Factory<ToggleFavoriteUseCase> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public ToggleFavoriteUseCase_Factory(Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public ToggleFavoriteUseCase get() {
    // The repository is fetched from its provider on each call, so every use case instance gets
    // whatever the repository binding yields.
    return newInstance(favoriteRepositoryProvider.get());
  }

  public static ToggleFavoriteUseCase_Factory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new ToggleFavoriteUseCase_Factory(favoriteRepositoryProvider);
  }

  public static ToggleFavoriteUseCase newInstance(FavoriteRepository favoriteRepository) {
    return new ToggleFavoriteUseCase(favoriteRepository);
  }
}
