/*
 * Builds ThemedLandingViewModel objects for Dagger. It keeps five providers: the theme config use
 * case, the favorites use case, the favorite repository, the page-viewed tracking use case and the
 * tracking event notifier. Each get() call resolves all five and passes them to newInstance, which
 * calls the view model constructor. The argument order is the same across the constructor, create
 * and newInstance. create and the constructor only store the providers, so no dependency is built
 * until get() is called.
 */
package com.taltatia.zenrorix.themedlanding;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.favorites.domain.usecase.GetFavoritesUseCase;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.themedlanding.domain.usecase.GetThemeConfigUseCase;
import com.taltatia.zenrorix.themedlanding.domain.usecase.TrackThemedLandingPageViewedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemedLandingViewModel_Factory implements Factory<ThemedLandingViewModel> {
  private final Provider<GetThemeConfigUseCase> getThemeConfigUseCaseProvider;

  private final Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<TrackThemedLandingPageViewedUseCase> trackThemedLandingPageViewedUseCaseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Stores the providers without calling them, which keeps dependency creation lazy until get().
   */
  public ThemedLandingViewModel_Factory(
      Provider<GetThemeConfigUseCase> getThemeConfigUseCaseProvider,
      Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<TrackThemedLandingPageViewedUseCase> trackThemedLandingPageViewedUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.getThemeConfigUseCaseProvider = getThemeConfigUseCaseProvider;
    this.getFavoritesUseCaseProvider = getFavoritesUseCaseProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.trackThemedLandingPageViewedUseCaseProvider = trackThemedLandingPageViewedUseCaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  /**
   * Returns a new ThemedLandingViewModel on every call, and any sharing is left to whatever caches
   * the result. Dependencies are resolved left to right, so if one provider throws, the later ones
   * are never asked.
   */
  @Override
  public ThemedLandingViewModel get() {
    return newInstance(getThemeConfigUseCaseProvider.get(), getFavoritesUseCaseProvider.get(), favoriteRepositoryProvider.get(), trackThemedLandingPageViewedUseCaseProvider.get(), trackingEventNotifierProvider.get());
  }

  /**
   * Static factory that does the same as the constructor and is used where the graph builds this
   * factory.
   */
  public static ThemedLandingViewModel_Factory create(
      Provider<GetThemeConfigUseCase> getThemeConfigUseCaseProvider,
      Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<TrackThemedLandingPageViewedUseCase> trackThemedLandingPageViewedUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new ThemedLandingViewModel_Factory(getThemeConfigUseCaseProvider, getFavoritesUseCaseProvider, favoriteRepositoryProvider, trackThemedLandingPageViewedUseCaseProvider, trackingEventNotifierProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, so code that already holds them can
   * skip the providers.
   */
  public static ThemedLandingViewModel newInstance(
      GetThemeConfigUseCase getThemeConfigUseCase, GetFavoritesUseCase getFavoritesUseCase,
      FavoriteRepository favoriteRepository,
      TrackThemedLandingPageViewedUseCase trackThemedLandingPageViewedUseCase,
      TrackingEventNotifier trackingEventNotifier) {
    return new ThemedLandingViewModel(getThemeConfigUseCase, getFavoritesUseCase, favoriteRepository, trackThemedLandingPageViewedUseCase, trackingEventNotifier);
  }
}
