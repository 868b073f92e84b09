package com.taltatia.zenrorix.retailers;

import com.taltatia.common.imageloader.ImageLoader;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import i.b;

import k.a.a;

/**
 * Must live in RetailersGridAdapter's package, because it writes that class's package-private
 * fields directly.
 */
public final class RetailersGridAdapter_MembersInjector implements b<RetailersGridAdapter> {
  private final a<FavoriteRepository> favoriteRepositoryProvider;

  private final a<SchedulersProvider> schedulersProvider;

  private final a<ImageLoader> imageLoaderProvider;

  public RetailersGridAdapter_MembersInjector(
      a<FavoriteRepository> favoriteRepositoryProvider,
      a<SchedulersProvider> schedulersProvider,
      a<ImageLoader> imageLoaderProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static b<RetailersGridAdapter> create(
      a<FavoriteRepository> favoriteRepositoryProvider,
      a<SchedulersProvider> schedulersProvider,
      a<ImageLoader> imageLoaderProvider) {
    return new RetailersGridAdapter_MembersInjector(
        favoriteRepositoryProvider, schedulersProvider, imageLoaderProvider);
  }

  /**
   * Every provider is read again on each call. The three assignments are independent of one
   * another, so their order does not matter.
   */
  @Override
  public void injectMembers(RetailersGridAdapter instance) {
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * The static setters let a caller set one field from a ready instance without going through the
   * providers.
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
