/*
 * Dagger factory where create only stores the Context provider, and each get pulls a Context and
 * builds a new CacheManagerImpl, so every get call yields a separate instance with its own d.
 */
package com.taltatia.common.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManagerImpl_Factory implements Factory<CacheManagerImpl> {
  private final Provider<Context> contextProvider;

  public CacheManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static CacheManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new CacheManagerImpl_Factory(contextProvider);
  }

  public static CacheManagerImpl newInstance(Context context) {
    return new CacheManagerImpl(context);
  }
}
