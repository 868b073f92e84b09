/*
 * Fills the four injected fields of the brochure bottom-sheet offers fragment: the presenter,
 * tracking notifier, image loader and impression tracker. The providers are passed once to the
 * constructor or create and kept. injectMembers draws one value from each provider and assigns it
 * through the matching static inject method. Each static method sets one field and can be called
 * alone to set just that field.
 */
package com.taltatia.zenrorix.sio.bottomsheet.offers.ui;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.sio.bottomsheet.offers.BrochureBottomSheetOffersContract;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BrochureBottomSheetOffersFragment_MembersInjector implements MembersInjector<BrochureBottomSheetOffersFragment> {
  /**
   * This provider is typed by the contract's Presenter interface rather than a concrete class, so
   * whatever implementation the binding supplies ends up in the fragment's presenter field.
   */
  private final Provider<BrochureBottomSheetOffersContract.Presenter> presenterProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  public BrochureBottomSheetOffersFragment_MembersInjector(
      Provider<BrochureBottomSheetOffersContract.Presenter> presenterProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  public static MembersInjector<BrochureBottomSheetOffersFragment> create(
      Provider<BrochureBottomSheetOffersContract.Presenter> presenterProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    return new BrochureBottomSheetOffersFragment_MembersInjector(presenterProvider, trackingEventNotifierProvider, imageLoaderProvider, impressionTrackerProvider);
  }

  /**
   * Assigns the presenter, tracking notifier, image loader and impression tracker in that order. A
   * provider that throws leaves the later fields untouched, while fields set earlier keep their
   * new values.
   */
  @Override
  public void injectMembers(BrochureBottomSheetOffersFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectImpressionTracker(instance, impressionTrackerProvider.get());
  }

  /**
   * The annotation string records which fragment field this method writes. The plain assignment
   * requires that field to be visible from this package.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.sio.bottomsheet.offers.ui.BrochureBottomSheetOffersFragment.presenter")
  public static void injectPresenter(BrochureBottomSheetOffersFragment instance,
      BrochureBottomSheetOffersContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.bottomsheet.offers.ui.BrochureBottomSheetOffersFragment.trackingEventNotifier")
  public static void injectTrackingEventNotifier(BrochureBottomSheetOffersFragment instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.bottomsheet.offers.ui.BrochureBottomSheetOffersFragment.imageLoader")
  public static void injectImageLoader(BrochureBottomSheetOffersFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Follows the same pattern as the other inject methods: there is no null check, so passing null
   * simply stores null in the fragment's impressionTracker field.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.sio.bottomsheet.offers.ui.BrochureBottomSheetOffersFragment.impressionTracker")
  public static void injectImpressionTracker(BrochureBottomSheetOffersFragment instance,
      ImpressionTracker impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }
}
