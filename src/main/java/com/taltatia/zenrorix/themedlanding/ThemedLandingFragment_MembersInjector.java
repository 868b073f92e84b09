/*
 * Fills a ThemedLandingFragment's fields, which are declared at three levels. Screen tracking
 * belongs to BaseFragment, the view-model factory and home sections provider belong to
 * BaseMvvmFragment, and the remaining four fields belong to the fragment itself. Seven providers
 * are captured at construction, and injectMembers pulls one value from each of them per call. The
 * fragment's own fields are written through the public static inject methods at the bottom, which
 * other generated code can also call with ready values instead of providers.
 */
package com.taltatia.zenrorix.themedlanding;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.images.ImageLoader;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedLandingFragment_MembersInjector implements MembersInjector<ThemedLandingFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  /**
   * Its value goes to BaseMvvmFragment through injectViewModelFactory rather than to a field of
   * this fragment.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<FirebaseWrapper> firebaseWrapperProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until injectMembers
   * runs.
   */
  public ThemedLandingFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.firebaseWrapperProvider = firebaseWrapperProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  public static MembersInjector<ThemedLandingFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    return new ThemedLandingFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider, imageLoaderProvider, trackingEventNotifierProvider, firebaseWrapperProvider, impressionTrackerProvider);
  }

  @Override
  public void injectMembers(ThemedLandingFragment instance) {
    // Base-class fields are filled before the fragment's own fields, with BaseFragment first and
    // then BaseMvvmFragment. Each call to get() here happens on every injection.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    // The remaining four calls use this class's own static setters because these fields are
    // declared on ThemedLandingFragment.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectFirebaseWrapper(instance, firebaseWrapperProvider.get());
    injectImpressionTracker(instance, impressionTrackerProvider.get());
  }

  /**
   * Assigns the field directly and does no null check, so the field must be visible to this
   * package.
   */
  public static void injectFirebaseWrapper(ThemedLandingFragment instance,
      FirebaseWrapper firebaseWrapper) {
    instance.firebaseWrapper = firebaseWrapper;
  }

  public static void injectImageLoader(ThemedLandingFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImpressionTracker(ThemedLandingFragment instance,
      ImpressionTracker impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }

  /**
   * Like the other setters, it overwrites any value the fragment already holds, so injecting twice
   * replaces earlier objects.
   */
  public static void injectTrackingEventNotifier(ThemedLandingFragment instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }
}
