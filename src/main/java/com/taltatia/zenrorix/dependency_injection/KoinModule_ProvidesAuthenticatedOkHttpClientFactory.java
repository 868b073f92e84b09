/*
 * Forwards each get() to the stored KoinModule's providesAuthenticatedOkHttpClient, making that
 * method available to Dagger as a Factory; no client is held here between calls.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.network.client.AuthenticatedOkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesAuthenticatedOkHttpClientFactory
    implements Factory<AuthenticatedOkHttpClient> {
  private final KoinModule module;

  public KoinModule_ProvidesAuthenticatedOkHttpClientFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesAuthenticatedOkHttpClientFactory create(KoinModule module) {
    return new KoinModule_ProvidesAuthenticatedOkHttpClientFactory(module);
  }

  public static AuthenticatedOkHttpClient providesAuthenticatedOkHttpClient(KoinModule instance) {
    // Consumers can rely on a non-null client: a null return fails here with a
    // NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providesAuthenticatedOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthenticatedOkHttpClient get() {
    return providesAuthenticatedOkHttpClient(module);
  }
}
