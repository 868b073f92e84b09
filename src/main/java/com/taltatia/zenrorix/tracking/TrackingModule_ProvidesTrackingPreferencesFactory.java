/*
 * Binds TrackingPreferences for Dagger: get reads a TrackingPreferencesImpl from its Provider and
 * lets TrackingModule return it as the interface. create and the constructor only store the module
 * and the Provider, so no impl is built until get runs.
 */
package com.taltatia.zenrorix.tracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesTrackingPreferencesFactory implements Factory<TrackingPreferences> {
  private final TrackingModule module;

  private final Provider<TrackingPreferencesImpl> implProvider;

  public TrackingModule_ProvidesTrackingPreferencesFactory(TrackingModule module,
      Provider<TrackingPreferencesImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static TrackingModule_ProvidesTrackingPreferencesFactory create(TrackingModule module,
      Provider<TrackingPreferencesImpl> implProvider) {
    return new TrackingModule_ProvidesTrackingPreferencesFactory(module, implProvider);
  }

  public static TrackingPreferences providesTrackingPreferences(TrackingModule instance,
      TrackingPreferencesImpl impl) {
    // A null from the module stops here with an exception carrying this message.
    return Preconditions.checkNotNull(instance.providesTrackingPreferences(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrackingPreferences get() {
    return providesTrackingPreferences(module, implProvider.get());
  }
}
