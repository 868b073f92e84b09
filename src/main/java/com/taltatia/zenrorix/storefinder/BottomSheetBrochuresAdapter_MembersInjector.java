/*
 * Assigns the impression tracker field of an existing BottomSheetBrochuresAdapter from a provider;
 * injectMembers resolves the provider once per call and delegates to the static setter, which the
 * adapter's factory also calls.
 */
package com.taltatia.zenrorix.storefinder;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BottomSheetBrochuresAdapter_MembersInjector implements MembersInjector<BottomSheetBrochuresAdapter> {
  private final Provider<ImpressionTracker> impressionTrackerProvider;

  public BottomSheetBrochuresAdapter_MembersInjector(
      Provider<ImpressionTracker> impressionTrackerProvider) {
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  public static MembersInjector<BottomSheetBrochuresAdapter> create(
      Provider<ImpressionTracker> impressionTrackerProvider) {
    return new BottomSheetBrochuresAdapter_MembersInjector(impressionTrackerProvider);
  }

  @Override
  public void injectMembers(BottomSheetBrochuresAdapter instance) {
    injectImpressionTracker(instance, impressionTrackerProvider.get());
  }

  /**
   * Takes Object and casts it, so any argument that isn't a BottomSheetBrochuresAdapter fails with
   * ClassCastException; the assignment overwrites any tracker set earlier.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.storefinder.BottomSheetBrochuresAdapter.impressionTracker")
  public static void injectImpressionTracker(Object instance,
      ImpressionTracker impressionTracker) {
    ((BottomSheetBrochuresAdapter) instance).impressionTracker = impressionTracker;
  }
}
