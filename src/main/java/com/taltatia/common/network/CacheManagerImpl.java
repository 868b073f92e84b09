/*
 * Creates one d from the app's cache directory and a fixed size at construction, and getCache
 * returns that same object on every call, so every caller of one CacheManagerImpl shares it.
 */
package com.taltatia.common.network;

import android.content.Context;

import java.io.File;

import l.x.c.g_2;
import kotlin.jvm.internal.Intrinsics;

import m.d;

public final class CacheManagerImpl implements CacheManager {

  public static final Companion Companion = new Companion(null);
  /**
   * Equals 52,428,800, and is passed as the second argument to d's constructor.
   */
  private static final long CACHE_SIZE = 50L * 1024L * 1024L;
  private final d cache;

  public CacheManagerImpl(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    File cacheDir = context.getCacheDir();
    Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
    this.cache = new d(cacheDir, CACHE_SIZE);
  }

  @Override
  public d getCache() {
    return this.cache;
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(g_2 constructorMarker) {
      this();
    }
  }
}
