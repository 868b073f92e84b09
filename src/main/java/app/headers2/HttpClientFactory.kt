/*
 * Builds the app's OkHttp clients, all sharing one Cache and the injected user-agent and extra
 * interceptors. Each builder gets its specific setup first, then the extra interceptors, then
 * applyInterceptors for build-dependent logging. The authenticated client adds a token
 * authenticator, its own cookie jar, a Cache-Control rewriting network interceptor and the
 * shared-header and installation-id interceptors, and is returned inside DelegatingOkHttpClient;
 * the plain client uses the injected session cookie jar.
 */
package app.headers2

import android.annotation.SuppressLint
import app.auth.TokenAuthenticator
import app.language4.AppConfig
import app.logging.Logger
import com.taltatia.network.client.UserAgentInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Creates and Configures [OkHttpClient]s used by retrofit
 */
@SuppressLint("VisibleForTests")
class HttpClientFactory(
    private val appConfig: AppConfig,
    private val cache: Cache,
    private val debugInterceptor: Interceptor,
    private val userAgentInterceptor: UserAgentInterceptor,
    private val extraTaltatiaInterceptors: List<Interceptor>,
    private val sessionCookieJar: InMemoryCookieJar,
    private val keepInstallationIdHeadersInterceptor: InstallationIdHeadersInterceptor,
) {

    /**
     * Adds each interceptor in list order; an empty list leaves the builder unchanged.
     */
    private fun addInterceptors(
        builder: OkHttpClient.Builder,
        interceptors: List<Interceptor>
    ): OkHttpClient.Builder {
        interceptors.forEach { builder.addInterceptor(it) }
        return builder
    }

    private fun applyInterceptors(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Debug build: full logging, plus the debug interceptor unless production. Release build:
        // only the URL-logging interceptor, and only outside production; a production release adds
        // nothing.
        if (appConfig.isDebugBuild) {
            builder.addInterceptor(loggingInterceptor)
            if (!appConfig.isProduction) {
                builder.addInterceptor(debugInterceptor)
            }
        } else {
            if (!appConfig.isProduction) {
                builder.addInterceptor(FunctionInterceptor(loggingChainFunction))
            }
        }

        return builder
    }

    /**
     * Lazy, so it is only created when a debug build first needs it, then reused by every client
     * this factory builds.
     */
    private val loggingInterceptor by lazy { createLoggingInterceptor() }

    private val loggingChainFunction = { chain: Interceptor.Chain ->
        logRetrofitRequest(chain)
    }

    private fun logRetrofitRequest(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Logger.debug("Retrofit request-url: ${request.url}")

        return chain.proceed(request)
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = if (appConfig.isDebugBuild) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.BASIC
        }
        return interceptor
    }

    /**
     * Client with authenticator, its own in-memory cookie jar and the shared cache.
     */
    fun createAuthenticatedClient(
        headersInterceptor: SharedHeadersInterceptor,
        taltatiaAuthenticator: TokenAuthenticator,
    ): DelegatingOkHttpClient {
        // Application interceptors run in the order added, so the user agent, shared-header and
        // installation-id interceptors change the request before the extra and logging
        // interceptors see it.
        val client: OkHttpClient = OkHttpClient.Builder()
            .authenticator(taltatiaAuthenticator)
            .cookieJar(InMemoryCookieJar())
            .cache(cache)
            .addNetworkInterceptor(CacheControlNormalizer())
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(headersInterceptor)
            .addInterceptor(keepInstallationIdHeadersInterceptor)
            .run { addInterceptors(this, extraTaltatiaInterceptors) }
            .run(::applyInterceptors)
            .build()

        return DelegatingOkHttpClient(client)
    }

    fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .cookieJar(sessionCookieJar)
            .cache(cache)
            .addInterceptor(userAgentInterceptor)
            .run { addInterceptors(this, extraTaltatiaInterceptors) }
            .run(::applyInterceptors)
            .build()
    }
}
