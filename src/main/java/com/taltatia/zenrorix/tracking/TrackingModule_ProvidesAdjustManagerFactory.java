/*
 * Supplies an AdjustTracker by passing an AdjustTrackerImpl from its provider through
 * TrackingModule.providesAdjustManager. Construction only stores the module and the provider. Each
 * get() fetches the impl at call time, runs the module method and rejects a null result. No
 * instance is kept here, so any sharing of the tracker depends on the provider and the module.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesAdjustManagerFactory
    implements Factory<AdjustTracker> {
  private final TrackingModule module;

  private final Provider<AdjustTrackerImpl> adjustManagerProvider;

  public TrackingModule_ProvidesAdjustManagerFactory(
      TrackingModule module,
      Provider<AdjustTrackerImpl> adjustManagerProvider) {
    this.module = module;
    this.adjustManagerProvider = adjustManagerProvider;
  }

  public static TrackingModule_ProvidesAdjustManagerFactory create(
      TrackingModule module,
      Provider<AdjustTrackerImpl> adjustManagerProvider) {
    return new TrackingModule_ProvidesAdjustManagerFactory(module, adjustManagerProvider);
  }

  /**
   * Lets a caller that already holds an AdjustTrackerImpl skip the provider. A null return from
   * the module throws NullPointerException with the message below.
   */
  public static AdjustTracker providesAdjustManager(TrackingModule module, AdjustTrackerImpl adjustManager) {
    return Preconditions.checkNotNull(
        module.providesAdjustManager(adjustManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdjustTracker get() {
    return providesAdjustManager(module, adjustManagerProvider.get());
  }
}
