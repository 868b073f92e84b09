/*
 * Exposes KoinModule.providesApiConfigProvider to Dagger as a Factory: the constructor or create()
 * binds one module instance, and get() asks it again on every call.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.network.config.ApiConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesApiConfigProviderFactory
    implements Factory<ApiConfigProvider> {
  private final KoinModule module;

  public KoinModule_ProvidesApiConfigProviderFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesApiConfigProviderFactory create(KoinModule module) {
    return new KoinModule_ProvidesApiConfigProviderFactory(module);
  }

  public static ApiConfigProvider providesApiConfigProvider(KoinModule instance) {
    // Rejects a null ApiConfigProvider with a NullPointerException, so every consumer receives a
    // non-null value.
    return Preconditions.checkNotNull(instance.providesApiConfigProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiConfigProvider get() {
    return providesApiConfigProvider(module);
  }
}
