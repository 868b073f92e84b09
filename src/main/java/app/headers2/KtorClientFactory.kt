/*
 * Builds the app's Ktor HttpClients on one shared engine and one CacheStorage.
 * createAuthenticatedClient installs bearer auth, cookies, caching, a JSON default content type,
 * the user agent, the shared-headers plugin and logging, then wraps the client in
 * HttpClientHolder. createSharedClient installs only cookies, caching, user agent and logging.
 * Logging depends on the build: Ktor's Logging at INFO for non-production debug builds, a URL-only
 * logger for non-production release builds, nothing in production.
 */
package app.headers2

import android.annotation.SuppressLint
import app.auth.BearerAuthProvider
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.logging.Logger
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.cache.storage.CacheStorage
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType
import io.ktor.http.contentType

@SuppressLint("VisibleForTests")
class KtorClientFactory(
    private val applicationInfo: ApplicationInfo,
    private val appConfig: AppConfig,
    private val httpClientEngine: HttpClientEngine,
    private val cache: CacheStorage,
) {

    /**
     * One plugin instance, reused by every client this factory builds; it only logs each request
     * URL before sending.
     */
    private val customLoggingPlugin = createClientPlugin("customLoggingPlugin") {
        installCustomLoggingPlugin(this)
    }

    private fun HttpClientConfig<*>.installPlugins() {
        if (appConfig.isDebugBuild && !appConfig.isProduction) {
            install(Logging) { installLogging(this) }
        } else if (!appConfig.isProduction) {
            install(customLoggingPlugin)
        }
    }

    private fun installLogging(config: Logging.Config) {
        config.level = LogLevel.INFO
    }


    /**
     * Installs the plugins of the client that authenticates its requests.
     */
    private fun configureAuthenticatedClient(
        ktorHeadersInterceptor: HeaderInterceptorPlugin,
        taltatiaKtorAuthProvider: BearerAuthProvider,
        client: HttpClientConfig<*>,
    ) {
        // The bearer provider is appended to Auth's provider list, which Auth consults for each
        // request.
        client.install(Auth) {
            installAuthProvider(taltatiaKtorAuthProvider, this)
        }
        // Each client gets its own HttpCookies with Ktor's default in-memory storage, so cookies
        // are not shared between clients.
        client.install(HttpCookies)
        client.install(HttpCache) { configureCacheForClient(this) }
        // Every request defaults to an application/json content type.
        client.install(DefaultRequest) { configureJsonContentType(this) }
        client.install(UserAgent) { configureUserAgent(this) }
        client.install(ktorHeadersInterceptor.plugin)
        client.installPlugins()
    }

    private fun installAuthProvider(
        taltatiaKtorAuthProvider: BearerAuthProvider,
        config: Auth,
    ) {
        config.providers.add(taltatiaKtorAuthProvider)
    }

    /**
     * The same storage backs both public and private entries, so private responses also land in
     * the shared CacheStorage.
     */
    private fun configureCacheForClient(config: HttpCache.Config) {
        config.publicStorage(cache)
        config.privateStorage(cache)
    }

    private fun configureJsonContentType(config: DefaultRequest.DefaultRequestBuilder) {
        config.contentType(ContentType.Application.Json)
    }

    private fun configureUserAgent(config: UserAgent.Config) {
        config.agent = applicationInfo.userAgent
    }

    private fun configureSharedClient(client: HttpClientConfig<*>) {
        client.install(HttpCookies)
        client.install(HttpCache) { configureCacheForSharedClient(this) }
        client.install(UserAgent) { configureSharedUserAgent(this) }
        client.installPlugins()
    }

    /**
     * Same storage setup as the authenticated client, so both clients read and write the one
     * CacheStorage.
     */
    private fun configureCacheForSharedClient(config: HttpCache.Config) {
        config.publicStorage(cache)
        config.privateStorage(cache)
    }

    private fun configureSharedUserAgent(config: UserAgent.Config) {
        config.agent = applicationInfo.userAgent
    }

    private fun installCustomLoggingPlugin(builder: ClientPluginBuilder<Unit>) {
        builder.onRequest { request, _ ->
            Logger.debug("Ktor request-url: ${request.url}")
        }
    }

    /**
     * Each call builds a new client with its own cookies but the shared engine and cache.
     */
    fun createAuthenticatedClient(
        ktorHeadersInterceptor: HeaderInterceptorPlugin,
        taltatiaKtorAuthProvider: BearerAuthProvider,
    ): HttpClientHolder {
        val client = HttpClient(httpClientEngine) {
            configureAuthenticatedClient(
                ktorHeadersInterceptor = ktorHeadersInterceptor,
                taltatiaKtorAuthProvider = taltatiaKtorAuthProvider,
                client = this
            )
        }

        return HttpClientHolder(client)
    }

    /**
     * Returned unwrapped; each call creates a new instance on the shared engine.
     */
    fun createSharedClient(): HttpClient {
        return HttpClient(httpClientEngine) {
            configureSharedClient(this)
        }
    }

}
