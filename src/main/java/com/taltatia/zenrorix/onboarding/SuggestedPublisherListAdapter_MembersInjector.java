/*
 * Sets the three injectable fields of a SuggestedPublisherListAdapter from stored providers: a
 * favorites repository, a schedulers provider and an image loader. injectMembers reads each
 * provider once and passes the value to a static inject method that assigns the field directly.
 * Those static methods can also be called with values already in hand.
 */
package com.taltatia.zenrorix.onboarding;

import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SuggestedPublisherListAdapter_MembersInjector implements MembersInjector<SuggestedPublisherListAdapter> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Holds a Provider of SchedulersProvider; the adapter field receives the SchedulersProvider
   * itself, not this wrapper.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SuggestedPublisherListAdapter_MembersInjector(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SuggestedPublisherListAdapter> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new SuggestedPublisherListAdapter_MembersInjector(favoriteRepositoryProvider, schedulersProvider, imageLoaderProvider);
  }

  /**
   * Fields are set in a fixed order. Each call overwrites earlier values, so injecting the same
   * adapter twice replaces all three.
   */
  @Override
  public void injectMembers(SuggestedPublisherListAdapter instance) {
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.SuggestedPublisherListAdapter.favoriteRepository")
  public static void injectFavoriteRepository(SuggestedPublisherListAdapter instance,
      FavoriteRepository favoriteRepository) {
    // Direct assignment requires the adapter field to be non-private within this package.
    instance.favoriteRepository = favoriteRepository;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.SuggestedPublisherListAdapter.schedulersProvider")
  public static void injectSchedulersProvider(SuggestedPublisherListAdapter instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.SuggestedPublisherListAdapter.imageLoader")
  public static void injectImageLoader(SuggestedPublisherListAdapter instance,
      ImageLoader imageLoader) {
    // The last of the three fields set by injectMembers.
    instance.imageLoader = imageLoader;
  }
}
