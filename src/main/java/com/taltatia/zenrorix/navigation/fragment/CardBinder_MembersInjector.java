/*
 * Injects a CardBinder's four dependencies, which the constructor or create keeps as providers
 * until injectMembers asks each for one value. Unlike the other injectors, it assigns the fields
 * itself through its own public static setters, which write CardBinder's fields directly and can
 * also be called on their own to set a single field.
 */
package com.taltatia.zenrorix.navigation.fragment;

import com.taltatia.common.imageloader.ImageLoader;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.TrackBrochureImpressionUseCase;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardBinder_MembersInjector implements MembersInjector<CardBinder> {
    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<FavoriteRepository> favoriteRepositoryProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<TrackBrochureImpressionUseCase> trackBrochureImpressionUseCaseProvider;

    public CardBinder_MembersInjector(
            Provider<AppSettings> appSettingsProvider,
            Provider<FavoriteRepository> favoriteRepositoryProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<TrackBrochureImpressionUseCase> trackBrochureImpressionUseCaseProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.trackBrochureImpressionUseCaseProvider = trackBrochureImpressionUseCaseProvider;
    }

    public static MembersInjector<CardBinder> create(
            Provider<AppSettings> appSettingsProvider,
            Provider<FavoriteRepository> favoriteRepositoryProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<TrackBrochureImpressionUseCase> trackBrochureImpressionUseCaseProvider) {
        return new CardBinder_MembersInjector(
                appSettingsProvider,
                favoriteRepositoryProvider,
                imageLoaderProvider,
                trackBrochureImpressionUseCaseProvider);
    }

    /**
     * Each provider's get() runs once per call and its result goes straight into the matching
     * field, in declaration order; calling injectMembers again replaces all four values, and a
     * throwing provider leaves the later fields untouched.
     */
    @Override
    public void injectMembers(CardBinder instance) {
        injectAppSettings(instance, appSettingsProvider.get());
        injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectTrackBrochureImpressionUseCase(instance, trackBrochureImpressionUseCaseProvider.get());
    }

    /**
     * Each static setter writes one non-private CardBinder field directly; none checks its
     * argument, so passing null simply stores null in that field.
     */
    public static void injectAppSettings(CardBinder instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectFavoriteRepository(CardBinder instance,
            FavoriteRepository favoriteRepository) {
        instance.favoriteRepository = favoriteRepository;
    }

    public static void injectImageLoader(CardBinder instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectTrackBrochureImpressionUseCase(CardBinder instance,
            TrackBrochureImpressionUseCase trackBrochureImpressionUseCase) {
        instance.trackBrochureImpressionUseCase = trackBrochureImpressionUseCase;
    }
}
