package com.taltatia.network.client

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.log.Hipster
import com.taltatia.common.util.DeviceUtils
import com.taltatia.common.util.TestUtils
import com.taltatia.network.auth.TaltatiaAuthenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * A factory class for various variants of [OkHttpClient].
 *
 * Which variant to build depends on the use case. A client can be authenticated or unauthenticated and
 * have caching capabilities or not.
 *
 * @param applicationInfo           A provider for application specific info.
 * @param cache                     A cache of the responses for this client.
 * @param debugInterceptor          An interceptor added to the clients in debug mode.
 * @param deviceUtils               A util for device specific util methods. This will be used to find
 *                                  out if the device has network connection.
 * @param userAgentInterceptor      An interceptor for adding a user agent info to the requests,
 * @param extraTaltatiaInterceptors   List of custom Taltatia interceptors
 * @param sessionCookieJar          The cookie jar of the generic client.
 */
class OkHttpClientBuilder(
    private val applicationInfo: ApplicationInfo,
    private val cache: Cache,
    private val debugInterceptor: Interceptor,
    private val deviceUtils: DeviceUtils,
    private val userAgentInterceptor: UserAgentInterceptor,
    private val extraTaltatiaInterceptors: List<Interceptor>,
    private val sessionCookieJar: SessionCookieJar
) {

    /**
     * Shared by every client this builder makes and created only when a debug, non-JUnit client is
     * first built. BASIC logs request and response lines without headers or bodies.
     */
    private val httpLoggingInterceptor by lazy {
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
    }

    /**
     * A custom logging interceptor for when the HttpLoggingInterceptor will be insufficient.
     */
    private val customLoggingInterceptor: (Interceptor.Chain) -> Response = { chain ->
        val request = chain.request()
        Hipster.d("Retrofit request-url: %s", request.url.toString())
        chain.proceed(request)
    }

    /**
     * Applies Cache-Control directives to the response.
     */
    private val cacheControlInterceptor =
        Interceptor { chain ->
            val response = chain.proceed(chain.request())

            val cacheControl: String? = response.header("Cache-Control")

            // An absent header or any of these directives makes the response cacheable for 3600 s,
            // one hour. Matching is by substring anywhere in the header value.
            if (cacheControl == null ||
                cacheControl.contains("no-store") ||
                cacheControl.contains("no-cache") ||
                cacheControl.contains("must-revalidate") ||
                cacheControl.contains("max-age=0")
            ) {
                response
                    .newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=3600")
                    .build()
            } else {
                response
            }
        }

    /**
     * Applies Cache-Control directives to force a cache in case there's no network available.
     */
    private val cacheControlInterceptorOffline: Interceptor =
        Interceptor { chain ->
            var request: Request = chain.request()
            // Offline, only-if-cached makes OkHttp answer from the cache alone, or with a 504 when
            // nothing is stored.
            if (!deviceUtils.isNetworkAvailable) {
                request = request.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached")
                    .build()
            }

            chain.proceed(request)
        }

    /**
     * Adds the interceptors in list order; an empty list leaves the builder unchanged.
     */
    private fun OkHttpClient.Builder.addInterceptors(list: List<Interceptor>) =
        this.apply {
            list.forEach {
                this.addInterceptor(it)
            }
        }

    private fun addLoggingInterceptors(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Under JUnit no logging interceptor is added in either mode.
        if (applicationInfo.isDebugMode && !TestUtils.isJunitMode) {
            // logs the request and response lines
            builder.addInterceptor(httpLoggingInterceptor)

            builder.addInterceptor(debugInterceptor)
        } else if (!applicationInfo.isDebugMode && !TestUtils.isJunitMode) {
            // release builds log only the request url
            builder.addInterceptor(customLoggingInterceptor)
        }
        return builder
    }

    fun buildAuthenticatedCachedOkHttpClient(
        headersInterceptor: HeadersInterceptor,
        taltatiaAuthenticator: TaltatiaAuthenticator
    ): AuthenticatedCachedOkHttpClient {

        // Network interceptors run after the cache and only on real network calls, so the cache
        // stores the headers cacheControlInterceptor rewrote. Application interceptors run in the
        // order added, so the offline rewrite happens before the cache is consulted, and the extra
        // interceptors see it.
        val builder = OkHttpClient.Builder()
            .authenticator(taltatiaAuthenticator)
            .cookieJar(SessionCookieJar())
            .cache(cache)
            .addNetworkInterceptor(NoCacheSetCookieHeaderRemoveInterceptor())
            .addInterceptor(headersInterceptor)
            .addNetworkInterceptor(cacheControlInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(cacheControlInterceptorOffline)
            .addInterceptors(extraTaltatiaInterceptors)

        // add logging interceptors if needed
        addLoggingInterceptors(builder)

        val okHttpClient = builder.build()

        return AuthenticatedCachedOkHttpClient(okHttpClient)
    }

    /**
     * Shares the cache but not its rewrites: responses are stored only as the server's own headers
     * allow, and no offline fallback is applied.
     */
    fun buildAuthenticatedOkHttpClient(headersInterceptor: HeadersInterceptor, taltatiaAuthenticator: TaltatiaAuthenticator): AuthenticatedOkHttpClient {

        val builder = OkHttpClient.Builder()
            .authenticator(taltatiaAuthenticator)
            .cookieJar(SessionCookieJar())
            .cache(cache)
            .addNetworkInterceptor(NoCacheSetCookieHeaderRemoveInterceptor())
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(headersInterceptor)
            .addInterceptors(extraTaltatiaInterceptors)

        // add logging interceptors if needed
        addLoggingInterceptors(builder)

        val okHttpClient = builder.build()

        return AuthenticatedOkHttpClient(okHttpClient)
    }

    /**
     * Builds a normal [OkHttpClient] which is neither cached nor authenticated.
     */
    fun buildUnauthenticatedOkHttpClient(headersInterceptor: HeadersInterceptor): UnauthenticatedOkHttpClient {

        // As in the authenticated clients, a new SessionCookieJar per call keeps this client's
        // cookies apart from every other client.
        val builder = OkHttpClient.Builder()
            .cookieJar(SessionCookieJar())
            .cache(cache)
            .addNetworkInterceptor(NoCacheSetCookieHeaderRemoveInterceptor())
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(headersInterceptor)
            .addInterceptors(extraTaltatiaInterceptors)

        // add logging interceptors if needed
        addLoggingInterceptors(builder)

        val okHttpClient = builder.build()

        return UnauthenticatedOkHttpClient(okHttpClient)
    }

    /**
     * Builds a normal [OkHttpClient] which is neither cached nor authenticated.
     */
    fun buildGenericOkHttpClient(): OkHttpClient {

        // Uses the jar passed to the constructor, so every generic client from this builder shares
        // one cookie store.
        val builder = OkHttpClient.Builder()
            .cookieJar(sessionCookieJar)
            .cache(cache)
            .addInterceptor(userAgentInterceptor)

        // add logging interceptors if needed
        addLoggingInterceptors(builder)

        return builder.build()
    }
}
