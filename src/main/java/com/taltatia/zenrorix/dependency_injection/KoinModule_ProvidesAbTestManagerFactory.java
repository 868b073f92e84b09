/*
 * Adapts the module's providesAbTestManager method to Dagger's Factory interface; every get()
 * calls through again and keeps no instance, so reuse is up to the module.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.ab_test.AbTestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesAbTestManagerFactory implements Factory<AbTestManager> {
  private final KoinModule module;

  public KoinModule_ProvidesAbTestManagerFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesAbTestManagerFactory create(KoinModule module) {
    return new KoinModule_ProvidesAbTestManagerFactory(module);
  }

  public static AbTestManager providesAbTestManager(KoinModule instance) {
    // A null result from the module throws a NullPointerException with this message instead of
    // reaching consumers.
    return Preconditions.checkNotNull(instance.providesAbTestManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AbTestManager get() {
    return providesAbTestManager(module);
  }
}
