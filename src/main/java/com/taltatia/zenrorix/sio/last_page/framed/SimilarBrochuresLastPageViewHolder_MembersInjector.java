/*
 * Fills four injectable fields of an already constructed SimilarBrochuresLastPageViewHolder:
 * presenter, image loader, favorite repository and impression tracker. The injector keeps one
 * provider per field. injectMembers resolves each provider and writes the value through a static
 * per-field method, which can also be called on its own when a value is already at hand. The
 * fields are assigned directly from this class, so they must stay visible to this package and keep
 * the names recorded in each InjectedFieldSignature.
 */
package com.taltatia.zenrorix.sio.last_page.framed;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.sio.last_page.LastPageContract;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SimilarBrochuresLastPageViewHolder_MembersInjector implements MembersInjector<SimilarBrochuresLastPageViewHolder> {
  private final Provider<LastPageContract.Presenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  public SimilarBrochuresLastPageViewHolder_MembersInjector(
      Provider<LastPageContract.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  public static MembersInjector<SimilarBrochuresLastPageViewHolder> create(
      Provider<LastPageContract.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    return new SimilarBrochuresLastPageViewHolder_MembersInjector(
        presenterProvider, imageLoaderProvider, favoriteRepositoryProvider, impressionTrackerProvider);
  }

  /**
   * Plain field assignment: any earlier value is replaced, and a null argument is stored as is.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.sio.last_page.framed.SimilarBrochuresLastPageViewHolder.favoriteRepository")
  public static void injectFavoriteRepository(
      SimilarBrochuresLastPageViewHolder instance, FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.last_page.framed.SimilarBrochuresLastPageViewHolder.imageLoader")
  public static void injectImageLoader(SimilarBrochuresLastPageViewHolder instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Sets only the tracker field; the other three fields keep whatever they held before.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.sio.last_page.framed.SimilarBrochuresLastPageViewHolder.impressionTracker")
  public static void injectImpressionTracker(SimilarBrochuresLastPageViewHolder instance,
      ImpressionTracker impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.last_page.framed.SimilarBrochuresLastPageViewHolder.presenter")
  public static void injectPresenter(SimilarBrochuresLastPageViewHolder instance,
      LastPageContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Fields are set in this order: presenter, image loader, favorite repository, impression
   * tracker. Every provider is resolved on each call, so injecting the same holder twice
   * overwrites all four fields with freshly provided values.
   */
  @Override
  public void injectMembers(SimilarBrochuresLastPageViewHolder instance) {
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectImpressionTracker(instance, impressionTrackerProvider.get());
  }
}
