/*
 * Supplies HostAuthorizationConfig built by the module from an Android Context. get() resolves the
 * Context anew on each call and delegates to the static providesHostAuthorizationConfig, which
 * calls the module method of the same name; a null result raises NullPointerException.
 */
package com.taltatia.common.network;

import android.content.Context;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvidesHostAuthorizationConfigFactory implements Factory<HostAuthorizationConfig> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesHostAuthorizationConfigFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HostAuthorizationConfig get() {
    return providesHostAuthorizationConfig(module, contextProvider.get());
  }

  /**
   * Stores its arguments only; neither the module nor the Context is touched until get().
   */
  public static NetworkModule_ProvidesHostAuthorizationConfigFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesHostAuthorizationConfigFactory(module, contextProvider);
  }

  /**
   * The config passes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static HostAuthorizationConfig providesHostAuthorizationConfig(NetworkModule instance, Context context) {
    HostAuthorizationConfig config = instance.providesHostAuthorizationConfig(context);
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
