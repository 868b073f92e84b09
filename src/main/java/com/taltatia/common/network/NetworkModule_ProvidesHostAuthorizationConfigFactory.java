package com.taltatia.common.network;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import i.d.d;

import k.a.a;

/**
 * Builds HostAuthorizationConfig from the provided Context. The Context is fetched again on every
 * get().
 */
public final class NetworkModule_ProvidesHostAuthorizationConfigFactory implements d<HostAuthorizationConfig> {
  private final NetworkModule module;

  private final a<Context> contextProvider;

  public NetworkModule_ProvidesHostAuthorizationConfigFactory(NetworkModule module, a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HostAuthorizationConfig get() {
    return providesHostAuthorizationConfig(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesHostAuthorizationConfigFactory create(NetworkModule module, a<Context> contextProvider) {
    return new NetworkModule_ProvidesHostAuthorizationConfigFactory(module, contextProvider);
  }

  /**
   * The config passes through MediaSessionCompat.a with the non-null message before it is
   * returned.
   */
  public static HostAuthorizationConfig providesHostAuthorizationConfig(NetworkModule instance, Context context) {
    HostAuthorizationConfig config = instance.providesHostAuthorizationConfig(context);
    MediaSessionCompat.a(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
