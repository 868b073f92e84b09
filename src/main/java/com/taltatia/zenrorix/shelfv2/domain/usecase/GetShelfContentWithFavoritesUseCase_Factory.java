/*
 * Supplies GetShelfContentWithFavoritesUseCase to Dagger by resolving two providers, one for the
 * shelf-content use case and one for the favourites use case, and passing them to newInstance(),
 * which calls the constructor. Each get() builds a new object. The shelf-content provider may be
 * GetShelfContentUseCase_Factory, so a single get() here can pull in that factory's fourteen
 * dependencies as well.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.zenrorix.favorites.domain.usecase.GetFavoritesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShelfContentWithFavoritesUseCase_Factory implements Factory<GetShelfContentWithFavoritesUseCase> {
  private final Provider<GetShelfContentUseCase> getShelfContentUseCaseProvider;

  private final Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

  public GetShelfContentWithFavoritesUseCase_Factory(
      Provider<GetShelfContentUseCase> getShelfContentUseCaseProvider,
      Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider) {
    this.getShelfContentUseCaseProvider = getShelfContentUseCaseProvider;
    this.getFavoritesUseCaseProvider = getFavoritesUseCaseProvider;
  }

  public static GetShelfContentWithFavoritesUseCase_Factory create(
      Provider<GetShelfContentUseCase> getShelfContentUseCaseProvider,
      Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider) {
    return new GetShelfContentWithFavoritesUseCase_Factory(getShelfContentUseCaseProvider, getFavoritesUseCaseProvider);
  }

  public static GetShelfContentWithFavoritesUseCase newInstance(
      GetShelfContentUseCase getShelfContentUseCase, GetFavoritesUseCase getFavoritesUseCase) {
    return new GetShelfContentWithFavoritesUseCase(getShelfContentUseCase, getFavoritesUseCase);
  }

  @Override
  public GetShelfContentWithFavoritesUseCase get() {
    // The shelf-content provider is queried before the favourites provider, following Java's
    // left-to-right argument evaluation.
    return newInstance(getShelfContentUseCaseProvider.get(), getFavoritesUseCaseProvider.get());
  }
}
