/*
 * Supplies DestinationsApi to Dagger by calling providesDestinationsApimodule on the KoinModule it
 * was built with. The static method lets other code run the same null-checked call without a
 * factory instance.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.destinations.data.DestinationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no DestinationsApi itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesDestinationsApimoduleFactory implements Factory<DestinationsApi> {
  private final KoinModule module;

  public KoinModule_ProvidesDestinationsApimoduleFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesDestinationsApimoduleFactory create(KoinModule module) {
    return new KoinModule_ProvidesDestinationsApimoduleFactory(module);
  }

  public static DestinationsApi providesDestinationsApimodule(KoinModule instance) {
    // Throws with this message if the module returns null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.providesDestinationsApimodule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DestinationsApi get() {
    return providesDestinationsApimodule(module);
  }
}
