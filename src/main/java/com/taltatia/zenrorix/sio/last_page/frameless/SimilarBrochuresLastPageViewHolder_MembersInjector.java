/*
 * Fills the presenter, image loader and favorite repository fields of a
 * SimilarBrochuresLastPageViewHolder for Dagger. injectMembers() takes one value from each
 * provider and hands it to the matching static inject method, which assigns the field directly.
 * Because this class writes those fields, they must stay visible to this package.
 */
package com.taltatia.zenrorix.sio.last_page.frameless;

import com.taltatia.common.imageloader.ImageLoader;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.sio.last_page.LastPageContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimilarBrochuresLastPageViewHolder_MembersInjector implements MembersInjector<SimilarBrochuresLastPageViewHolder> {
  private final Provider<LastPageContract.Presenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Keeps the three providers unresolved; values are fetched only when injectMembers() runs.
   */
  public SimilarBrochuresLastPageViewHolder_MembersInjector(
      Provider<LastPageContract.Presenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  public static MembersInjector<SimilarBrochuresLastPageViewHolder> create(
      Provider<LastPageContract.Presenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new SimilarBrochuresLastPageViewHolder_MembersInjector(presenterProvider, imageLoaderProvider, favoriteRepositoryProvider);
  }

  @Override
  public void injectMembers(SimilarBrochuresLastPageViewHolder instance) {
    // Assigns in the fixed order presenter, image loader, favorite repository, with one provider
    // call each per injection; if a provider throws, the fields after it stay unassigned.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
  }

  /**
   * These static setters can also be called one at a time; a null instance throws
   * NullPointerException at the assignment.
   */
  public static void injectPresenter(SimilarBrochuresLastPageViewHolder instance,
      LastPageContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(SimilarBrochuresLastPageViewHolder instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFavoriteRepository(SimilarBrochuresLastPageViewHolder instance,
      FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }
}
