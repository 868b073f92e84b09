/*
 * Provides OkHttpClient to Dagger by calling KoinModule.providesOkHttpClient through a shared
 * static helper.
 */
package com.taltatia.zenrorix.dependency_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class KoinModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final KoinModule module;

  public KoinModule_ProvidesOkHttpClientFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesOkHttpClientFactory create(KoinModule module) {
    return new KoinModule_ProvidesOkHttpClientFactory(module);
  }

  public static OkHttpClient providesOkHttpClient(KoinModule instance) {
    // A null client from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // Each call reaches the module again, since no client is stored here.
    return providesOkHttpClient(module);
  }
}
