package com.taltatia.common.network;

import android.content.Context;

import i.d.d;

import k.a.a;

/**
 * Each get call builds a new CacheManagerImpl and with it a new cache object.
 */
public final class CacheManagerImpl_Factory implements d<CacheManagerImpl> {
  private final a<Context> contextProvider;

  public CacheManagerImpl_Factory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static CacheManagerImpl_Factory create(a<Context> contextProvider) {
    return new CacheManagerImpl_Factory(contextProvider);
  }

  /**
   * Same as get, but takes the Context directly.
   */
  public static CacheManagerImpl newInstance(Context context) {
    return new CacheManagerImpl(context);
  }
}
