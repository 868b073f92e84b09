/*
 * Makes a UrlBuilderFactoryImpl from a Context taken from its provider. create wraps the provider,
 * and newInstance builds one directly from a given Context.
 */
package com.taltatia.common.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlBuilderFactoryImpl_Factory implements Factory<UrlBuilderFactoryImpl> {
  private final Provider<Context> contextProvider;

  public UrlBuilderFactoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UrlBuilderFactoryImpl get() {
    // Returns a fresh instance on each call; any sharing has to come from the component that uses
    // this factory.
    return newInstance(contextProvider.get());
  }

  public static UrlBuilderFactoryImpl_Factory create(Provider<Context> contextProvider) {
    return new UrlBuilderFactoryImpl_Factory(contextProvider);
  }

  public static UrlBuilderFactoryImpl newInstance(Context context) {
    return new UrlBuilderFactoryImpl(context);
  }
}
