/*
 * get() resolves a Context through contextProvider at call time and forwards it with the module to
 * the static providesChuckInterceptor, which delegates to the module method of the same name and
 * returns its result typed as a.
 */
package com.taltatia.common.network;

import android.content.Context;
import dagger.internal.Preconditions;

import h.e.a.a;

import dagger.internal.Factory;

public final class NetworkModule_ProvidesChuckInterceptorFactory implements Factory<a> {
  private final NetworkModule module;

  /**
   * Unlike the sibling factories, the Context source is typed k.a.a rather than
   * javax.inject.Provider; only its get() is used here.
   */
  private final k.a.a<Context> contextProvider;

  public NetworkModule_ProvidesChuckInterceptorFactory(NetworkModule module, k.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public a get() {
    return providesChuckInterceptor(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesChuckInterceptorFactory create(NetworkModule module, k.a.a<Context> contextProvider) {
    return new NetworkModule_ProvidesChuckInterceptorFactory(module, contextProvider);
  }

  /**
   * Builds the value from the provided Context. The result passes through Preconditions.checkNotNullFromProvides
   * with the non-null message.
   */
  public static a providesChuckInterceptor(NetworkModule instance, Context context) {
    a chuckInterceptor = instance.providesChuckInterceptor(context);
    Preconditions.checkNotNullFromProvides(chuckInterceptor);
    return chuckInterceptor;
  }
}
