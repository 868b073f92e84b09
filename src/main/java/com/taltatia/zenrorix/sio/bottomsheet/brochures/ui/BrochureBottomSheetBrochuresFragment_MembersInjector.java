/*
 * Fills the presenter, image loader and impression tracker fields of an existing
 * BrochureBottomSheetBrochuresFragment. The injectMembers method resolves each provider once and
 * hands the value to a static helper that assigns the matching field. Those helpers can also be
 * called on their own with values obtained elsewhere. The fields are written directly, so they
 * must stay visible to this class in the same package, and renaming one means updating its helper
 * and field-signature string.
 */
package com.taltatia.zenrorix.sio.bottomsheet.brochures.ui;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.sio.bottomsheet.brochures.BrochureBottomSheetBrochuresContract;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BrochureBottomSheetBrochuresFragment_MembersInjector implements MembersInjector<BrochureBottomSheetBrochuresFragment>  {
  /**
   * This is typed against the contract's Presenter interface, so whichever implementation the
   * graph binds is what the fragment receives.
   */
  private final Provider<BrochureBottomSheetBrochuresContract.Presenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  public BrochureBottomSheetBrochuresFragment_MembersInjector(
      Provider<BrochureBottomSheetBrochuresContract.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  public static MembersInjector<BrochureBottomSheetBrochuresFragment> create(
      Provider<BrochureBottomSheetBrochuresContract.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    return new BrochureBottomSheetBrochuresFragment_MembersInjector(presenterProvider, imageLoaderProvider, impressionTrackerProvider);
  }

  @Override
  public void injectMembers(BrochureBottomSheetBrochuresFragment instance) {
    // Fields are set in the order presenter, image loader, impression tracker. Injecting the same
    // fragment twice replaces all three with freshly resolved values.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectImpressionTracker(instance, impressionTrackerProvider.get());
  }

  /**
   * The annotation's string names the exact field this helper writes and has to match the
   * fragment's package, class and field name.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.sio.bottomsheet.brochures.ui.BrochureBottomSheetBrochuresFragment.presenter")
  public static void injectPresenter(BrochureBottomSheetBrochuresFragment instance,
      BrochureBottomSheetBrochuresContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.bottomsheet.brochures.ui.BrochureBottomSheetBrochuresFragment.imageLoader")
  public static void injectImageLoader(BrochureBottomSheetBrochuresFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.bottomsheet.brochures.ui.BrochureBottomSheetBrochuresFragment.impressionTracker")
  public static void injectImpressionTracker(BrochureBottomSheetBrochuresFragment instance,
      ImpressionTracker impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }
}
