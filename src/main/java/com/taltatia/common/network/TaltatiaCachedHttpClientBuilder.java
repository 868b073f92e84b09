/*
 * Assembles an HTTP client builder once, in the constructor, and build() turns it into a client on
 * demand. The builder is given a SessionCookieJar, the cache from CacheManager, the headers
 * interceptor, a request-url logger, a Set-Cookie remover and two anonymous cache-control
 * handlers. The online handler rewrites responses that lack or refuse caching, and the offline
 * handler asks for cached copies when the device has no network. The authenticator is attached
 * last, only when one is supplied.
 */
package com.taltatia.common.network;

import com.taltatia.api.content.authenticator.TaltatiaAuthenticator;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.util.DeviceUtils;

import h.e.a.a;

import kotlin.jvm.internal.Intrinsics;

import m.A;
import m.D;
import m.F;
import m.x;

import okhttp3.internal.http.f_2;

/**
 * Implementation of {@link HttpClientBuilder} that supports caching of server responses and uses the {@link TaltatiaAuthenticator}
 * for endpoints that need authentication.
 *
 * @see CacheManager
 * @see TaltatiaAuthenticator
 */
public final class TaltatiaCachedHttpClientBuilder implements HttpClientBuilder {
  private final A.a okhttpClientBuilder;
  private final x cacheControlInterceptor;
  private final x cacheControlInterceptorOffline;

  public TaltatiaCachedHttpClientBuilder(
      final HeadersInterceptor headersInterceptor,
      TaltatiaAuthenticator authenticator,
      final CacheManager cacheManager,
      final DeviceUtils deviceUtils,
      a chuckInterceptor) {

    // Fails immediately if any of these four is null; the authenticator is the only argument
    // allowed to be null, handled at the end.
    Intrinsics.checkNotNullParameter(headersInterceptor, "headersInterceptor");
    Intrinsics.checkNotNullParameter(cacheManager, "cacheManager");
    Intrinsics.checkNotNullParameter(deviceUtils, "deviceUtils");
    Intrinsics.checkNotNullParameter(chuckInterceptor, "chuckInterceptor");

    cacheControlInterceptor = new x() {
      @Override
      public F intercept(x.a chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        f_2 realChain = (f_2)chain;

        F originalResponse = realChain.a(realChain.e());
        String cacheHeader = F.a(originalResponse,"Cache-Control", null, 2);
        // Four literals are tested: no-store, no-cache, must-revalidate and max-age=0. A missing
        // header also takes the rewrite branch, and any other value returns the response
        // unchanged.
        if ((cacheHeader == null) ||
                l.E.a.a((CharSequence)cacheHeader, (CharSequence)"no-store", false, 2, (Object)null) ||
                l.E.a.a((CharSequence)cacheHeader, (CharSequence)"no-cache", false, 2, (Object)null) ||
                l.E.a.a((CharSequence)cacheHeader, (CharSequence)"must-revalidate", false, 2, (Object)null) ||
                l.E.a.a((CharSequence)cacheHeader, (CharSequence)"max-age=0", false, 2, (Object)null)) {
          // Response is missing a cache header or forbids caching: drop Pragma and allow caching for one hour
          F.a responseBuilder = new F.a(originalResponse);
          responseBuilder.b("Pragma");
          // 3600 seconds is the one hour the rewritten response may be cached.
          responseBuilder.b("Cache-Control", "public, max-age=" + 3600);
          return responseBuilder.a();
        } else {
          return originalResponse;
        }
      }
    };

    cacheControlInterceptorOffline = new x() {
      @Override
      public F intercept(x.a chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        f_2 realChain = (f_2)chain;
        D request = realChain.e();
        // When a network is available the request passes through unchanged. Without one, the HTTP
        // only-if-cached directive asks to be served only from the cache.
        if (!deviceUtils.isNetworkAvailable()) {
          D.a requestBuilder = request.g();

          requestBuilder.a("Pragma");
          requestBuilder.b("Cache-Control", "public, only-if-cached");
          request = requestBuilder.a();
        }

        return realChain.a(request);
      }
    };

    // Create clientBuilder with interceptors
    final A.a builder = new A.a();
    builder.a(new SessionCookieJar());
    builder.a(cacheManager.getCache());
    builder.a(headersInterceptor);
    // Logs every request url before passing the request on unchanged.
    builder.a(new x() {
      @Override
      public F intercept(x.a chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        f_2 realChain = (f_2)chain;
        D request = realChain.e();
        Hipster.d("Retrofit request-url: %s", request.h());
        return realChain.a(request);
      }
    });

    // These two handlers are registered through b while the logger and the offline handler go
    // through a; moving a handler to the other method changes where it runs.
    builder.b(new NoCacheSetCookieHeaderRemoveInterceptor());
    builder.b(cacheControlInterceptor);
    builder.a(cacheControlInterceptorOffline);

    // Class members
    okhttpClientBuilder = builder;

    // Without an authenticator the client still works, but gets no authentication step for
    // endpoints that need one.
    if (authenticator != null) {
      okhttpClientBuilder.a(authenticator);
    }
  }

  /**
   * Every call uses the single builder assembled in the constructor, so clients built from one
   * instance share the same cache and handlers.
   */
  @Override
  public A build() {
    // Build and return
    return okhttpClientBuilder.a();
  }
}
