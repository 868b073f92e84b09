/*
 * Sets the @Inject ImpressionTracker field of a FavoritesAdapter that is already built. It can do
 * this per instance through injectMembers, using a value from the provider, or directly through
 * the static injectImpressionTracker that FavoritesAdapter_Factory calls.
 */
package com.taltatia.zenrorix.favorites.view;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FavoritesAdapter_MembersInjector implements MembersInjector<FavoritesAdapter> {
  private final Provider<ImpressionTracker> impressionTrackerProvider;

  public FavoritesAdapter_MembersInjector(Provider<ImpressionTracker> impressionTrackerProvider) {
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  @Override
  public void injectMembers(FavoritesAdapter instance) {
    injectImpressionTracker(instance, impressionTrackerProvider.get());
  }

  public static MembersInjector<FavoritesAdapter> create(
      Provider<ImpressionTracker> impressionTrackerProvider) {
    return new FavoritesAdapter_MembersInjector(impressionTrackerProvider);
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.view.FavoritesAdapter.impressionTracker")
  public static void injectImpressionTracker(FavoritesAdapter instance,
      ImpressionTracker impressionTracker) {
    // This is a direct field write, which works because the field is package-private in the same
    // package.
    instance.impressionTracker = impressionTracker;
  }
}
