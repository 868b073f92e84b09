/*
 * Gives Dagger a GeofencesManager taken from the KoinModule passed at construction, through create
 * or the constructor.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.geofences.GeofencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GeofencesManager itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGeofencesManagerFactory implements Factory<GeofencesManager> {
  private final KoinModule module;

  public KoinModule_ProvidesGeofencesManagerFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesGeofencesManagerFactory create(KoinModule module) {
    return new KoinModule_ProvidesGeofencesManagerFactory(module);
  }

  public static GeofencesManager providesGeofencesManager(KoinModule instance) {
    // Whether callers share one manager depends only on what providesGeofencesManager returns. A
    // null result throws here.
    return Preconditions.checkNotNull(instance.providesGeofencesManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GeofencesManager get() {
    return providesGeofencesManager(module);
  }
}
