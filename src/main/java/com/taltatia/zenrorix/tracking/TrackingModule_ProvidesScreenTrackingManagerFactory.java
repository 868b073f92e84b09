/*
 * Supplies ScreenTrackingManager for Dagger by fetching a RxScreenTrackingManager from
 * implProvider and passing it to TrackingModule.providesScreenTrackingManager. Each get() repeats
 * both the lookup and the module call, holding no instance itself, so sharing depends on the
 * provider and module scoping.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.tracking.screen.RxScreenTrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ScreenTrackingManager to the module's result for a RxScreenTrackingManager.
 */
public final class TrackingModule_ProvidesScreenTrackingManagerFactory implements Factory<ScreenTrackingManager> {
  private final TrackingModule module;

  /**
   * Resolved on each get(), so the Rx-based manager is built only on demand.
   */
  private final Provider<RxScreenTrackingManager> implProvider;

  public TrackingModule_ProvidesScreenTrackingManagerFactory(TrackingModule module,
      Provider<RxScreenTrackingManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ScreenTrackingManager get() {
    // The impl is fetched first because the module method takes it as its only argument.
    return providesScreenTrackingManager(module, implProvider.get());
  }

  public static TrackingModule_ProvidesScreenTrackingManagerFactory create(TrackingModule module,
      Provider<RxScreenTrackingManager> implProvider) {
    return new TrackingModule_ProvidesScreenTrackingManagerFactory(module, implProvider);
  }

  public static ScreenTrackingManager providesScreenTrackingManager(TrackingModule instance,
      RxScreenTrackingManager impl) {
    // checkNotNull turns a null module result into a NullPointerException with this message, so
    // the binding never returns null.
    return Preconditions.checkNotNull(instance.providesScreenTrackingManager(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
