/*
 * Supplies ApplicationConfig to the graph by forwarding each get() to the stored module's
 * providesApplicationConfig; create() and the constructor are interchangeable ways to build the
 * factory.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.common.app.ApplicationConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesApplicationConfigFactory
    implements Factory<ApplicationConfig> {
  private final KoinModule module;

  public KoinModule_ProvidesApplicationConfigFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesApplicationConfigFactory create(KoinModule module) {
    return new KoinModule_ProvidesApplicationConfigFactory(module);
  }

  public static ApplicationConfig providesApplicationConfig(KoinModule instance) {
    // checkNotNull enforces that the non-@Nullable binding never yields null, throwing a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesApplicationConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApplicationConfig get() {
    return providesApplicationConfig(module);
  }
}
