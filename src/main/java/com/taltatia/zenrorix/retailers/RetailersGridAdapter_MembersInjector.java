/*
 * Fills RetailersGridAdapter's injected fields from three providers. injectMembers reads each
 * provider once and sets favoriteRepository, then schedulersProvider, then imageLoader, each
 * through its own static method. Those static methods write the adapter's package-private fields
 * directly, which is why this class is in the same package as the adapter.
 */
package com.taltatia.zenrorix.retailers;

import com.taltatia.common.imageloader.ImageLoader;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetailersGridAdapter_MembersInjector implements MembersInjector<RetailersGridAdapter> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public RetailersGridAdapter_MembersInjector(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Only keeps the providers; no dependency is fetched until injectMembers runs.
   */
  public static MembersInjector<RetailersGridAdapter> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new RetailersGridAdapter_MembersInjector(
        favoriteRepositoryProvider, schedulersProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(RetailersGridAdapter instance) {
    // Each injection reads its provider again, so whether two adapters share an instance depends
    // on how each provider is set up.
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Sets a single field directly with a value the caller already has, bypassing the providers.
   */
  public static void injectFavoriteRepository(
      RetailersGridAdapter instance, FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  public static void injectSchedulersProvider(
      RetailersGridAdapter instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectImageLoader(
      RetailersGridAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
