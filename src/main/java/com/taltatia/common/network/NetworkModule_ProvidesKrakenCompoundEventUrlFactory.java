/*
 * Supplies the compound event URL string to Dagger by passing a Context from its provider to
 * NetworkModule.providesKrakenCompoundEventUrl, which reads the URL from string resources.
 */
package com.taltatia.common.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesKrakenCompoundEventUrlFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesKrakenCompoundEventUrlFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_ProvidesKrakenCompoundEventUrlFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesKrakenCompoundEventUrlFactory(module, contextProvider);
  }

  public static String providesKrakenCompoundEventUrl(NetworkModule instance, Context context) {
    // A null from the module method raises a NullPointerException carrying this message instead of
    // placing null in the graph.
    return Preconditions.checkNotNull(instance.providesKrakenCompoundEventUrl(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    // The Context is fetched on every call, not when the factory is constructed.
    return providesKrakenCompoundEventUrl(module, contextProvider.get());
  }
}
