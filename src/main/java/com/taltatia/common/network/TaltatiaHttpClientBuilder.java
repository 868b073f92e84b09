/*
 * Assembles one client from HeadersInterceptor, SessionCookieJar, the CacheManager's d,
 * NoCacheSetCookieHeaderRemoveInterceptor, the logging step TaltatiaHttpClientBuilder$1 and an
 * optional TaltatiaAuthenticator, and keeps it. build creates the client on the first call and
 * returns the same object afterwards. getOkhttpClientBuilder gives a new, unbuilt A.a each time.
 */
package com.taltatia.common.network;

import com.taltatia.api.content.authenticator.TaltatiaAuthenticator;
import com.taltatia.common.dependency_injection.ApplicationScope;

import h.e.a.a;

import l.x.c.g_2;
import kotlin.jvm.internal.Intrinsics;

import m.A;

@ApplicationScope
public final class TaltatiaHttpClientBuilder implements HttpClientBuilder {

  public static final String RESPONSE_ECHO_BASE_URL = "http://response-echo.example:5111";

  public static final Companion Companion = new Companion(null);

  private final HeadersInterceptor headersInterceptor;
  private final TaltatiaAuthenticator taltatiaAuthenticator;
  private final CacheManager cacheManager;
  private final a chuckInterceptor;

  /**
   * Stays null until the first build call. It is read through access$getCachedHttpClient$p and
   * written by TaltatiaHttpClientBuilder$build$1.
   */
  A cachedHttpClient;

  /**
   * taltatiaAuthenticator is the only argument not passed to j_2.b, and generateOkHttpClientBuilder
   * accepts it being null.
   */
  public TaltatiaHttpClientBuilder(HeadersInterceptor headersInterceptor, TaltatiaAuthenticator taltatiaAuthenticator, CacheManager cacheManager, a chuckInterceptor) {
    Intrinsics.checkNotNullParameter(headersInterceptor, "headersInterceptor");
    Intrinsics.checkNotNullParameter(cacheManager, "cacheManager");
    Intrinsics.checkNotNullParameter(chuckInterceptor, "chuckInterceptor");
    this.headersInterceptor = headersInterceptor;
    this.taltatiaAuthenticator = taltatiaAuthenticator;
    this.cacheManager = cacheManager;
    this.chuckInterceptor = chuckInterceptor;
  }

  public static final A access$getCachedHttpClient$p(TaltatiaHttpClientBuilder builder) {
    return builder.cachedHttpClient;
  }

  /**
   * Each call makes a new A.a, so changes to it never reach the client that build keeps.
   */
  public final A.a getOkhttpClientBuilder() {
    return generateOkHttpClientBuilder();
  }

  /**
   * synchronized makes the null check and the assignment one step, so two threads making the first
   * build calls still create a single client.
   */
  @Override
  public synchronized A build() {
    // The client is created once and reused afterwards
    if (cachedHttpClient == null) {
        cachedHttpClient = getOkhttpClientBuilder().a();
    }
    return this.cachedHttpClient;
  }

  private A.a generateOkHttpClientBuilder() {
    final A.a builder = new A.a();
    builder.a(headersInterceptor);
    builder.a(new SessionCookieJar());
    builder.a(this.cacheManager.getCache());
    // This interceptor goes through b, unlike the other additions, which use a.
    builder.b(new NoCacheSetCookieHeaderRemoveInterceptor());
    builder.a(new TaltatiaHttpClientBuilder$1());

    TaltatiaAuthenticator authenticator = this.taltatiaAuthenticator;
    // With no authenticator given, the client is built without one.
    if (authenticator != null) {
      builder.a(authenticator);
    }

    return builder;
  }

  /**
   * Holds no members, and the g_2 constructor only delegates to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(g_2 constructorMarker) {
      this();
    }
  }
}
