/*
 * Fills four dependency fields of an EmptyFragmentBrochuresBinder. injectMembers gets a value from
 * each provider in turn and passes it to a static method that writes the matching field directly
 * on the binder. GenericEmptyFragment builds its binder with new, so these fields are filled only
 * when something runs injectMembers on that instance. The fields are assigned from this class, so
 * they cannot be private in the binder.
 */
package com.taltatia.zenrorix.navigation.fragment;

import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.TrackBrochureImpressionUseCase;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EmptyFragmentBrochuresBinder_MembersInjector
    implements MembersInjector<EmptyFragmentBrochuresBinder> {
  /**
   * The four providers map one to one onto the binder's four fields, in the order injectMembers
   * uses them.
   */
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<TrackBrochureImpressionUseCase> trackBrochureImpressionUseCaseProvider;

  public EmptyFragmentBrochuresBinder_MembersInjector(
      Provider<AppSettings> appSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<TrackBrochureImpressionUseCase> trackBrochureImpressionUseCaseProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.trackBrochureImpressionUseCaseProvider = trackBrochureImpressionUseCaseProvider;
  }

  /**
   * Static wrapper around the constructor with no checks; null providers surface only when get is
   * called on them.
   */
  public static MembersInjector<EmptyFragmentBrochuresBinder> create(
      Provider<AppSettings> appSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<TrackBrochureImpressionUseCase> trackBrochureImpressionUseCaseProvider) {
    return new EmptyFragmentBrochuresBinder_MembersInjector(
        appSettingsProvider,
        favoriteRepositoryProvider,
        imageLoaderProvider,
        trackBrochureImpressionUseCaseProvider);
  }

  @Override
  public void injectMembers(EmptyFragmentBrochuresBinder instance) {
    // Fields are set in a fixed order; if one get throws, the remaining fields stay null on the
    // binder.
    injectAppSettings(instance, appSettingsProvider.get());
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectTrackBrochureImpressionUseCase(instance, trackBrochureImpressionUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.EmptyFragmentBrochuresBinder.appSettings")
  public static void injectAppSettings(
      EmptyFragmentBrochuresBinder instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.EmptyFragmentBrochuresBinder.favoriteRepository")
  public static void injectFavoriteRepository(
      EmptyFragmentBrochuresBinder instance,
      FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.EmptyFragmentBrochuresBinder.imageLoader")
  public static void injectImageLoader(
      EmptyFragmentBrochuresBinder instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The annotation names the exact binder field written here and has to agree with that field's
   * name.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.EmptyFragmentBrochuresBinder.trackBrochureImpressionUseCase")
  public static void injectTrackBrochureImpressionUseCase(
      EmptyFragmentBrochuresBinder instance,
      TrackBrochureImpressionUseCase trackBrochureImpressionUseCase) {
    instance.trackBrochureImpressionUseCase = trackBrochureImpressionUseCase;
  }
}
