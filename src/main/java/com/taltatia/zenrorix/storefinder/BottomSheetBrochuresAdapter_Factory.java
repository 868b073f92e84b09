/*
 * Builds BottomSheetBrochuresAdapter instances in two steps: the constructor receives the image
 * loader, then the impression tracker is written into the adapter's field through the members
 * injector. Each get() resolves both providers and returns a new, fully injected adapter.
 */
package com.taltatia.zenrorix.storefinder;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.images.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomSheetBrochuresAdapter_Factory implements Factory<BottomSheetBrochuresAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  public BottomSheetBrochuresAdapter_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  public static BottomSheetBrochuresAdapter_Factory create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    return new BottomSheetBrochuresAdapter_Factory(imageLoaderProvider, impressionTrackerProvider);
  }

  /**
   * Only constructor injection happens here; an adapter built this way has no impression tracker
   * until one is injected separately.
   */
  public static BottomSheetBrochuresAdapter newInstance(ImageLoader imageLoader) {
    return new BottomSheetBrochuresAdapter(imageLoader);
  }

  @Override
  public BottomSheetBrochuresAdapter get() {
    BottomSheetBrochuresAdapter instance = newInstance(imageLoaderProvider.get());
    // Field injection has to come after construction, since the field belongs to the instance
    // newInstance returns.
    BottomSheetBrochuresAdapter_MembersInjector.injectImpressionTracker(instance, impressionTrackerProvider.get());
    return instance;
  }
}
