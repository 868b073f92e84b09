/*
 * Supplies the destinations API URL string that the module derives from an Android Context; get()
 * resolves the Context and delegates to the static providesDestinationsApiUrl, which calls the
 * module and null-checks the result.
 */
package com.taltatia.common.network;

import android.content.Context;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDestinationsApiUrlFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesDestinationsApiUrlFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesDestinationsApiUrl(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesDestinationsApiUrlFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesDestinationsApiUrlFactory(module, contextProvider);
  }

  public static String providesDestinationsApiUrl(NetworkModule instance, Context context) {
    // The module method works from whatever Context the provider gave; this class does no parsing
    // or checking of the URL beyond rejecting null.
    String url = instance.providesDestinationsApiUrl(context);
    // The cast fixes which overload of Preconditions.checkNotNullFromProvides is chosen, so the String result goes
    // through the Object parameter like the other factories.
    Preconditions.checkNotNullFromProvides(url);
    return url;
  }
}
