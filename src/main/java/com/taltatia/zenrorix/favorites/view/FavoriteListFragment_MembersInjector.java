/*
 * Fills the four injected fields of a FavoriteListFragment: the screen tracking manager through
 * BaseFragment's injector, then the presenter, the adapter and the image loader directly. The
 * providers are stored when the injector is built and resolved once each per injectMembers call,
 * in that fixed order. The static inject methods each set one field.
 */
package com.taltatia.zenrorix.favorites.view;

import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.favorites.FavoritesContract;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FavoriteListFragment_MembersInjector implements MembersInjector<FavoriteListFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<FavoritesContract.Presenter> presenterProvider;

  private final Provider<FavoritesAdapter> adapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public FavoriteListFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<FavoritesContract.Presenter> presenterProvider,
      Provider<FavoritesAdapter> adapterProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static factory that matches the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<FavoriteListFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<FavoritesContract.Presenter> presenterProvider,
      Provider<FavoritesAdapter> adapterProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new FavoriteListFragment_MembersInjector(screenTrackingManagerProvider, presenterProvider, adapterProvider, imageLoaderProvider);
  }

  /**
   * The inherited tracking field is written first, then the fragment's own fields. All four must
   * be in place before onCreate, which uses both the presenter and the adapter.
   */
  @Override
  public void injectMembers(FavoriteListFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * The annotation names the target field. The assignment writes it directly, so the field must
   * stay visible from this package.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.view.FavoriteListFragment.presenter")
  public static void injectPresenter(FavoriteListFragment instance,
      FavoritesContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct field write, for the list adapter.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.view.FavoriteListFragment.adapter")
  public static void injectAdapter(FavoriteListFragment instance, FavoritesAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Same direct field write, for the image loader.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.view.FavoriteListFragment.imageLoader")
  public static void injectImageLoader(FavoriteListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
