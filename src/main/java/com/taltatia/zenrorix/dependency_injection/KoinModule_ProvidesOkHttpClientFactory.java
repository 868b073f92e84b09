package com.taltatia.zenrorix.dependency_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.b0;

/**
 * Every get() calls the module anew. This class keeps no result.
 */
public final class KoinModule_ProvidesOkHttpClientFactory implements Factory<b0> {
  private final KoinModule module;

  public KoinModule_ProvidesOkHttpClientFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesOkHttpClientFactory create(KoinModule module) {
    return new KoinModule_ProvidesOkHttpClientFactory(module);
  }

  public static b0 providesOkHttpClient(KoinModule instance) {
    // A null return throws NullPointerException and is not passed on.
    return Preconditions.checkNotNull(instance.providesOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public b0 get() {
    return providesOkHttpClient(module);
  }
}
