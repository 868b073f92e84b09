/*
 * Supplies a ThirdPartyImpressionTracker to Dagger by asking TrackingModule to turn a
 * ThirdPartyImpressionTrackerImpl into the tracker type, so consumers depend on the interface
 * while the module decides what to expose. The impl is read from its Provider on each get call, so
 * whether instances are shared depends on that Provider's scope. The static method runs the same
 * module call for a caller that already holds an impl, and throws if the module returns null.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionTracker;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesThirdPartyImpressionTrackerFactory implements Factory<ThirdPartyImpressionTracker> {
  private final TrackingModule module;

  private final Provider<ThirdPartyImpressionTrackerImpl> implProvider;

  public TrackingModule_ProvidesThirdPartyImpressionTrackerFactory(TrackingModule module,
      Provider<ThirdPartyImpressionTrackerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static TrackingModule_ProvidesThirdPartyImpressionTrackerFactory create(
      TrackingModule module, Provider<ThirdPartyImpressionTrackerImpl> implProvider) {
    return new TrackingModule_ProvidesThirdPartyImpressionTrackerFactory(module, implProvider);
  }

  public static ThirdPartyImpressionTracker providesThirdPartyImpressionTracker(
      TrackingModule instance, ThirdPartyImpressionTrackerImpl impl) {
    return Preconditions.checkNotNull(instance.providesThirdPartyImpressionTracker(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThirdPartyImpressionTracker get() {
    return providesThirdPartyImpressionTracker(module, implProvider.get());
  }
}
