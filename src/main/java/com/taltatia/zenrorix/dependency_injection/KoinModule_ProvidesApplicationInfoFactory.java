/*
 * Turns KoinModule.providesApplicationInfo into a Factory of ApplicationInfo; get() delegates on
 * each call, so whether callers share one ApplicationInfo depends on the module or on scoping
 * applied where the factory is used.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.common.app.ApplicationInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesApplicationInfoFactory
    implements Factory<ApplicationInfo> {
  private final KoinModule module;

  public KoinModule_ProvidesApplicationInfoFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesApplicationInfoFactory create(KoinModule module) {
    return new KoinModule_ProvidesApplicationInfoFactory(module);
  }

  public static ApplicationInfo providesApplicationInfo(KoinModule instance) {
    // The static form can be called without building a factory; a null result throws here.
    return Preconditions.checkNotNull(instance.providesApplicationInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApplicationInfo get() {
    return providesApplicationInfo(module);
  }
}
