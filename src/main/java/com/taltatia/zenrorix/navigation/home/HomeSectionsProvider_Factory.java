/*
 * Creates a HomeSectionsProvider from a Context taken from its provider. Every get fetches the
 * Context and builds a new HomeSectionsProvider, while the static newInstance does the same for a
 * caller that already has a Context.
 */
package com.taltatia.zenrorix.navigation.home;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeSectionsProvider_Factory implements Factory<HomeSectionsProvider> {
  private final Provider<Context> contextProvider;

  public HomeSectionsProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeSectionsProvider get() {
    // Caches nothing, so each call yields a separate section provider.
    return newInstance(contextProvider.get());
  }

  public static HomeSectionsProvider_Factory create(Provider<Context> contextProvider) {
    return new HomeSectionsProvider_Factory(contextProvider);
  }

  public static HomeSectionsProvider newInstance(Context context) {
    return new HomeSectionsProvider(context);
  }
}
