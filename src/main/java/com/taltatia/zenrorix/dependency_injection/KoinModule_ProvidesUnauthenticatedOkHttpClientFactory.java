/*
 * Provides UnauthenticatedOkHttpClient through Factory by calling
 * KoinModule.providesUnauthenticatedOkHttpClient and rejecting a null result.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.network.client.UnauthenticatedOkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no UnauthenticatedOkHttpClient itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesUnauthenticatedOkHttpClientFactory implements Factory<UnauthenticatedOkHttpClient> {
  private final KoinModule module;

  public KoinModule_ProvidesUnauthenticatedOkHttpClientFactory(KoinModule module) {
    this.module = module;
  }

  /**
   * Static equivalent of the constructor, returning a new factory each time.
   */
  public static KoinModule_ProvidesUnauthenticatedOkHttpClientFactory create(KoinModule module) {
    return new KoinModule_ProvidesUnauthenticatedOkHttpClientFactory(module);
  }

  public static UnauthenticatedOkHttpClient providesUnauthenticatedOkHttpClient(KoinModule instance) {
    // Preconditions.checkNotNull returns the client as given or throws NullPointerException with
    // the quoted message.
    return Preconditions.checkNotNull(instance.providesUnauthenticatedOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnauthenticatedOkHttpClient get() {
    // Reaches the same checked helper as static callers.
    return providesUnauthenticatedOkHttpClient(module);
  }
}
