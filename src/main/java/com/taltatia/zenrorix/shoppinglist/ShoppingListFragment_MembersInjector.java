/*
 * Fills the injectable fields of an already constructed ShoppingListFragment from five providers.
 * injectMembers writes the screen tracking manager through the BaseFragment helper, and the view
 * model factory and home sections provider through the BaseMvvmFragment helper. It then writes the
 * two fields declared on the fragment itself through this class's own static methods. Those static
 * methods are public, so a caller can also set a single field without running the full injection.
 */
package com.taltatia.zenrorix.shoppinglist;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every injectMembers call asks each provider anew and the
 * injector itself keeps no per-fragment state.
 */
public final class ShoppingListFragment_MembersInjector implements MembersInjector<ShoppingListFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ShoppingListFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ShoppingListFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ShoppingListFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider, impressionTrackerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ShoppingListFragment instance) {
    // The three inherited fields are written through their declaring classes' injector helpers
    // before the two fields declared on ShoppingListFragment. A provider that throws here stops
    // injection and leaves the later fields unset.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    injectImpressionTracker(instance, impressionTrackerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the field directly, so ShoppingListFragment.impressionTracker must stay non-private
   * and visible from this package. The annotation records which field this method writes.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.shoppinglist.ShoppingListFragment.impressionTracker")
  public static void injectImpressionTracker(ShoppingListFragment instance,
      ImpressionTracker impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shoppinglist.ShoppingListFragment.imageLoader")
  public static void injectImageLoader(ShoppingListFragment instance, ImageLoader imageLoader) {
    // Plain assignment with no check, so a null imageLoader is stored as is, and calling this
    // twice overwrites the earlier value.
    instance.imageLoader = imageLoader;
  }
}
