/*
 * Provides the graph with an AuthenticatedCachedOkHttpClient by calling the held module's method
 * on every get(). This class keeps no client of its own, so whether consumers share one client
 * depends on the module's method.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.network.client.AuthenticatedCachedOkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesAuthenticatedCachedOkHttpClientFactory
    implements Factory<AuthenticatedCachedOkHttpClient> {
  private final KoinModule module;

  public KoinModule_ProvidesAuthenticatedCachedOkHttpClientFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesAuthenticatedCachedOkHttpClientFactory create(KoinModule module) {
    return new KoinModule_ProvidesAuthenticatedCachedOkHttpClientFactory(module);
  }

  public static AuthenticatedCachedOkHttpClient providesAuthenticatedCachedOkHttpClient(
      KoinModule instance) {
    // A null client from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesAuthenticatedCachedOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthenticatedCachedOkHttpClient get() {
    return providesAuthenticatedCachedOkHttpClient(module);
  }
}
